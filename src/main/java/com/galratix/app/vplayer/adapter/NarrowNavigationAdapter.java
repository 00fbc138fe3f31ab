/*
 * Backs a list with three kinds of rows: narrow conditions from mNarrowData, then one header row
 * holding a switch, then one row per saved history entry from mNarrowHistoryData. getCount,
 * getItem and getItemViewType share one index layout: positions below the condition count are
 * conditions, the position equal to it is the header, and later positions are history entries
 * shifted by one. Condition and history clicks go to the NarrowListListener. Turning the header
 * switch off clears stored history through NarrowHistoryRepositoryImpl, either at once or after a
 * dialog, depending on flags kept in the "checkBoxData" SharedPreferences file. Each history row's
 * lock button toggles and persists that entry's lock flag.
 */
package com.galratix.app.vplayer.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryTotalEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.listener.NarrowListListener;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.repository.NarrowHistoryRepositoryImpl;
import com.galratix.app.vplayer.utility.FirebaseUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter of narrow list
 */
public class NarrowNavigationAdapter extends BaseAdapter {

    // ナローリストViewType
    private static final int NARROWLIST_VIEWTYPE_COUNT = 3; // スタンダード, ヘッダー, 履歴
    /**
     * The view type values must stay within 0 to NARROWLIST_VIEWTYPE_COUNT - 1, as BaseAdapter
     * requires for view recycling.
     */
    private static final int NARROW_NAVIGATION_VIEW_TYPE = 0;
    private static final int NARROW_NAVIGATION_HISTORY_HEADER = 1;
    private static final int NARROW_NAVIGATION_HISTORY_VIEW_TYPE = 2;

    // 非表示フラグ
    public static final String SHARED_PREFERENCE_SAVE_DATA_TAG = "saveDataFlag";
    /**
     * Key for whether the confirmation dialog should appear when the switch is turned off; it
     * defaults to true and is stored as the inverse of the dialog's checkbox.
     */
    private static final String SHARED_PREFERENCE_CHECK_BOX_TAG = "checkBoxFlag";

    /**
     * Occupies the first positions of the list; its size is the index of the header row.
     */
    private List<NarrowListEntity.NarrowData> mNarrowData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private ContentListEntity mEntityData;
    /**
     * Occupies the positions after the header; deleteDbData replaces it with a new empty list
     * rather than clearing the caller's list.
     */
    private List<NarrowHistoryTotalEntity> mNarrowHistoryData;
    private NarrowListListener mListener;
    /**
     * Not used to build rows; it is passed unchanged to the listener on each condition click.
     */
    private String mHistoryDataList;

    /**
     * @param context                 画面遷移時に必要
     * @param objects                 絞り込み画面に表示する絞り込み条件名列
     * @param entity                  一覧ページ
     * @param narrowHistoryDataList   絞り込み履歴リスト
     * @param historyDataList         絞り込み履歴一覧ページ
     * @param listener                listener
     */
    public NarrowNavigationAdapter(
            Context context,
            FragmentManager fragmentManager,
            List<NarrowListEntity.NarrowData> objects,
            ContentListEntity entity,
            List<NarrowHistoryTotalEntity> narrowHistoryDataList,
            String historyDataList,
            NarrowListListener listener)
    {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mNarrowData = objects;
        mEntityData = entity;
        mNarrowHistoryData = narrowHistoryDataList;
        mListener = listener;
        mContext = context;
        mHistoryDataList = historyDataList;
        mFragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        // The extra 1 is the header row, so the header is shown even with no history. Example: 3
        // conditions and 2 history entries give 6 rows, with the header at 3 and history at 4 and
        // 5.
        return mNarrowData.size() + mNarrowHistoryData.size() + 1;
    }


    @Override
    public int getViewTypeCount() {
        return NARROWLIST_VIEWTYPE_COUNT;
    }


