/*
 * Builds a collapsible menu with two levels: a title row, and under it a container of sub-items
 * laid out two per row that opens and closes with a height animation. `show` fills the title and
 * the rows from an `AccordionMenuEntity`, and records the container's full height for later use.
 * `onClick` then serves two kinds of view. A title click animates the container between height 0
 * and that recorded height. A sub-item click sends the listener a new `ContentListEntity` rebuilt
 * from the entity stored on the clicked view. `show` must run before the first title click, or the
 * container has no height to open to.
 */
package com.galratix.app.vplayer.parts.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.AccordionMenuEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.parts.search.navigation.HeightAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 2階層までのアコーディオンメニュー
 */

public class AccordionMenu extends LinearLayout implements View.OnClickListener {

    /**
     * Number of sub-items per row; both row creation in `show` (`i % LINES == 0`) and the padding
     * of a short last row depend on it.
     */
    private static final int LINES = 2;

    private Context mContext;

    private AccordionMenuItem mTitleLayout;
    private LinearLayout mSubMenuLayout;

    /**
     * Height of one sub-menu row in pixels, read from a dimension resource in `init` and used for
     * each item's height and for the total.
     */
    private int mSubMenuHeight;
    /**
     * Count of rows created by `show`; times `mSubMenuHeight` it gives `mTotalHeight`.
     */
    private int mRowSize;
    /**
     * Full expanded height of `mSubMenuLayout`, the end value of `open` and the start value of
     * `close`; it stays 0 until `show` runs.
     */
    private int mTotalHeight;

    private static int WC = LayoutParams.WRAP_CONTENT;
    private static int MP = LayoutParams.MATCH_PARENT;
    private static int DURATION_ANIMATE = 200;

    /**
     * Receives the current row layout once per genre, so a row with two items appears twice in
     * this list.
     */
    private List<LinearLayout> mSubMenu;
    /**
     * Every real sub-item created by `addSubMenuInRow`; the filler views from `addEmptyViewInRow`
     * are not added here.
     */
    private List<RelativeLayout> subs;

    private enum Tag {
        TITLE, SUB_MENU
    }

    private static final String VALUE_ARTICLE = "keyword";

    public AccordionMenu(Context context) {
        super(context);
        init(context);
    }

    public AccordionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;

        // `getDimension` returns a float in pixels; the cast truncates it to whole pixels.
        mSubMenuHeight = (int) getResources().getDimension(R.dimen.genre_sub_menu_row_height);
        mRowSize = 0;
        mTotalHeight = 0;

        // メニューのタイトル部分
        mTitleLayout = new AccordionMenuItem(mContext, AccordionMenuItem.Type.TITLE);
        // サブメニュー部分
        mSubMenuLayout = new LinearLayout(mContext);
        mSubMenuLayout.setOrientation(LinearLayout.VERTICAL);

        // `onClick` casts every clicked view's plain tag to `Tag`, so each view given this
        // listener needs a `Tag` value set.
        mTitleLayout.setTag(Tag.TITLE); // Titleにはidがないのでクリック用にタグで見分ける
        mTitleLayout.setOnClickListener(this);

        // サブメニューの行レイアウトを保持するList
        mSubMenu = new ArrayList<LinearLayout>();

