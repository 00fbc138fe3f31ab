/*
 * Builds one of three refinement screens inside a parent store fragment, chosen by the
 * "fragmentType" argument: a floor-level list of narrowing groups, a single-choice list, or a
 * multiple-choice grid with removable chips for conditions already applied. Each builder reads the
 * shared ContentListEntity, a serialized narrowing list and a JSON history list from the arguments
 * Bundle, then hands them to an adapter together with the parent fragment. The parent must
 * implement NarrowListListener and also be a StoreFragment, because both casts are made on it. The
 * floor-level view loads stored history asynchonously from a repository before it gets its
 * adapter. The activity toolbar is hidden while this fragment is resumed and shown again on pause.
 */
package com.galratix.app.vplayer.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.NarrowMultipleListAdapter;
import com.galratix.app.vplayer.adapter.NarrowNavigationAdapter;
import com.galratix.app.vplayer.adapter.NarrowSingleListAdapter;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryTotalEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity.NarrowData;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity.NarrowDetails;
import com.galratix.app.vplayer.listener.NarrowListListener;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;
import com.galratix.app.vplayer.repository.NarrowHistoryConverter;
import com.galratix.app.vplayer.repository.NarrowHistoryRepositoryImpl;
import com.galratix.app.vplayer.repository.RepositoryListener;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.UrlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NarrowNavigationFragment extends Fragment {
    /**
     * Search state read from the arguments; the builders change it in place (adding ngrams and
     * params, removing search params) and pass this same instance to the adapters and the
     * listener.
     */
    private ContentListEntity mContentListEntity;
    /**
     * The parent's fragment manager, used to pop back-stack entries when a chip is removed or the
     * all-list link is tapped, and passed to the adapters.
     */
    private FragmentManager mNarrowFragmentManager;
    /**
     * Article value that, together with a non-empty encoded name, enables the second
     * history-rewrite rule in the floor-level view.
     */
    private static final String CAMPAIGN_TAG = "campaign";
    /**
     * Accepted values of the "fragmentType" argument; each selects one builder in onCreateView.
     */
    public static final String NARROW_NAVIGATION = "narrow_navigation";
    public static final String NARROW_MULTIPLE_NAVIGATION = "narrow_multiple_navigation";
    public static final String NARROW_SINGLE_NAVIGATION = "narrow_single_navigation";
    /**
     * The parent fragment cast in onCreateView; it receives the updated entity and history when a
     * chip is tapped, and is handed to the single and multiple adapters.
     */
    private NarrowListListener mListener;

    /**
     * Restores the toolbar that onResume hid, so it reappears once this fragment leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        showToolbar(true);
    }

    /**
     * Hides the activity toolbar while this fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        showToolbar(false);
    }

    /**
     * Returns null when there are no arguments or the fragmentType is not one of the three
     * constants; an empty or missing type falls back to the floor-level view.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cast throws ClassCastException if the parent does not implement NarrowListListener;
        // a missing parent gives a null listener.
        mListener = (NarrowListListener) getParentFragment();
        mNarrowFragmentManager = getParentFragmentManager();
        Bundle bundle = this.getArguments();
        View contentView = null;
        if (bundle != null) {
            // When the key is absent the field keeps its previous value, which is null on first
            // creation.
            if (bundle.getSerializable("content_list_serializable_key") != null) {
                mContentListEntity = (ContentListEntity) bundle.getSerializable("content_list_serializable_key");
            }
            String fragmentType = "";
            if (bundle.getString("fragmentType") != null) {
                fragmentType = bundle.getString("fragmentType");
            }

            // For example "narrow_single_navigation" builds the single-choice list, while "" or a
            // missing value builds the floor-level list.
            if (!DmmCommonUtil.isEmpty(fragmentType)) {
                switch (fragmentType) {
                    case NARROW_NAVIGATION:
                        contentView = createNarrowNavigationView(inflater, container, bundle);
                        break;

                    case NARROW_MULTIPLE_NAVIGATION:
                        contentView = createNarrowMultipleNavigationView(inflater, container, bundle);
                        break;

                    case NARROW_SINGLE_NAVIGATION:
                        contentView = createNarrowSingleNavigationView(inflater, container, bundle);
                        break;
                }
            } else {
                contentView = createNarrowNavigationView(inflater, container, bundle);
            }
        }
        return contentView;
    }

    /**
     * Acts only when the host activity is a MainActivity; other hosts are left as they are.
     */
    private void showToolbar(boolean flag) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getToolbarController().setToolBarVisibility(flag);
        }
    }

    /**
     * Builds the floor-level list by taking the narrowing groups configured for the floor in
     * FloorDataList, rewriting matching history items into ngram form, and then loading stored
     * history before the adapter is attached.
     */
    private View createNarrowNavigationView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle) {

        View narrowListView = inflater.inflate(R.layout.narrow_navigation_view, container, false);
        narrowListView.setFocusableInTouchMode(true);
        ListView listView = (ListView) narrowListView.findViewById(R.id.narrow_list);
        listView.setClickable(true);
        // Map of narrowing groups by key; only the keys listed for the current floor are shown.
        NarrowListEntity narrowList = (NarrowListEntity) bundle.getSerializable("narrow_list_serializable_key");
        String floorName = bundle.getString("floorName");
        // Null for a floor name that FloorDataList does not know, which skips list building, so
        // the ListView never gets an adapter.
        List<String> keyData = FloorDataList.getKeyData(floorName);
        String historyItemJsonData = bundle.getString("narrow_history_item_list_serializable_key");
        List<NarrowHistoryItem> narrowHistoryItems = null;

        // History arrives as a JSON string; it stays null when absent or empty, and Gson then
        // serializes it back as the text "null".
        if (!DmmCommonUtil.isEmpty(historyItemJsonData)) {
            Gson gson = new Gson();
            narrowHistoryItems = gson.fromJson(historyItemJsonData, new TypeToken<List<NarrowHistoryItem>>() {
            }.getType());
        }

        // Tells the parent store fragment which floor is current.
        getStoreActivity().setFloorData(floorName);

        if (!DmmCommonUtil.isEmpty(narrowList) && !DmmCommonUtil.isEmpty(keyData)) {
            List<NarrowData> narrowDataList = new ArrayList<>();
            // Iterating keyData instead of the map keeps the floor's configured order; for
            // "videoc" the groups come out as keyword, label, campaign, and keys missing from the
            // map are skipped.
            for (String key : keyData) {
                NarrowData narrowData = narrowList.narrowList.get(key);

                if (DmmCommonUtil.isEmpty(narrowData)) {
                    continue;
                }

                narrowDataList.add(narrowData);
                for (NarrowDetails narrowDetails : narrowData.getNarrowDetailsList()) {
                    // First rule: a detail with no count whose search key and value equal the
                    // entity's article and articleId is turned into an ngram on the entity,
                    // article and article_id are blanked, and history items with the same key and
                    // value are rewritten to the ngram key and encoded name.
                    if (narrowDetails.getCount() == null &&
                            mContentListEntity.article.equals(narrowDetails.getSearchKey()) &&
                            mContentListEntity.articleId.equals(narrowDetails.getSearchValue()) &&
                            !DmmCommonUtil.isEmpty(narrowDetails.getEncodeName())) {
                        mContentListEntity.addNgrams(narrowDetails.getEncodeName());
                        Map<String, String> params = new HashMap<>();
                        params.put("article", "");
                        params.put("article_id", "");

                        mContentListEntity.addParams(params);
                        // With no history there is nothing to rewrite, so the loop moves on to the
                        // next detail.
                        if (narrowHistoryItems == null) {
                            continue;
                        }
                        for (NarrowHistoryItem item : narrowHistoryItems) {
                            if (item.getSearchValue().equals(narrowDetails.getSearchValue()) &&
                                    item.getSearchKey().equals(narrowDetails.getSearchKey())) {
                                item.setSearchKey("ngram");
                                item.setSearchValue(narrowDetails.getEncodeName());
                            }
                        }
                        // Stops here so the second rule is never applied to a detail the first
                        // rule already handled.
                        continue;
                    }
                    // Second rule: a detail with no count when the article is the campaign tag and
                    // the detail has an encoded name, or when the article is "keyword" with the
                    // fixed articleId literal; the count check covers both alternatives because of
                    // the outer parentheses.
                    if (narrowDetails.getCount() == null &&
                            (mContentListEntity.article.equals(CAMPAIGN_TAG) && !DmmCommonUtil.isEmpty(narrowDetails.getEncodeName()) ||
                                    mContentListEntity.article.equals("keyword") && mContentListEntity.articleId.equals("6565"))
                    ) {
                        if (narrowHistoryItems != null) {
                            for (NarrowHistoryItem item : narrowHistoryItems) {
                                // History items with no title or no search key are not touched.
                                if (!DmmCommonUtil.isEmpty(item.title) && !DmmCommonUtil.isEmpty(item.searchKey)) {
                                    // An item whose title and search key equal the detail's name
                                    // and key is rewritten to the detail's encoded name, which is
                                    // also added to the entity.
                                    if (!DmmCommonUtil.isEmpty(narrowDetails.getName()) && !DmmCommonUtil.isEmpty(narrowDetails.getSearchKey())
                                            && item.title.equals(narrowDetails.getName()) && item.searchKey.equals(narrowDetails.getSearchKey())) {
                                        item.setSearchKey("ngram");
                                        item.setSearchValue(narrowDetails.getEncodeName());
                                        mContentListEntity.addNgrams(narrowDetails.getEncodeName());
                                    } else if (item.searchKey.equals("keyword") && item.searchValue.equals("6565")) {
                                        item.setSearchKey("ngram");
                                        item.setSearchValue("DgRJTglEBQ4G0c2M5Y6k84vAjZeMnI8_");
                                        mContentListEntity.addNgrams("DgRJTglEBQ4G0c2M5Y6k84vAjZeMnI8_");
                                    } else {
                                        // Items that match neither branch skip the param update
                                        // below.
                                        continue;
                                    }

                                    // Each rewritten item also blanks article and article_id
                                    // through addParams, the same as in the first rule.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("article", "");
                                    params.put("article_id", "");
                                    mContentListEntity.addParams(params);
                                }
                            }
                        }
                    }
                }
            }
            // Serializes the history again so the adapter sees any items rewritten into ngram
            // form.
            String narrowHistoryItemListJson = new Gson().toJson(narrowHistoryItems);
            // The adapter is attached only later, inside the asynchronous history load; when no
            // configured group was found the list stays without one.
            if (!DmmCommonUtil.isEmpty(narrowDataList) && !DmmCommonUtil.isEmpty(mContentListEntity)) {
                getHistoryData(narrowDataList, listView, narrowHistoryItemListJson);
            }
        }

        RelativeLayout backButton = narrowListView.findViewById(R.id.refine_return);
        // Back delegates to the parent StoreFragment's handleBackPress; with no parent the click
        // does nothing.
        backButton.setOnClickListener(v -> {
            if ( getParentFragment() != null ) {
                ((StoreFragment) getParentFragment()).handleBackPress();
            }
        });
        return narrowListView;
    }


    /**
     * Builds the single-choice list for one group; title, details, floor data and history come
     * from the arguments, and if no detail is checked the first one is marked, so at least one row
     * starts selected.
     */
    private View createNarrowSingleNavigationView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle) {

        View singleChoiceView = inflater.inflate(R.layout.narrow_single_choice_view, container, false);
        singleChoiceView.setFocusableInTouchMode(true);
        singleChoiceView.requestFocus();

        String title = bundle.getString("title");
        TextView titleText = (TextView) singleChoiceView.findViewById(R.id.single_list_title);
        titleText.setText(title);

        List<NarrowDetails> narrowDetailsList = (List<NarrowDetails>) bundle.getSerializable("narrow_list_serializable_key");
        // Supplies getNavi2(), the floor name given to the adapter; it is dereferenced whenever
        // the detail list is non-empty.
        FloorData data = (FloorData) bundle.getSerializable("floordata_serializable_key");
        String jsonData = bundle.getString("narrow_history_item_list_serializable_key");

        List<NarrowHistoryItem> narrowHistoryItemList = null;
        if (!DmmCommonUtil.isEmpty(jsonData)) {
            Gson gson = new Gson();
            narrowHistoryItemList = gson.fromJson(jsonData, new TypeToken<List<NarrowHistoryItem>>() {
            }.getType());
        }

        ListView choiceNarrowListView = (ListView) singleChoiceView.findViewById(R.id.single_choice_list);
        if (!DmmCommonUtil.isEmpty(narrowDetailsList)) {
            NarrowSingleListAdapter adapter = new NarrowSingleListAdapter(getContext(),
                    mNarrowFragmentManager, narrowDetailsList, mContentListEntity, narrowHistoryItemList, data.getNavi2(), mListener);

            // Counts unchecked rows; with 3 details all unchecked allFalse reaches 3, equal to the
            // size, so the adapter's item 0 is checked before the adapter is set.
            int allFalse = 0;
            for (int i = 0; i < narrowDetailsList.size(); i++) {
                if (!narrowDetailsList.get(i).getCheckFlag()) {
                    allFalse++;
                }
            }
            if (allFalse == narrowDetailsList.size()) {
                adapter.getItem(0).setCheckFlag(true);
            }
            choiceNarrowListView.setAdapter(adapter);
        }

        TextView returnButton = singleChoiceView.findViewById(R.id.single_return_button);
        // Same back handling as the floor-level view.
        returnButton.setOnClickListener(v -> {
            if ( getParentFragment() != null ) {
                ((StoreFragment) getParentFragment()).handleBackPress();
            }
        });

        return singleChoiceView;
    }

    /**
     * Builds the multiple-choice grid: details without a count become removable chips in a header,
     * details with a count become grid options, and a link at the top jumps to the full list for
     * the fragment type.
     */
    private View createNarrowMultipleNavigationView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle) {
        View MultipleChoiceView = inflater.inflate(R.layout.narrow_multiple_choice_view, container, false);
        MultipleChoiceView.setFocusableInTouchMode(true);
        MultipleChoiceView.requestFocus();

        String title = bundle.getString("title");
        TextView titleText = (TextView) MultipleChoiceView.findViewById(R.id.multiple_list_title);
        titleText.setText(title);

        // The type decides the label of the all-list link and is sent with the search-by-type
        // request.
        UrlParser.FragmentType fragmentType = (UrlParser.FragmentType) bundle.getSerializable("fragment_type_serializable");
        List<NarrowDetails> narrowDetailList = (List<NarrowDetails>) bundle.getSerializable("narrow_list_serializable_key");
        FloorData data = (FloorData) bundle.getSerializable("floordata_serializable_key");
        String jsonData = bundle.getString("narrow_history_item_list_serializable_key");

        List<NarrowHistoryItem> narrowHistoryItemList = null;
        if (!DmmCommonUtil.isEmpty(jsonData)) {
            Gson gson = new Gson();
            narrowHistoryItemList = gson.fromJson(jsonData, new TypeToken<List<NarrowHistoryItem>>() {
            }.getType());
        }

        // Collects only details that carry a count; these are the options the grid adapter shows.
        List<NarrowDetails> multipleNarrowList = new ArrayList<>();

        TextView allListView = (TextView) MultipleChoiceView.findViewById(R.id.multiple_all_list);
        // The label is the type's header title string with "へ" appended; a type outside the five
        // cases sets the text to null, and with no type the layout's own text stays.
        if (!DmmCommonUtil.isEmpty(fragmentType)) {
            String allListViewString = null;
            switch (fragmentType) {
                case ACTRESS:
                case ACTRESS_MOVIE:
                    allListViewString = getString(R.string.store_actress_header_title) + "へ";
                    break;

                case LABEL:
                    allListViewString = getString(R.string.store_label_header_title) + "へ";
                    break;

                case MAKER:
                    allListViewString = getString(R.string.store_maker_header_title) + "へ";
                    break;

                case SERIES:
                    allListViewString = getString(R.string.store_series_header_title) + "へ";
                    break;

                case GENRE:
                    allListViewString = getString(R.string.store_genre_header_title) + "へ";
                    break;
            }
            allListView.setText(allListViewString);
        }

        HeaderFooterGridView choiceNarrowGridView = (HeaderFooterGridView) MultipleChoiceView.findViewById(R.id.narrow_list_grid_view);
        // The header layout is inflated without a parent; only its inner LinearLayout is later
        // added to the grid as the header.
        View choiceListBaseView = getLayoutInflater().inflate(R.layout.narrow_list_choiced_base_view, null);
        LinearLayout choiceListLayout = choiceListBaseView.findViewById(R.id.narrow_search_base_view);

        if (!DmmCommonUtil.isEmpty(narrowDetailList)) {
            for (NarrowDetails narrowDetails : narrowDetailList) {
                // A null count marks an applied condition, shown as a chip whose touch removes it;
                // counted details go to the grid instead.
                if (narrowDetails.getCount() == null) {
                    View chioceListItemView = getLayoutInflater().inflate(R.layout.narrow_list_choiced_item_view, null);
                    choiceListLayout.addView(chioceListItemView);

                    TextView chioceItemTextView = chioceListItemView.findViewById(R.id.searched_text);
                    chioceItemTextView.setText(narrowDetails.getName());
                    // Gives the touch handler a non-null list to iterate and measure; when history
                    // is null a separate empty list is made for each chip.
                    List<NarrowHistoryItem> finalNarrowHistoryItemList = narrowHistoryItemList != null ? narrowHistoryItemList : new ArrayList<>();
                    chioceListItemView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Reacts on ACTION_DOWN only and returns false, so the event is not
                            // consumed.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Removes this condition from the shared entity first, so the
                                // listener receives the entity without it.
                                mContentListEntity.removeSearchParam(narrowDetails.getSearchKey(), narrowDetails.getSearchValue());

                                // Pops back to and including the content-list entry whenever
                                // anything is on the back stack.
                                if (mNarrowFragmentManager.getBackStackEntryCount() > 0) {
                                    mNarrowFragmentManager.popBackStack("tag_fragment_content_list", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }


                                // The analytics event records the floor, the history size before
                                // this removal, and the delete source.
                                Bundle bundle = new Bundle();
                                bundle.putString(getString(R.string.floor_name), data.getNavi2());
                                bundle.putString(getString(R.string.narrow_total), String.valueOf(finalNarrowHistoryItemList.size()));
                                bundle.putString(getString(R.string.delete_type), getString(R.string.narrow_view));
                                FirebaseUtil.sendEvent(getContext(),getString(R.string.store_narrow_delete_word),bundle);

                                // Drops every history entry whose search value equals the detail's
                                // encoded name and whose title equals its name; two such entries
                                // for one chip are both removed.
                                for (Iterator<NarrowHistoryItem> iterator = finalNarrowHistoryItemList.iterator(); iterator.hasNext(); ) {
                                    NarrowHistoryItem item = iterator.next();
                                    if (narrowDetails.getEncodeName().equals(item.getSearchValue()) && narrowDetails.getName().equals(item.getTitle())) {
                                        iterator.remove();
                                    }
                                }

                                // The listener receives the changed entity and the trimmed
                                // history.
                                mListener.onClickNarrowListItem(mContentListEntity, finalNarrowHistoryItemList);
                            }
                            return false;
                        }
                    });
                } else {
                    multipleNarrowList.add(narrowDetails);
                }
            }


            // The header is added before setAdapter; the grid adapter gets only the counted
            // details.
            choiceNarrowGridView.addHeaderView(choiceListLayout, null, false);
            NarrowMultipleListAdapter adapter = new NarrowMultipleListAdapter(getContext(), mNarrowFragmentManager, multipleNarrowList, mContentListEntity, narrowHistoryItemList, data.getNavi2(), mListener);
            choiceNarrowGridView.setAdapter(adapter);
        }

        RelativeLayout returnButton = MultipleChoiceView.findViewById(R.id.multiple_refine_return);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() != null) {
                    ((StoreFragment) getParentFragment()).handleBackPress();
                }
            }
        });

        // Pops back as the two branches describe, then logs the floor and type and asks the parent
        // to search by that type.
        allListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNarrowFragmentManager.getBackStackEntryCount() > 0) {
                    if (DmmCommonUtil.isEmpty(mNarrowFragmentManager.findFragmentByTag("tag_fragment_content_list"))) {
                        // タグが無い場合、エントリリストの最初の画面まで戻ります。
                        FragmentManager.BackStackEntry firstEntry = mNarrowFragmentManager.getBackStackEntryAt(0);
                        mNarrowFragmentManager.popBackStack(firstEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        // タグがある場合、タグがある画面まで戻ります。
                        mNarrowFragmentManager.popBackStack("tag_fragment_content_list", 0);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.floor_name), data.getNavi2());
                // String.valueOf writes "null" when no type was passed.
                bundle.putString(getString(R.string.sort_type), String.valueOf(fragmentType));
                FirebaseUtil.sendEvent(getContext(), getString(R.string.store_narrow_list), bundle);
                getStoreActivity().onClickSearchWithType(fragmentType);
            }
        });
        return MultipleChoiceView;
    }

    /**
     * Loads all stored history through the repository callback and only then builds the adapter;
     * until onSuccess runs the list has no adapter, and onError does nothing.
     */
    private void getHistoryData(final List<NarrowData> narrowList, final ListView listView, final String jsonData) {
        NarrowHistoryRepositoryImpl narrowHistoryRepositoryImpl = new NarrowHistoryRepositoryImpl(getContext());
        narrowHistoryRepositoryImpl.selectAll(new RepositoryListener() {
            @Override
            public void onSuccess(Object value) {
                List narrowHistoryEntityList = (List) value;
                // The parent is read when the callback runs, not when the load started.
                NarrowListListener fragment = (NarrowListListener) getParentFragment();
                // An empty LinkedList is used when the repository returns nothing, so the adapter
                // is not given a null list in that case.
                List<NarrowHistoryTotalEntity> historyItemList = new LinkedList<>();
                if (!DmmCommonUtil.isEmpty(narrowHistoryEntityList)) {
                    historyItemList = NarrowHistoryConverter.convertToEntity(narrowHistoryEntityList);
                }
                NarrowNavigationAdapter adapter =
                        new NarrowNavigationAdapter(
                                getContext(), mNarrowFragmentManager, narrowList, mContentListEntity, historyItemList, jsonData, fragment);
                listView.setAdapter(adapter);
            }

            @Override
            public void onError(Object value) {

            }
        });
    }


    /**
     * Returns the parent fragment cast to StoreFragment; any other parent type throws
     * ClassCastException.
     */
    private StoreFragment getStoreActivity() {
        return (StoreFragment) getParentFragment();
    }

    /**
     * Maps each floor name to the ordered narrowing-group keys shown on that floor; callers look
     * it up by the floor name string through getKeyData.
     */
    public enum FloorDataList {
        /**
         * Each constant's key list is built during enum initialization by the static
         * getFloorKeyList.
         */
        VIDEOA("videoa", getFloorKeyList("videoa")),
        VIDEOC("videoc", getFloorKeyList("videoc")),
        ANIME("anime", getFloorKeyList("anime")),
        NIKKATSU("nikkatsu", getFloorKeyList("nikkatsu"));

        private final String floorName;
        private final List<String> keyData;

        FloorDataList(String floorName, List<String> keyData) {
            this.floorName = floorName;
            this.keyData = keyData;
        }

        public String getFloorName() {
            return this.floorName;
        }

        /**
         * Linear match on floor name; an unknown or null key returns null rather than an empty
         * list.
         */
        public static List<String> getKeyData(String key) {
            for (FloorDataList floorDataList : FloorDataList.values()) {
                if (floorDataList.getFloorName().equals(key)) {
                    return floorDataList.keyData;
                }
            }
            return null;
        }

        /**
         * Known floors get a fixed-size list from Arrays.asList, an unknown name gets an empty
         * ArrayList, and a null name throws NullPointerException in the string switch.
         */
        public static List<String> getFloorKeyList(String floorName) {
            List<String> narrowKeyList = new ArrayList<>();
            switch (floorName) {
                case "videoa":
                    narrowKeyList =
                            Arrays.asList(
                                    "keyword",
                                    "person1",
                                    "series",
                                    "maker",
                                    "campaign",
                                    "device",
                                    "latest");
                    break;

                case "videoc":
                    narrowKeyList =
                            Arrays.asList(
                                    "keyword",
                                    "label",
                                    "campaign");
                    break;

                case "anime":
                    narrowKeyList =
                            Arrays.asList(
                                    "keyword",
                                    "maker",
                                    "series",

                                    "campaign");
                    break;

                case "nikkatsu":
                    narrowKeyList =
                            Arrays.asList(
                                    "keyword",
                                    "person1",
                                    "maker",
                                    "series",
                                    "campaign");
                    break;
            }
            return narrowKeyList;
        }
    }
}
