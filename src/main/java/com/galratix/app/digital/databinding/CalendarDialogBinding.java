/*
 * Wraps the calendar_dialog layout: a RelativeLayout root with seventeen required children. These
 * are four buttons, an icon, a TableLayout, month and year labels, and seven day-of-week labels.
 * inflate builds the tree and hands it to bind. bind checks the children one by one in
 * alphabetical field order and stops at the first missing id, which it reports in a
 * NullPointerException. A returned binding therefore has all fields set, and the constructor is
 * reachable only through bind. The binding holds the views but attaches no listeners and sets no
 * text.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class CalendarDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is cast from the passed view only after every child lookup has
     * succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button backMonthImageViewButton;

    /**
     * Only the TableLayout itself is bound here; no rows inside it are looked up or stored.
     */
    @NonNull
    public final TableLayout calendarDateLayout;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final Button endButton;

    /**
     * One of seven weekday TextViews, sunTextView through satTextView. bind checks them in
     * alphabetical order (fri, mon, sat, sun, thu, tue, wed), not weekday order, which decides
     * which id a missing-view error names.
     */
    @NonNull
    public final TextView friTextView;

    @NonNull
    public final TextView monTextView;

    /**
     * monthText and monthTextView are distinct views with distinct ids, and so are yearText and
     * yearTextView. bind requires all four.
     */
    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView monthTextView;

    @NonNull
    public final Button moveMonthImageButton;

    @NonNull
    public final TextView satTextView;

    @NonNull
    public final TextView sunTextView;

    @NonNull
    public final TextView thuTextView;

    @NonNull
    public final Button todayButton;

    @NonNull
    public final TextView tueTextView;

    @NonNull
    public final TextView wedTextView;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView yearTextView;

    /**
     * Private, and called only from bind once every lookup has returned non-null, so none of these
     * final fields can hold null.
     */
    private CalendarDialogBinding(
        @NonNull RelativeLayout rootView,
        @NonNull Button backMonthImageViewButton,
        @NonNull TableLayout calendarDateLayout,
        @NonNull ImageView calendarIcon,
        @NonNull Button endButton,
        @NonNull TextView friTextView,
        @NonNull TextView monTextView,
        @NonNull TextView monthText,
        @NonNull TextView monthTextView,
        @NonNull Button moveMonthImageButton,
        @NonNull TextView satTextView,
        @NonNull TextView sunTextView,
        @NonNull TextView thuTextView,
        @NonNull Button todayButton,
        @NonNull TextView tueTextView,
        @NonNull TextView wedTextView,
        @NonNull TextView yearText,
        @NonNull TextView yearTextView) {
        this.rootView = rootView;
        this.backMonthImageViewButton = backMonthImageViewButton;
        this.calendarDateLayout = calendarDateLayout;
        this.calendarIcon = calendarIcon;
        this.endButton = endButton;
        this.friTextView = friTextView;
        this.monTextView = monTextView;
        this.monthText = monthText;
        this.monthTextView = monthTextView;
        this.moveMonthImageButton = moveMonthImageButton;
        this.satTextView = satTextView;
        this.sunTextView = sunTextView;
        this.thuTextView = thuTextView;
        this.todayButton = todayButton;
        this.tueTextView = tueTextView;
        this.wedTextView = wedTextView;
        this.yearText = yearText;
        this.yearTextView = yearTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The caller places the returned root itself, for
     * example as a dialog's content.
     */
    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only to build layout params. The root is added only when
     * attachToParent is true, and a null parent then makes addView throw.
     */
    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // For example, if end_button and todayButton are both absent, the block breaks at
        // end_button, the fourth lookup. The error names only end_button, and todayButton is never
        // checked.
        missingId: {
            id = R.id.backMonthImageViewButton;
            Button backMonthImageViewButton = ViewBindings.findChildViewById(rootView, id);
            if (backMonthImageViewButton == null) {
                break missingId;
            }

            id = R.id.calendarDateLayout;
            TableLayout calendarDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarDateLayout == null) {
                break missingId;
            }

            id = R.id.calendarIcon;
            ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarIcon == null) {
                break missingId;
            }

            // This lookup uses the snake-case id end_button, while the other ids here are camel
            // case, so searching the layout for endButton finds nothing.
            id = R.id.end_button;
            Button endButton = ViewBindings.findChildViewById(rootView, id);
            if (endButton == null) {
                break missingId;
            }

            id = R.id.friTextView;
            TextView friTextView = ViewBindings.findChildViewById(rootView, id);
            if (friTextView == null) {
                break missingId;
            }

            id = R.id.monTextView;
            TextView monTextView = ViewBindings.findChildViewById(rootView, id);
            if (monTextView == null) {
                break missingId;
            }

            id = R.id.monthText;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.monthTextView;
            TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) {
                break missingId;
            }

            id = R.id.moveMonthImageButton;
            Button moveMonthImageButton = ViewBindings.findChildViewById(rootView, id);
            if (moveMonthImageButton == null) {
                break missingId;
            }

            id = R.id.satTextView;
            TextView satTextView = ViewBindings.findChildViewById(rootView, id);
            if (satTextView == null) {
                break missingId;
            }

            id = R.id.sunTextView;
            TextView sunTextView = ViewBindings.findChildViewById(rootView, id);
            if (sunTextView == null) {
                break missingId;
            }

            id = R.id.thuTextView;
            TextView thuTextView = ViewBindings.findChildViewById(rootView, id);
            if (thuTextView == null) {
                break missingId;
            }

            id = R.id.todayButton;
            Button todayButton = ViewBindings.findChildViewById(rootView, id);
            if (todayButton == null) {
                break missingId;
            }

            id = R.id.tueTextView;
            TextView tueTextView = ViewBindings.findChildViewById(rootView, id);
            if (tueTextView == null) {
                break missingId;
            }

            id = R.id.wedTextView;
            TextView wedTextView = ViewBindings.findChildViewById(rootView, id);
            if (wedTextView == null) {
                break missingId;
            }

            id = R.id.yearText;
            TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = R.id.yearTextView;
            TextView yearTextView = ViewBindings.findChildViewById(rootView, id);
            if (yearTextView == null) {
                break missingId;
            }

            // If every child is found but the root is not a RelativeLayout, this cast throws
            // ClassCastException instead of the missing-view error.
            return new CalendarDialogBinding((RelativeLayout) rootView, backMonthImageViewButton,
                calendarDateLayout, calendarIcon, endButton, friTextView, monTextView, monthText,
                monthTextView, moveMonthImageButton, satTextView, sunTextView, thuTextView, todayButton,
                tueTextView, wedTextView, yearText, yearTextView);
        }
        // Reached only through a break. The message carries the full resource name of the first id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
