/*
 * Callbacks for narrowing a content list. Each one passes the current ContentListEntity together
 * with whatever was tapped: a history item with its floor data and favorite flag, a narrow entry
 * with caller and sort strings, or a list of history items.
 */
package com.galratix.app.vplayer.listener;

import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.List;

public interface NarrowListListener {

    void onClickNarrowHistoryItem(ContentListEntity entity, FloorData floorData, boolean isFavorite);

    void onClickNarrowList(NarrowListEntity.NarrowData item, ContentListEntity entity, String callerActivity, String sortType);

    void onClickNarrowListItem(ContentListEntity entity, List<NarrowHistoryItem> items);

}
