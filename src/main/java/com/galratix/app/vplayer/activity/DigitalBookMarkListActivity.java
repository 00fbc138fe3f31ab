/*
 * Shows the signed-in user's bookmark list as a paged ListView, with a top navigation bar that
 * slides with scrolling and a horizontal pager of price-changed bookmarks. The user can sort,
 * filter by category, bulk-delete, add items to the basket or open an item. Startup fetches info
 * through the CSAM view model, and its success or error observer sets csamInfo and calls
 * loadList(true). After auto-login, loadList asks for server time and, when no earlier load is
 * recorded or 30 minutes have passed, clears the list and requests page 1 plus the price-change
 * items. Later pages come from onScroll through requestNextItems, guarded by the shared
 * mIsConnecting flag, with mPage and mTotalItemCount tracking progress. Opening an item finishes
 * with a result intent holding shop name and content ID, and results from child screens started
 * with request code 48 are relayed to the caller.
 */
package com.galratix.app.vplayer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.api.data.FetchCSAMInfoResult;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentLoginActivity;
import com.galratix.app.vplayer.adapter.digitalbookmark.DigitalBookmarkListAdapter;
import com.galratix.app.vplayer.adapter.digitalbookmark.DigitalBookmarkPagerAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.digitalbookmark.DeleteDigitalBookMarkConnection;
import com.galratix.app.vplayer.connection.digitalbookmark.DeleteDigitalBookMarkParams;
import com.galratix.app.vplayer.connection.digitalbookmark.GetDigitalBookMarkListConnection;
import com.galratix.app.vplayer.connection.digitalbookmark.GetDigitalBookMarkListParams;
import com.galratix.app.vplayer.connection.purchase.AddBasketConnection;
import com.galratix.app.vplayer.connection.purchase.AddBasketParams;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.DeleteDigitalBookMarkEntity;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.purchase.AddBasketEntity;
import com.galratix.app.vplayer.parts.search.navigation.WithoutGenreSubNavigationView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import dagger.android.AndroidInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as its own list's scroll and item-click listener, and overrides the login hooks yetLogin,
 * callLogin and alreadyLogin from the base login activity.
 */
