/*
 * Shows a paged list of search results, asking the search API for LOAD_LIMIT items per request and
 * falling back to a short bestseller list when the first page is empty or fails. onCreateView
 * reads the arguments and builds the adapter, the loading footer and the sort sub-navigation, then
 * calls initListView, which resets paging state and calls requestNextItems. onScroll requests
 * further pages as the end of the list nears and also slides the top navigation bar along with the
 * scroll. Every request callback compares its captured mListCount with the current one, so answers
 * for a list that has since been reset are dropped. Item taps go to the parent StoreFragment or,
 * under StoreMonthlyFragment, out as an ordered broadcast, and the adapter's favorite button sends
 * a bookmark request.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.search.SearchListAdapter;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.barcode.GetBestsellerListConnection;
import com.galratix.app.vplayer.connection.barcode.GetBestsellerListParams;
import com.galratix.app.vplayer.connection.search.GetSearchListConnection;
import com.galratix.app.vplayer.connection.search.GetSearchListParams;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBestsellerListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.app.vplayer.parts.search.navigation.WithoutGenreSubNavigationView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 作品一覧画面
 */
public class StoreSearchListFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Filled by AndroidSupportInjection.inject in onAttach(Context); the favorite handler checks
     * its login state before sending a bookmark request.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    /**
     * Supplies the user id sent with bookmark requests and is also handed to the adapter.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;
    /**
     * Argument keys read in onCreateView and again in reload; the three navigation values are
     * passed to both the search and bestseller parameter builders and decide the default sort and
     * the purchased marks.
     */
    public static final String BUNDLE_KEY_SEARCH_TEXT = "BUNDLE_KEY_SEARCH_TEXT";
    public static final String BUNDLE_KEY_IS_ADULT = "BUNDLE_KEY_IS_ADULT";
    public static final String BUNDLE_KEY_NAVI_1 = "BUNDLE_KEY_NAVI_1";
    public static final String BUNDLE_KEY_NAVI_2 = "BUNDLE_KEY_NAVI_2";
    public static final String BUNDLE_KEY_NAVI_3 = "BUNDLE_KEY_NAVI_3";
    public String mNavi1;
    public String mNavi2;
    private String mNavi3;
    private ListView mListView;
    private ListViewScrollTracker mScrollTracker;
    /**
     * Running total of list scroll built from ListViewScrollTracker increments; mOldOffsetY keeps
     * the total from the previous onScroll call so the change per event can be derived.
     * initListView resets both to 0.
     */
    private int mOffsetY;
    private int mOldOffsetY;
    private LinearLayout mTopNavigationLinearLayout;
    private ConstraintLayout mListTitleLinearLayout;
    /**
     * Blank header sized to the top navigation so the first rows start below that overlaid bar; it
     * is created once after the first layout, then removed and re-added as bestseller mode is
     * entered and left.
     */
    TextView mListEmptyHeaderView;
    private Activity mActivity;
    private View mFooter;
    private WithoutGenreSubNavigationView mSubNavigationView;
    private LinearLayout mSubNavigationViewContainer;
    /**
     * Backing list shared with mAdapter; it is cleared and appended in place so that
     * notifyDataSetChanged sees every change.
     */
    List<SearchListItem> mItems;
    private ImageLoader mImageLoader;
    private SearchListAdapter mAdapter;
    /**
     * Prefix of the code shown in bookmark error toasts: "43" + "1" gives 431 for an API error and
     * "43" + "2" gives 432 for a network error.
     */
    public static final String ERROR_BASE_CODE = "43";
    /**
     * List total (headers and footer included) at the last scroll-triggered page request; onScroll
     * asks again only when the total differs, so the same scroll position cannot request the same
     * page twice.
     */
    private int mLatestTotalItemCount;
    /**
     * True while the fallback bestseller list is shown; it stops paging in onScroll and makes
     * initListView restore the normal headers.
     */
    private boolean mIsBestsellerList;
    private VplayerBroadcastReceiver mVplayerBroadcastReceiver;
    /**
     * Sort keys sent to the search API, also matched against the keys of the map the
     * sub-navigation returns.
     */
    private static final String SORT_VALUE_RANKING = "ranking";
    private static final String SORT_VALUE_NEWEST = "date";
    private static final String SORT_VALUE_RATING = "review_rank";
    private static final String SORT_VALUE_FAVORITE_COUNT = "bookmark_desc";
    private static final String SORT_VALUE_LOW_PRICE = "price_asc";
    private static final String SORT_VALUE_HIGH_PRICE = "price_desc";
    private static final String SORT_VALUE_MATCHING = "rankprofile";
    private static final String SORT_VALUE_RECOMMEND = "saleranking_asc";
    private static final String SORT_VALUE_RELEASE_DATE = "release_date";

    /**
     * 1-based page number for the next search request. initListView sets it to 1 and each
     * non-empty response increments it; while it is 1 a progress dialog is used instead of the
     * footer, and an empty or failed answer falls back to bestsellers.
     */
    private Integer mPage = 1;
    /** Counts the lists made by initListView; an answer asked for an earlier list is dropped. */
    private int mListCount;
    private String mSearchText;
    public Boolean mIsAdult;
    /**
     * Serves both as the page size of each search request and as the look-ahead in onScroll: a
     * page is requested once fewer than 30 rows lie beyond the visible ones.
     */
    private static int LOAD_LIMIT = 30;

    /**
     * Starts as ranking; onCreateView switches it to newest for the monthly floor or a non-adult
     * list, and the sub-navigation can change it later.
     */
    private String mSortValue = SORT_VALUE_RANKING;
    /**
     * Set just before a search request is sent and cleared by its callbacks; onScroll requests
     * nothing while it is true.
     */
    private Boolean mIsConnecting = false;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        // Fills the @Inject fields first, since the adapter and its favorite handler built in
        // onCreateView use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @SuppressWarnings("checkstyle:AnonInnerLength")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Under StoreMonthlyFragment the container is emptied first, so views already in it do not
        // stay below this list.
        if (getParentFragment() instanceof StoreMonthlyFragment) {
            container.removeAllViews();
        }

        final View v = inflater.inflate(R.layout.fragment_search_list, container, false);

        // The fragment must be created with an arguments Bundle, since it is dereferenced here;
        // reload replaces it through setArguments.
        Bundle arguments = getArguments();
        mSearchText = arguments.getString(BUNDLE_KEY_SEARCH_TEXT);
        // A missing adult flag reads as false, which also forces the newest sort below.
        mIsAdult = arguments.getBoolean(BUNDLE_KEY_IS_ADULT);
        mNavi1 = arguments.getString(BUNDLE_KEY_NAVI_1);
        mNavi2 = arguments.getString(BUNDLE_KEY_NAVI_2);
        mNavi3 = arguments.getString(BUNDLE_KEY_NAVI_3);
        if (mNavi1 != null && mNavi1.equals("monthly")) {
            mSortValue = SORT_VALUE_NEWEST;
        }
        if (!mIsAdult) {
            mSortValue = SORT_VALUE_NEWEST;
        }

        mLatestTotalItemCount = 0;
        mListView = v.findViewById(R.id.searchListView);
        // Inflated without a parent and added to the list only in the global layout callback,
        // after the spacer header.
        mListTitleLinearLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.view_search_listview_header, null);
        mScrollTracker = new ListViewScrollTracker(mListView);
        mTopNavigationLinearLayout = v.findViewById(R.id.topNavigationLinearLayout);
        mSubNavigationViewContainer = v.findViewById(R.id.subNavigationViewContainer);

        // ListViewのフッターにローディングView設定
        mFooter = mActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
        mFooter.setVisibility(View.GONE);
        mListView.addFooterView(mFooter);

        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
        mItems = new ArrayList<>();

        RequestQueue queue = DmmRequestHolder.newRequestQueue(mActivity);
        // Thumbnails load through this request queue with the shared cache from ImageUtil.
        mImageLoader = new ImageLoader(queue, ImageUtil.getInstance().getCache());

        // The adapter shows its view button only when DmmCommonUtil.isEmpty reports mNavi2 as
        // empty.
        boolean isViewButton = DmmCommonUtil.isEmpty(mNavi2);
        boolean isPurchased = true;

        // 月額トップ画面のLODの場合およびLOD購入済作品一覧画面は購入済マークを表示しない
        if (mNavi1 != null && (mNavi1.equals("monthly") || mNavi1.equals("lod"))) {
            isPurchased = false;
        } else if (mNavi2 != null &&
                (mNavi2.equals("akb48") || mNavi2.equals("ske48") ||
                        mNavi2.equals("hkt48") || mNavi2.equals("nmb48") ||
                        mNavi2.equals("ngt48") || mNavi2.equals("stu48") || mNavi2.equals("rod"))) {
            isPurchased = false;
        }

        // Adapter callbacks route the free-sample button to the streaming player and the favorite
        // button to requestAddBookMark.
        mAdapter = new SearchListAdapter(mActivity, mItems, mImageLoader, true, isViewButton, true, isPurchased, userSecretsHostService) {
            /**
             * 無料視聴ボタンタップ時の処理
             *
             * @param url サンプル動画URL
             */
            @Override
            public void onClickLinkFreevideo(String url, String title) {
                // requireContext throws if the fragment has been detached by the time of the tap.
                StreamingPlayerActivity.startActivityForSample(requireContext(), Uri.parse(url), title);
            }

            /**
             * お気に入り導線タップ時の処理
             *
             * @param shopName       shopName
             * @param contentId      contentId
             * @param productId      productId
             */
            @Override
            public void onClickAddFavorite(final String shopName, String contentId, String productId) {
                // Only users who are logged in go on; the auto-login result is not checked, and
                // the bookmark request is sent either way.
                if (dmmAuthHostService.isLogin()) {
                    //自動ログイン
                    LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                        @Override
                        public void onCompleteAutoLogin(final boolean isSuccess) {
                            //作品をお気に入りに追加
                            requestAddBookMark(shopName, productId);
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "ログインしてください。", Toast.LENGTH_LONG).show();
                }
            }
        };
        mListView.setAdapter(mAdapter);
        // The sub-navigation must exist before the first search answer, since onResponse reads
        // mSubNavigationView.addCount.
        initSubNavigationView();
        initListView();
        final View rootView = v;

        // Headers are added after the first layout because the spacer needs the measured size of
        // the top navigation; the listener removes itself so this runs once, and the header-count
        // check skips it if headers already exist.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (mListView == null) {
                            return;
                        }
                        if (mTopNavigationLinearLayout == null) {
                            return;
                        }
                        if (mListView.getHeaderViewsCount() != 0) {
                            return;
                        }

                        // 上部ナビゲーションと同じサイズのEmptyViewをヘッダーに付ける
                        mListEmptyHeaderView = new TextView(mActivity);
                        // For a bar measuring 1080 by 144 px, the spacer is 1080 by 144 px, so the
                        // first data row shows just under the bar.
                        mListEmptyHeaderView.setWidth(mTopNavigationLinearLayout.getWidth());
                        mListEmptyHeaderView.setHeight(mTopNavigationLinearLayout.getHeight());
                        // Added as not selectable with null data, so taps on the spacer reach
                        // onItemClick as a null item.
                        mListView.addHeaderView(mListEmptyHeaderView, null, false);

                        // ListViewのヘッダーにタイトルViewを付ける
                        if (mListTitleLinearLayout == null) {
                            return;
                        }
                        // The title header holds the keyword line and the not-found and
                        // other-result parts that the bestseller fallback toggles.
                        mListView.addHeaderView(mListTitleLinearLayout);
                    }
                });

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // ヘッダー設定
        initHeader();
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mTopNavigationLinearLayout == null) {
            return;
        }
        if (mScrollTracker == null) {
            return;
        }
        /*
         * ボタンメニューのスクロール追随 開始
         */
        //スクロール量
        mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
        //スクロール量の変化分
        int delta = mOldOffsetY - mOffsetY;
        //画面に表示するY軸上の位置
        int y;

        // The bar's translation is kept within [-height, 0]. With height 144 and getY at -100, a
        // delta of 80 gives max(-180, -144) = -144, so the bar is fully hidden, and a delta of -30
        // gives min(-70, 0) = -70.
        if (0 < delta) {
            // 前回のY位置より今回のY位置が小さくなっている場合
            y = Math.max(((int) mTopNavigationLinearLayout.getY()) - delta, -mTopNavigationLinearLayout.getHeight());
        } else {
            // 前回のY位置より今回のY位置が大きくなっている場合 or Y位置が変わっていない場合
            y = Math.min(((int) mTopNavigationLinearLayout.getY()) - delta, 0);
        }

        // Y軸上の位置をセット
        mTopNavigationLinearLayout.setTranslationY(y);

        //前回のy地点
        mOldOffsetY = mOffsetY;
        /*
         * ボタンメニューのスクロール追随 終了
         */

        // 一覧が取得できていなかったら処理しない
        if (mItems == null) {
            return;
        }
        // 通信中の場合は処理しない
        if (mIsConnecting) {
            return;
        }

        // 今表示されている位置がデフォルトの取得件数の残り_件以内だった、かつ、取得後に一覧の総数に変化があった場合、次のページを取得
        if (!mIsBestsellerList && totalItemCount < (visibleItemCount + firstVisibleItem + LOAD_LIMIT + mListView.getHeaderViewsCount()) && totalItemCount != mLatestTotalItemCount && (mItems.size() > 0)) {
            mLatestTotalItemCount = totalItemCount;
            requestNextItems();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListView listView = (ListView) adapterView;
        if (listView == null) {
            return;
        }

        // タップされたIndexのアイテムを取得
        SearchListItem item = (SearchListItem) listView.getItemAtPosition(position);
        if (item == null) {
            return;
        }

        Activity activity = mActivity;

        //seriesIdがある場合のみ、シリーズ一覧へ遷移させる
        if (getParentFragment() instanceof StoreFragment && !DmmCommonUtil.isEmpty(item.seriesId)) {
            //シリーズ一覧へ遷移
            ContentEntity contentEntity = new ContentEntity(item.seriesId, item.shopId, true);
            // The floor takes the fragment's two navigation values and the item's shop, with an
            // empty last value.
            FloorData floorEntity = new FloorData(mNavi1, mNavi2, item.shopId, "");
            ((StoreFragment) getParentFragment()).onItemClick(contentEntity, floorEntity);
        } else if (getParentFragment() instanceof StoreFragment) {
            //コンテンツタップ時
            ContentEntity contentEntity = new ContentEntity(item.contentId, item.shopId);
            ((StoreFragment) getParentFragment()).onClickContent(contentEntity);
        } else if (getParentFragment() instanceof StoreMonthlyFragment) {

            // The result receiver is created once and reused for later taps.
            if (mVplayerBroadcastReceiver == null) {
                mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
            }

            // The detail request travels in extras; dream_type is empty for items that are not
            // dream items.
            Intent intent = new Intent("broadcast_tab_fragment");
            intent.putExtra("broadcast_action", "show_monthly_detail");
            intent.putExtra("content_id", item.contentId);
            intent.putExtra("shop_name", item.shop);
            if (item.isDream) {
                intent.putExtra("dream_type", item.dreamType);
            } else {
                intent.putExtra("dream_type", "");
            }
            intent.putExtra("category_name", item.floorName);
            intent.putExtra("price", item.priceText);

            // Ordered broadcast with mVplayerBroadcastReceiver as the final receiver and RESULT_OK
            // as the initial result code.
            activity.sendOrderedBroadcast(intent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
        }
    }

    private void initSubNavigationView() {
        if (mSubNavigationViewContainer == null) {
            return;
        }

        // Added to its container here, so the refine menu is filled only later, from the first
        // search answer.
        mSubNavigationView = new WithoutGenreSubNavigationView(mActivity);
        mSubNavigationViewContainer.addView(mSubNavigationView);
        mSubNavigationView.setOnClickSubMenuListener(new WithoutGenreSubNavigationView.OnClickSubMenuListener() {
            @Override
            public void onClickDecide(Map<String, String> nameMap) {
                if (nameMap == null) {
                    return;
                }

                // Keys are checked in this fixed order and the first match wins, so a map holding
                // both ranking and date picks ranking; a map with none of these keys keeps the
                // current sort but still reloads.
                if (nameMap.containsKey(SORT_VALUE_RANKING)) {
                    mSortValue = SORT_VALUE_RANKING;
                } else if (nameMap.containsKey(SORT_VALUE_RECOMMEND)) {
                    mSortValue = SORT_VALUE_RECOMMEND;
                } else if (nameMap.containsKey(SORT_VALUE_NEWEST)) {
                    mSortValue = SORT_VALUE_NEWEST;
                } else if (nameMap.containsKey(SORT_VALUE_RATING)) {
                    mSortValue = SORT_VALUE_RATING;
                } else if (nameMap.containsKey(SORT_VALUE_FAVORITE_COUNT)) {
                    mSortValue = SORT_VALUE_FAVORITE_COUNT;
                } else if (nameMap.containsKey(SORT_VALUE_LOW_PRICE)) {
                    mSortValue = SORT_VALUE_LOW_PRICE;
                } else if (nameMap.containsKey(SORT_VALUE_HIGH_PRICE)) {
                    mSortValue = SORT_VALUE_HIGH_PRICE;
                } else if (nameMap.containsKey(SORT_VALUE_MATCHING)) {
                    mSortValue = SORT_VALUE_MATCHING;
                } else if (nameMap.containsKey(SORT_VALUE_RELEASE_DATE)) {
                    mSortValue = SORT_VALUE_RELEASE_DATE;
                }

                initListView();
            }

        });
    }

    /**
     * Replaces the search criteria with the given Bundle (null keeps the current ones) and
     * restarts from page 1; mSortValue is kept as it was.
     */
    public void reload(Bundle arguments) {
        if (arguments != null) {
            // onCreateView reads the arguments again when the view is made anew (back from a detail)
            setArguments(arguments);
            mSearchText = arguments.getString(BUNDLE_KEY_SEARCH_TEXT);
            mIsAdult = arguments.getBoolean(BUNDLE_KEY_IS_ADULT);
            mNavi1 = arguments.getString(BUNDLE_KEY_NAVI_1);
            mNavi2 = arguments.getString(BUNDLE_KEY_NAVI_2);
            mNavi3 = arguments.getString(BUNDLE_KEY_NAVI_3);
        }

        initListView();
    }

    /**
     * ヘッダー設定
     */
    protected void initHeader() {
        // ヘッダーの再読み込みボタンのイベント設定
        ((MainActivity) getActivity()).getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // リロードする
                initListView();
            }
        });
    }

    /**
     * 一覧の初期化
     */
    private void initListView() {
        // Leaving bestseller mode: the fallback removed the spacer, so the title is also removed
        // and both are re-added in order, spacer first and title second, while the not-found parts
        // are hidden and the top navigation shown again.
        if (mIsBestsellerList) {
            mListView.removeHeaderView(mListTitleLinearLayout);
            LinearLayout notFoundLinearLayout = mListTitleLinearLayout.findViewById(R.id.notFoundLinearLayout);
            notFoundLinearLayout.setVisibility(View.GONE);
            TextView otherResultTitleTextView = mListTitleLinearLayout.findViewById(R.id.otherResultTitleTextView);
            otherResultTitleTextView.setVisibility(View.GONE);

            mListEmptyHeaderView.setVisibility(View.VISIBLE);
            mListView.addHeaderView(mListEmptyHeaderView);
            mListView.addHeaderView(mListTitleLinearLayout);
            mTopNavigationLinearLayout.setVisibility(View.VISIBLE);
            mIsBestsellerList = false;
        }
        TextView keywordTextView = mListTitleLinearLayout.findViewById(R.id.keywordTextView);
        keywordTextView.setText("「" + mSearchText + "」の検索結果");

        mOffsetY = 0;
        mOldOffsetY = 0;
        mLatestTotalItemCount = 0;

        // Clearing the items and incrementing mListCount makes any callback still pending for the
        // old list return early.
        mItems.clear();
        mPage = 1;
        mListCount++;
        mAdapter.notifyDataSetChanged();

        // 次のページを取得
        requestNextItems();
    }

    /**
     * 次のページを取得
     */
    private void requestNextItems() {

        // Built from the current text, sort, page and navigation values.
        Map<String, Object> params = GetSearchListParams.getProxyParameter(mSearchText, mSortValue, mPage, LOAD_LIMIT, mIsAdult, mNavi1, mNavi2, mNavi3, "", "");

        // When the built parameters lack search_params the search is skipped and the bestseller
        // fallback runs straight away.
        if (params != null && !params.containsKey("search_params")) {
            requestGetBestsellerList();
            return;
        }

        // Captured so callbacks for a list that was reset meanwhile are ignored.
        final int list = mListCount;
        GetSearchListConnection<GetSearchListEntity> connection = new GetSearchListConnection<>(mActivity, "Search.list", params, GetSearchListEntity.class, new DmmListener<GetSearchListEntity>() {
            @Override
            public void onResponse(GetSearchListEntity result) {
                if (list != mListCount) {
                    return;
                }
                List<SearchListItem> items = SearchListItem.getItemsFrom(result, mIsAdult, false);

                // An empty first page switches to bestsellers; an empty later page marks the end
                // of the results and leaves the items as they are.
                if (mPage == 1 && (items == null || items.size() == 0)) {
                    requestGetBestsellerList();
                    return;
                }
                if (items == null || items.size() == 0) {
                    mFooter.setVisibility(View.GONE);
                    mIsConnecting = false;
                    dismissProgress();
                    return;
                }

                // 初回のみヘッダーにソートと絞り込み機能を配置
                if (mSubNavigationView.addCount == 0) {
                    mSubNavigationView.addRefineMenu(result.getSortEntity(mSortValue));
                }

                // ソートに選択した文字列を挿入
                mSubNavigationView.setSortValueText(result.getSortString(mSortValue));

                // 画面に表示
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();

                mFooter.setVisibility(View.GONE);
                // Advanced only after items arrive, so a failed page is asked for again with the
                // same number.
                mPage++;
                mIsConnecting = false;
                dismissProgress();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // On the first page, both API and network errors fall back to the bestseller list
                // instead of showing an error; on a later page loading just ends.
                if (list == mListCount && mPage == 1) {
                    requestGetBestsellerList();
                } else if (list == mListCount) {
                    mFooter.setVisibility(View.GONE);
                    mIsConnecting = false;
                    dismissProgress();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (list == mListCount && mPage == 1) {
                    requestGetBestsellerList();
                } else if (list == mListCount) {
                    mFooter.setVisibility(View.GONE);
                    mIsConnecting = false;
                    dismissProgress();
                }
            }
        });

        // The first page shows a progress dialog; later pages show the footer at the end of the
        // list instead.
        if (mPage == 1) {
            // 初回ロードはプログレスダイアログ
            showProgress();
        } else {
            // ２回目以降はフッターのローディングを表示
            mFooter.setVisibility(View.VISIBLE);
        }
        // Set before sending so onScroll requests nothing while this request is running.
        mIsConnecting = true;

        connection.connection();
    }

    private void requestGetBestsellerList() {
        // From here on, onScroll stops paging and the next initListView restores the normal
        // headers.
        mIsBestsellerList = true;

        LinearLayout notFoundLinearLayout = mListTitleLinearLayout.findViewById(R.id.notFoundLinearLayout);
        if (mListEmptyHeaderView != null) {
            mListView.removeHeaderView(mListEmptyHeaderView);
            mListEmptyHeaderView.setVisibility(View.GONE);
        }
        // The top navigation is hidden and the not-found part of the title shown, so the layout
        // reads as a search with no results.
        mTopNavigationLinearLayout.setVisibility(View.GONE);
        notFoundLinearLayout.setVisibility(View.VISIBLE);
        mFooter.setVisibility(View.GONE);
        final boolean isAdult = mIsAdult;

        // Asks for the top 10 by rank for the same adult flag and floor.
        Map<String, Object> params = GetBestsellerListParams.getProxyParameter(isAdult, mNavi1, mNavi2, "rank_asc", 10);

        // Without search_params nothing is requested; loading ends with only the not-found message
        // shown.
        if (params != null && !params.containsKey("search_params")) {
            mIsConnecting = false;
            dismissProgress();
            return;
        }

        // Same stale-answer guard as for search requests.
        final int list = mListCount;
        GetBestsellerListConnection<GetBestsellerListEntity> connection = new GetBestsellerListConnection<>(getActivity(), "Search.bestsellerList", params, GetBestsellerListEntity.class, new DmmListener<GetBestsellerListEntity>() {
            @Override
            public void onResponse(GetBestsellerListEntity result) {
                if (list != mListCount) {
                    return;
                }
                List<SearchListItem> items = SearchListItem.getItemsFrom(result, isAdult);
                // With no bestsellers only the not-found message remains.
                if (items.size() == 0) {
                    mIsConnecting = false;
                    dismissProgress();
                    return;
                }

                // The other-results title marks the rows below as suggestions, not search hits.
                TextView otherResultTitleTextView = mListTitleLinearLayout.findViewById(R.id.otherResultTitleTextView);
                otherResultTitleTextView.setVisibility(View.VISIBLE);

                // Appended to mItems, which initListView cleared before the search began.
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();

                mIsConnecting = false;
                dismissProgress();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                mIsConnecting = false;
                dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mIsConnecting = false;
                dismissProgress();
            }
        });
        connection.connection();
    }

    /**
     * お気に入りに作品追加
     *
     * @param shopName
     * @param productId
     */
    private void requestAddBookMark(final String shopName, String productId) {
        // The user id and product go with the shop name as the request parameters.
        String exploitId = userSecretsHostService.fetchUserSecrets().getExploitId();
        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", exploitId);
        params.put("product_id", productId);
        params.put("shop_name", shopName);

        new BookMarkConnection<>(getActivity(), "Digital_Api_Bookmark.addBookmark", params, BookmarkEntity.class, new DmmListener<BookmarkEntity>() {

            /**
             * レスポンス取得完了
             *
             * @param response
             */
            @Override
            public void onResponse(BookmarkEntity response) {
                // isAdded guards getString and getActivity, since the answer may arrive after the
                // fragment is detached.
                if (isAdded()) {
                    //既にお気に入りに追加済みの場合
                    if (response.data.isExist) {
                        Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_previously), Toast.LENGTH_LONG).show();
                    } else if (response.data.isPurchased) {
                        //購入済みの場合
                        Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_purchased), Toast.LENGTH_LONG).show();
                    } else {
                        //成功
                        Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_success), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (isAdded()) {
                    //上限を超過した場合
                    if (error.getErrorCode() == 200002) {
                        Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_full), Toast.LENGTH_LONG).show();

                        //上記以外のエラー
                    } else {
                        // Any other API error shows code 431.
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "1"), Toast.LENGTH_LONG).show();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    // A network failure shows code 432.
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "2"), Toast.LENGTH_LONG).show();
                }
            }
        }).connection();
    }

    /**
     * Skips when a dialog is already showing; a dialog is built only when the activity has a
     * parent activity, and otherwise none is shown.
     */
    private void showProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Activity parent = activity.getParent();
        if (parent == null) {
            return;
        }

        ProgressDialogFactory factory = new ProgressDialogFactory(parent);
        mProgressDialog = factory.create(R.string.loading, true);
        mProgressDialog.show();
    }

    /**
     * Does nothing when there is no dialog or it is already hidden; the dismissed dialog stays in
     * the field, and showProgress builds a new one next time.
     */
    private void dismissProgress() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.dismiss();
    }
}
