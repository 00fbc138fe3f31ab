/*
 * Shows a two-tab search dialog: a refine tab with five spinners (group, team, year, month, sort)
 * and a keyword tab with a text field. onCreateView reads previously chosen values from the
 * arguments, wires the views in initView, then starts a network load whose callback fills the
 * option lists and builds the spinner adapters through setSpinnerView and getSpinnerAdapter. The
 * team spinner's options depend on the group position, and the month spinner's options depend on
 * the year position. Pressing search sends a key/value map or the typed keyword to a listener
 * resolved by getRodSearchListener, then dismisses the dialog.
 */
package com.galratix.app.vplayer.fragment.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.ConnectionDriver;
import com.galratix.app.vplayer.entity.RefineEntity.Item;
import com.galratix.app.vplayer.entity.connection.store.GetLodLeftNaviPartsConnectionEntity;
import com.galratix.app.vplayer.presenter.DmmListenerWrapper;
import com.galratix.app.vplayer.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mutable fields hold state for a single dialog instance; the option lists stay unset until
 * the load callback runs.
 */
public class RodSearchDialogFragment extends DialogFragment {

    /**
     * Argument key for a Map<String, String> of earlier selections; getSaveValue reads it with the
     * same keys the search button writes.
     */
    public  static final String SERIALIZABLE_ROD_KEY             = "serializable_rod_key";
    public  static final String ROD_SEARCH_DIALOG_TAG            = "ROD_SEARCH_DIALOG_TAG";
    /**
     * Group spinner positions below this value have no team list of their own; position p at or
     * above it uses mTeamList entry p - 2.
     */
    private static final int    TEAM_SELECT_PULL_INDEX           = 2;

    private @interface SearchType {}
    static private final int SEARCH_TYPE_REFINE = 0;
    static private final int SEARCH_TYPE_KEYWORD = 1;

    /**
     * Chooses which branch the search button runs; only the two tab click handlers change it.
     */
    @SearchType private int    mSearchType      = SEARCH_TYPE_REFINE;
    private LinearLayout       mRefineLayout    = null;
    private LinearLayout       mKeywordLayout   = null;
    private Button             mSearchButton    = null;
    private Spinner            mGroupSpinner    = null;
    private Spinner            mTeamSpinner     = null;
    private Spinner            mYearSpinner     = null;
    private Spinner            mMonthSpinner    = null;
    private Spinner            mSortSpinner     = null;
    private List<Item>         mGroupList       = null;
    /**
     * One team option list per pull-down team list from the response, in the same order, each with
     * the placeholder at index 0.
     */
    private List<List<Item>>   mTeamList        = null;
    private List<Item>         mYearList        = null;
    private List<Item>         mMonthList       = null;
    private List<Item>         mSortList        = null;
    /**
     * Fallback listener, used only when no target fragment is set; onDismiss clears it, so it must
     * be assigned again for each showing.
     */
    @Nullable
    public OnClickRodSearchListener rodSearchListener = null;
    public interface OnClickRodSearchListener {
        void onRefineSearch(@NonNull Map<String, String> params);
        void onKeywordSearch(@NonNull String keyword);
    }

    // タブ
    private TextView mTabRefine;
    private TextView mTabKeyword;

    // フリーワード検索
    private EditText mInputArea;

    /**
     * Earlier selections restored into the spinners; stays null when the dialog has no arguments.
     */
    private Map<String, String> mSaveParams = null;

    /**
     * The target fragment gets request code 0; when it implements OnClickRodSearchListener, it
     * receives the search results in place of rodSearchListener.
     */
    @CheckResult
    public static RodSearchDialogFragment newInstance(@NonNull Fragment targetFragment) {
        RodSearchDialogFragment instance = new RodSearchDialogFragment();
        instance.setTargetFragment(targetFragment, 0);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        Dialog dialog = super.onCreateDialog(savedInstance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Sizes the window to 90% of the screen width, for example 972 px on a 1080 px wide display;
     * returns early when there is no dialog or window.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (DmmCommonUtil.isEmpty(dialog) || DmmCommonUtil.isEmpty(dialog.getWindow())) {
            return;
        }
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 0.9);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rod_search, container, false);