    @Override
    public Object getItem(int position) {
        if (position < mNarrowData.size()) {
            return mNarrowData.get(position);
        } else {
            // Subtracting one more skips the header; with 3 conditions, position 4 maps to history
            // index 0. The header position itself has no item, so callers must not pass it here.
            return mNarrowHistoryData.get(position - mNarrowData.size() - 1);
        }
    }


    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id does not follow an entry if the lists
        // change.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Mirrors the index layout of getItem and getCount.
        if (position < mNarrowData.size()) {
            return NARROW_NAVIGATION_VIEW_TYPE;
        } else if (position == mNarrowData.size()) {
            return NARROW_NAVIGATION_HISTORY_HEADER;
        } else {
            return NARROW_NAVIGATION_HISTORY_VIEW_TYPE;
        }
    }


    @Override
    public View getView(final int position,
                        final View convertView,
                        final ViewGroup parent) {

        View view = convertView;
        // The list only hands back a recycled view of the same type, so each case's tag cast below
        // matches the holder stored when that layout was inflated.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case NARROW_NAVIGATION_VIEW_TYPE:
                final NarrowListEntity.NarrowData narrowData = (NarrowListEntity.NarrowData) getItem(position);
                NarrowNavigationAdapter.NarrowNavigationViewHolder holder;
                if (view == null) {
                    view = mLayoutInflater.inflate(R.layout.narrow_navigation_list_view,
                            parent, false);
                    holder = new NarrowNavigationAdapter.NarrowNavigationViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (NarrowNavigationAdapter.NarrowNavigationViewHolder) view.getTag();
                }

                // With no condition data, the view is returned without setting text or a click
                // listener.
                if (DmmCommonUtil.isEmpty(narrowData)) {
                    return view;
                }
                holder.narrowTitle.setText(narrowData.getTitle());
                holder.narrowSubTitle.setText(narrowData.getSubTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the two known modes trigger a click; any other button mode makes
                        // the row do nothing. Both branches pass the matched mode string on
                        // unchanged.
                        if (narrowData.getButtonMode().equals("mode_normal")) {
                            onClickNarrowList(narrowData, mEntityData, mHistoryDataList,
                                    "mode_normal");
                        } else if (narrowData.getButtonMode().equals("mode_radio")) {
                            onClickNarrowList(narrowData, mEntityData, mHistoryDataList, "mode_radio");
                        }
                    }
                });
                break;

            case NARROW_NAVIGATION_HISTORY_HEADER:
                NarrowHistoryHeaderViewHolder historyHeaderHolder;
                if (view == null) {
                    view = mLayoutInflater.inflate(R.layout.narrow_navigation_history_header,
                            parent, false);
                    historyHeaderHolder = new NarrowHistoryHeaderViewHolder(view);
                    view.setTag(historyHeaderHolder);
                } else {
                    historyHeaderHolder = (NarrowHistoryHeaderViewHolder) view.getTag();
                }

                // The editor from this file is captured by every listener below, so all flag
                // writes from this row go through it.
                SharedPreferences sp = mContext.getSharedPreferences("checkBoxData", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sp.edit();
                // 履歴保存がオフの場合はSwitchをオフにする
                if (!sp.getBoolean(SHARED_PREFERENCE_SAVE_DATA_TAG, true)) {
                    historyHeaderHolder.narrowHistorySwitch.setChecked(false);
                }

                final NarrowHistoryHeaderViewHolder narrowNavigationHistoryHeaderViewHolder =
                        historyHeaderHolder;
                historyHeaderHolder.narrowHistorySwitch.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(final CompoundButton compoundButton,
                                                         boolean isChecked) {
                                // Turning the switch off starts the history-clearing path; turning
                                // it on only records the save flag.
                                if (!isChecked) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            compoundButton.getRootView().getContext());
                                    builder.setMessage(mContext.getString(
                                            R.string.narrow_history_dialog_message));
                                    // チェックボックス群のviewを設定
                                    View checkView = View.inflate(mContext,
                                            R.layout.narrow_history_dialog, null);
                                    // チェックボックスインスタンス取得
                                    final CheckBox checkBox = checkView.findViewById(
                                            R.id.narrow_history_dialog_check_box);

                                    // 再表示しないのフラグ
                                    if (!sp.getBoolean(SHARED_PREFERENCE_CHECK_BOX_TAG, true)) {
                                        // When the user earlier chose not to see the dialog again,
                                        // history is deleted at once and saving is turned off. The
                                        // dialog is still built but not shown, because the check
                                        // below reads the same false flag.
                                        deleteDbData();
                                        // 非表示フラグと履歴データの表示非表示フラグをfalseにする
                                        editor.putBoolean(
                                                NarrowNavigationAdapter.SHARED_PREFERENCE_SAVE_DATA_TAG, false);
                                        editor.apply();
                                    }

                                    builder.setView(checkView);
                                    builder.setPositiveButton(android.R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Confirming deletes history and stores the inverse
                                                    // of the checkbox. A ticked box writes false, so
                                                    // later switch-offs skip the dialog and delete
                                                    // straight away.
                                                    deleteDbData();
                                                    // フラグを反転させて保存
                                                    editor.putBoolean(SHARED_PREFERENCE_CHECK_BOX_TAG,
                                                            !checkBox.isChecked());
                                                    // 非表示フラグをfalseにする
                                                    editor.putBoolean(SHARED_PREFERENCE_SAVE_DATA_TAG, false);
                                                    editor.apply();
                                                }
                                            });
                                    builder.setNegativeButton(android.R.string.cancel,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Switchをオンにして再表示しないフラグをtrueにする
                                                    narrowNavigationHistoryHeaderViewHolder.narrowHistorySwitch.setChecked(true);
                                                    // Calling setChecked(true) fires this same switch
                                                    // listener with isChecked true, which writes the
                                                    // save flag back to true. History is left intact.
                                                    editor.putBoolean(SHARED_PREFERENCE_CHECK_BOX_TAG, true);
                                                    editor.apply();
                                                }
                                            });
                                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            // 外部タップした場合もSwitchをオンにして再表示しないフラグをtrueにする
                                            narrowNavigationHistoryHeaderViewHolder.narrowHistorySwitch.setChecked(true);
                                            editor.putBoolean(
                                                    NarrowNavigationAdapter.SHARED_PREFERENCE_CHECK_BOX_TAG, true);
                                            // Handles back presses and outside taps the same way
                                            // as the cancel button, so the switch never stays off
                                            // without a deletion.
                                            editor.apply();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    // 再表示しないフラグがtrueの時はダイアログを表示する
                                    if (sp.getBoolean(SHARED_PREFERENCE_CHECK_BOX_TAG, true)) {
                                        // Shown only when the dialog flag is still true; otherwise
                                        // the deletion above has already run.
                                        dialog.show();
                                    }
                                } else {
                                    // 非表示フラグをtrueにする
                                    editor.putBoolean(SHARED_PREFERENCE_SAVE_DATA_TAG, true);
                                    // Turning saving back on does not restore any history deleted
                                    // earlier.
                                    editor.apply();
                                }

                            }
                        });

                break;

            case NARROW_NAVIGATION_HISTORY_VIEW_TYPE:
                final NarrowHistoryTotalEntity narrowHistory = (NarrowHistoryTotalEntity) getItem(position);
                NarrowNavigationHistoryViewHolder historyViewHolder;
                if (view == null) {
                    view = mLayoutInflater.inflate(R.layout.narrow_navigation_history_list_view,
                            parent, false);
                    historyViewHolder = new NarrowNavigationHistoryViewHolder(view);
                    view.setTag(historyViewHolder);
                } else {
                    historyViewHolder = (NarrowNavigationHistoryViewHolder) view.getTag();
                }

                // Builds the row text as a bold bracketed floor label followed by the keyword,
                // rendered as HTML. Example: floor "anime" gives "<b>[anime title]</b> " plus the
                // keyword. An unknown floor gives empty brackets.
                String floorName = String.format("<b>[%s]</b> ", getFloorName(narrowHistory.getFloorName()));
                String keyword = narrowHistory.getHistoryKeyword();
                historyViewHolder.narrowKeywords.setText(Html.fromHtml(floorName+keyword));
                historyViewHolder.lockButton.setImageResource(narrowHistory.isLockFlag()
                        ? R.drawable.ico_lock : R.drawable.ico_unlock);
                historyViewHolder.lockButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the in-memory flag first, then updates the clicked button's icon
                        // directly and saves the new value by entry id. No notifyDataSetChanged is
                        // needed because only this button changes.
                        narrowHistory.setLockFlag(!narrowHistory.isLockFlag());
                        ((ImageButton) v).setImageResource(narrowHistory.isLockFlag()
                                ? R.drawable.ico_lock : R.drawable.ico_unlock);
                        NarrowHistoryRepositoryImpl manager = new NarrowHistoryRepositoryImpl(mContext);
                        manager.updateLockFlag(narrowHistory.isLockFlag(), narrowHistory.getId());
                    }
                });
                historyViewHolder.narrowHistoryList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Before reopening a list, the back stack is unwound. If a fragment tagged
                        // "tag_fragment_content_list" exists, the stack is popped up to and
                        // including the entry with that same name. Otherwise it pops inclusively
                        // from the first entry, emptying the stack.
                        if (mFragmentManager.getBackStackEntryCount() > 0) {
                            if (!DmmCommonUtil.isEmpty(mFragmentManager.findFragmentByTag("tag_fragment_content_list"))) { // 通常一覧
                                mFragmentManager.popBackStack("tag_fragment_content_list",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            } else {    // それ以外の一覧
                                FragmentManager.BackStackEntry backStackEntry =
                                        mFragmentManager.getBackStackEntryAt(0);
                                mFragmentManager.popBackStack(backStackEntry.getId(),
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }

                        // The history entry's floor name is passed as both middle arguments,
                        // between the fixed values "digital" and "top_app".
                        FloorData data = new FloorData("digital",
                                narrowHistory.getFloorName(),
                                narrowHistory.getFloorName(),
                                "top_app");
                        // Hands the stored content list entity and the current lock flag to the
                        // listener, which performs the actual list reload.
                        mListener.onClickNarrowHistoryItem(narrowHistory.getContentListEntity(),
                                data,
                                narrowHistory.isLockFlag());
                    }
                });
                break;

            default:
                // Unreachable while getItemViewType returns only its three types.
                throw new IllegalStateException("Unsupported Item View Type!");
        }

        return view;
    }

    /**
     * Maps four known floor codes to their header title strings; any other code yields an empty
     * string.
     */
    private String getFloorName(String floorName) {
        String name = "";
        switch (floorName) {

            case "nikkatsu":
                name = mContext.getString(R.string.store_adult_header_title_movie);
                break;

            case "videoa":
                name = mContext.getString(R.string.store_adult_header_title_video);
                break;

            case "videoc":
                name = mContext.getString(R.string.store_adult_header_title_amateur);
                break;

            case "anime":
                name = mContext.getString(R.string.store_adult_header_title_anime);
                break;

            default:
                break;

        }
        return name;
    }


    /**
     * Forwards to the listener unchanged; the row click handler in getView is its caller.
     */
    public void onClickNarrowList(NarrowListEntity.NarrowData navData,
                                  ContentListEntity entity,
                                  String narrowHistoryDataList,
                                  String buttonMode) {

        mListener.onClickNarrowList(navData, entity, narrowHistoryDataList, buttonMode);
    }


    /**
     * Holders cache findViewById results on each row's tag, so recycled rows skip the lookups.
     */
    private static class NarrowNavigationViewHolder {
        TextView narrowTitle;
        TextView narrowSubTitle;

        public NarrowNavigationViewHolder(View rootView) {
            narrowTitle = rootView.findViewById(R.id.narrow_title);
            narrowSubTitle = rootView.findViewById(R.id.narrow_sub_title);
        }
    }

    private static class NarrowHistoryHeaderViewHolder {
        SwitchCompat narrowHistorySwitch;

        public NarrowHistoryHeaderViewHolder(View rootView) {
            narrowHistorySwitch = rootView.findViewById(R.id.narrow_history_switch);
        }
    }

    private static class NarrowNavigationHistoryViewHolder {
        TextView narrowKeywords;
        ImageButton lockButton;
        LinearLayout narrowHistoryList;

        public NarrowNavigationHistoryViewHolder(View rootView) {
            narrowKeywords = rootView.findViewById(R.id.narrow_keywords);
            lockButton = rootView.findViewById(R.id.lock_button);
            narrowHistoryList = rootView.findViewById(R.id.narrow_history_list);
        }
    }

    private void deleteDbData() {
        // Deletes all stored history through a new repository instance and sends an analytics
        // event with an empty bundle. It then swaps in an empty list so getCount drops to
        // conditions plus one, and redraws.
        NarrowHistoryRepositoryImpl manager = new NarrowHistoryRepositoryImpl(mContext);
        manager.delete();
        FirebaseUtil.sendEvent(mContext, mContext.getString(R.string.store_narrow_delete_history),
                new Bundle());
        mNarrowHistoryData = new LinkedList<>();
        notifyDataSetChanged();
    }

}
