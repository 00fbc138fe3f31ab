/*
 * Shows a month grid dialog for picking a day no later than seven days after a reference date
 * given to newInstance. onCreateDialog builds six rows of seven day cells, fills them through
 * setCalendar and wires the day cells and the back, forward, today and close buttons. Month paging
 * parses the year and month labels back into numbers, clears the grid with initializeCalendar and
 * refills it. setCalendar grays days past the limit and disables forward paging once the limit
 * falls inside or before the shown month. A valid pick or the today button reports to the listener
 * and dismisses the dialog.
 */
package com.galratix.app.vplayer.fragment.search;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galratix.app.vplayer.R;

import java.util.Calendar;

public class CalendarDialogFlagment extends DialogFragment {
    /**
     * Shared by every day cell click: each tap overwrites it with the tapped day before the limit
     * check, so it only ever holds the last tap.
     */
    private Calendar mCalendar;
    /**
     * Day cells and the today button call this without a null check, so setLisner has to run
     * before either can be tapped.
     */
    private OnClickCalendarButtonListener mListener;
    /**
     * This reference date is set from the fragment arguments when the dialog is created.
     * Highlighting and the seven-day limit read these fields, not the fragment arguments.
     */
    private int mYear;
    private int mMonth;
    private int mDate;

    /**
     * onClickOKButton receives a 1-based month, the same convention newInstance takes.
     */
    public interface OnClickCalendarButtonListener {
        void onClickOKButton(int year, int month, int date);
        void onClickTodayButton();
    }

    /**
     * month is 1-based here; onCreateDialog subtracts one for Calendar, so month 1 means January.
     */
    public static CalendarDialogFlagment newInstance(int year, int month, int date) {
        CalendarDialogFlagment fragment = new CalendarDialogFlagment();
        Bundle arg = new Bundle();
        arg.putInt("Year", year);
        arg.putInt("Month", month);
        arg.putInt("Date", date);
        fragment.setArguments(arg);
        return fragment;
    }

