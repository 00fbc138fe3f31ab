/*
 * Lists narrowing choices, each with a name and a count, and acts on a tap. The tap adds the
 * choice's encoded name to the shared content-list search state, pops the back stack to the
 * content list fragment, and sends two analytics events. It then appends a history entry and
 * passes both the content data and the history list to the listener. The adapter keeps the
 * references it was given, so these changes land on the caller's own ContentListEntity and history
 * list.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.listener.NarrowListListener;
import com.galratix.app.vplayer.utility.FirebaseUtil;

import java.util.List;

public class NarrowMultipleListAdapter extends BaseAdapter {

    private Context mContext;
    private NarrowListListener mListener;
    private List<NarrowListEntity.NarrowDetails> mNarrowData;
    /**
     * Mutated on each tap through addNgrams and addSearchParam, then handed back to the listener.
     */
    private ContentListEntity mContentListData;
    /**
     * Grows by one entry per handled tap, and its size before the add is reported as the narrowing
     * total.
     */
    private List<NarrowHistoryItem> mHistoryDataList;
    private String mFloorName;
    private FragmentManager mFragmentManager;

    private LayoutInflater mLayoutInflater;

    public NarrowMultipleListAdapter(Context context, FragmentManager manager, List<NarrowListEntity.NarrowDetails> narrowDetails, ContentListEntity contentListData, List<NarrowHistoryItem> historyDataList, String floorName, NarrowListListener listener){
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mFragmentManager = manager;
        mNarrowData = narrowDetails;
        mContentListData = contentListData;
        mHistoryDataList = historyDataList;
        mListener = listener;
        mFloorName = floorName;
    }

    @Override
    public int getCount() {
        return mNarrowData.size();
    }

    @Override
    public Object getItem(int position) {
        return mNarrowData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids follow list order rather than item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NarrowListEntity.NarrowDetails narrowData = (NarrowListEntity.NarrowDetails) getItem(position);
        ViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.narrow_multiple_list_item_view, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.searchTitle.setText(narrowData.getName());
        viewHolder.searchCount.setText(mContext.getString(R.string.narrow_count_text, narrowData.getCount()));
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        viewHolder.searchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing: no search change, no back-stack pop and
                // no analytics.
                if (mListener != null) {
                    // An empty encoded name skips the search changes, but the tap still pops the
                    // back stack, sends both events, adds a history entry with that empty value
                    // and notifies the listener.
                    if (!DmmCommonUtil.isEmpty(narrowData.getEncodeName())) {
                        // nGramArrayの調整
                        mContentListData.addNgrams(narrowData.getEncodeName());
                        // searchParamMapの調整
                        mContentListData.addSearchParam(narrowData.getSearchKey(), narrowData.getSearchValue());
                    }
                    // コンテンツ一覧フラグメントまでバックスタックを戻す
                    if(mFragmentManager.getBackStackEntryCount() > 0)
                        mFragmentManager.popBackStack("tag_fragment_content_list", 1);

                    // Firebaseアナリティクス追加
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString(mContext.getString(R.string.floor_name), mFloorName);
                    eventBundle.putString(mContext.getString(R.string.narrow_type), mContext.getString(R.string.normal_list));
                    // Counted before the new history item is added below, so with two earlier
                    // selections this event reports "2".
                    eventBundle.putString(mContext.getString(R.string.narrow_total), String.valueOf(mHistoryDataList.size()));
                    FirebaseUtil.sendEvent(mContext, mContext.getString(R.string.store_narrow), eventBundle);

                    // A fresh Bundle keeps the first event's keys out of this second event, which
                    // carries the selected name instead.
                    eventBundle = new Bundle();
                    eventBundle.putString(mContext.getString(R.string.floor_name), mFloorName);
                    eventBundle.putString(mContext.getString(R.string.narrow_word), narrowData.getName());
                    FirebaseUtil.sendEvent(mContext, mContext.getString(R.string.store_list_narrow), eventBundle);

                    NarrowHistoryItem item = new NarrowHistoryItem();
                    item.setTitle(narrowData.getName());
                    // Every entry this adapter records uses the fixed key "ngram", with the
                    // encoded name as its value.
                    item.setSearchKey("ngram");
                    item.setSearchValue(narrowData.getEncodeName());
                    mHistoryDataList.add(item);

                    // Called last, so the listener receives the search state and history with this
                    // tap already applied.
                    mListener.onClickNarrowListItem(mContentListData, mHistoryDataList);
                }
            }
        });

        return view;
    }

    /**
     * Holds the three child views looked up once per inflated row and stored in its tag.
     */
    private static class ViewHolder {
        LinearLayout searchArea;
        TextView searchTitle, searchCount;

        public ViewHolder(View view) {
            searchArea = (LinearLayout) view.findViewById(R.id.narrow_item_area);
            searchTitle = (TextView) view.findViewById(R.id.narrow_content_title);
            searchCount = (TextView) view.findViewById(R.id.narrow_content_count);
        }
    }
}
