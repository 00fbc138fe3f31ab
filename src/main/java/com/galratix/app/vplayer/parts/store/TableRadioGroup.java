/*
 * Lets RadioButtons spread over several TableRows act as one group in which at most one is
 * checked. Buttons are found as rows are added and share one listener; turning a button on, or
 * calling check, leads to select, which sets every known button, records the id and informs the
 * group's listener. A guard flag keeps the button changes that select makes from feeding back into
 * select.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * TableRowに並べたRadioButtonを、行をまたいで1つだけ選べるようにするTableLayout.
 */
public class TableRadioGroup extends TableLayout {

    /** 選択変更リスナー */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(TableRadioGroup group, int checkedId);
    }

    /**
     * Filled only by collectButtons; buttons are never removed from it.
     */
    private final List<RadioButton> mButtons = new ArrayList<>();
    private int mCheckedId = View.NO_ID;
    /**
     * True while select updates the buttons, so the callbacks that setChecked fires are ignored.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are dropped; only a button turning on changes the selection.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            select(buttonView.getId());
        }
    };

    public TableRadioGroup(Context context) {
        super(context);
    }

    public TableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * 指定したIDのボタンを選択する.
     *
     * @param id ボタンのID
     */
    public void check(int id) {
        // Checking the current id again does nothing, while check(View.NO_ID) always unchecks
        // every button and notifies the listener.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        select(id);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only buttons already inside the child when it is added are found; buttons put into a row
        // after that are not.
        collectButtons(child);
    }

    private void collectButtons(View child) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            mButtons.add(button);
            button.setOnCheckedChangeListener(mChildListener);
            // A button found already checked is selected at once, so a later checked button
            // unchecks the earlier ones.
            if (button.isChecked()) {
                select(button.getId());
            }
        } else if (child instanceof TableRow) {
            TableRow row = (TableRow) child;
            for (int i = 0; i < row.getChildCount(); i++) {
                collectButtons(row.getChildAt(i));
            }
        }
    }

    private void select(int id) {
        mProtectFromCheckedChange = true;
        for (RadioButton button : mButtons) {
            // Buttons match by id; with NO_ID, every button is unchecked.
            button.setChecked(id != View.NO_ID && button.getId() == id);
        }
        mProtectFromCheckedChange = false;
        // Set after the loop and before the callback, so the listener sees the new id.
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }
}
