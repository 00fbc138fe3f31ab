/*
 * Shows a store grid of performers grouped by the initial kana row of their names, loading results
 * in pages of 60 and adding the next page when the grid is scrolled to the end. The first load
 * happens in resume() for the あ row. Choosing a row in the sort dialog, or pressing reload, runs
 * sortStart(), which calls initRubyConnection(). That call compares mSortTypeId with
 * mCurrentSortTypeId to decide between a fresh first page and the next page of the same row. The
 * success listener rebuilds the adapter or appends to it, records the total count and marks the
 * new row as loaded.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreActressListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetDigitalActorConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActorEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.store.ActressItem;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreDigitalActorList extends StoreBaseFragment {

    // <editor-fold desc="Variable">
    private static final String TAG = "DMMPlayer";
    /**
     * Class name passed to every LogUtil call and to the base constructor.
     */
    private static final String sClassName = "StoreDigitalActorList";

    /**
     * Tag attached to each actor request so that cancelAll can drop pending requests when the row
     * changes, the list is reloaded or the fragment is cleared.
     */
    private static final String CONNECTION_TAG = "StoreDigitalActor";
    /**
     * Error base code handed to the base class constructor.
     */
    private static final String ERROR_BASE_CODE = "30";
    /**
     * Page size sent as "limit". It is also the step for mStartPosition, so page = start / 60 + 1.
     */
    private final int Ruby_REQUEST_LIMIT = 60;
    /**
     * Filled by AndroidSupportInjection in onAttach and returned through getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    // Instance
    private View mListFooterView;
    /**
     * Grid header holding the title, the row label (mActressHeaderCount) and an empty spacer
     * (mListHeaderEmpty).
     */
    private View mListHeaderView;
    private TextView mActressHeaderCount;
    private HeaderFooterGridView mGridView;
    /**
     * Search bar above the grid. onScroll slides it between translation -height and 0.
     */
    private LinearLayout mSearchHeaderView;
    /**
     * Content view of the sort dialog. It is inflated once in initializeView and reused each time
     * the dialog opens.
     */
    private View mSortMenuView;
    private TextView mListHeaderEmpty;
    /**
     * Created on the first tap of the sort icon and kept for later taps.
     */
    private AlertDialog mSortSelectDialog;
    private ImageView mListSort;
    /**
     * Works out how far the grid moved between scroll callbacks, which drives the search bar
     * offset.
     */
    private ListViewScrollTracker mScrollTracker;
    private TableRadioGroup mSortMenuGroup;
    private GetDigitalActorConnection<GetDigitalActorEntity> mDigitalActorConnection;
    private StoreActressListAdapter mStoreActressListAdapter;
    /**
     * Set only when the parent fragment implements StoreFragmentListener. It stays null otherwise,
     * and taps on items then do nothing.
     */
    private StoreFragmentListener mFragmentTransitionListener;
    /**
     * Bound to the looper of the thread that builds the fragment. mThreadRunnable posts adapter
     * refreshes here.
     */
    private Handler mHandler = new Handler();

    // Member
    private int mSortTypeId;
    /**
     * Row whose data the grid currently shows. 0 means none, which forces the next request to
     * start over at page 1.
     */
    private int mCurrentSortTypeId;
    /**
     * Row label such as "あ行", shown in the header by the success listener.
     */
    private String mSortTypeText;
    private String mShop;
    /**
     * Running scroll offset summed from the tracker's increments.
     */
    private int mOffsetY;
    /**
     * Offset seen on the previous scroll callback. The difference between the two gives how far
     * the search bar should move.
     */
    private int mOldOffsetY;
    /**
     * Index of the first item of the last page requested. It is 0 for page 1, 60 for page 2, and
     * so on.
     */
    private int mStartPosition;
    /**
     * True while a request is pending. onScroll returns early while it is set, so the end-of-list
     * check cannot start a second page request.
     */
    private boolean mLoading;
    /**
     * Total item count reported by the server for the current row. It is compared with the adapter
     * count to decide whether more pages exist.
     */
    private int mTotalCount;
    // </editor-fold>

    public StoreDigitalActorList() {
        // The base class receives this fragment's name and its error base code.
        super(sClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injects dmmAuthHostService before any lifecycle method that may use it.
        AndroidSupportInjection.inject(this);
    }

    // <editor-fold desc="Event">

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstance) {
        // Builds the view, adds the header and footer to the grid, and sizes the header spacer
        // after the first layout.
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");
        // 自身の処理の前に基底クラスの処理を推奨する様に設定.
        super.onCreateView(inflater, container, savedInstance);

        // Initialize
        final View view = initializeView(inflater, container);

        // Always
        if (mInitialize) {
            // Store
            mShop = getArguments().getString("shop");
        }

        // リストにheaderとfooterを追加.
        mScrollTracker = new ListViewScrollTracker(mGridView);
        // The header is inflated without a parent and attached as a non-selectable header, so its
        // cells are skipped when taps are mapped to items.
        mListHeaderView = inflater.inflate(R.layout.griditem_store_actress_header, null);
        TextView titleTextView = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_title);
        titleTextView.setText(R.string.store_actor_header_title);
        mGridView.addHeaderView(mListHeaderView, null, false);
        mListHeaderEmpty = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_empty);
        mActressHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_count);
        // The footer shows while more pages may exist. It is removed once the adapter holds
        // mTotalCount items and added again in initializeListView.
        mListFooterView = inflater.inflate(R.layout.listview_footer, null);
        mGridView.addFooterView(mListFooterView);

        // Heights are only known after layout, so the spacer is sized in a one-shot global layout
        // callback.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once per created view.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mListHeaderEmpty == null) {
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                // The empty header area is given the search bar's height, so the first grid row is
                // not hidden under the search bar, which overlays the grid.
                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return view;
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG, sClassName, "onResume() [I N] ");
        super.onResume();

        // Runs on every resume so the toolbar reload and search buttons act on this fragment again
        // after another screen has replaced them.
        this.initHeader();

        LogUtil.V(TAG, sClassName, "onResume() [OUT] ");
    }

    /**
     * 初期化が完了しサーバーへの通信を行う前に呼び出されるイベントです.
     * もし、初期化処理前の処理で処理ができていない問題を対応する場合などは
     * このイベントにて対応をする。.
     */
    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");

        // mInitialize is true only until the first load, so returning to the fragment keeps the
        // loaded list instead of fetching it again.
        if (mInitialize) {
            // The first load uses the あ row. mSortTypeId was set to the matching id in init(), and
            // mCurrentSortTypeId is 0, so this counts as a new row and fetches page 1.
            this.initRubyConnection("あ");
            mInitialize = false;
        }

        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    /**
     * Fragment内のメバーのみの初期化を行います。.
     * このイベントは非同期処理でイベントを行わないようにします。.
     */
    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        // The base init runs first, then this fragment sets its own flags and defaults.
        super.init();

        // Store
        mIsCheckServerTime = false;
        // This screen turns off both the server time check and the automatic login in the base
        // class.
        mIsAutoLogin = false;

        // Member
        mSortTypeId = R.id.actress_sort_a;
        // Keeping this different from mSortTypeId makes the first request in resume() start a
        // fresh list.
        mCurrentSortTypeId = 0;
        mSortTypeText = "あ行";

        // The parent fragment is checked with instanceof before the cast, so a parent of another
        // type leaves the listener null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof StoreFragmentListener) {
            this.mFragmentTransitionListener = (StoreFragmentListener) getParentFragment();
        }

        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    /**
     * Fragment内の処理を非同期に実行している場合
     * それの実行を中止します。.
     */
    @Override
    public void clear() {
        // Cancels the pending request, dismisses the dialog and detaches listeners before dropping
        // each view reference. The base clear runs last.
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        // Connection
        if (mDigitalActorConnection != null) {
            // Pending responses for this tag are dropped, so no callback reaches views that are
            // about to be released.
            mDigitalActorConnection.cancelAll(CONNECTION_TAG);
            mDigitalActorConnection = null;
        }

        // Instance
        if(mStoreActressListAdapter != null){
            // Items are emptied before the adapter is released so the grid holds no stale rows.
            mStoreActressListAdapter.clearItems();
            mStoreActressListAdapter = null;
        }

        if (mSortSelectDialog != null) {
            if (mSortSelectDialog.isShowing()) {
                mSortSelectDialog.dismiss();
            }
            mSortSelectDialog = null;
        }

        if (mScrollTracker != null) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        // Click, scroll and adapter hooks are detached so the grid no longer calls back into this
        // fragment.
        if (mGridView != null) {
            mGridView.setOnItemClickListener(null);
            mGridView.setOnScrollListener(null);
            mGridView.setAdapter(null);
            mGridView = null;
        }

        if (mListSort != null) {
            mListSort.setOnClickListener(null);
            mListSort = null;
        }

        if (mSortMenuGroup != null) {
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }

        // Store
        mShop = null;

        // Member
        mSortTypeText = null;

        // Instance
        mSearchHeaderView = null;
        // Once the header, footer and listener references are null, the later null checks in
        // callbacks return early.
        mListHeaderView = null;
        mListFooterView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        mActressHeaderCount = null;
        mFragmentTransitionListener = null;

        // Super
        super.clear();

        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    /**
     * Exposes the injected service to the base class.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService(){
        return dmmAuthHostService;
    }

    // </editor-fold>

    // <editor-fold desc="Private method">

    /**
     * 初期化を行います.
     */
    private View initializeView(@NonNull final LayoutInflater inflater, final ViewGroup container) {
        // Inflates the layout, finds the grid and search bar, and wires the sort icon and the
        // radio group in the sort dialog.
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");

        // No request is pending while the view is first built.
        mLoading = false;

        // ViewとSceneを初期化.
        @SuppressWarnings("UnnecessaryLocalVariable") View view =
                inflater.inflate(R.layout.fragment_store_actress_list, container, false);
        mGridView = (HeaderFooterGridView) view.findViewById(R.id.store_actress_grid_view);
        mSearchHeaderView = (LinearLayout) view.findViewById(R.id.store_actress_list_search_header);

        // The sort menu is inflated using the activity's actress_sort container as its parent.
        final Activity activity = mParentActivity;
        mSortMenuView = inflater.inflate(R.layout.dialog_digital_actress_list_sort_menu,
                (ViewGroup) activity.findViewById(R.id.actress_sort));
        mListSort = (ImageView) view.findViewById(R.id.store_actress_list_sort);
        // The dialog is built lazily. OK applies the chosen row through sortStart(), and cancel
        // undoes the choice.
        mListSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.V(TAG, sClassName, "mListSort onClick() [INF]");
                if (mSortSelectDialog == null) {
                    AlertDialog.Builder builder;
                    // The Holo light theme is passed only on ICE_CREAM_SANDWICH and later. Older
                    // devices get the default builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(mParentActivity,
                                AlertDialog.THEME_HOLO_LIGHT);
                    } else {
                        builder = new AlertDialog.Builder(mParentActivity);
                    }
                    builder.setView(mSortMenuView);
                    // sortStart() reads mSortTypeId, which the radio listener has already updated.
                    // It reloads only if that differs from mCurrentSortTypeId, and otherwise asks
                    // for the next page.
                    builder.setPositiveButton(R.string.store_common_dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            sortStart();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(final DialogInterface dialog) {
                            // A cancelled dialog puts the pending choice back to the row that is
                            // shown, so a later scroll keeps paging the same row.
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });
                    mSortSelectDialog = builder.create();
                }

                // The radio group is reset to the shown row each time the dialog opens, so an
                // earlier cancelled choice is not shown as selected.
                mSortMenuGroup.check(mCurrentSortTypeId);
                mSortSelectDialog.show();
            }
        });
        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.actress_sort_menu);
        // Checking a radio button only stores the pending row. Nothing loads until the positive
        // button is pressed.
        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final TableRadioGroup group, final int checkedId) {
                mSortTypeId = checkedId;
            }
        });

        return view;
    }

    /**
     * あ行, か行などのコンテンツ取得を行います.
     *
     * @param ruby 検索したい文字対象
     */
    private void initRubyConnection(@NonNull final String ruby) {
        // Returns without a request when no parent activity is attached.
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initRubyConnection() [I N] ");

        // Marks loading before any early return, so scroll events stop asking for pages at once.
        synchronized (this) {
            mLoading = true;
        }

        // The page number stays 1 when the row changed. Paging the same row derives it from
        // mStartPosition.
        int mPageNum = 1;
        // Same row means a scroll-driven next page. A different row means a fresh list starting at
        // 0 plus an analytics screen event.
        if (mSortTypeId == mCurrentSortTypeId) {
            // スクロールによる追加時.
            if (null != mStoreActressListAdapter && mStoreActressListAdapter.getCount() >= mTotalCount) {
                synchronized (this) {
                    mLoading = false;
                }
                return;
            }

            // Example: after page 1, mStartPosition goes 0 → 60 and page = 60 / 60 + 1 = 2. After
            // that, 120 gives page 3.
            mStartPosition = mStartPosition + Ruby_REQUEST_LIMIT;
            mPageNum = mStartPosition / Ruby_REQUEST_LIMIT + 1;
        } else {
            mStartPosition = 0;
            // The screen name depends on the row's first kana and defaults to the あ path when no
            // branch matches. It is sent only when the activity is attached.
            if (getActivity() != null) {
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                String screenName = "com/android/digital/idol/-/actor/=/keyword=a/";
                if(ruby.equals("あ")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=a/";
                }else if(ruby.equals("か")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=ka/";
                }else if(ruby.equals("さ")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=sa/";
                }else if(ruby.equals("た")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=ta/";
                }else if(ruby.equals("な")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=na/";
                }else if(ruby.equals("は")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=ha/";
                }else if(ruby.equals("ま")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=ma/";
                }else if(ruby.equals("や")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=ya/";
                }else if(ruby.equals("ら")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=ra/";
                }else if(ruby.equals("わ")){
                    screenName = "com/android/digital/idol/-/actor/=/keyword=wa/";
                }
                analyticsManager.sendScreenName(screenName);
            }
        }

        // Logs the row, the shop name and the start position being requested.
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] ruby:" + ruby);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mShopName:" + mShopName);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mStartPosition:" + mStartPosition);

        // リクエスト作成.
        final Map<String, Object> params = new HashMap<>();
        // shop_name comes from the base class. shop was read from the fragment arguments in
        // onCreateView.
        params.put("shop_name", mShopName);
        params.put("shop", mShop);

        // 頭文字の一覧.
        final List<String> rubys = new ArrayList<String>();
        // Expands the row's first kana into every initial in that row. Most rows have five, and
        // the や and わ rows have three. Any other value sends an empty list.
        if (ruby.equals("あ")) {
            rubys.add("あ");
            rubys.add("い");
            rubys.add("う");
            rubys.add("え");
            rubys.add("お");
        } else if (ruby.equals("か")) {
            rubys.add("か");
            rubys.add("き");
            rubys.add("く");
            rubys.add("け");
            rubys.add("こ");
        } else if (ruby.equals("さ")) {
            rubys.add("さ");
            rubys.add("し");
            rubys.add("す");
            rubys.add("せ");
            rubys.add("そ");
        } else if (ruby.equals("た")) {
            rubys.add("た");
            rubys.add("ち");
            rubys.add("つ");
            rubys.add("て");
            rubys.add("と");
        } else if (ruby.equals("な")) {
            rubys.add("な");
            rubys.add("に");
            rubys.add("ぬ");
            rubys.add("ね");
            rubys.add("の");
        } else if (ruby.equals("は")) {
            rubys.add("は");
            rubys.add("ひ");
            rubys.add("ふ");
            rubys.add("へ");
            rubys.add("ほ");
        } else if (ruby.equals("ま")) {
            rubys.add("ま");
            rubys.add("み");
            rubys.add("む");
            rubys.add("め");
            rubys.add("も");
        } else if (ruby.equals("や")) {
            rubys.add("や");
            rubys.add("ゆ");
            rubys.add("よ");
        } else if (ruby.equals("ら")) {
            rubys.add("ら");
            rubys.add("り");
            rubys.add("る");
            rubys.add("れ");
            rubys.add("ろ");
        } else if (ruby.equals("わ")) {
            rubys.add("わ");
            rubys.add("を");
            rubys.add("ん");
        }
        // The initials list goes out as one parameter, together with fixed site and mode values.
        params.put("initial", rubys);
        params.put("site", "pc");
        // 1ページ目の場合、page には値を入れない.
        if (1 >= mPageNum) {
            // Page 1 is sent with a null page value. Later pages send the computed number.
            params.put("page", null);
        } else {
            params.put("page", mPageNum);
        }
        // Each response is limited to Ruby_REQUEST_LIMIT items.
        params.put("limit", Ruby_REQUEST_LIMIT);
        params.put("mode", "sp");

        // Pending requests under the tag are cancelled only when the row changed. When paging the
        // same row, the field is simply replaced by the new connection.
        if (mDigitalActorConnection != null && mSortTypeId != mCurrentSortTypeId) {
            mDigitalActorConnection.cancelAll(CONNECTION_TAG);
            mDigitalActorConnection = null;
        }

        // Success goes to mActorEntityListener. This transport-level error listener undoes the
        // page step and shows error toast 3002.
        mDigitalActorConnection = new GetDigitalActorConnection<>(mParentActivity.getApplicationContext(), params,
                GetDigitalActorEntity.class, mActorEntityListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // Returns when the activity or the fragment is gone, because getString and the
                // toast both need an attached context.
                if (mParentActivity == null) {
                    return;
                }
                if (!isAdded()) {
                    // まだActivityが生成されていない場合は何もせず戻る.
                    return;
                }

                LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getMessage());

                // Clears loading so scrolling can retry. The start position steps back one page,
                // floored at 0, so the retry asks for the same page again.
                synchronized (this) {
                    mLoading = false;
                    mDigitalActorConnection = null;
                    // Example: a failed request for page 3 (start 120) puts the start back to 60,
                    // so the next scroll computes 120 and page 3 again.
                    mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
                }

                // The toast is built on the application context.
                final ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                toast.showToast(getString(R.string.error_msg_toast, "3002"));
            }
        });
        // Sends the request under CONNECTION_TAG so clear(), a row change or reload can cancel it.
        mDigitalActorConnection.connection(CONNECTION_TAG);

        LogUtil.V(TAG, sClassName, "initRubyConnection() [OUT]");
    }

    /**
     * GetDigitalActorEntity.DataをArrayList<ActressItem>に変換します.
     *
     * @param data GetDigitalActorEntity.DataのDataEntity
     * @return ArrayList<ActressItem>を返します。
     */
    private ArrayList<ActressItem> convertEntityToItemList(final GetDigitalActorEntity.Data data) {
        // DigitalActorをActressItemへ変換.
        ArrayList<ActressItem> items = new ArrayList<ActressItem>();
        // A null data block or a null actor list gives an empty list rather than null, so callers
        // can pass it straight to the adapter.
        if (data != null && data.mListActor != null) {
            for (GetDigitalActorEntity.DigitalActor digitalActress : data.mListActor) {
                ActressItem actress = new ActressItem();
                actress.mActressId = digitalActress.mActorId;
                actress.mActress = digitalActress.mActor;
                actress.mActressImageUrl = digitalActress.mImage;
                items.add(actress);
            }
        }

        return items;
    }

    /**
     * リストの初期化を行います.
     *
     * @param listData 表示するデータ
     */
    private void initializeListView(final ArrayList<ActressItem> listData) {
        // Returns without building anything if the activity, the loader manager or the grid is
        // missing. The adapter needs the first two.
        if (mParentActivity == null) {
            return;
        }
        if (mLoaderManager == null) {
            return;
        }
        if (mGridView == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [I N] ");

        // When replacing an older list, its items are emptied and the grid is told before the new
        // adapter is made.
        if (mStoreActressListAdapter != null) {
            mStoreActressListAdapter.clearItems();
            mStoreActressListAdapter.notifyDataSetChanged();
            mStoreActressListAdapter = null;
            // フッターが消えている場合は再度追加
            if (mListFooterView == null) {
                // The footer may have been removed after a row was fully loaded. A new row may
                // have more pages, so a fresh footer is added back.
                mListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                mGridView.addFooterView(mListFooterView);
            }
        }

        // Each call makes a new adapter, so any earlier items are gone.
        mStoreActressListAdapter = new StoreActressListAdapter(mParentActivity, mLoaderManager);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Header cells are skipped by subtracting header count times column count. Example: 1
            // header and 3 columns make position 5 become item 2. Rows without an item do nothing.
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // ヘッダ分を考慮したポジション.
                int itemPosition = position - mGridView.getHeaderViewCount() * mGridView.getNumColumns();
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + position);
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
                ActressItem item = ((ActressItem) mStoreActressListAdapter.getItem(itemPosition));
                if (item == null) {
                    return;
                }
                // Opens the content list filtered by the tapped performer's id.
                addFragmentStoreView(item.mActressId);
            }
        });
        // Scroll callbacks move the search bar along with the list and start the next page request
        // when the last cell shows.
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(final AbsListView view,
                                 final int firstVisibleItem,
                                 final int visibleItemCount,
                                 final int totalItemCount) {
                // Nothing is done before the grid has any cells.
                if (totalItemCount == 0) {
                    // データがない場合は処理しない.
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                if (mScrollTracker == null) {
                    return;
                }

                // No work while a request is pending. This keeps one page request at a time and
                // also pauses search bar movement.
                if (mLoading) {
                    return;
                }

                // Adds the tracker's increment to the running offset. moveOffset is the change
                // since the previous callback.
                mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
                int moveOffset = mOldOffsetY - mOffsetY;
                int newOffsetY;
                // A positive move slides the bar up by that amount but no higher than its own
                // height. Any other move slides it down, but not past its resting place at 0.
                if (moveOffset > 0) {
                    // Example: height 120, getY() -100 and a move of 30 give max(-130, -120) =
                    // -120.
                    newOffsetY = Math.max((int) mSearchHeaderView.getY() - moveOffset, -mSearchHeaderView.getHeight());
                } else {
                    newOffsetY = Math.min((int) mSearchHeaderView.getY() - moveOffset, 0);
                }
                mSearchHeaderView.setTranslationY(newOffsetY);
                // Stores this offset so the next callback measures only the new movement.
                mOldOffsetY = mOffsetY;

                // The last cell is showing when the first visible index plus the visible count
                // equals the total cell count.
                boolean isLastScroll = totalItemCount == firstVisibleItem + visibleItemCount;
                if (isLastScroll && null != mStoreActressListAdapter) {
                    // The footer is removed once every item is loaded. If fewer than the total are
                    // loaded, sortStart() asks for the next page of the same row.
                    if (mStoreActressListAdapter.getCount() == mTotalCount) {
                        if(mGridView != null){
                            // The field is cleared so initializeListView knows to add a footer
                            // again for a later row.
                            mGridView.removeFooterView(mListFooterView);
                            mListFooterView = null;
                        }
                    } else if (mStoreActressListAdapter.getCount() < mTotalCount) {
                        // 次ページがある場合のみ APIへ次ページをリクエスト.
                        sortStart();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // Nothing
            }
        });
        // The adapter is set before its items, then a refresh is posted through the handler.
        mGridView.setAdapter(mStoreActressListAdapter);
        mStoreActressListAdapter.setItems(listData);

        // The thread only posts notifyDataSetChanged to mHandler, so the refresh runs on that
        // handler's looper.
        Thread angThread = new Thread(mThreadRunnable);
        angThread.start();

        // A new list starts with the search bar fully showing.
        if (mSearchHeaderView != null) {
            mSearchHeaderView.setTranslationY(0);
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
    }

    /**
     * ToolBarのリロード/リストのリロード/検索ボタンを定義します.
     */
    private void initHeader() {
        // Casts the parent activity to MainActivity and registers both toolbar callbacks on its
        // controller.
        MainActivity activity = (MainActivity) mParentActivity;
        // Reload starts over with the row held in mSortTypeId. Nothing happens unless this
        // fragment is the one in store_fragment_container.
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD,
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View view) {
                        // リストに表示しているものをリロードします.
                        Fragment current = isAdded() ? getParentFragmentManager().findFragmentById(R.id.store_fragment_container) : null;
                        // The toolbar is shared, so another store fragment may be in front. The
                        // check keeps reload aimed at this fragment only.
                        if (current instanceof StoreDigitalActorList) {
                            synchronized (this) {
                                if (mDigitalActorConnection != null) {
                                    mDigitalActorConnection.cancelAll(CONNECTION_TAG);
                                    mDigitalActorConnection = null;
                                }
                                mLoading = true;
                            }
                            // Setting the current row to 0 makes the next request look like a new
                            // row: start at 0, page 1, replace the list.
                            mCurrentSortTypeId = 0;
                            // The sort id left in mSortTypeId picks the row. A cancelled dialog
                            // has already restored it to the shown row.
                            sortStart();

                            if (mSearchHeaderView != null) {
                                mSearchHeaderView.setTranslationY(0);
                            }
                        }
                    }
                });

        // Search opens the store search screen for the "digital" domain and the current shop.
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // 検索フラグメント生成.ストアタイプと店舗を渡す.
                String searchDomain = "digital";
                String searchShop = mShopName;
                final String generalPrefix = "g";

                // Flips the button's selected state each time it is pressed.
                view.setSelected(!view.isSelected());

                // A leading "g" is cut off the shop name. Example: "gabc" becomes "abc". A null
                // name is passed as is.
                if (searchShop != null && searchShop.startsWith(generalPrefix)) {
                    searchShop = searchShop.substring(1);
                }

                // Only calls the activity while the fragment is attached.
                if(isAdded()) {
                    ((MainActivity) getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN,
                            searchDomain, searchShop);
                }
            }
        });
    }

    /**
     * あ, か, などのコンテンツを追加します.
     *
     * @param listData リストデータ
     */
    private void addListView(final ArrayList<ActressItem> listData) {
        // Appends a further page to the existing adapter. With no adapter the page is dropped.
        LogUtil.V(TAG, sClassName, "addListView() [I N] ");

        // setItems adds to the existing items here, and the adapter's count grows toward
        // mTotalCount.
        if (mStoreActressListAdapter != null) {
            mStoreActressListAdapter.setItems(listData);
            Thread angThread = new Thread(mThreadRunnable);
            angThread.start();
        }

        LogUtil.V(TAG, sClassName, "addListView() [OUT] ");
    }

    /**
     * アダプタの更新通知をHandler経由で行います.
     */
    private Runnable mThreadRunnable = new Runnable() {
        // Runs on a worker thread and only forwards the refresh to mHandler.
        @Override
        public void run() {
            // The null check runs when the post executes, because clear() may have released the
            // adapter in the meantime.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStoreActressListAdapter != null) {
                        mStoreActressListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * 問い合わせるカナを判断し、ソートを実行します.
     */
    private void sortStart() {
        // Maps the radio id to its row label and first kana, then requests data. Whether that
        // means a new list or the next page is decided in initRubyConnection.
        switch (mSortTypeId) {
            case R.id.actress_sort_a:
                mSortTypeText = "あ行";
                initRubyConnection("あ");
                break;
            case R.id.actress_sort_ka:
                mSortTypeText = "か行";
                initRubyConnection("か");
                break;
            case R.id.actress_sort_sa:
                mSortTypeText = "さ行";
                initRubyConnection("さ");
                break;
            case R.id.actress_sort_ta:
                mSortTypeText = "た行";
                initRubyConnection("た");
                break;
            case R.id.actress_sort_na:
                mSortTypeText = "な行";
                initRubyConnection("な");
                break;
            case R.id.actress_sort_ha:
                mSortTypeText = "は行";
                initRubyConnection("は");
                break;
            case R.id.actress_sort_ma:
                mSortTypeText = "ま行";
                initRubyConnection("ま");
                break;
            case R.id.actress_sort_ya:
                mSortTypeText = "や行";
                initRubyConnection("や");
                break;
            case R.id.actress_sort_ra:
                mSortTypeText = "ら行";
                initRubyConnection("ら");
                break;
            case R.id.actress_sort_wa:
                mSortTypeText = "わ行";
                initRubyConnection("わ");
                break;
            // An unknown id, including 0, does nothing and leaves loading unchanged.
            default:
                break;
        }
    }

    /**
     * 女優を条件にした一覧を開きます.
     *
     * @param actressId 女優ID
     */
    private void addFragmentStoreView(final String actressId) {
        // Wraps the performer id under the "actress" key in a ContentListEntity and passes it to
        // the parent's onClickToList.
        if (mFragmentTransitionListener != null) {
            Map<String, String> search_params = new HashMap<>();
            search_params.put("actress", actressId);
            ContentListEntity contentListEntity = new ContentListEntity();
            contentListEntity.addParams(search_params);
            mFragmentTransitionListener.onClickToList(contentListEntity);
        }
    }

    // </editor-fold>

    // <editor-fold desc="Inner class">

    /**
     * 女優データ成功時のリスナー.
     */
    private DmmListener<GetDigitalActorEntity> mActorEntityListener = new DmmListener<GetDigitalActorEntity>() {

        // Fills or extends the list from a successful response, records the total and marks the
        // requested row as loaded.
        @Override
        public void onResponse(GetDigitalActorEntity entity) {
            // A released header means clear() has already run, so the response is ignored.
            if (mActressHeaderCount == null) {
                return;
            }
            // Without a data block the request just ends: loading is cleared and no list is
            // changed.
            if (entity.getData() == null) {
                mLoading = false;
                mDigitalActorConnection = null;
                return;
            }
            // A detached fragment cannot call getString, so the response is dropped.
            if (!isAdded()) {
                // まだActivityが生成されていない場合は何もせず戻る.
                return;
            }
            LogUtil.V(TAG, sClassName, "onResponse() [I N]");

            // The branch below reads mCurrentSortTypeId before it is updated, so it still compares
            // the old row with the requested one.
            synchronized (this) {
                mActressHeaderCount.setText(getString(R.string.store_actor_header_sort_type_format, mSortTypeText));
                ArrayList<ActressItem> listData = convertEntityToItemList(entity.getData());
                if (mStoreActressListAdapter == null) {
                    initializeListView(listData);
                } else if (mCurrentSortTypeId == mSortTypeId) {
                    // Same row means this response is a further page and is appended.
                    addListView(listData);
                } else {
                    initializeListView(listData);
                }
                // The total is stored after the list update and compared with the adapter count
                // just below.
                mTotalCount = entity.getData().mActorTotal;
                // When the adapter already holds the total, for example 45 of 45 on the first
                // page, the footer is removed at once.
                if(mStoreActressListAdapter != null && mStoreActressListAdapter.getCount() >= mTotalCount) {
                    if (mGridView != null && mListFooterView != null) {
                        mGridView.removeFooterView(mListFooterView);
                        mListFooterView = null;
                    }
                }
                // The requested row now counts as shown, so the next sortStart() for it pages
                // forward.
                mCurrentSortTypeId = mSortTypeId;
                // Loading is cleared last, after the list and total are updated, so the scroll
                // check sees a consistent state.
                mLoading = false;
                mDigitalActorConnection = null;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error){
            // API-level failure. It is handled like the transport error but shows toast code 3001.
            if (mParentActivity == null) {
                return;
            }
            if (!isAdded()) {
                // まだActivityが生成されていない場合は何もせず戻る.
                return;
            }

            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());

            // Clears loading and the connection so scrolling can try again.
            synchronized (this) {
                mLoading = false;
                mDigitalActorConnection = null;
                // The start position steps back one page, floored at 0, so the next attempt asks
                // for the same page.
                mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
            }

            // Shows the error toast with code 3001, built on the application context.
            final ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
            toast.showToast(getString(R.string.error_msg_toast, "3001"));
        }

    };

    // </editor-fold>

}
