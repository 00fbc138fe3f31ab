/*
 * Lays out recommended genre links two per row, each row a horizontal layout with a bottom border
 * added to this vertical view. `show` turns each menu's URL into a parameter map with `UrlParser`,
 * adds the title and URL, and stores the map as a tag on the item. `onClick` reads that map back,
 * renames "id" to "article_id", logs an event through `FirebaseUtil` when a name can be taken from
 * the URL path, and passes a `ContentListEntity` built from the map to the listener set with
 * `setGenreFragmentListener`.
 */
package com.galratix.app.vplayer.parts.search;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.UrlParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendGenreView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives each genre click; while it is null, `onClick` does nothing.
     */
    private GenreFragment.OnClickGenreListener mListener;

    private Context mContext;

    public static class GenreMenuEntity {
        public String title;
        public String url;
    }

    public RecommendGenreView(Context context) {
        super(context);
        init(context);
    }

    public RecommendGenreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
    }

    public void show(final List<GenreMenuEntity> menus) {

        // Each cell gets width 0 and weight 1, so the two cells in a row share the width equally.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        int i = 0;
        LinearLayout layout = null;
        LinearLayout row_layout;
        ArrayList<GenreMenuEntity> register_list = new ArrayList<GenreMenuEntity>();

        for (GenreMenuEntity menu : menus) {
            row_layout = new LinearLayout(mContext);
            // Even indexes start a new row, and the left cell of each row gets a right border as a
            // divider.
            if (i % 2 == 0) {
                // 文字数をみて横に入るかどうかを決めるべき
                LayoutParams row_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                layout = new LinearLayout(mContext);
                layout.setBackgroundResource(R.drawable.bg_border_bottom);
                layout.setOrientation(HORIZONTAL);
                this.addView(layout, row_params);

                row_layout.setBackgroundResource(R.drawable.bg_border_right);
            }
            // リストアイテム作成
            SearchMenuItem smenu = new SearchMenuItem(mContext);

            smenu.setTitle(menu.title);
            // URLをパラメータに分解し、タイトルとURLを追加する
            final Map<String, String> url_map = UrlParser.toParams(menu.url);
            url_map.put("title", menu.title);
            url_map.put("url", menu.url);

            // アイテム選択イベントトリガー登録
            smenu.setTag(R.string.key_tag_menu_message, url_map);
            smenu.setOnClickListener(this);

            row_layout.addView(smenu);
            layout.addView(row_layout, params);

            i++;
        }
        // With an odd number of menus the last row holds one cell. An empty weighted layout fills
        // the right half; for example, three menus give two rows, the second padded.
        if (i % 2 != 0) {
            layout.addView(new LinearLayout(mContext), params);
        }

        // `register_list` is created empty in this method, so this loop adds no rows as written.
        for (GenreMenuEntity menu : register_list) {
            // 限定作品プレイリストのみ別立て
            // 文字数をみて横に入るかどうかを決めるべき
            row_layout = new LinearLayout(mContext);
            LayoutParams row_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layout = new LinearLayout(mContext);
            layout.setBackgroundResource(R.drawable.bg_border_bottom);
            layout.setOrientation(HORIZONTAL);
            this.addView(layout, row_params);

            // リストアイテム作成
            SearchMenuItem searchMenu = new SearchMenuItem(mContext);

            // アイテム選択イベントトリガー登録
            searchMenu.setOnClickListener(this);
            final Map<String, String> url_map = UrlParser.toParams(menu.url);
            searchMenu.setTag(R.string.key_tag_menu_message, url_map);
            searchMenu.setTitle(menu.title);

            row_layout.addView(searchMenu);

            layout.addView(row_layout, params);
        }
    }

    public void setGenreFragmentListener(GenreFragment.OnClickGenreListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {

        // Acts only when a listener is set and the clicked view carries a `Map` tag, which holds
        // for items built in `show`.
        if (mListener != null && view.getTag(R.string.key_tag_menu_message) instanceof Map) {

            Map<String, String> params = (Map<String, String>) view.getTag(R.string.key_tag_menu_message);
            // Renaming "id" to "article_id" changes the stored map itself. On a later click of the
            // same item "id" is gone, so the value is not moved again.
            if (params.get("id") != null) {
                params.put("article_id", params.get("id"));
                params.remove("id");
            }

            String[] ar_url = params.get("url").split("/");
            String floorName = ar_url[4];
            if (!floorName.isEmpty()) {
                // The bundle holds the floor name and the menu title, under keys read from string
                // resources; the event is only sent when the segment is non-empty.
                Bundle bundle = new Bundle();
                String key = mContext.getString(R.string.floor_name);
                bundle.putString(key, floorName);
                String genre = mContext.getString(R.string.genre);
                bundle.putString(genre, params.get("title"));
                FirebaseUtil.sendEvent(getContext(), mContext.getString(R.string.store_top_genre), bundle);
            }

            // The listener is called whether or not the event was sent, with an entity built from
            // the whole (possibly changed) map.
            mListener.onClick(new ContentListEntity(params));
        }
    }
}
