/*
 * Compound view that turns a list of search button definitions into tappable menu rows. show
 * rebuilds the rows and stores each button's link as a view tag. On tap the link is parsed with
 * UrlParser. A list link becomes a ContentListEntity for OnClickGenreListener.onClick; any other
 * link goes to onClickSearchWithType as a fragment type. The listener is read at tap time, so it
 * may be set before or after show.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.parts.search.SearchMenuItem;
import com.galratix.app.vplayer.utility.UrlParser;

import java.util.List;
import java.util.Map;

public class SearchListArea extends LinearLayout {

    private Context mContext;
    private LinearLayout mContent;
    private TextView mTextView;
    /**
     * Null until setGenreFragmentOnClickListener runs; taps are ignored while it is null.
     */
    private GenreFragment.OnClickGenreListener mListener;

    public SearchListArea(Context context) {
        super(context);
        init(context);
    }

    public SearchListArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search_list_area, this);
        mContent = (LinearLayout) view.findViewById(R.id.search_list_content);
        mTextView = (TextView) view.findViewById(R.id.recommend_title);
    }

    /**
     * リストクリック時のリスナーをセットする.
     *
     * @param listener OnClickGenreListener
     */
    public void setGenreFragmentOnClickListener(final GenreFragment.OnClickGenreListener listener) {
        mListener = listener;
    }

    public void setTitle(final String title) {
        mTextView.setText(title);
    }

    public void show(final List<GetButtonDefinitionConnectionEntity.SearchButton> list) {
        // Clears earlier rows so that repeated calls replace the list rather than add to it.
        mContent.removeAllViews();
        for (GetButtonDefinitionConnectionEntity.SearchButton button : list) {

            // Each button sits in its own full-width horizontal row with a bottom border
            // background.
            LinearLayout item = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            item.setBackgroundResource(R.drawable.bg_border_bottom);
            item.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem menuItem = new SearchMenuItem(mContext);
            menuItem.setOnClickListener((view) -> {
                    if (mListener != null) {
                        // The link is read back from the tag stored under the key_tag_menu_message
                        // resource id below; it is not captured from the loop variable.
                        String link = (String) view.getTag(R.string.key_tag_menu_message);
                        UrlParser.FragmentType type = UrlParser.getFragmentType(link);
                        if (type.equals(UrlParser.FragmentType.LIST)) {
                            Map<String, String> map = UrlParser.toParams(link);
                            // id is renamed to article_id, the same key RecommendActressArea uses.
                            // A link giving id=42 yields article_id=42 and no id entry.
                            if (map.get("id") != null) {
                                map.put("article_id", map.get("id"));
                                map.remove("id");
                            }

                            mListener.onClick(new ContentListEntity(map));
                        } else {
                            mListener.onClickSearchWithType(type);
                        }
                    }
            });
            menuItem.setTag(R.string.key_tag_menu_message, button.link);
            menuItem.setTitle(button.label);
            item.addView(menuItem);
            mContent.addView(item, params);
        }
    }
}