public class DigitalBookMarkListActivity extends BaseFragmentLoginActivity
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * These extra keys are read from child result intents and written into this activity's own
     * result intents under the same names.
     */
    public static final String RESULT_INTENT_EXTRA_KEY_NAVI1 = "RESULT_INTENT_EXTRA_KEY_NAVI1";
    public static final String RESULT_INTENT_EXTRA_KEY_SHOP_NAME = "RESULT_INTENT_EXTRA_KEY_SHOP_NAME";
    public static final String RESULT_INTENT_EXTRA_KEY_CONTENT_ID = "RESULT_INTENT_EXTRA_KEY_CONTENT_ID";

    /**
     * Joined with a two-digit suffix for error toasts, e.g. "04" + "01" gives "0401" passed into
     * error_msg_toast.
     */
    public static final String ERROR_BASE_CODE = "04";

    /**
     * These result codes are both matched on in onActivityResult and set as this activity's own
     * result.
     */
    public static final int RESULT_DISPLAY_DETAIL = 2;
    public static final int RESULT_DISPLAY_PURCHASED = 3;
    public static final int RESULT_DISPLAY_MONTHLY = 4;
    public static final int RESULT_DISPLAY_STORE = 5;
    public static final int RESULT_DISPLAY_DETAIL_SWITCH_FLOOR = 6;

    @Inject
    DMMAuthHostService mDmmAuthHostService;
    @Inject
    UserSecretsHostService mUserSecretsHostService;
    @Inject
    LoginViewModelFactory mLoginViewModelFactory;
    private LoginViewModel mLoginViewModel;
    @Inject
    CSAMViewModelFactory csamViewModelFactory;
    private CSAMViewModel csamViewModel;
    /**
     * Null until the CSAM observer sets it; requestNextItems and requestPriceChangeItems read its
     * foreign flag, so no list request should start before it is set.
     */
    private CSAMInfo csamInfo;

    private DigitalBookmarkListAdapter mAdapter;
    /**
     * Same list object the adapter was built with, so clearing or appending here followed by
     * notifyDataSetChanged updates the rows.
     */
    List<GetDigitalBookMarkListEntity.BookMark> mItems;
    /**
     * One-based number of the next page to request: reset to 1 by clearListView and incremented
     * only after a non-empty page arrives.
     */
    private Integer mPage = 1;
    private ProgressDialog mProgressDialog;
    /**
     * True while a list-page or delete request is in flight; it blocks requestNextItems and
     * scroll-driven paging, and every response and error path of those requests sets it back to
     * false.
     */
    private Boolean mIsConnecting = false;
    /**
     * Footer row that is made visible only while a page after the first is loading.
     */
    private View mFooter;
    // フィルター・ソート用
    private static final String SORT_KEY = "sort_key";
    /**
     * Sort value sent with each page request; it matches the value of the default sort menu item.
     */
    private String mSortValue = "bookmark_desc";
    private static final String NARROW_PURCHASED_KEY = "narrow_purchased_key";
    /**
     * Starts as "no", but any submenu selection that lacks NARROW_PURCHASED_KEY sets it to an
     * empty string.
     */
    private String mNarrowPurchasedValue = "no";
    private static final String NARROW_CATEGORY_KEY = "narrow_category_key";
    /**
     * Empty string is the value of the "all categories" menu item, so it sends no category
     * restriction value.
     */
    private String mNarrowCategoryValue = "";
    private List<RefineEntity.Item> mSortItems;
    private List<RefineEntity.Item> mNarrowCategoryItems;
    // 上部固定エリア
    private LinearLayout mTopNavigationLinearLayout;
    private LinearLayout mListTitleLinearLayout;
    // スクロールの計算用
    private ListViewScrollTracker mScrollTracker;
    /**
     * Running scroll offset summed from the tracker's increments; onScroll treats a more negative
     * value as scrolled further down.
     */
    private int mOldOffsetY;
    private int mOffsetY;
    // リストビュー
    private ListView mListView;
    /**
     * Blank header row sized so the first bookmark rows start below the navigation bar and
     * price-change area that sit over the list.
     */
    private TextView mEmptyListHeaderView;
    // ページャー
    private int mTotalItemCount;
    /**
     * Page size per request; when 15 or fewer rows remain below the visible ones, the next page is
     * requested.
     */
    private static final int LOAD_LIMIT = 30;
    private static final int PREFETCH_COUNT = 15;
    // 値下げタブ
    private LinearLayout mPriceChangeView;
    private ViewPager mPriceChangePager;
    private DigitalBookmarkPagerAdapter mPriceChangeBookMarkListAdapter;
    private List<GetDigitalBookMarkListEntity.BookMark> mPriceChangeItems;
    /**
     * Current page of the price-change pager, updated by onPageSelected and read by the arrows and
     * the pager click handler.
     */
    private int mDiscountPagerPosition;
    private RelativeLayout mLeftArrow;
    private RelativeLayout mRightArrow;
    /**
     * Set from the price-change response's bookmarkTotal and used only to decide which pager
     * arrows to show.
     */
    private int mDiscountMaxPage;

    /**
     * Set once callLogin starts a login and never cleared here, so repeated yetLogin calls do not
     * start login again.
     */
    private boolean mIsShowLoginActivity;

    /**
     * Server time string of the last full reload, parsed as yyyy-MM-dd HH:mm:ss; null forces the
     * next getServerCurrentTime check to reload.
     */
    private String mCurrentTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_digital_bookmark_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject fields before super.onCreate, so the view-model factories are ready
        // for the ViewModelProvider calls below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        AnalyticsManager
                .getInstance((DMMApplication) getApplication())
                .sendScreenName("com/android/favorite/");

        mLoginViewModel = new ViewModelProvider(this, mLoginViewModelFactory).get(LoginViewModel.class);

        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        // The fetch result is delivered through the observer registered in observe(); LiveData
        // hands over the latest value once that observer is active, so calling fetch first is
        // fine.
        csamViewModel.fetch();

        initListView();
        // Must run before initSubNavigationView, which hands mSortItems and mNarrowCategoryItems
        // to the menus.
        initSortAndNarrowItems(); // ソート・絞り込みの項目を作成する
        initSubNavigationView(); // 最新順、人気順などを選択する
        initAllSelectCheckBox(); // すべて選択チェックボックスの処理
        initDeleteButton(); // 削除ボタンクリックのイベントをセットする

        // Null makes the first server-time check always do a full reload.
        mCurrentTime = null;

        // Registered last so that every view, adapter and menu exists before a result can trigger
        // loadList.
        observe();
    }

    @Override
    protected void onStart() {
        passLockForeground();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume csamInfo is usually still null and the CSAM observer does the load.
        // On later resumes loadList(true) reloads only if 30 minutes have passed, otherwise it
        // just redraws rows, which also reflects the addBasket flags cleared in onPause.
        if (csamInfo != null) {
            loadList(true);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only results from children started with request code 48 are handled; both basket screens
        // are started with that code.
        if (requestCode != 48) {
            return;

        }
        Intent resultIntent;
        switch (resultCode) {
            case RESULT_DISPLAY_DETAIL:
                if (intent == null) { // 意図せぬ場合
                    return;
                }
                // The child sets this flag when the list must be reloaded; without it the detail
                // result is ignored.
                boolean isNeedReload = intent.getBooleanExtra("RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD", false);
                if (!isNeedReload) {
                    return;
                }

                // Reloads from page 1 with the current sort and filter; loadList(false) skips the
                // server-time check and the price-change refresh.
                clearListView();
                loadList(false);
                break;
            case RESULT_DISPLAY_PURCHASED:
                // Purchased and monthly results are passed straight up to the caller without
                // extras.
                setResult(RESULT_DISPLAY_PURCHASED);
                finish();
                break;
            case RESULT_DISPLAY_MONTHLY:
                setResult(RESULT_DISPLAY_MONTHLY);
                finish();
                break;
            case RESULT_DISPLAY_STORE:
                // Copies the navigation and shop-name extras from the child result into a fresh
                // intent before finishing.
                resultIntent = new Intent();
                resultIntent.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1,
                        intent.getStringExtra(RESULT_INTENT_EXTRA_KEY_NAVI1));
                resultIntent.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME,
                        intent.getStringExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME));
                setResult(RESULT_DISPLAY_STORE, resultIntent);
                finish();
                break;
            case RESULT_DISPLAY_DETAIL_SWITCH_FLOOR:
                if (intent == null) {
                    return;
                }
                // Relayed to the caller as RESULT_DISPLAY_DETAIL, with the shop name and content
                // ID copied from the child.
                resultIntent = new Intent();
                resultIntent.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME,
                        intent.getStringExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME));
                resultIntent.putExtra(RESULT_INTENT_EXTRA_KEY_CONTENT_ID,
                        intent.getStringExtra(RESULT_INTENT_EXTRA_KEY_CONTENT_ID));
                setResult(RESULT_DISPLAY_DETAIL, resultIntent);
                finish();
                break;
            case 7:
                // The child's intent is passed on unchanged, with
                // RESULT_DISPLAY_DETAIL_SWITCH_FLOOR as the result code.
                setResult(RESULT_DISPLAY_DETAIL_SWITCH_FLOOR, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (mListView == null) {
            return;
        }
        if (mTopNavigationLinearLayout == null) {
            return;
        }
        if (mListView.getHeaderViewsCount() != 0) {
            return;
        }

        mEmptyListHeaderView.setWidth(mTopNavigationLinearLayout.getWidth());
        mEmptyListHeaderView.setHeight(mTopNavigationLinearLayout.getHeight());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mAdapter != null) {
            // Clears every loaded item's addBasket flag when leaving the screen, so the added
            // state does not survive the next redraw.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                GetDigitalBookMarkListEntity.BookMark item = mAdapter.getItem(i);
                item.addBasket = false;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mItems == null) {
            return;
        }

        // The list position counts header rows (the spacer and, when shown, the title header),
        // e.g. with one header, position 3 maps to item 2; footer positions fall past mItems and
        // are rejected below.
        int itemPosition = position - mListView.getHeaderViewsCount();
        if (itemPosition < 0) {
            return;
        }

        if (mItems.size() <= itemPosition) {
            return;
        }

        GetDigitalBookMarkListEntity.BookMark item = mItems.get(itemPosition);
        if (item == null) {
            return;
        }
        // Ended items and items unavailable abroad cannot be opened, so the click is ignored.
        if (item.isEnd() || item.isUnavailableForeign) {
            return;
        }

        // Returns the shop name and content ID to the caller as a detail result and closes this
        // screen.
        Intent intent = new Intent();
        intent.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME, item.shopName);
        intent.putExtra(RESULT_INTENT_EXTRA_KEY_CONTENT_ID, item.contentId);
        setResult(RESULT_DISPLAY_DETAIL, intent);
        finish();
    }

    /*
     * スクロールした時の処理
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mTopNavigationLinearLayout == null) {
            return;
        }

        if (mScrollTracker == null) {
            return;
        }
        // Adds the offset change since the previous callback, as computed by the tracker from the
        // first visible item and visible count.
        mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);

        // Positive diff means the offset decreased, i.e. a downward scroll, e.g. old -100 and new
        // -130 give diff 30, so the bar moves up by 30.
        int diff = mOldOffsetY - mOffsetY;

        int nextPosition;
        // Once scrolled past the price-change area, scrolling back up can reveal the bar only down
        // to -priceChangeHeight. For example, with nav height 300 and price height 200, a bar at
        // -300 scrolled up by 50 goes to -250, and a further 100 is capped at -200.
        if (mPriceChangeView != null && mPriceChangeView.getHeight() <= mOffsetY * -1) {
            if (diff > 0) {
                nextPosition = (int) mTopNavigationLinearLayout.getY() - diff;
                nextPosition = Math.max(nextPosition, -mTopNavigationLinearLayout.getHeight());
            } else {
                nextPosition = (int) mTopNavigationLinearLayout.getY() - diff;
                nextPosition = Math.min(nextPosition, -mPriceChangeView.getHeight());
            }
        } else {
            // Inside the top region the bar hides fully at -navHeight when scrolling down and can
            // come fully back to 0 when scrolling up.
            if (diff > 0) {
                nextPosition = (int) mTopNavigationLinearLayout.getY() - diff;
                nextPosition = Math.max(nextPosition, -mTopNavigationLinearLayout.getHeight());
            } else {
                nextPosition = (int) mTopNavigationLinearLayout.getY() - diff;
                nextPosition = Math.min(nextPosition, 0);
            }
        }

        mTopNavigationLinearLayout.setTranslationY(nextPosition);
        // Saves the offset so the next callback's diff covers only the new movement.
        mOldOffsetY = mOffsetY;

        if (mItems == null) {
            return;
        }

        // 通信中は追加ロードしない
        if (mIsConnecting) {
            return;
        }
        // 残りの表示件数がプリフェッチ分以下で、まだ未取得のアイテムがある場合
        if ((totalItemCount - (firstVisibleItem + visibleItemCount)) <= PREFETCH_COUNT &&
                mTotalItemCount > (totalItemCount - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount())) {
            // 追加ロード
            requestNextItems();
        }
    }

    private void initListView() {
        mTopNavigationLinearLayout = findViewById(R.id.topNavigationLinearLayout);

        mListView = findViewById(R.id.bookmark_list);
        // The title header is inflated here but added only when the first page comes back empty.
        mListTitleLinearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_digital_bookmark_listview_header, null);
        mScrollTracker = new ListViewScrollTracker(mListView);

        // The footer starts hidden and is shown only while a later page is loading.
        mFooter = getLayoutInflater().inflate(R.layout.listview_footer, null);
        mFooter.setVisibility(View.GONE);
        mListView.addFooterView(mFooter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);

        mItems = new ArrayList<GetDigitalBookMarkListEntity.BookMark>();
        // One request queue and the shared image cache feed an ImageLoader used by both the list
        // adapter and the pager adapter.
        RequestQueue queue = DmmRequestHolder.newRequestQueue(this);
        ImageLoader.ImageCache imageCache = ImageUtil.getInstance().getCache();
        ImageLoader loader = new ImageLoader(queue, imageCache);
        mAdapter = new DigitalBookmarkListAdapter(this, mItems, loader);
        mListView.setAdapter(mAdapter);

        mDiscountPagerPosition = 0;
        mDiscountMaxPage = 1;
        mPriceChangeItems = new ArrayList<GetDigitalBookMarkListEntity.BookMark>();
        // A tap on a pager page opens the bookmark at the current pager position as a detail
        // result and logs a sale event.
        mPriceChangeBookMarkListAdapter = new DigitalBookmarkPagerAdapter(this, mPriceChangeItems, loader, v -> {
            AnalyticsManager
                    .getInstance((DMMApplication) getApplication())
                    .sendEvent("Favorite", "favorite_list", "sale");
            int checkPagerPosition = mPriceChangeItems.size();
            if (checkPagerPosition < mDiscountPagerPosition) {
                return;
            }

            GetDigitalBookMarkListEntity.BookMark item = mPriceChangeItems.get(mDiscountPagerPosition);
            Intent intent = new Intent();
            intent.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME, item.shopName);
            intent.putExtra(RESULT_INTENT_EXTRA_KEY_CONTENT_ID, item.contentId);
            setResult(RESULT_DISPLAY_DETAIL, intent);
            finish();
        });
        mPriceChangeView = findViewById(R.id.bookmark_price_change_area);
        mPriceChangePager = findViewById(R.id.bookmark_price_change_pager);
        mPriceChangePager.setAdapter(mPriceChangeBookMarkListAdapter);
        mLeftArrow = findViewById(R.id.bookmark_discount_arrow_left);
        mRightArrow = findViewById(R.id.bookmark_discount_arrow_right);

        // Selecting a page records its position and updates which arrows are visible.
        mPriceChangePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDiscountPagerPosition = position;
                showDiscountArrows();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each arrow moves the pager one page from the recorded position with smooth scrolling.
        mLeftArrow.setOnClickListener(v -> mPriceChangePager.setCurrentItem(mDiscountPagerPosition - 1, true));
        mRightArrow.setOnClickListener(v -> mPriceChangePager.setCurrentItem(mDiscountPagerPosition + 1, true));

        mEmptyListHeaderView = new TextView(this);
        // Added as non-selectable, so it gets no click handling; it is sized later from the
        // navigation and price-change heights.
        mListView.addHeaderView(mEmptyListHeaderView, null, false);

        mAdapter.setOnPurchaseClickListener(new DigitalBookmarkListAdapter.OnPurchaseClickListener() {
            @Override
            public void onPurchaseClick(GetDigitalBookMarkListEntity.BookMark item) {
                AnalyticsManager
                        .getInstance((DMMApplication) getApplication())
                        .sendEvent("Cart_Add", "favorite_list", "buy");
                if (item == null) {
                    return;
                }
                if (item.isEnd() || item.isUnavailableForeign) {
                    return;
                }
                // Opens the basket for this product with request code 48, so its result comes back
                // to onActivityResult.
                Intent intent = new Intent(getApplicationContext(), BasketActivity.class);
                intent.putExtra("EXTRA_KEY_SHOP_NAME", item.shopName);
                intent.putExtra("EXTRA_KEY_PRODUCT_ID", item.productId);
                intent.putExtra("EXTRA_KEY_CONTENT_TITLE", item.title);
                startActivityForResult(intent, 48);
            }

            @Override
            public void onAddBasketClick(GetDigitalBookMarkListEntity.BookMark item, View view) {
                AnalyticsManager
                        .getInstance((DMMApplication) getApplication())
                        .sendEvent("Cart_Add", "favorite_list", "buy");
                if (item == null) {
                    return;
                }
                if (item.isEnd() || item.isUnavailableForeign) {
                    return;
                }
                // Adds to the basket through the API without leaving this screen; the result
                // appears as a toast anchored at the tapped view.
                requestAddBasket(item, view);
            }

            @Override
            public void onConfirmBasketClick() {
                // Also uses request code 48, so the confirm screen's result is relayed the same
                // way.
                Intent intent = new Intent(getApplicationContext(), BasketConfirmActivity.class);
                startActivityForResult(intent, 48);
            }
        });
    }

    private void initSortAndNarrowItems() {
        // SORT
        RefineEntity.Item defaultSortItem = new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_sort_bookmark_desc), SORT_KEY, "bookmark_desc");
        // Marking the first item selected matches the initial mSortValue of "bookmark_desc"; the
        // values are what get sent to the server.
        defaultSortItem.isSelected = true;

        // Arrays.asList gives a fixed-size list, so the menus cannot add or remove entries.
        mSortItems = Arrays.asList(
                defaultSortItem,
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_sort_bookmark_asc), SORT_KEY, "bookmark_asc"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_sort_date_desc), SORT_KEY, "date_desc"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_sort_review_desc), SORT_KEY, "review_desc"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_sort_price_asc), SORT_KEY, "price_asc")
        );


        // NARROW CATEGORY
        RefineEntity.Item allCategoryItem = new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_narrow_category_all), NARROW_CATEGORY_KEY, "");
        // Selected by default to match the initial empty mNarrowCategoryValue.
        allCategoryItem.isSelected = true;

        mNarrowCategoryItems = Arrays.asList(
                allCategoryItem,
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_narrow_category_cojp), NARROW_CATEGORY_KEY, "cojp"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_narrow_category_videoa), NARROW_CATEGORY_KEY, "videoa"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_narrow_category_videoc), NARROW_CATEGORY_KEY, "videoc"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_narrow_category_anime), NARROW_CATEGORY_KEY, "anime"),
                new RefineEntity.Item(getResources().getString(R.string.digital_bookmark_list_narrow_category_nikkatsu), NARROW_CATEGORY_KEY, "nikkatsu")
        );
    }

    private void initSubNavigationView() {
        final WithoutGenreSubNavigationView subNavigationView = findViewById(R.id.subNavigationView);

        // 表示設定
        subNavigationView.addRefineMenu(new RefineEntity(getResources().getString(R.string.digital_bookmark_list_sort), mSortItems));
        subNavigationView.addCategoryRefineMenu(new RefineEntity(getResources().getString(R.string.digital_bookmark_list_narrow_category), mNarrowCategoryItems));

        // Any submenu choice clears the list and reloads from page 1; keys missing from the
        // selection revert to their defaults: bookmark_desc for sort and an empty string for
        // category and purchased.
        subNavigationView.setOnClickSubMenuListener(selectedItems -> {
            clearListView();

            if (selectedItems.containsKey(SORT_KEY)) {
                mSortValue = selectedItems.get(SORT_KEY);
            } else {
                mSortValue = "bookmark_desc"; // 始めの状態戻す
            }

            if (selectedItems.containsKey(NARROW_PURCHASED_KEY)) {
                mNarrowPurchasedValue = selectedItems.get(NARROW_PURCHASED_KEY);
            } else {
                mNarrowPurchasedValue = "";
            }

            if (selectedItems.containsKey(NARROW_CATEGORY_KEY)) {
                mNarrowCategoryValue = selectedItems.get(NARROW_CATEGORY_KEY);
            } else {
                mNarrowCategoryValue = "";
            }

            // Loads only the first page; the price-change area and the server-time stamp are left
            // unchanged.
            loadList(false);
        });
    }

    /*
     * すべて選択チェックボックスの処理
     */
    private void initAllSelectCheckBox() {
        final CheckBox allSelectCheckBox = findViewById(R.id.allSelectCheckBox);
        // Sets or clears isDelete on every loaded item to match the checkbox; items on pages not
        // yet loaded are not touched.
        allSelectCheckBox.setOnClickListener(v -> {
            if (allSelectCheckBox.isChecked()) {
                for (GetDigitalBookMarkListEntity.BookMark bookmark : mItems) {
                    if (bookmark == null) {
                        continue;
                    }
                    bookmark.isDelete = true;
                }
            } else {
                for (GetDigitalBookMarkListEntity.BookMark bookmark : mItems) {
                    if (bookmark == null) {
                        continue;
                    }
                    bookmark.isDelete = false;
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /*
     * 削除ボタンクリックのイベントをセットする
     */
    private void initDeleteButton() {
        Button deleteButton = findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(v -> deleteCheckedItems());
    }

    /*
     * リストをクリアする
     */
    private void clearListView() {
        // Resets the scroll offsets and the bar position so the onScroll math starts from zero
        // against the emptied list.
        mOffsetY = 0;
        mOldOffsetY = 0;
        mTopNavigationLinearLayout.setTranslationY(0);
        // リストビューを初期化する処理
        mItems.clear();
        // With page 1 and total 0, the next requestNextItems starts over; mIsConnecting and the
        // price-change items are not changed here.
        mPage = 1;
        mTotalItemCount = 0;
        mAdapter.notifyDataSetChanged();
    }

    private void requestPriceChangeItems() {
        // Fetches up to 70 price-changed bookmarks in one request, sorted by price change; both
        // error listeners do nothing, so the area keeps its current state on failure.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("exploit_id", mUserSecretsHostService.fetchUserSecrets().getExploitId());
        parameters.put("limit", "70");
        parameters.put("sort", "pricechange_desc");
        parameters.put("is_pricechange", "true");
        parameters.put("foreign_flag", String.valueOf(csamInfo.getForeignFlag()));

        GetDigitalBookMarkListConnection<GetDigitalBookMarkListEntity> GetDigitalBookMarkListConnection = new GetDigitalBookMarkListConnection<>(this,
                "Digital_Api_Bookmark.getBookmark", parameters, GetDigitalBookMarkListEntity.class, new DmmListener<GetDigitalBookMarkListEntity>() {

            @Override
            public void onResponse(GetDigitalBookMarkListEntity response) {
                GetDigitalBookMarkListEntity.Data data = response.data;

                // The arrow logic uses the server total, not the number of items received.
                mDiscountMaxPage = data.bookmarkTotal;
                if (data.bookmarks.size() > 0) {
                    // While the area is still hidden, the spacer is sized to navigation height
                    // plus pager and title dimensions, since the area is about to be shown;
                    // otherwise only the navigation height is used.
                    if (mPriceChangeView.getVisibility() == View.GONE) {
                        int emptyListHeaderHeight = mTopNavigationLinearLayout.getHeight() +
                                (int) getResources().getDimension(R.dimen.store_bookmark_discount_view_pager_height) +
                                (int) getResources().getDimension(R.dimen.store_top_title_height);
                        mEmptyListHeaderView.setHeight(emptyListHeaderHeight);
                    } else {
                        mEmptyListHeaderView.setHeight(mTopNavigationLinearLayout.getHeight());
                    }

                    // New items are appended to the existing pager items, not put in their place.
                    for (GetDigitalBookMarkListEntity.BookMark item : data.bookmarks) {
                        mPriceChangeItems.add(item);
                    }
                    showDiscountArrows();
                    mPriceChangeView.setVisibility(View.VISIBLE);
                    mPriceChangeBookMarkListAdapter.notifyDataSetChanged();
                } else {
                    // With no price-changed items the area is hidden and the spacer covers only
                    // the navigation bar.
                    mEmptyListHeaderView.setHeight(mTopNavigationLinearLayout.getHeight());
                    mPriceChangeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        GetDigitalBookMarkListConnection.connection();
    }

    private void loadList(final boolean needsRequestAll) {
        // When a login is recorded, auto-login runs first. True asks for a server-time check that
        // may trigger a full reload, while false requests just the next page. Any login failure
        // goes to yetLogin.
        if (mLoginViewModel.isLogin()) {
            LoginUtil.autoLogin(mDmmAuthHostService, isLogin -> {
                if (isLogin) {
                    if (needsRequestAll) {
                        getServerCurrentTime();
                    } else {
                        requestNextItems();
                    }
                } else {
                    yetLogin();
                }
            });
        } else {
            yetLogin();
        }
    }

    private void requestNextItems() {
        // Skips the call while any list or delete request is running, which blocks duplicate page
        // loads from rapid scroll callbacks.
        if (mIsConnecting) {
            return;
        }
        // Builds the request from the current sort, purchased and category values, the page
        // number, page size 30, the view-limit status and the foreign flag.
        Map<String, Object> parameters = GetDigitalBookMarkListParams.getProxyParameter(mUserSecretsHostService.fetchUserSecrets().getExploitId(), mSortValue, mNarrowPurchasedValue, mNarrowCategoryValue, mPage, LOAD_LIMIT, mUserSecretsHostService.getViewLimitStatus(), csamInfo.getForeignFlag());

        final GetDigitalBookMarkListConnection<GetDigitalBookMarkListEntity> nextGetDigitalBookMarkListConnection = new GetDigitalBookMarkListConnection<>(this, "Digital_Api_Bookmark.getBookmark", parameters, GetDigitalBookMarkListEntity.class, new DmmListener<GetDigitalBookMarkListEntity>() {

            @Override
            public void onResponse(GetDigitalBookMarkListEntity response) {
                // A response with no data stops loading indicators and leaves the list unchanged.
                if (response.data == null) {
                    mFooter.setVisibility(View.GONE);
                    mIsConnecting = false;
                    dismissProgress();

                    return;
                }

                mTotalItemCount = response.data.bookmarkTotal;

                List<GetDigitalBookMarkListEntity.BookMark> items = response.data.bookmarks;

                // Removed on each response so the title header is present at most once, and only
                // after an empty first page.
                mListView.removeHeaderView(mListTitleLinearLayout);

                if (items == null || items.size() == 0) {
                    // An empty first page shows the title header and removes the dividers; an
                    // empty later page just stops loading.
                    if (mPage == 1) {
                        mListView.addHeaderView(mListTitleLinearLayout);
                        mListView.setDividerHeight(0);
                    }

                    mFooter.setVisibility(View.GONE);
                    mIsConnecting = false;
                    dismissProgress();
                    return;
                }

                WithoutGenreSubNavigationView subNavigationView = (WithoutGenreSubNavigationView) findViewById(R.id.subNavigationView);
                // Shows the title of the sort item whose value matches the sort value used for
                // this request.
                for (RefineEntity.Item mSortItem : mSortItems) {
                    if (mSortItem != null && mSortItem.getValue() != null
                            && mSortItem.getValue().equals(mSortValue)) {
                        subNavigationView.setSortValueText(mSortItem.getTitle());
                        break;
                    }
                }

                // Appends the page and then advances mPage, so a failed request retries the same
                // page later.
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();

                mFooter.setVisibility(View.GONE);
                mPage++;
                mIsConnecting = false;
                dismissProgress();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // Nothing is shown once the activity is finishing; otherwise the toast carries
                // code 0401, and the network-error path below uses 0402.
                if (isFinishing()) {
                    return;
                }

                String errorMessage = getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01");
                Toast toast = Toast.makeText(getApplicationContext(), errorMessage,
                        Toast.LENGTH_SHORT);
                toast.show();

                mFooter.setVisibility(View.GONE);
                mIsConnecting = false;
                dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02");
                Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
                toast.show();

                mFooter.setVisibility(View.GONE);
                mIsConnecting = false;
                dismissProgress();
            }
        });

        // The first page uses a modal progress dialog, while later pages only show the footer row.
        if (mPage == 1) {
            showProgress();
        } else {
            mFooter.setVisibility(View.VISIBLE);
        }

        // The flag is set before the request starts, so scroll callbacks arriving meanwhile do not
        // start another page.
        mIsConnecting = true;
        nextGetDigitalBookMarkListConnection.connection();
    }

    /*
     * 削除する
     */
    private void deleteCheckedItems() {
        if (mItems == null) {
            return;
        }

        // 削除対象のアイテムを取得する
        List<GetDigitalBookMarkListEntity.BookMark> deleteItems = new ArrayList<>();
        for (GetDigitalBookMarkListEntity.BookMark bookmark : mItems) {
            if (bookmark == null) {
                continue;
            }
            if (!bookmark.isDelete) {
                continue;
            }
            deleteItems.add(bookmark);
        }
        if (deleteItems.size() == 0) {
            return;
        }

        Map<String, Object> parameters = DeleteDigitalBookMarkParams.getProxyParameter(mUserSecretsHostService.fetchUserSecrets().getExploitId(), deleteItems);
        final DeleteDigitalBookMarkConnection<DeleteDigitalBookMarkEntity> connection = new DeleteDigitalBookMarkConnection<DeleteDigitalBookMarkEntity>(this, "Digital_Api_Bookmark.deleteBookmark", parameters, DeleteDigitalBookMarkEntity.class, new DmmListener<DeleteDigitalBookMarkEntity>() {
            @Override
            public void onResponse(DeleteDigitalBookMarkEntity response) {
                if (response.data == null) {
                    mIsConnecting = false;
                    dismissProgress();
                    return;
                }

                // A false result just ends the progress dialog, leaving the list and the
                // checkmarks as they were.
                if (!response.data.result) {
                    mIsConnecting = false;
                    dismissProgress();
                    return;
                }

                mIsConnecting = false;
                dismissProgress();

                // After a successful delete the list is cleared and reloaded from page 1.
                clearListView();
                // リロード
                loadList(false);
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // The API error message is shown behind the prefix "(0403)", and network failures
                // below use "(0404)".
                String errorMessage = "(0403) " + error.getErrorMessage();
                Toast toast = Toast.makeText(getApplicationContext(), errorMessage,
                        Toast.LENGTH_SHORT);
                toast.show();

                mIsConnecting = false;
                dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = "(0404) " + getString(R.string.error_network_message);
                Toast toast = Toast.makeText(getApplicationContext(), errorMessage,
                        Toast.LENGTH_LONG);
                toast.show();

                mIsConnecting = false;
                dismissProgress();
            }
        });

        showProgress();

        // Shares the flag with paging, so no page load can start while the delete is running.
        mIsConnecting = true;
        connection.connection();
    }

    private void getServerCurrentTime() {
        TimeUtil.getServerTime(DigitalBookMarkListActivity.this, new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                boolean isNeedReload;

                // With no earlier timestamp the check always reloads; a parse failure of either
                // time also reloads.
                if (mCurrentTime == null || mCurrentTime.length() <= 0) {
                    isNeedReload = true;
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date oldTime = format.parse(mCurrentTime);
                        Date currentTime = format.parse(TimeUtil.getCurrentTime());

                        long diffMillisec = currentTime.getTime() - oldTime.getTime();
                        // Integer division truncates, e.g. 10:00:00 to 10:29:59 gives 29 minutes
                        // and no reload, while 10:30:00 gives 30 and a reload.
                        long diffMin = diffMillisec / (1000 * 60);

                        if (diffMin < 30) {
                            isNeedReload = false;

                        } else {
                            isNeedReload = true;
                        }
                    } catch (ParseException e) {
                        isNeedReload = true;
                    }
                }

                if (isNeedReload) {
                    // Stores the new time both here and in the application class's static
                    // serverTime field.
                    mCurrentTime = TimeUtil.getCurrentTime();
                    DMMApplication.serverTime = mCurrentTime;

                    // A full reload clears the list and requests page 1 and the price-change items
                    // together; the price-change request does not use mIsConnecting.
                    clearListView();
                    requestNextItems();
                    requestPriceChangeItems();
                } else {
                    if (mAdapter != null) {
                        // Without a reload the rows are just redrawn, which shows state changed
                        // elsewhere, such as the addBasket flags cleared in onPause.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // Time-fetch failures only show a toast (0405 or 0406 below), and no list request
                // is made.
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "05"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "06"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestAddBasket(final GetDigitalBookMarkListEntity.BookMark bookmark, final View view) {
        // Shows the progress dialog before the request; the success and error callbacks below each
        // dismiss it.
        Map<String, Object> parameters = AddBasketParams.getProxyParameter(mUserSecretsHostService.fetchUserSecrets().getExploitId(), bookmark.shopName, bookmark.productId);
        showProgress();
        AddBasketConnection<AddBasketEntity> connection = new AddBasketConnection<>(this, "Digital_Purchase.addBasket", parameters, AddBasketEntity.class,
                new DmmListener<AddBasketEntity>() {

                    @Override
                    public void onResponse(AddBasketEntity response) {
                        dismissProgress();
                        showToast(view, getString(R.string.digital_detail_add_basket_completed));
                        // Marks the bookmark as added so the adapter can show it, and shows a
                        // toast anchored at the tapped button.
                        bookmark.addBasket = true;
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissProgress();
                        mAdapter.notifyDataSetChanged();

                        String message;
                        // Maps API error codes to messages: 200006 and 200019 share the
                        // end-of-sale text, and 200014 and the default include the code itself.
                        switch (error.getErrorCode()) {
                            case 1051:
                                message = getString(R.string.digital_detail_add_basket_error_1051);
                                break;
                            case 200003:
                                message = getString(R.string.digital_detail_add_basket_error_200003);
                                break;
                            case 200006:
                            case 200019:
                                message = getString(R.string.digital_detail_add_basket_error_end_of_sale);
                                break;
                            case 200008:
                                message = getString(R.string.digital_detail_add_basket_error_200008);
                                break;
                            case 200014:
                                message = getString(R.string.digital_detail_add_basket_error_200014, error.getErrorCode());
                                break;
                            case 200020:
                                message = getString(R.string.digital_detail_add_basket_error_200020);
                                break;
                            case 200021:
                                message = getString(R.string.digital_detail_add_basket_error_200021);
                                break;
                            case 200028:
                                // This code is treated like a success: the bookmark is marked
                                // added and the method returns before the generic error toast.
                                showToast(view, getString(R.string.digital_detail_already_added_basket));
                                bookmark.addBasket = true;
                                mAdapter.notifyDataSetChanged();
                                return;
                            default:
                                message = getString(R.string.digital_detail_add_basket_error, error.getErrorCode());
                                break;
                        }
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                mAdapter.notifyDataSetChanged();

                // Network failures show the VolleyError message as a toast.
                String errorMessage = error.getMessage();
                Toast toast = Toast.makeText(getApplicationContext(), errorMessage,
                        Toast.LENGTH_LONG);
                toast.show();
            }
        });
        connection.connection();
    }

    private void showDiscountArrows() {
        // For example, with 3 pages, position 0 hides only the left arrow, position 2 hides only
        // the right, and position 1 shows both; with a single page both are hidden.
        mLeftArrow.setVisibility(View.VISIBLE);
        mRightArrow.setVisibility(View.VISIBLE);

        // 1つのみの場合
        if (mDiscountMaxPage == 1) {
            mLeftArrow.setVisibility(View.GONE);
            mRightArrow.setVisibility(View.GONE);
        }

        // 最後の要素
        if (mDiscountMaxPage >= 2 && mDiscountPagerPosition == mDiscountMaxPage - 1) {
            mRightArrow.setVisibility(View.GONE);
        }

        // 最初の要素
        if (mDiscountMaxPage >= 2 && mDiscountPagerPosition == 0) {
            mLeftArrow.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        // Reuses a dialog that is already showing, and creates none while the activity is
        // finishing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // プログレスダイアログの表示
        if (isFinishing()) {
            return;
        }

        mProgressDialog = new ProgressDialogFactory(this).create(R.string.loading, true);
        mProgressDialog.show();
    }

    private void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Cleared so the next showProgress creates a new dialog instead of checking a
            // dismissed one.
            mProgressDialog = null;
        }
    }

    @Override
    protected void yetLogin() {
        // ログイン画面に遷移する
        clearListView();
        dismissProgress();

        callLogin();
    }

    /**
     * ログイン画面の呼び出し
     */
    @Override
    public void callLogin() {
        if (mIsShowLoginActivity) {
            return;
        }

        mIsShowLoginActivity = true;

        // The outcome arrives through the login-result and login-error observers registered in
        // observe().
        mLoginViewModel.login();
    }

    @Override
    protected void alreadyLogin() {
        // do nothing.
    }

    private void showToast(final View view, final String message) {
        LayoutInflater inflater = getLayoutInflater();

        // 画面サイズの取得
        final Display disp = getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        final Rect rect = new Rect();
        disp.getSize(point);
        view.getGlobalVisibleRect(rect);

        int xOffset;
        int yOffset;

        // ボタンの位置が画面の上半分か下半分かでレイアウトを切り替える
        View layout;
        // For example, on a 2000-pixel-tall screen a button centred at y 600 lies in the top half,
        // so the upward layout is placed 10dp above its centre; lower buttons get the downward
        // layout 60dp above their top.
        if (point.y / 2 > rect.centerY()) {
            layout = inflater.inflate(R.layout.toast_right_upward_layout, null);
            TextView text = layout.findViewById(R.id.message);
            // Centres a 236dp-wide toast on the button and shifts it 10dp left, e.g. at density 1
            // a centre x of 500 gives 500 - 118 - 10 = 372.
            xOffset = rect.centerX() - DisplaySettingUtil.DPtoPX(this, 236) / 2 - DisplaySettingUtil.DPtoPX(this, 10);
            yOffset = rect.centerY() - DisplaySettingUtil.DPtoPX(this, 10);
            text.setText(message);
        } else {
            layout = inflater.inflate(R.layout.toast_right_downward_layout, null);
            TextView text = layout.findViewById(R.id.message);
            xOffset = rect.centerX() - DisplaySettingUtil.DPtoPX(this, 236) / 2 - DisplaySettingUtil.DPtoPX(this, 10);
            yOffset = rect.top - DisplaySettingUtil.DPtoPX(this, 60);
            text.setText(message);
        }

        Toast toast = new Toast(DigitalBookMarkListActivity.this);
        toast.setView(layout);
        // TOP|LEFT gravity makes the offsets count from the top-left corner, so the toast lands
        // near the tapped view.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, xOffset, yOffset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return mDmmAuthHostService;
    }

    private void observe() {
        csamViewModel.getFetchCSAMInfoResultLiveData()
                .observe(this, result -> {
                    // Only a Success result sets csamInfo and starts loading; other results are
                    // ignored by this observer.
                    if (result instanceof FetchCSAMInfoResult.Success) {
                        csamInfo = ((FetchCSAMInfoResult.Success) result).getData();
                        loadList(true);
                    }
                });

        mLoginViewModel.getLoginResultLiveData()
                .observe(this, loginResult -> {
                    // After a successful login the first page and the price-change items are
                    // requested directly, with no clear and no timestamp; a failed login closes
                    // the screen.
                    onLoginResult(loginResult);
                    if (loginResult) {
                        requestNextItems();
                        requestPriceChangeItems();
                    } else {
                        finish();
                    }
                });

        csamViewModel.getErrorLiveData()
                .observe(this, error -> {
                    // On a CSAM fetch error the view model's cached info is used instead, and
                    // loading goes ahead anyway.
                    csamInfo = csamViewModel.cachedCsamInfo();
                    loadList(true);

                    return true;
                });

        mLoginViewModel.getErrorLiveData()
                .observe(this, error -> {
                    // A login error closes the activity.
                    finish();
                    return false;
                });
    }
}
