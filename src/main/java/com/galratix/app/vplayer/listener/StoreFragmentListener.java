/*
 * Callbacks from the store screen to its host: list scrolling, term selection, "more" taps per
 * floor type, content and search taps, and moves to the bookmark or content lists.
 */
package com.galratix.app.vplayer.listener;

import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.parts.search.navigation.StoreTopNavigationView;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;

public interface StoreFragmentListener {

    /**
     * Separates general content from the R18 section.
     */
    enum Type {
        GENERAL,
        R18,
    }

    /**
     * Arguments mirror a list scroll: the first visible index, the visible count and the total
     * count.
     */
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onSelectTerm(String selectedId);

    void onClickMore(FloorFlickAreaView.FloorType floorType);

    /**
     * The varargs lets callers pass zero or more extra strings with the tapped content.
     */
    void onClickContent(ContentEntity entity, String... params);

    void onClickSearchButton(StoreTopNavigationView.ButtonTag tag);

    void onClickToBookMarkList();

    void onClickToList(ContentListEntity contentListEntity);
}
