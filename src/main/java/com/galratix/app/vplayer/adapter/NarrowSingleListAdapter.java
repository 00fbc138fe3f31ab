/*
 * Shows narrow options as radio buttons where a click makes that option the only one checked, then
 * applies it. The click handler logs an analytics event and turns the option's search key and
 * value into params added to mContentListData. It adds the encoded name as an ngram and pops the
 * back stack to the content list. It then either appends a history item or removes a matching one,
 * and passes the content list data and history list to the listener. The history list is the
 * caller's own object and is changed in place.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.listener.NarrowListListener;
import com.galratix.app.vplayer.utility.FirebaseUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * narrow single list adapter
 */
public class NarrowSingleListAdapter extends ArrayAdapter<NarrowListEntity.NarrowDetails> {

    private List<NarrowListEntity.NarrowDetails> mNarrowData;
    private LayoutInflater mLayoutInflater;
    private FragmentManager mFragmentManager;
    private ContentListEntity mContentListData;
    private List<NarrowHistoryItem> mHistoryDataList;
    private NarrowListListener mListener;
    private String mFloorName;

    /**
     * Used both as a search key to match and as the param name written for campaign options.
     */
    private static final String CAMPAIGN_TAG = "campaign";
    private static final String REGULAR_CAMPAIGN_ID = "6565";

    /**
     * @param context           画面遷移時に必要
     * @param objects           絞り込み画面に表示する絞り込み条件名列
     * @param manager           画面遷移時に必要
     * @param contentListData   一覧ページ
     * @param historyDataList   絞り込み履歴一覧ページ
     * @param floorName         フロア名
     * @param listener          リスナー
     */