    public void setLisner(OnClickCalendarButtonListener listner) {
        mListener = listner;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle args = getArguments();
        int year = args.getInt("Year");
        int month = args.getInt("Month");
        int date = args.getInt("Date");
        mYear = year;
        mMonth = month;
        mDate = date;
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, month - 1, date);
        final Dialog dialog = new Dialog(getActivity());
        // requestFeature has to run before setContentView below, or the window rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.calendar_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView yearTextView = (TextView) dialog.findViewById(R.id.yearTextView);
        yearTextView.setText(getString(R.string.store_list_calendar_year, String.valueOf(year)));
        TextView monthTextView = (TextView) dialog.findViewById(R.id.monthTextView);
        monthTextView.setText(getString(R.string.store_list_calendar_month, String.valueOf(month)));
        ViewGroup layout = (ViewGroup) dialog.findViewById(R.id.calendarDateLayout);
        // Inflating with the layout as root appends each row to it; all later grid code reaches
        // these six rows as children 2 to 7, skipping the two children that come before them.
        for (int i = 0; i < 6; i++) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            inflater.inflate(R.layout.calendardaterow, layout);
        }
        // A separate calendar at day 1 goes to setCalendar, which advances it in place, so
        // mCalendar keeps the reference date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, (month - 1), 1);
        setCalendar(calendar, dialog);
        for (int i = 0; i < 6; i++) {
            TableRow tableRow = (TableRow) layout.getChildAt(i + 2);
            for (int k = 0; k < 7; k++) {
                ((TextView) tableRow.getChildAt(k)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView selectTextView = ((TextView) v);
                        // Blank cells pad the grid before the 1st and after the last day and are
                        // ignored.
                        if (!selectTextView.getText().equals("")) {
                            // The labels are parsed with Integer.parseInt, so the formatted year
                            // and month strings must hold only the number or a
                            // NumberFormatException is thrown; this is how a click learns which
                            // month is shown after paging.
                            String mYearTextView = (String) ((TextView) dialog.findViewById(R.id.yearTextView)).getText();
                            String mMonthTextView = (String) ((TextView) dialog.findViewById(R.id.monthTextView)).getText();
                            String mDateTextView = (String) selectTextView.getText();
                            mCalendar.set(Integer.parseInt(mYearTextView), Integer.parseInt(mMonthTextView) - 1, Integer.parseInt(mDateTextView));
                            // Days past the limit are grayed by setCalendar but stay clickable;
                            // this check makes such taps do nothing.
                            if (checkDelivaryDateExist(mCalendar)) {
                                // Calendar months are 0-based, so one is added back before
                                // reporting.
                                mListener.onClickOKButton(mCalendar.get(Calendar.YEAR),
                                        mCalendar.get(Calendar.MONTH) + 1,
                                        mCalendar.get(Calendar.DATE)) ;
                                dismiss();
                            }
                        }
                    }
                });
            }
        }
        dialog.findViewById(R.id.backMonthImageViewButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mYearTextView = (String) ((TextView) dialog.findViewById(R.id.yearTextView)).getText();
                String mMonthTextView = (String) ((TextView) dialog.findViewById(R.id.monthTextView)).getText();
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.set(Integer.parseInt(mYearTextView), Integer.parseInt(mMonthTextView) - 1, 1);
                // Subtracting from day 1 lets Calendar roll January back to December of the
                // previous year.
                mCalendar.add(Calendar.MONTH, -1);
                ((TextView) dialog.findViewById(R.id.yearTextView))
                        .setText(getString(R.string.store_list_calendar_year, String.valueOf(mCalendar.get(Calendar.YEAR))));
                ((TextView) dialog.findViewById(R.id.monthTextView))
                        .setText(getString(R.string.store_list_calendar_month, String.valueOf(mCalendar.get(Calendar.MONTH) + 1)));
                // Cells are cleared first because setCalendar only writes cells that hold a day,
                // so stale numbers and the highlight would otherwise remain.
                initializeCalendar(dialog);
                setCalendar(mCalendar, dialog);
                // Installed after setCalendar, so this forward listener and the black text replace
                // whatever setCalendar set while drawing the earlier month.
                dialog.findViewById(R.id.moveMonthImageButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mYearTextView = (String) ((TextView) dialog.findViewById(R.id.yearTextView)).getText();
                        String mMonthTextView = (String) ((TextView) dialog.findViewById(R.id.monthTextView)).getText();
                        Calendar mCalendar = Calendar.getInstance();
                        // Passing the 1-based label as the 0-based month moves one month ahead,
                        // and a label of 12 rolls over to January of the next year.
                        mCalendar.set(Integer.parseInt(mYearTextView), Integer.parseInt(mMonthTextView), 1);
                        ((TextView) dialog.findViewById(R.id.yearTextView))
                                .setText(getString(R.string.store_list_calendar_year, String.valueOf(mCalendar.get(Calendar.YEAR))));
                        ((TextView) dialog.findViewById(R.id.monthTextView))
                                .setText(getString(R.string.store_list_calendar_month, String.valueOf(mCalendar.get(Calendar.MONTH) + 1)));
                        initializeCalendar(dialog);
                        // setCalendar runs last, so when the limit is reached it can swap this
                        // listener for its no-op one.
                        setCalendar(mCalendar, dialog);
                    }
                });
                ((Button) dialog.findViewById(R.id.moveMonthImageButton)).setTextColor(Color.parseColor("black"));
            }
        });

        dialog.findViewById(R.id.todayButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickTodayButton();
                dismiss();
            }
        });

        // Forward paging starts enabled only when the limit date lies in a later month than the
        // reference; otherwise no forward listener is set here and the button text turns gray.
        if (checkDelivaryMonthExist()) {
            dialog.findViewById(R.id.moveMonthImageButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mYearTextView = (String) ((TextView) dialog.findViewById(R.id.yearTextView)).getText();
                    String mMonthTextView = (String) ((TextView) dialog.findViewById(R.id.monthTextView)).getText();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Integer.parseInt(mYearTextView), Integer.parseInt(mMonthTextView), 1);
                    ((TextView) dialog.findViewById(R.id.yearTextView))
                            .setText(getString(R.string.store_list_calendar_year, String.valueOf(mCalendar.get(Calendar.YEAR))));
                    ((TextView) dialog.findViewById(R.id.monthTextView))
                            .setText(getString(R.string.store_list_calendar_month, String.valueOf(mCalendar.get(Calendar.MONTH) + 1)));
                    initializeCalendar(dialog);
                    setCalendar(mCalendar, dialog);
                }
            });
        } else {
            ((Button) dialog.findViewById(R.id.moveMonthImageButton)).setTextColor(Color.parseColor("gray"));
        }
        dialog.findViewById(R.id.end_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;

    }

    /**
     * Resets all 42 cells to blank black text on a transparent background, which also drops the
     * rounded highlight drawable.
     */
    private void initializeCalendar(Dialog dialog) {
        ViewGroup layout = (ViewGroup) dialog.findViewById(R.id.calendarDateLayout);
        for (int i = 0; i < 6; i++) {
            TableRow tableRow = (TableRow) layout.getChildAt(i + 2);
            for (int j = 0; j < 7; j++) {
                ((TextView) tableRow.getChildAt(j)).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) tableRow.getChildAt(j)).setTextColor(Color.BLACK);
                ((TextView) tableRow.getChildAt(j)).setText("");
            }
        }
    }
    /**
     * Expects the calendar at day 1 and advances it one day per cell, so the caller's object ends
     * on day 1 of the following month; the parameter shadows the field of the same name.
     */
    private void setCalendar(Calendar mCalendar, Dialog dialog) {
        boolean enableNextMonth = true;
        ViewGroup layout = (ViewGroup) dialog.findViewById(R.id.calendarDateLayout);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and columns follow it with Sunday
        // first; firstRowRemainder counts the days after the 1st that still fit in the first row.
        int firstRowRemainder = 7 - mCalendar.get(Calendar.DAY_OF_WEEK);
        int date = mCalendar.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < date; i++) {
            TextView textView;
            // Example: a month starting on Wednesday (4) gives remainder 3, so days 1 to 4 fill
            // the first row, day 5 (i 4) gets (4+6-3)/7 = 1, the second row, and day 12 (i 11)
            // gets 14/7 = 2. A 31-day month starting on Saturday reaches row 5, the sixth and last
            // inflated row.
            int rowNum = (i + 6 - firstRowRemainder) / 7;
            int mDay = mCalendar.get(Calendar.DAY_OF_WEEK);
            if (i - firstRowRemainder <= 0) {
                TableRow tableRow = (TableRow) layout.getChildAt(2);
                textView = (TextView) tableRow.getChildAt(mDay - 1);
            } else {
                TableRow rowNumTableRow = (TableRow) layout.getChildAt(rowNum + 2);
                textView = (TextView) rowNumTableRow.getChildAt(mDay - 1);
            }
            textView.setText(String.valueOf(i + 1));
            //今日日を黒で塗りつぶす
            if (mYear == mCalendar.get(Calendar.YEAR) &&
                    (mMonth - 1) == mCalendar.get(Calendar.MONTH) &&
                    mDate == mCalendar.get(Calendar.DATE)
                    ) {
                textView.setBackgroundColor(Color.BLACK);
                textView.setTextColor(Color.WHITE);
                //TextView（角丸）作成
                GradientDrawable gd = new GradientDrawable();
                //背景色指定
                gd.setColor(Color.parseColor("#000000"));
                //角の角度指定
                gd.setCornerRadius(30);
                //線の幅・色指定
                gd.setStroke(30, Color.parseColor("#000000"));
                textView.setBackground(gd);
            }

            // One day past the limit is enough to block forward paging for this month.
            if (!checkDelivaryDateExist(mCalendar)) {
                textView.setTextColor(Color.parseColor("#C0C0C0"));
                enableNextMonth = false;
            }
            //翌日日にする
            mCalendar.add(Calendar.DATE, 1);
        }
        // The extra check on the following month's 1st covers a limit that falls exactly on the
        // last day shown; nothing in this method turns the button back on.
        if (!enableNextMonth || !checkDelivaryDateExist(mCalendar)) {
            dialog.findViewById(R.id.moveMonthImageButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((Button) dialog.findViewById(R.id.moveMonthImageButton)).setTextColor(Color.parseColor("gray"));
        }
    }

    /**
     * True when targetCal is no later than the reference date plus seven days. set() keeps the
     * time of day from getInstance, so instants are compared, and because the target calendar is
     * always built before this one, the seventh day itself passes.
     */
    private boolean checkDelivaryDateExist(Calendar targetCal) {
        Calendar todayCal = Calendar.getInstance();
        todayCal.set(mYear, mMonth - 1, mDate);
        todayCal.add(Calendar.DATE, 7);
        return targetCal.compareTo(todayCal) <= 0;
    }

    /**
     * Example: reference month 3 and day 28 give a limit in month 4, so true; day 10 gives month
     * 3, so false. A limit that rolls into the next year is true through the year branch.
     */
    private boolean checkDelivaryMonthExist() {
        Calendar todayCal = Calendar.getInstance();
        todayCal.set(mYear, mMonth - 1, mDate);
        todayCal.add(Calendar.DATE, 7);
        if (todayCal.get(Calendar.YEAR) == mYear) {
            return todayCal.get(Calendar.MONTH) + 1 > mMonth;
        } else {
            return todayCal.get(Calendar.YEAR) > mYear;
        }
    }
}
