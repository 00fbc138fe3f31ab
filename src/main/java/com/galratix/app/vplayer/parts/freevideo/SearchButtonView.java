/*
 * A single icon button whose picture is chosen by one of four search kinds. setValue first clears
 * selection and re-enables the button, then sets the icon background for the kind; setSelected is
 * overridden so the icon's selected state follows the button's. The ViewHolder is stored as this
 * view's tag in the constructor and read back by every other method.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;

public class SearchButtonView extends LinearLayout {

    private static class ViewHolder {
        private final ImageView imageView;

        ViewHolder(View view) {
            this.imageView = view.findViewById(R.id.free_video_searchbutton_icon);
        }
    }

    /**
     * Search kinds accepted by setValue; each maps to one background drawable.
     */
    public static final int SEARCH_MENU = 1;
    public static final int SEARCH_GENRE = 2;
    public static final int SEARCH_FLOOR = 3;
    public static final int SEARCH_SORT = 4;

    public SearchButtonView(Context context) {
        this(context, null);
    }

    public SearchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflator =
                LayoutInflater.from(context);
        View view =
                layoutInflator.inflate(R.layout.view_free_video_searchbutton, this);
        ViewHolder viewHolder = new ViewHolder(view);
        // inflate with this as root returns this, so the holder becomes this view's tag.
        view.setTag(viewHolder);
    }

    private void initView(ViewHolder viewHolder) {
        resetSelected(viewHolder);
    }

    public void resetSelected() {
        ViewHolder viewHolder = (ViewHolder) getTag();
        resetSelected(viewHolder);
    }
    private void resetSelected(ViewHolder viewHolder) {
        if (viewHolder.imageView != null) {
            viewHolder.imageView.setSelected(false);
        }
        // super is called so the override below does not set the icon a second time; the icon was
        // already cleared just above.
        super.setSelected(false);
        super.setEnabled(true);
    }

    public void setValue(int searchKbn) {
        ViewHolder viewHolder = (ViewHolder) getTag();
        initView(viewHolder);
        if (viewHolder.imageView != null) {
            // Values other than the four constants match no case, so the icon keeps its previous
            // background while selection is still reset.
            switch (searchKbn) {
                case SEARCH_MENU:
                    viewHolder.imageView.setBackgroundResource(R.drawable.btn_top_search_menu_down);
                    break;
                case SEARCH_GENRE:
                    viewHolder.imageView.setBackgroundResource(R.drawable.btn_top_search_genre);
                    break;
                case SEARCH_FLOOR:
                    viewHolder.imageView.setBackgroundResource(R.drawable.btn_search_floor);
                    break;
                case SEARCH_SORT:
                    viewHolder.imageView.setBackgroundResource(R.drawable.btn_sort);
                    break;
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        final ViewHolder viewHolder = (ViewHolder) getTag();
        if (viewHolder.imageView != null) {
            viewHolder.imageView.setSelected(selected);
        }
        super.setSelected(selected);
    }
}