    public NarrowSingleListAdapter(Context context,
                             FragmentManager manager,
                             List<NarrowListEntity.NarrowDetails> objects,
                             ContentListEntity contentListData,
                             List<NarrowHistoryItem> historyDataList,
                             String floorName,
                             NarrowListListener listener)
    {
        // Resource id 0 is passed because getView inflates its own layout. ArrayAdapter receives
        // the same list held in mNarrowData.
        super(context,0, objects);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mNarrowData = objects;
        mFragmentManager = manager;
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
    public NarrowListEntity.NarrowDetails getItem(int position) {
        return mNarrowData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        final NarrowListEntity.NarrowDetails narrowData = getItem(position);
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.narrow_single_list_item_view, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.radioButton.setText(narrowData.getName());
        // The checked state comes from the model, so recycled rows show the right selection after
        // notifyDataSetChanged.
        holder.radioButton.setChecked(narrowData.getCheckFlag());
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // リストの選択情報をリセット
                for (int i = 0; i < mNarrowData.size(); i++) {
                    mNarrowData.get(i).setCheckFlag(false);
                }
                // 選択した絞り込み項目を選択
                mNarrowData.get(position).setCheckFlag(true);
                notifyDataSetChanged();
                // Sent before the history list changes, so the reported total is the history size
                // from before this click.
                sendEventForFireBase();

                boolean isNarrowHistoryFlag = false;
                // Params are built only when both key and value are non-null. Otherwise
                // isNarrowHistoryFlag stays false and a history item is still added below.
                if (narrowData.getSearchKey() != null && narrowData.getSearchValue() != null) {

                    // "all" in the key or value means the filter is cleared, so its param is
                    // written as an empty string. Example: key "device" with value "all" gives
                    // {"device": ""} and no new history item.
                    isNarrowHistoryFlag = narrowData.getSearchKey().equals("all")
                            || narrowData.getSearchValue().equals("all");
                    Map<String,String> params = new HashMap<>();
                    switch (narrowData.getSearchKey()) {
                        case "device":
                            params.put(narrowData.getSearchKey(),
                                    isNarrowHistoryFlag ? "" : narrowData.getSearchValue());
                            break;
                        case "keyword":
                            params.put("keyword", isNarrowHistoryFlag? "" : narrowData.getSearchValue());
                            break;
                        case CAMPAIGN_TAG:
                            params.put(CAMPAIGN_TAG, isNarrowHistoryFlag
                                    ? "" : narrowData.getSearchValue());
                            break;
                        // Release and reserve exclude each other. Selecting release with value v
                        // writes release=v and reserve="", and an "all" choice blanks both. Keys
                        // not listed here add no entries, but the empty map is still passed to
                        // addParams.
                        case "release":
                        case "reserve":
                            if (!isNarrowHistoryFlag) {
                                params.put("release", narrowData.getSearchKey().equals("release")
                                        ? narrowData.getSearchValue() : "");
                                params.put("reserve", narrowData.getSearchKey().equals("reserve")
                                        ? narrowData.getSearchValue() : "");
                            } else {
                                params.put("release", "");
                                params.put("reserve", "");
                            }
                            break;
                    }
                    // Drops a history item that matches any option in this list before the new
                    // params are applied. In the "all" case it runs again below, so up to two
                    // items can be removed.
                    setHistoryDataList();
                    mContentListData.addParams(params);
                }

                if (!DmmCommonUtil.isEmpty(narrowData.getEncodeName())) {
                    mContentListData.addNgrams(narrowData.getEncodeName());
                }

                if (mFragmentManager.getBackStackEntryCount() > 0) {
                    // Pops up to and including the back-stack entry named
                    // "tag_fragment_content_list", as long as the stack is non-empty.
                    mFragmentManager.popBackStack("tag_fragment_content_list",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }

                if (!isNarrowHistoryFlag) {
                    NarrowHistoryItem item = new NarrowHistoryItem();
                    // Reserve options get a fixed title instead of their name, and campaign
                    // options are recorded under the "ngram" key. The value falls back to the
                    // encoded name when the search value is empty.
                    item.setTitle("reserve".equals(narrowData.getSearchKey())
                            ? "予約商品" : narrowData.getName());
                    item.setSearchKey("campaign".equals(narrowData.getSearchKey())
                            ? "ngram" : narrowData.getSearchKey());
                    if (DmmCommonUtil.isEmpty(narrowData.getSearchValue())) {
                        item.setSearchValue(narrowData.getEncodeName());
                    } else {
                        item.setSearchValue(narrowData.getSearchValue());
                    }
                    mHistoryDataList.add(item);
                } else {
                    setHistoryDataList();
                }
                mListener.onClickNarrowListItem(mContentListData, mHistoryDataList);
            }
        });
        return view;
    }

    /**
     * 絞り込み済みの絞り込み項目を絞り込み履歴から削除
     */
    private void setHistoryDataList() {

        // An empty or null history list leaves nothing to remove.
        if (DmmCommonUtil.isEmpty(mHistoryDataList)) {
            return;
        }

        // Removes only the first history item whose searchValue equals any option's search value.
        // The labeled break leaves both loops right after the removal, so iteration does not
        // continue over the list just modified.
        outside:
        for (NarrowHistoryItem item : mHistoryDataList) {
            for (NarrowListEntity.NarrowDetails detail : mNarrowData) {
                if (item.searchValue.equals(detail.getSearchValue())) {
                    mHistoryDataList.remove(item);
                    break outside;
                }
            }
        }
    }


    /**
     *
     * fire base　アナリティクス
     *
     */
    private void sendEventForFireBase() {
        // All bundle keys come from string resources. The narrow type is always the normal_list
        // string, and the total is the history list size as text.
        Bundle bundle = new Bundle();
        bundle.putString(getContext().getString(R.string.floor_name), mFloorName);
        bundle.putString(getContext().getString(R.string.narrow_type),
                getContext().getString(R.string.normal_list));
        bundle.putString(getContext().getString(R.string.narrow_total),
                String.valueOf(mHistoryDataList.size()));
        FirebaseUtil.sendEvent(getContext(), getContext().getString(R.string.store_narrow), bundle);
    }

    private static class ViewHolder {
        RadioButton radioButton;

        public ViewHolder(View rootView) {
            // Each row has only its radio button, which carries both the label and the checked
            // state.
            radioButton = rootView.findViewById(R.id.narrow_radio_button);
        }
    }
}