        // Titleを追加
        this.addView(mTitleLayout, new RelativeLayout.LayoutParams(MP, WC));
        // サブメニュー群を格納するレイアウトを追加
        this.addView(mSubMenuLayout, new LinearLayoutCompat.LayoutParams(MP, 0));
        subs = new ArrayList<RelativeLayout>();
    }

    /**
     * The sub-menu container starts at height 0 (see `init`), so opening animates from 0 up to
     * `mTotalHeight`.
     */
    private void open() {
        // 展開はサブメニュー群を格納したレイアウトをなめらかに変化させて対応
        HeightAnimation animation = new HeightAnimation(mSubMenuLayout, 0, mTotalHeight);
        animation.setDuration(DURATION_ANIMATE);
        this.startAnimation(animation);
    }

    private void close() {
        // 縮小はサブメニュー群を格納したレイアウトをなめらかに変化させて対応
        HeightAnimation animation = new HeightAnimation(mSubMenuLayout, mTotalHeight, 0);
        animation.setDuration(DURATION_ANIMATE);
        this.startAnimation(animation);
    }

    /**
     * Adds one clickable sub-item to row `v` and stores its label and entity as keyed tags, which
     * `onClick` reads back. The left item of each row gets a right border as a divider.
     */
    private void addSubMenuInRow(final LinearLayout v, final String text, final ContentListEntity entity, boolean isLeftItem) {

        // Width 0 with weight 1 splits the row evenly between its two items.
        LayoutParams params = new LayoutParams(0, mSubMenuHeight);
        params.weight = 1;

        // サブアイテム作成
        AccordionMenuItem sub = new AccordionMenuItem(mContext, AccordionMenuItem.Type.SUB);
        if (isLeftItem) {
            sub.setBackgroundResource(R.drawable.bg_border_right);
        }

        // サブアイテムに対して、タグでIDを設定
        sub.showWithTitle(text, null);
        sub.setTag(Tag.SUB_MENU);
        sub.setTag(R.string.key_tag_genre_message, text);
        // Keyed by a string resource id; `onClick` reads the entity back with the same key.
        sub.setTag(R.string.key_tag_genre_id_message, entity);
        sub.setOnClickListener(this);

        v.addView(sub, params);
        subs.add(sub);
    }

    /**
     * Adds a blank, non-clickable item with the arrow hidden, so an odd last item still takes only
     * half the row width.
     */
    private void addEmptyViewInRow(final LinearLayout v) {
        LayoutParams params = new LayoutParams(0, mSubMenuHeight);
        params.weight = 1;

        // 空のサブアイテム作成
        AccordionMenuItem sub = new AccordionMenuItem(mContext, AccordionMenuItem.Type.SUB);

        sub.hideArrow();
        v.addView(sub, params);
    }

    // サブメニュークリックリスナー
    public interface OnClickListener {
        void onClickSubMenu(final ContentListEntity articleId);
    }
    private OnClickListener mListener;

    /**
     * Call once with the category data. It sets the title, builds the rows of sub-items and
     * computes `mTotalHeight`, which `open` and `close` use.
     */
    public void show(final AccordionMenuEntity category, final OnClickListener listener) {
        String title;
        // Only the text before the first colon is shown; for example "A:B:C" becomes "A".
        if (category.title.contains(":")) {
            title = category.title.split(":")[0];
        } else {
            title = category.title;
        }
        if (category.subTitle != null && !category.subTitle.isEmpty()) {
            mTitleLayout.showWithTitle(title, category.subTitle);
        } else {
            mTitleLayout.showWithTitle(title, null);
        }

        // リスナーとメニュー情報を保存
        mListener = listener;
        // レイアウトデータをセット
        LayoutParams params = new LayoutParams(MP, WC);

        LinearLayout layout = null;
        int i;
        // Each genre gets a `ContentListEntity` built from a fixed "keyword" article value, the
        // genre id and the category's channel.
        for (i = 0; i < category.genres.size(); i++) {
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("article", VALUE_ARTICLE);
            params_map.put("article_id", category.genres.get(i).id);
            params_map.put("channel", category.channel);
            ContentListEntity entity = new ContentListEntity(params_map);

            // Even indexes start a new horizontal row. For example, five genres give rows at
            // indexes 0, 2 and 4, so `mRowSize` ends at 3.
            if (i % LINES == 0) {
                mRowSize++;
                layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                mSubMenuLayout.addView(layout, params);

                addSubMenuInRow(layout, category.genres.get(i).title, entity, true);
            } else {
                addSubMenuInRow(layout, category.genres.get(i).title, entity, false);
            }
            mSubMenu.add(layout);
        }
        // After the loop `i` equals the genre count. With five genres, 5 % 2 = 1, so one empty
        // view fills the last row. With zero genres nothing is added and `layout` stays null.
        if (i % LINES != 0) {
            for (int j = 0; j < LINES - (i % LINES); j++) {
                addEmptyViewInRow(layout);
            }
        }
        // With three rows, the expanded height is 3 × `mSubMenuHeight`.
        mTotalHeight = mRowSize * mSubMenuHeight;

    }

    @Override
    public void onClick(View v) {
        switch ((Tag) v.getTag()) {
            // タイトルがクリックされたらサブメニューを開閉
            case TITLE:
                // The choice uses the selection state from before the toggle on the next step:
                // unselected means closed, so it opens. `AccordionMenuItem.setSelected` also flips
                // the arrow.
                if (v.isSelected()) {
                    close();
                } else {
                    open();
                }
                v.setSelected(!v.isSelected());
                break;
            // サブメニューがクリックされたら、リスナーに通知
            case SUB_MENU:
                final ContentListEntity entity = (ContentListEntity) v.getTag(R.string.key_tag_genre_id_message);
                if (mListener != null && entity != null) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("article", VALUE_ARTICLE);
                    params.put("article_id", entity.articleId);
                    params.put("channel", entity.channel);
                    // The listener gets a new entity holding only article, article_id and channel,
                    // copied from the tagged entity, not the stored object itself.
                    final ContentListEntity menu = new ContentListEntity(params);
                    mListener.onClickSubMenu(menu);
                }
                break;
        }
    }

}