        Bundle args = getArguments();
        if (!DmmCommonUtil.isEmpty(args)) {
            mSaveParams = (Map<String, String>)args.getSerializable(SERIALIZABLE_ROD_KEY);
        }

        // initView must run first because the load callback uses mSearchButton and the spinners
        // that initView looks up.
        initView(view);
        loadRefineWords();
        return view;
    }

    /**
     * Looks up views, sets the tab titles, and attaches the tab, search button and editor
     * listeners; the spinners get no adapters here.
     */
    private void initView(@NonNull View view) {
        mRefineLayout    = (LinearLayout)view.findViewById(R.id.layout_refine_search);
        mKeywordLayout   = (LinearLayout)view.findViewById(R.id.layout_keyword_search);

        mTabRefine = (TextView) view.findViewById(R.id.tab_refine);
        mTabRefine.setSelected(true);
        mTabRefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabRefine.setSelected(true);
                mTabKeyword.setSelected(false);

                mSearchType = SEARCH_TYPE_REFINE;
                mRefineLayout.setVisibility(View.VISIBLE);
                mKeywordLayout.setVisibility(View.GONE);

                // Returning to the refine tab enables search only when DmmCommonUtil.isEmpty
                // reports none of the five option lists as empty, so it stays off before the load
                // callback has filled them.
                if (!DmmCommonUtil.isEmpty(mGroupList) && !DmmCommonUtil.isEmpty(mTeamList) && !DmmCommonUtil.isEmpty(mYearList) && !DmmCommonUtil.isEmpty(mMonthList) && !DmmCommonUtil.isEmpty(mSortList)) {
                    mSearchButton.setEnabled(true);
                } else {
                    mSearchButton.setEnabled(false);
                }
                // Making the hidden text field unfocusable and hiding the keyboard keeps typing
                // from going to the invisible keyword area.
                mInputArea.setFocusable(false);
                mInputArea.setFocusableInTouchMode(false);
                KeyboardUtils.hide(getActivity(), mInputArea);
            }
        });

        mTabKeyword = (TextView) view.findViewById(R.id.tab_keyword);
        mTabKeyword.setSelected(false);
        mTabKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabRefine.setSelected(false);
                mTabKeyword.setSelected(true);

                mSearchType = SEARCH_TYPE_KEYWORD;
                mRefineLayout.setVisibility(View.GONE);
                mKeywordLayout.setVisibility(View.VISIBLE);

                // Keyword search needs no loaded data, so the button is enabled at once;
                // searchKeyword itself ignores empty text.
                mSearchButton.setEnabled(true);
                mInputArea.setFocusable(true);
                mInputArea.setFocusableInTouchMode(true);
                mInputArea.requestFocus();

                KeyboardUtils.show(getActivity(), mInputArea);
            }
        });

        mSearchButton = (Button) view.findViewById(R.id.btn_search);
        // Stays disabled until the load callback or a tab switch enables it, so adapters exist
        // before the click handler casts them.
        mSearchButton.setEnabled(false);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchType == SEARCH_TYPE_REFINE) {
                    OnClickRodSearchListener listener = getRodSearchListener();
                    // Without a listener the handler returns before dismiss, so the dialog stays
                    // open; the keyword branch below dismisses in either case.
                    if (listener == null) {
                        return;
                    }

                    // Keys here match the ones getSaveValue reads, so passing this map back under
                    // SERIALIZABLE_ROD_KEY restores the same selections.
                    Map<String, String> map = new HashMap<>();

                    // グループ
                    String group = ((CustomAdapter)mGroupSpinner.getAdapter()).getItemValue(mGroupSpinner.getSelectedItemPosition());
                    // A selection whose value DmmCommonUtil.isEmpty reports as empty adds no key,
                    // so the caller can tell "not chosen" by the key being absent.
                    if (!DmmCommonUtil.isEmpty(group)) {
                        map.put("group", group);
                    }

                    // チーム
                    String team = ((CustomAdapter)mTeamSpinner.getAdapter()).getItemValue(mTeamSpinner.getSelectedItemPosition());
                    if (!DmmCommonUtil.isEmpty(team)) {
                        map.put("team", team);
                    }

                    // 年
                    String year = ((CustomAdapter)mYearSpinner.getAdapter()).getItemValue(mYearSpinner.getSelectedItemPosition());
                    if (!DmmCommonUtil.isEmpty(year)) {
                        map.put("performance_year", year);
                    }

                    // 月
                    String month = ((CustomAdapter)mMonthSpinner.getAdapter()).getItemValue(mMonthSpinner.getSelectedItemPosition());
                    if (!DmmCommonUtil.isEmpty(month)) {
                        map.put("performance_month", month);
                    }

                    // ソート
                    String sort = ((CustomAdapter)mSortSpinner.getAdapter()).getItemValue(mSortSpinner.getSelectedItemPosition());
                    if (!DmmCommonUtil.isEmpty(sort)) {
                        map.put("sort", sort);
                    }

                    listener.onRefineSearch(map);
                } else {
                    searchKeyword();
                }
                dismiss();
            }
        });

        RelativeLayout groupLayout = (RelativeLayout)view.findViewById(R.id.view_group_area);
        TextView groupName = (TextView)groupLayout.findViewById(R.id.text_refine_title);
        groupName.setText(R.string.dialog_refine_search_filtering_group);
        mGroupSpinner = (Spinner)groupLayout.findViewById(R.id.spinner_refine);

        RelativeLayout teamLayout = (RelativeLayout)view.findViewById(R.id.view_team_area);
        TextView teamName = (TextView)teamLayout.findViewById(R.id.text_refine_title);
        teamName.setText(R.string.dialog_refine_search_filtering_team);
        mTeamSpinner = (Spinner)teamLayout.findViewById(R.id.spinner_refine);

        RelativeLayout yearLayout = (RelativeLayout)view.findViewById(R.id.view_year_area);
        TextView yearName = (TextView)yearLayout.findViewById(R.id.text_refine_title);
        yearName.setText(R.string.dialog_refine_search_filtering_year);
        mYearSpinner = (Spinner)yearLayout.findViewById(R.id.spinner_refine);

        RelativeLayout monthLayout = (RelativeLayout)view.findViewById(R.id.view_month_area);
        TextView monthName = (TextView)monthLayout.findViewById(R.id.text_refine_title);
        monthName.setText(R.string.dialog_refine_search_filtering_month);
        mMonthSpinner = (Spinner)monthLayout.findViewById(R.id.spinner_refine);

        RelativeLayout sortLayout = (RelativeLayout)view.findViewById(R.id.view_sort_area);
        TextView sortName = (TextView)sortLayout.findViewById(R.id.text_refine_title);
        sortName.setText(R.string.dialog_refine_search_filtering_sort);
        mSortSpinner = (Spinner)sortLayout.findViewById(R.id.spinner_refine);

        mInputArea = (EditText) view.findViewById(R.id.edit_search_word);
        // Any editor action, not only a search action, runs the keyword search and closes the
        // dialog; returning false leaves the event for default handling as well.
        mInputArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchKeyword();
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        rodSearchListener = null;
        super.onDismiss(dialog);
    }

    /**
     * A set target fragment takes priority: if it does not implement the interface, the result is
     * null and rodSearchListener is not consulted.
     */
    @Nullable
    private OnClickRodSearchListener getRodSearchListener() {
        if (getTargetFragment() == null) {
            return rodSearchListener;
        }
        if (!(getTargetFragment() instanceof OnClickRodSearchListener)) {
            return null;
        }
        return (OnClickRodSearchListener) getTargetFragment();
    }

    /**
     * Does nothing for empty input or when no listener resolves; otherwise passes the raw text
     * without trimming.
     */
    private void searchKeyword() {
        String text = mInputArea.getText().toString();
        if (DmmCommonUtil.isEmpty(text)) {
            return;
        }
        final OnClickRodSearchListener listener = getRodSearchListener();
        if (DmmCommonUtil.isEmpty(listener)) {
            return;
        }
        listener.onKeywordSearch(text);
    }

    // 絞り込み語句取得
    private void loadRefineWords() {
        // Sends a request with no parameters; the callback goes only by the type of dataObject and
        // does not read isSuccess.
        ConnectionDriver.create(getActivity(), new HashMap<String, Object>(), ConnectionDriver.ConnectionId.Lod_Api_Member_getLeftNaviParts, new DmmListenerWrapper() {
            @Override
            public void onConnectionFinished(ConnectionDriver.ConnectionId connectionId, boolean isSuccess, Object dataObject) {
                // A response arriving after the fragment is detached is dropped;
                // insertUnselectedItem calls getResources, which needs an attached fragment.
                if (!RodSearchDialogFragment.this.isAdded()) {
                    return;
                }
                if (!(dataObject instanceof GetLodLeftNaviPartsConnectionEntity)) {
                    return;
                }
                GetLodLeftNaviPartsConnectionEntity entity = (GetLodLeftNaviPartsConnectionEntity) dataObject;

                // 絞り込み
                mGroupList = insertUnselectedItem( entity.getRefineGroup(entity.data.getGroup(), entity.getPullDownGroup()).getData() );

                // A new list is built on each response, so mTeamList positions line up with the
                // pull-down team lists returned this time.
                mTeamList = new ArrayList<>();
                for (ArrayList<String> teamList:  entity.getPullDownTeam() ) {
                    mTeamList.add(insertUnselectedItem(entity.getRefineTeam(teamList, entity.getGroupingTeam()).getData()));
                }

                mYearList  = insertUnselectedItem( entity.getRefineYear().getData() );
                mMonthList = insertUnselectedItem( entity.getRefineMonth().getData() );

                // ソートは未選択なし
                mSortList = entity.getRefineSort().getData();

                // Enabled before the spinners are filled because the option lists, which the click
                // handler depends on, now exist.
                mSearchButton.setEnabled(true);

                setSpinnerView();
            }
        }).connection("");
    }

    // 未選択項目を挿入
    @NonNull
    private List<Item> insertUnselectedItem(@NonNull List<Item> itemList) {
        // Changes the given list in place, so it must be mutable; the placeholder is built with
        // empty strings and shifts every real item up by one.
        itemList.add(0, new Item(getResources().getString(R.string.digital_detail_nodata), "", ""));
        return itemList;
    }

    // 前回選択の絞り込み値を取得
    @NonNull
    private String getSaveValue(@NonNull String checkKey) {
        // Returns an empty string when there are no saved params or the key is missing, which
        // getItemPosition maps to position 0.
        String retVal = "";

        if (!DmmCommonUtil.isEmpty(mSaveParams)) {
            if (!mSaveParams.containsKey(checkKey)) {
                return retVal;
            }
            retVal = mSaveParams.get(checkKey).toString();
        }
        return  retVal;
    }

    /**
     * Group and year are set first because the team and month adapters are built from their
     * current positions.
     */
    private void setSpinnerView() {
        // グループ
        CustomAdapter groupAdapter = getSpinnerAdapter("group", 0);
        String selectGroup = getSaveValue("group");
        mGroupSpinner.setAdapter(groupAdapter);
        // Passing false applies the restored position without animation.
        mGroupSpinner.setSelection(groupAdapter.getItemPosition(selectGroup), false);
        mGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a group rebuilds the team options for that position and starts them at
                // the placeholder.
                mTeamSpinner.setSelection(0);
                mTeamSpinner.setAdapter(getSpinnerAdapter("team", position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 年
        CustomAdapter yearAdapter = getSpinnerAdapter("year", 0);
        String selectYear = getSaveValue("performance_year");
        mYearSpinner.setAdapter(yearAdapter);
        mYearSpinner.setSelection(yearAdapter.getItemPosition(selectYear), false);
        mYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a year rebuilds the month options; year position 0 leaves only the
                // month placeholder.
                mMonthSpinner.setSelection(0);
                mMonthSpinner.setAdapter(getSpinnerAdapter("month", position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 以下は連動しない
        // チーム
        CustomAdapter teamAdapter = getSpinnerAdapter("team", mGroupSpinner.getSelectedItemPosition());
        // Team and month are restored from the saved params only after their parent spinners hold
        // their restored positions, so the saved value is looked up in the matching list.
        String selectTeam = getSaveValue("team");
        mTeamSpinner.setAdapter(teamAdapter);
        mTeamSpinner.setSelection(teamAdapter.getItemPosition(selectTeam));

        // 月
        CustomAdapter monthAdapter = getSpinnerAdapter("month", mYearSpinner.getSelectedItemPosition());
        String selectMonth = getSaveValue("performance_month");
        mMonthSpinner.setAdapter(monthAdapter);
        mMonthSpinner.setSelection(monthAdapter.getItemPosition(selectMonth));

        // ソート
        CustomAdapter sortAdapter = getSpinnerAdapter("sort", 0);
        // The sort list has no placeholder, so a missing saved sort selects its first real option.
        String selectSort = getSaveValue("sort");
        mSortSpinner.setAdapter(sortAdapter);
        mSortSpinner.setSelection(sortAdapter.getItemPosition(selectSort));
    }

    /**
     * カスタムアダプタを取得
     */
    private CustomAdapter getSpinnerAdapter(@NonNull String type, int selectedId) {
        // Builds a new adapter each call; for group, year, month and sort (when the full list is
        // used) it holds the field list itself, while team and the single-placeholder month case
        // add items one at a time.
        CustomAdapter adapter = new CustomAdapter(getActivity());
        switch (type) {
            case "group":
                adapter.addAll(mGroupList);
                break;
            case "team":
                // チーム項目を選択肢に追加する
                if (selectedId >= TEAM_SELECT_PULL_INDEX) {
                    // Example: group position 3 uses mTeamList.get(1); positions 0 and 1 fall to
                    // the else branch below.
                    for (Item item : mTeamList.get(selectedId - TEAM_SELECT_PULL_INDEX)) {
                        adapter.add(item);
                    }
                } else {
                    // Gives a single choice, the placeholder at index 0 of the first team list, so
                    // no team can be picked for these group positions.
                    adapter.add(mTeamList.get(0).get(0));
                }
                break;
            case "year":
                adapter.addAll(mYearList);
                break;
            case "month":
                // Year position 0 is the year placeholder, so only the month placeholder is
                // offered until a real year is chosen.
                if (selectedId == 0) {
                    adapter.add(mMonthList.get(0));
                } else {
                    adapter.addAll(mMonthList);
                }
                break;
            case "sort":
                adapter.addAll(mSortList);
                break;
            default:
                break;
        }
        return adapter;
    }

    /**
     * Spinner用アダプタ
     */
    private class CustomAdapter extends BaseAdapter {
        /**
         * Starts as an empty list of its own; addAll swaps it for the caller's list instead of
         * copying.
         */
        private List<Item> mDataList = new ArrayList<>();
        private Context mContext = null;

        private CustomAdapter(Context context) {
            mContext = context;
        }

        public void add(Item item) {
            mDataList.add(item);
        }

        public void addAll(List<Item> items) {
            // Replaces, not appends: the adapter then holds the same list object as the fragment
            // field it was given.
            mDataList = items;
        }

        /**
         * Returns the first index whose value equals the string, or 0 when none does, so unknown
         * saved values fall back to the first entry.
         */
        private int getItemPosition(@NonNull String object) {
            for (int i = 0; i < mDataList.size(); i++) {
                Item item = mDataList.get(i);
                if (object.equals(item.getValue())) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * Used by the search button to turn a spinner position into the value sent in the result
         * map.
         */
        private String getItemValue(int position) {
            Item item = (Item)getItem(position);
            return item.getValue();
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; positions alone identify items.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses the recycled row when one is given and inflates a new one only otherwise.
            if (DmmCommonUtil.isEmpty(view)) {
                view = LayoutInflater.from(mContext).inflate(R.layout.spinner_rod_selected_item, null);
            }

            String title = mDataList.get(position).getTitle();
            ((TextView) view.findViewById(R.id.spinner_selected_text)).setText(title);

            return view;
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {
            if (DmmCommonUtil.isEmpty(view)) {
                view = LayoutInflater.from(mContext).inflate(R.layout.spinner_rod_dropdown_item, null);
            }

            String title = mDataList.get(position).getTitle();
            ((TextView) view.findViewById(R.id.spinner_dropdown_text)).setText(title);

            return view;
        }
    }
}
