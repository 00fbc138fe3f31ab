/*
 * Header bar inflated from a fixed layout, with a title text and a left and a right container for
 * image buttons. Each added button goes into both its side's list and its side's container. Each
 * remove call empties both for that side.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

import java.util.ArrayList;
import java.util.List;

public class TitleView extends RelativeLayout {

    private final TextView title;
    private final LinearLayout leftArea;
    private final LinearLayout rightArea;

    private final List<View> leftItems;
    private final List<View> rightItems;

    /**
     * This is the only constructor and it needs an AttributeSet, so the view is built from layout
     * XML or by passing attributes.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_title, this);
        title = (TextView) findViewById(R.id.title_text);
        leftArea = (LinearLayout) findViewById(R.id.title_left_area);
        rightArea = (LinearLayout) findViewById(R.id.title_right_area);

        leftItems = new ArrayList<>();
        rightItems = new ArrayList<>();
    }

    public void setTitle(final String title) {
        this.title.setText(title);
    }

    /**
     * A button that already has a parent makes addView throw IllegalStateException. By then it has
     * already been appended to leftItems.
     */
    public void addLeftButton(final ImageButton button) {
        leftItems.add(button);
        leftArea.addView(button);
    }

    public void addRightButton(final ImageButton button) {
        rightItems.add(button);
        rightArea.addView(button);
    }

    /**
     * removeAllViews clears every child of the left area, including any the layout itself placed
     * there, not only buttons added through addLeftButton.
     */
    public void removeAllLeftButton() {
        leftArea.removeAllViews();
        leftItems.clear();
    }

    public void removeAllRightButton() {
        rightArea.removeAllViews();
        rightItems.clear();
    }
}
