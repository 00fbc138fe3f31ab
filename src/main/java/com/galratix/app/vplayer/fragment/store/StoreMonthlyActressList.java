/*
 * Shows actress grids for the monthly and store tabs in two modes. RECOMMEND is a scroll view with
 * a recommended grid above a ranking grid. SORT_RUBY is one paged grid, filtered by a kana initial
 * and sorted by reading or by count. In RECOMMEND mode the recommended request runs first, and its
 * response handler and error handlers end by requesting the ranking, so the two grids fill one
 * after the other. In SORT_RUBY mode initRubyConnection asks for 60 items at a time; when the last
 * cell comes into view, the grid's scroll listener calls sortStart for the next page, and
 * mRubyTypeId against mCurrentRubyTypeId decides whether a request restarts at 0 and rebuilds the
 * adapter or continues after the loaded items. mLoading is set while a request is in flight and
 * freezes the scroll listener, and adapter refreshes start a Thread whose runnable only posts back
 * to mHandler.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreActress2ListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetMonthlyActressConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyRankingActressConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyRankingActressParams;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyActressEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyRankingActressEntity;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
import com.galratix.app.vplayer.parts.ObservableScrollView;
import com.galratix.app.vplayer.parts.search.navigation.HeightAnimation;
import com.galratix.app.vplayer.parts.store.Actress2Item;
import com.galratix.app.vplayer.parts.store.ExpandableHeightHeaderGridView;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 月額動画女優一覧Fragmentクラス.
 */
public class StoreMonthlyActressList extends StoreMonthlyBaseFragment {
    /**
     * Passed as the class label to the LogUtil calls and, together with ERROR_BASE_CODE, to the
     * base constructor.
     */
    private static final String ClassName               = "StoreMonthlyActressList";
    /**
     * Log tag shared by the LogUtil calls in this class; initHeader logs under
     * getClass().getSimpleName() instead.
     */
    private static final String TAG                     = "DMMPlayer";
    /** アニメーションのduration. */
    private static int          DURATION_ANIMATE        = 200;
    /** エラーコードベース. */
    public static final String   ERROR_BASE_CODE         = "54";
    /** コネクションTAG. */
    private static final String CONNCTION_TAG           = "StoreMonthlyActress";

    /** 取得件数. */
    private static final int    GET_LIMIT = 60;
    /** 認証ホストサービス. */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /** 個人情報ホストサービス. */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /** 表示種別. */
    enum ViewType {
        /**
         * Scroll view mode with the recommended grid above the ranking grid, loaded by
         * initRecommendConnection and then initRankingConnection; set in onCreate and when the
         * recommend button is tapped in SORT_RUBY.
         */
        RECOMMEND,
        /**
         * Single paged grid filtered by the chosen kana initial and loaded by initRubyConnection;
         * entered through the first tap on the 50-sound button.
         */
        SORT_RUBY
    }

    /** OnActressClickListener */
    public interface OnActressClickListener extends EventListener {
        /**
         * Called by the three grid click listeners only when mTabId is the MONTHLY tab, with the
         * fixed type actress and the tapped item's mActressId; the STORE tab navigates through
         * addFragmentStoreView instead.
         */
        void onActressClick(String contentsType, String actressId);
    }

    /** スクロール位置. */
    private int mPosition;
    /** 選択中のページ. */
    private ViewType mType;
    /** 選択されたあ行０〜文字のID. */
    int mRubyTypeId;
    /** 前回選択されたあ行０〜文字のID. */
    int mCurrentRubyTypeId;
    /** 選択されたあ行０〜の文字. */
    private String mRubyTypeText;
    /** 選択されたソートタイプのID. */
    private int mSortTypeId;
    /** 前回選択されたソートタイプのID. */
    private int mCurrentSortTypeId;
    /** 読み込み中フラグ. */
    private boolean mLoading;
    /** LoaderManager. */
    private LoaderManager mLoaderManager;
    /** メニューアニメーション開始位置. */
    private int mFromPosition;
    /** メニューアニメーション終了位置. */
    private int mToPosition;

    /*****************************************************
     * Views
     ******************************************************/
    /** スクロールView. */
    private ObservableScrollView            mScrollView;
    /** おすすめボタン. */
    private LinearLayout                    mRecommend;
    /** 50音から選ぶボタン. */
    private LinearLayout                    mRubySelect;

    /*****************************************************
     * Header的Views
     ******************************************************/
    /** 新着女優一覧タイトル. */
    private LinearLayout                    mNewcomerTitleViewLayout;
    /** おすすめ女優一覧タイトル. */
    private LinearLayout                    mRecommendTitleViewLayout;
    /** ヘッダView. */
    private LinearLayout                    mHeaderView;
    /** ソート項目エリアレイアウト. */
    private LinearLayout                    mSortMenuLayout;
    /** 空のHeader. */
    private TextView                        mListHeaderEmpty;
    /** 空のHeader（ソート済み五十音順リスト用). */
    private TextView                        mSortRubyListHeaderEmpty;
    /** 50音女優一覧タイトル. */
    private TextView                        mSortRubyTitle;
    /** 全◯件と表示するTextView. */
    private TextView                        mSortRubyCount;
    /** ソートメニュー表示ボタン. */
    private ImageView                       mSortSelect;
    /** 絞り込み項目表示テキスト. */
    private TextView                        mSortType;
    /** ソート項目メニューView. */
    private View                            mSortMenuView;
    /** 50音メニューView. */
    private View                            mRubySelectMenuView;
    /** メニューアニメーション. */
    private HeightAnimation                 mInAnimation;
    /** キャンセルアニメーション. */
    private HeightAnimation                 mOutAnimation;
    /** 50音から選ぶダイアログ. */
    private AlertDialog                     mRubySelectDialog;
    /** 50音から選ぶラジオボタングループ. */
    private TableRadioGroup                 mRubySelectMenuGroup;
    /** 絞り込みメニューグループ. */
    private TableRadioGroup                 mSortMenuGroup;

    /*****************************************************
     * おすすめ
     ******************************************************/
    /** おすすめ女優一覧GridView. */
    private ExpandableHeightHeaderGridView  mRecommendGridView;
    /** おすすめ女優一覧Adapter. */
    private StoreActress2ListAdapter          mRecommendListAdapter;
    /** おすすめ日付表示. */
    private TextView                        mRecommendUpdateDate;
    /** おすすめ日付文字列格納. */
    private String                          mRecommendStamp;

    /*****************************************************
     * 新着
     ******************************************************/
    /** 新着女優一覧GridView. */
    private ExpandableHeightHeaderGridView  mNewcomerGridView;
    /** 新着女優一覧Adapter. */
    private StoreActress2ListAdapter          mNewcomerListAdapter;

    /*****************************************************
     * ランキング
     ******************************************************/
    /** ランキング女優一覧GridView. */
    private ExpandableHeightHeaderGridView  mRankingGridView;
    /** ランキング女優一覧Adapter. */
    private StoreActress2ListAdapter          mRankingListAdapter;
    /** ランキング日付表示. */
    private TextView                        mRankingUpdateDate;
    /** ランキング日付文字列格納. */
    private String                          mRankingStamp;

    /*****************************************************
     * 50音
     ******************************************************/
    /** 50音女優一覧GridView. */
    private HeaderFooterGridView            mSortRubyGridView;
    /** 50音女優一覧Adapter. */
    private StoreActress2ListAdapter          mSortRubyListAdapter;
    /** 50音女優一覧フッタView. */
    private View                            mSortRubyListFooterView;
    /** 50音女優一覧ヘッダView. */
    private View                            mSortRubyListHeaderView;
    /** スクロールのトラッカー */
    private ListViewScrollTracker           mScrollTracker;


    /**
     * GetMonthlyActressの取得件数上限値.
     */
    private final int RUBY_REQUEST_LIMIT = 60;

    /** 総取得件数. */
    private int mTotalCount;

    /** ページング開始位置. */
    private int mStartPosition;

    /** 「50音」接続クラス. */
    private GetMonthlyActressConnection<GetMonthlyActressEntity> mRubyConnection;

    /** スクロールOffsetY */
    private int mOffsetY;

    /** スクロールOldOffSetY(前回のOffsetY) */
    private int mOldOffsetY;


    /** ハンドラー. */
    private Handler mHandler = new Handler();

    /** 女優「おすすめ」 DmmListener. */
    private DmmListener<GetMonthlyActressEntity> mActressRecommendEntityListener =
            new DmmListener<GetMonthlyActressEntity>() {
                // Runs when the recommended request answers: it fills the update date and the
                // recommended grid, then asks for the ranking so the second grid follows the
                // first.
                @Override
                public void onResponse(final GetMonthlyActressEntity entity) {
                    // A null payload returns here, before anything is shown and before the ranking
                    // request is made.
                    if (entity.getData() == null) {
                        return;
                    }
                    // getString and the views below need the fragment attached, so a response that
                    // arrives after detaching is dropped.
                    if (!isAdded()) {
                        return;
                    }
                    LogUtil.V(TAG, ClassName, "onResponse() [I N]");
                    // Locks on the listener object; mLoading is cleared here and set again by
                    // initRankingConnection just after this block.
                    synchronized (this) {
                        mLoading = false;

                        // The update date comes from the first recommended entry, so it is set
                        // only when mRecommendList is non-empty.
                        if (!entity.getData().mRecommendList.isEmpty()) {
                            // ContentsUtil.convertDate turns the first entry's mRecoStamp into a
                            // Calendar; Calendar.MONTH counts from 0, so a March stamp gives 3
                            // once 1 is added, and the day of month fills the format's second
                            // slot.
                            Calendar day = ContentsUtil.convertDate(entity.getData().mRecommendList.get(0).mRecoStamp);
                            mRecommendStamp = String.format(Locale.JAPANESE,getString(R.string.store_actress_update_date), (day.get(Calendar.MONTH) + 1),
                                    day.get(Calendar.DATE));
                            // The formatted text is kept in mRecommendStamp so that onResume can
                            // put it back when it rebinds the adapter.
                            mRecommendUpdateDate.setText(mRecommendStamp);
                        }
                        // Every response builds a fresh adapter through
                        // initializeRecommendGridView, which also resets the header translation
                        // and scrolls the view back to its top.
                        initializeRecommendGridView(convertRecomemedEntityToItemList(entity.getData()));
                    }
                    // Called after the lock is released; this path and the two error paths all
                    // start the ranking request, so the ranking grid loads whether or not the
                    // recommended list did.
                    initRankingConnection();
                    LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
                }

                // Handles an API-level error by hiding the recommended title and grid instead of
                // showing a toast, and still runs the ranking request.
                @Override
                public void onErrorResponse(final DmmApiError dmmApiError) {
                    // mParentActivity comes from the base class; with no activity there are no
                    // views to update and no request to chain.
                    if (mParentActivity == null) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR]" + " error:" + dmmApiError.getErrorMessage());


                    synchronized (this) {
                        mLoading = false;
                    }

                    // Hiding both views leaves the ranking grid at the top of the scroll view.
                    mRecommendTitleViewLayout.setVisibility(View.GONE);
                    mRecommendGridView.setVisibility(View.GONE);
                    initRankingConnection();
                }
            };

    /** 女優「50音」 DmmListener. */
    private DmmListener<GetMonthlyActressEntity> mActressByRubyEntityListener =
            new DmmListener<GetMonthlyActressEntity>() {
                // Handles one page of the kana-filtered list: it updates the header texts, then
                // either builds a new grid or extends the current one.
                @Override
                public void onResponse(final GetMonthlyActressEntity entity) {
                    // Unlike the recommended handler, a null payload clears mLoading before
                    // returning, so the scroll listener is free to request again.
                    if (entity.getData() == null) {
                        synchronized (this) {
                            mLoading = false;
                        }
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }

                    LogUtil.V(TAG, ClassName, "MonthlyActressEntity onResponse() [I N]");
                    synchronized (this) {
                        mLoading = false;
                        // mTotal is the full size of the filtered list; paging stops and the
                        // footer is removed once the adapter holds this many items.
                        mTotalCount = entity.getData().mTotal;
                        // ソート項目セット
                        String sortName = "";
                        // The label follows mSortTypeId, the id picked in the sort menu; any other
                        // id leaves an empty label in the format.
                        if (R.id.store_actress_sort_type_ruby == mSortTypeId) {
                            sortName = getString(R.string.store_actress_sort_type_ruby);
                        } else if (R.id.store_actress_sort_type_count == mSortTypeId) {
                            sortName = getString(R.string.store_actress_sort_type_count);
                        }
                        // The header texts are rewritten for every page, so a new initial or sort
                        // appears together with its first page.
                        mSortType.setText(getString(R.string.store_actress_header_sort_title_format, sortName));

                        // 女優（検索結果）
                        mSortRubyTitle.setText(getString(R.string.store_actress_sort_ruby_title_format, mRubyTypeText));


                        // 全一件表示
                        mSortRubyCount.setText(getString(R.string.store_actress_sort_ruby_count_format, String.valueOf(mTotalCount)));

                        // clearAllAdapter nulls this adapter on a mode switch or a sort change, so
                        // those responses always start a new grid here.
                        if (mSortRubyListAdapter == null) {
                            initializeSortRubyGridView(convertActreessEntityToItemList(entity.getData()));
                        } else {
                            // 選択アイテムと前選択アイテムが一致なら追加
                            if (mCurrentRubyTypeId == mRubyTypeId) {
                                // The same initial as the last loaded page means this page was
                                // requested as a continuation that starts after the loaded items,
                                // so it goes to addSortRubyGridView.
                                addSortRubyGridView(convertActreessEntityToItemList(entity.getData()));
                            } else {
                                // A different initial, or mCurrentRubyTypeId forced to 0 by
                                // reload, a login change or a sort change, rebuilds the grid from
                                // this page.
                                initializeSortRubyGridView(convertActreessEntityToItemList(entity.getData()));
                            }
                        }

                        // 取得済み件数が総件数以上なら
                        if (mSortRubyListAdapter != null && mSortRubyListAdapter.getCount() >= mTotalCount) {
                            // フッタView破棄
                            if (mSortRubyGridView != null && mSortRubyListFooterView != null) {
                                // Once the count reaches the total, for example 120 loaded of 120
                                // after two pages of 60, the loading footer is removed; nulling
                                // the field marks it as gone for the other checks and for
                                // re-adding it later.
                                mSortRubyGridView.removeFooterView(mSortRubyListFooterView);
                                mSortRubyListFooterView = null;
                            }
                        }

                        // Recording the loaded initial and sort makes the next sortStart for the
                        // same initial continue instead of restart; the finished connection is
                        // released.
                        mCurrentRubyTypeId = mRubyTypeId;
                        mCurrentSortTypeId = mSortTypeId;
                        mRubyConnection = null;
                    }

                    LogUtil.V(TAG, ClassName, "MonthlyActressEntity onResponse() [OUT]");
                }

                // Handles an API-level error for a page: it clears mLoading so that a later scroll
                // can request again, and shows a toast with its own code string.
                @Override
                public void onErrorResponse(final DmmApiError dmmApiError) {
                    if (mParentActivity == null) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR]" + " error:" + dmmApiError.getErrorMessage());

                    synchronized (this) {
                        mLoading = false;
                    }
                    // The toast is built on the application context rather than the activity.
                    ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                    toast.showToast(getString(R.string.error_msg_toast, "5401"));
                }
            };

        /** アニメーションListener. */
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        // Runs when mOutAnimation ends; GONE removes the menu from layout, and the sort button's
        // click listener reads the GONE state as closed.
        @Override
        public void onAnimationEnd(Animation animation) {
            mSortMenuView.setVisibility(View.GONE);
        }

        @Override public void onAnimationRepeat(Animation animation) {}
        @Override public void onAnimationStart(Animation animation) {}
    };


    /**
     * おすすめグリッドリストデータUI設定.
     */
    private Runnable mThreadRunnableRecommend = new Runnable() {
        // Started on a new Thread, but run only posts to mHandler, so the notify and the
        // visibility changes happen on the thread that owns mHandler's looper.
        @Override
        public void run() {
            mHandler.post(() -> {
                // clearAllAdapter may have nulled the adapter before the posted block runs; in
                // that case the check skips the update.
                if (mRecommendListAdapter != null) {
                    mRecommendListAdapter.notifyDataSetChanged();
                    mRecommendTitleViewLayout .setVisibility(View.VISIBLE);
                    mRecommendGridView.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    /**
     * ランキンググリッドリストデータUI設定.
     */
    private Runnable mThreadRunnableRanking = new Runnable() {
        // Same pattern as the recommended runnable; after notifying, it also restores the saved
        // scroll position of the RECOMMEND page.
        @Override
        public void run() {
            mHandler.post(() -> {
                if (mRankingListAdapter != null) {
                    mRankingListAdapter.notifyDataSetChanged();

                    // Queued after the notify; scrollTo uses the scrollY saved in onPause, or 0
                    // after a reload. The header listener is attached only after the jump, so the
                    // restore does not slide the header, and onResume detaches it before this
                    // runs.
                    mScrollView.post(() -> {
                        mScrollView.scrollTo(0, mPosition);
                        mScrollView.setOnScrollViewListener(mScrollListener);
                    });
                }
            });
        }
    };

    /**
     * 50音グリッドリストデータUI設定.
     */
    private Runnable mThreadRunnableSortRuby = new Runnable() {
        // Posts notifyDataSetChanged for the kana grid to mHandler; it is started after each page
        // is set, when scrolling stops, and in onResume.
        @Override
        public void run() {
            mHandler.post(() -> {
                if (mSortRubyListAdapter != null) {
                    mSortRubyListAdapter.notifyDataSetChanged();

                }
            });
        }
    };

    /**
     * グリッドアイテムクリック.
     */
    private AdapterView.OnItemClickListener mRecommendGridItemClickListener = new AdapterView.OnItemClickListener() {
        // Grid positions count each header as a full row of numColumns cells, so the header cells
        // are subtracted: one header in 3 columns turns position 5 into item 2.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //Footer,Header補正値(0origin)
            int itemPosition = position - (mRecommendGridView.getHeaderViewCount() * mRecommendGridView.getNumColumns());
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
            // A null item from the adapter ends the click without navigating.
            Actress2Item item = (Actress2Item) mRecommendListAdapter.getItem(itemPosition);
            if (item == null) {
                return;
            }
            // 月額の場合はトップでセットしたリスナーを呼び出し遷移
            // パスを作ってキー値とタイプを渡す。タイプは女優（）
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                // On the STORE tab, navigation goes through the base class with the content type
                // and the actress id.
                addFragmentStoreView("actress",
                        item.mActressId);
            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                // On the MONTHLY tab the click goes to the listener set through
                // setOnActressClickListener, and nothing happens when none is set; other tabs
                // ignore the click.
                if (mOnActressClickListener != null) {
                    mOnActressClickListener.onActressClick(
                            "actress",
                            item.mActressId);
                }
            }
        }
    };

    /**
     * グリッドアイテムクリック.
     */
    private AdapterView.OnItemClickListener mRankingGridItemClickListener = new AdapterView.OnItemClickListener() {
        // Same header offset rule as the recommended grid, applied to the ranking grid and its
        // adapter.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //Footer,Header補正値(0origin)
            int itemPosition = position - (mRankingGridView.getHeaderViewCount() * mRankingGridView.getNumColumns());
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
            Actress2Item item = (Actress2Item) mRankingListAdapter.getItem(itemPosition);
            if (item == null) {
                return;
            }
            // 月額の場合はトップでセットしたリスナーを呼び出し遷移
            // パスを作ってキー値とタイプを渡す。タイプは女優（）
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                // Ranking items navigate by tab in the same way as recommended ones.
                addFragmentStoreView("actress",
                        item.mActressId);
            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                if (mOnActressClickListener != null) {
                    mOnActressClickListener.onActressClick(
                            "actress",
                            item.mActressId);
                }
            }
        }
    };


    /**
     * グリッドスクロールリスナー.
     */
    private AbsListView.OnScrollListener mSortRubyGridOnScrollListener = new AbsListView.OnScrollListener() {
        /**
         * スクロール状態が変わったとき.
         *
         * @param view
         *              ビュー
         * @param scrollState
         *              スクロールの状態
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Reacts to scroll state changes: the idle state refreshes the grid, while touch
            // scrolls and flings close the sort menu.
            switch (scrollState) {
                // When scrolling stops, pending adapter changes are shown through the posting
                // runnable.
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // スクロールが止まったらUIを更新する
                    Thread thread = new Thread(mThreadRunnableSortRuby);
                    thread.start();
                    break;
                // There is no break here: a touch scroll falls through to the fling case, so both
                // collapse an open sort menu.
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    // フリック開始(hidePanel)
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    // 指を離した後のスクロール(hidePanel)
                    if (mSortMenuView != null && mOutAnimation != null) {
                        if (mSortMenuView.getVisibility() == View.VISIBLE) mSortMenuView.startAnimation(mOutAnimation);
                    }
                    break;
            }
        }

        /**
         * スクロール中.
         *
         * @param view
         *              ビュー
         * @param firstVisibleItem
         *              最初に表示されているアイテムNo
         * @param visibleItemCount
         *              表示されている項目数
         * @param totalItemCount
         *              全ての項目数
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            // Skips all work before the grid has cells, or before the header and the tracker
            // exist; both are set in onCreateView.
            if (totalItemCount == 0) {
                return;
            }
            if (mHeaderView == null) {
                return;
            }
            if (mScrollTracker == null) {
                return;
            }
            //スクロールの座標補正値算出
            // スクロールのトラッカーを使いスクロール位置を取得
            if( mLoading ) return;
            // The mLoading check just above freezes header sliding and paging while a request is
            // in flight, so reaching the end once does not fire repeated requests; otherwise the
            // tracker's increment keeps mOffsetY a running offset.
            mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
            int diff  = mOldOffsetY-mOffsetY ;
            // 上にスクロール
            int offSet = 0;
            // diff is the change since the last call. A positive diff moves the header up by that
            // amount, but no further than its own height; zero or negative moves it back, but not
            // past 0. With height 120, getY -30 and diff 50 the header goes to max(-80, -120) =
            // -80; with diff -50 it goes to min(20, 0) = 0.
            if( diff > 0 )
            {
                offSet = Math.max( (int)mHeaderView.getY() - diff, -mHeaderView.getHeight() );
            } else {
                offSet = Math.min((int)mHeaderView.getY() - diff, 0 );
            }
            // Uses translation rather than layout, so the grid underneath keeps its positions.
            mHeaderView.setTranslationY(offSet);
            // Saving the offset makes the next diff relative to this call.
            mOldOffsetY = mOffsetY;

            // True when the last visible position is the final one; for example, first 50 with 10
            // visible out of 60 cells.
            boolean loadMore =
            totalItemCount == firstVisibleItem + visibleItemCount;
            if (loadMore) {
                // Only the kana grid pages; without an adapter nothing is loaded here.
                if (mSortRubyListAdapter != null) {
                    // 取得済み件数が総件数以上なら
                    if (mSortRubyListAdapter.getCount() >= mTotalCount) {
                        // フッタView破棄
                        if (mSortRubyGridView != null && mSortRubyListFooterView != null) {
                            // With every item loaded, the footer is dropped and no request is
                            // made.
                            mSortRubyGridView.removeFooterView(mSortRubyListFooterView);
                            mSortRubyListFooterView = null;
                        }
                    }
                    else if (mSortRubyListAdapter.getCount() < mTotalCount) {
                        // 取得して追加前のデータをUIにセットする
                        // 50音リストデータUI設定.
                        Thread thread = new Thread(mThreadRunnableSortRuby);
                        // Shows the pending items, then sortStart maps mRubyTypeId to its kana and
                        // calls initRubyConnection; mRubyTypeId still equals mCurrentRubyTypeId,
                        // so that request is the next page, starting after the loaded count.
                        thread.start();
                        mHeaderView.invalidate();
                        sortStart();
                    }
                }
            }
        }
    };

    /**
     * Slides the header while the RECOMMEND scroll view moves; onResume removes this listener and
     * the ranking runnable attaches it again after restoring the scroll position.
     */
    private ObservableScrollView.ScrollViewListener mScrollListener = new ObservableScrollView.ScrollViewListener() {

        /**
         * スクロールビュー変化リスナー
         * @param l       Current horizontal scroll origin.
         * @param t       Current vertical scroll origin.
         * @param oldl    Previous horizontal scroll origin.
         * @param oldt    Previous vertical scroll origin.
         */
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // HeaderViewをスクロールに合わせて移動

                // 上にスクロール
            int diff =  t - oldt;
            // diff is t - oldt, positive when the content scrolls toward its end. The header then
            // moves up by diff, but not beyond minus its height; when diff is zero or negative it
            // moves back down, but never past 0. With height 100, getY 0 and diff 30, the header
            // moves to -30.
            int offSet = 0;
            if( diff > 0 )
            {
                offSet = Math.max( (int)mHeaderView.getY() - diff, -mHeaderView.getHeight() );
            } else {
                offSet = Math.min( (int)mHeaderView.getY() - diff, 0 );
            }
            mHeaderView.setTranslationY(offSet);


        }
    };


    /**
     * 50音グリッドアイテムクリック.
     */
    private AdapterView.OnItemClickListener mSortRubyGridItemClickListener = new AdapterView.OnItemClickListener() {
        // Same header offset rule for the kana grid: with one header in 3 columns, position 3 is
        // item 0.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //Footer,Header補正値(0origin)
            int itemPosition = position - (mSortRubyGridView.getHeaderViewCount() * mSortRubyGridView.getNumColumns());
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
            Actress2Item item = (Actress2Item) mSortRubyListAdapter.getItem(itemPosition);
            if (item == null) {
                return;
            }
            // 月額の場合はトップでセットしたリスナーを呼び出し遷移
            // パスを作ってキー値とタイプを渡す。タイプは女優（）
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                // Navigation follows the tab, as in the other two grids.
                addFragmentStoreView("actress",
                        item.mActressId);
            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                if (mOnActressClickListener != null) {
                    mOnActressClickListener.onActressClick(
                            "actress",
                            item.mActressId);
                }
            }
        }
    };

    /** 女優を選択された場合のりすなー. */
    private OnActressClickListener mOnActressClickListener; // アクトレスクリックリスナー

    /**
     * Instantiates a new store monthly actress list.
     */
    public StoreMonthlyActressList() {
        // The base class receives the class label and the error code prefix.
        super(ClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Activity activity) {
        LogUtil.V(TAG, ClassName, "onAttach() [I N]");
        // Fills the two @Inject fields before super.onAttach, the usual order for support fragment
        // injection, so the host services are ready for the getters at the end of the class.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
        LogUtil.V(TAG, ClassName, "onAttach() [OUT]");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreate() [I N]");
        super.onCreate(savedInstanceState);

        // Defaults for a new fragment: RECOMMEND mode, scroll position 0, and initial あ sorted by
        // reading.
        this.mPosition = 0;

        this.mType = ViewType.RECOMMEND;
        this.mRubyTypeId = R.id.actress_sort_a;
        // 0 differs from every generated resource id, so the first kana request always starts a
        // new list at position 0.
        this.mCurrentRubyTypeId = 0;
        this.mRubyTypeText = "あ";
        this.mSortTypeId = R.id.store_actress_sort_type_ruby;
        this.mCurrentSortTypeId = R.id.store_actress_sort_type_ruby;
        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreateView() [INF]");
        super.onCreateView(inflater, container, savedInstanceState);
        // With no container, no view is built and none of the view fields below are set.
        if(DmmCommonUtil.isEmpty(container))
        {
            return null;
        }
        View root = initializeView(inflater, container);

        // The adapters are built with this loader manager; the initialize methods return early
        // while it is null.
        mLoaderManager = getLoaderManager();
        // スクロールトラッカー
        mScrollTracker = new ListViewScrollTracker(mSortRubyGridView);

        // Header Empty
        mSortRubyListHeaderView = inflater.inflate(R.layout.griditem_store_new_actress_header, null);
        mSortRubyListHeaderEmpty = (TextView) mSortRubyListHeaderView.findViewById(R.id.store_actress_sort_ruby_empty);
        // The list header holds the spacer, the title and the count; it is added as non-selectable
        // and takes a full row, which the click listener subtracts.
        mSortRubyGridView.addHeaderView(mSortRubyListHeaderView, null, false);
        mSortRubyTitle = (TextView) mSortRubyListHeaderView.findViewById(R.id.store_actress_sort_ruby_title);
        // The title starts with the current initial and the count with 0 until a page arrives.
        mSortRubyTitle.setText(getString(R.string.store_actress_sort_ruby_title_format, mRubyTypeText));
        mSortRubyCount = (TextView) mSortRubyListHeaderView.findViewById(R.id.store_actress_sort_ruby_count);
        mSortRubyCount.setText(getString(R.string.store_actress_sort_ruby_count_format, "0"));
        // Loading footer, removed once every item is loaded and inflated again when a new list
        // starts.
        mSortRubyListFooterView = inflater.inflate(R.layout.listview_footer, null);
        mSortRubyGridView.addFooterView(mSortRubyListFooterView);

        // Runs after the first layout, when heights are known, to size the spacers and build the
        // menu animations.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                // The listener is removed first so that it runs only once.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 空Headerの高さ調整
                if (mListHeaderEmpty == null) {
                    return;
                }
                if (mHeaderView == null) {
                    return;
                }
                // The spacer takes the header height minus the sort bar height, for example 300 -
                // 100 = 200, so the list content starts below the header.
                int listHeight = mHeaderView.getHeight() - mSortMenuLayout.getHeight();
                mListHeaderEmpty.setHeight(listHeight);

                // The kana grid's spacer subtracts the menu view's height instead of the sort
                // bar's.
                mSortRubyListHeaderEmpty.setHeight( mHeaderView.getHeight() -  mSortMenuView.getHeight() );

                // Visibility is set only after the heights above are read, so the views still
                // count toward those measurements.
                if (mType == ViewType.RECOMMEND) {
                    mSortMenuLayout.setVisibility(View.GONE);
                    mSortRubyGridView.setVisibility(View.GONE);
                } else {
                    mSortMenuLayout.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                    mSortRubyGridView.setVisibility(View.VISIBLE);
                }

                if (mSortSelect == null) {
                    return;
                }

                // 以下演出用.
                if (mSortMenuView == null) {
                    return;
                }
                // The menu opens from the sort button's bottom edge to its own measured height and
                // is hidden once measured; the out animation runs the other way and hides the menu
                // through mAnimationListener when it ends.
                mFromPosition = mSortSelect.getBottom();
                mToPosition = mSortMenuView.getHeight();
                mSortMenuView.setVisibility(View.GONE);
                mInAnimation = new HeightAnimation(mSortMenuView, mFromPosition, mToPosition);
                mInAnimation.setDuration(DURATION_ANIMATE);
                mOutAnimation = new HeightAnimation(mSortMenuView, mToPosition, mFromPosition);
                mOutAnimation.setDuration(DURATION_ANIMATE);
                mOutAnimation.setAnimationListener(mAnimationListener);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");
        super.onResume();
        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);
        // On the first resume, data is requested through the base class and the flag is cleared,
        // so later resumes take the branches below.
        if (mInitialize) {
            // 初回起動時
            autoLoginConnection();
            mInitialize = false;
        } else {
            // ログイン状況が変わった場合
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                // In SORT_RUBY, setting mCurrentRubyTypeId to 0 makes the reload start the current
                // initial from position 0.
                if (mType == ViewType.SORT_RUBY) {
                    // 強制リフレッシュ
                    mCurrentRubyTypeId = 0;
                }
                autoLoginConnection();
            } else {
                // 前画面にスクロールを戻す。
                if (mType == ViewType.RECOMMEND) {
                    // The header listener is detached so that restoring the saved scrollY does not
                    // slide the header; the ranking runnable attaches it again.
                    mScrollView.setOnScrollViewListener(null);
                    // The kept adapters are bound to the grids again, along with the saved date
                    // texts, so the page shows without a new request.
                    if (mRecommendListAdapter != null) {
                        mRecommendGridView.setOnItemClickListener(mRecommendGridItemClickListener);
                        mRecommendGridView.setAdapter(mRecommendListAdapter);
                        mRecommendUpdateDate.setText(mRecommendStamp);
                        Thread thread = new Thread(mThreadRunnableRecommend);
                        thread.start();
                    }
                    if (mRankingListAdapter != null) {
                        mRankingGridView.setOnItemClickListener(mRankingGridItemClickListener);
                        mRankingGridView.setAdapter(mRankingListAdapter);
                        mRankingUpdateDate.setText(mRankingStamp);
                        Thread thread = new Thread(mThreadRunnableRanking);
                        thread.start();
                    }
                } else {
                    if (mSortRubyListAdapter != null) {
                        // フッタ削除
                        if (mSortRubyListAdapter.getCount() >= mTotalCount) {
                            // A complete list needs no footer, and nulling the field makes the
                            // later checks skip it.
                            mSortRubyGridView.removeFooterView(mSortRubyListFooterView);
                            mSortRubyListFooterView = null;
                        }
                        mSortRubyGridView.setOnScrollListener(mSortRubyGridOnScrollListener);
                        mSortRubyGridView.setOnItemClickListener(mSortRubyGridItemClickListener);
                        mSortRubyGridView.setAdapter(mSortRubyListAdapter);
                        // mPosition holds the first visible position that onPause saved in this
                        // mode.
                        mSortRubyGridView.setSelection(mPosition);

                        LogUtil.D(TAG, ClassName, "onResume() [INF] mTotalCount:" +mTotalCount);
                        mSortRubyCount.setText(getString(R.string.store_actress_sort_ruby_count_format, String.valueOf(mTotalCount)));
                        // UIセット
                        Thread thread = new Thread(mThreadRunnableSortRuby);
                        thread.start();
                    }
                }
            }
        }
        // The toolbar is set up on every resume, whatever branch ran above.
        initHeader();
    }

    @Override
    public void onPause() {
        LogUtil.V(TAG, ClassName, "onPause() [I N]");
        super.onPause();

        // An open sort menu is collapsed before the fragment pauses.
        if (mSortMenuView != null && mOutAnimation != null) {
            if (mSortMenuView.getVisibility() == View.VISIBLE) mSortMenuView.startAnimation(mOutAnimation);
        }

        // 現在のリスト位置を保存しておく
        if (mType == ViewType.RECOMMEND) {
            // RECOMMEND saves the scroll view's pixel offset, used by scrollTo in the ranking
            // runnable; SORT_RUBY saves the first visible grid position, used by setSelection in
            // onResume.
            mPosition = mScrollView.getScrollY();
        } else {
            if (mSortRubyGridView != null) {
                mPosition = mSortRubyGridView.getFirstVisiblePosition();
            } else {
                mPosition = 0;
            }
        }
        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    @Override
    public void onDestroy() {
        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");
        super.onDestroy();
        // The adapters are emptied and notified first; then the grid listeners and adapters are
        // detached, before the view references are released.
        clearAllAdapter();
        clearAllGridView();

        mRecommendGridView = null;
        mNewcomerGridView = null;
        mRankingGridView = null;
        mSortRubyGridView = null;

        if (mScrollView != null) {
            mScrollView.setOnScrollViewListener(null);
            mScrollView = null;
        }

        if( mRubySelect != null){
            mRubySelect.setOnClickListener(null);
            mRubySelect = null;
        }
        // A showing dialog is dismissed before its reference is dropped.
        if (mRubySelectDialog != null) {
            if (mRubySelectDialog.isShowing()) {
                mRubySelectDialog.dismiss();
            }
            mRubySelectDialog = null;
        }
        if( mRubySelectMenuGroup != null){
            mRubySelectMenuGroup.setOnCheckedChangeListener(null);
            mRubySelectMenuGroup = null;
        }
        if( mSortMenuGroup != null){
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }

        //背景を外す
        if( mRecommend != null ){
            mRecommend.setBackground(null);
            mRecommend = null;
        }
        if( mRubySelect != null ){
            mRubySelect.setBackground(null);
            mRubySelect = null;
        }
        if( mSortSelect != null ){
            mSortSelect.setImageDrawable(null);
            mSortSelect = null;
        }

        // アニメーション破棄
        if (mInAnimation != null) {
            // The animations are reset and released together with the menu view they drive.
            mInAnimation.reset();
            mInAnimation = null;
        }
        if (mOutAnimation != null) {
            mOutAnimation.reset();
            mOutAnimation = null;
        }

        // The tracker's state is cleared before it is released.
        if (mScrollTracker != null) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        // 各種文字列破棄
        mShopName = null;
        mRubyTypeText = null;
        mRecommendStamp = null;
        mRankingStamp= null;

        // GridViewUI破棄
        mRecommendUpdateDate = null;
        mRankingUpdateDate = null;
        mSortRubyListHeaderView = null;
        mSortRubyListFooterView = null;


        mNewcomerTitleViewLayout = null;
        mRecommendTitleViewLayout = null;
        mHeaderView = null;
        mSortMenuLayout = null;
        mListHeaderEmpty = null;
        mSortRubyListHeaderEmpty = null;
        mSortRubyTitle = null;
        mSortRubyCount = null;
        mSortType = null;
        mSortMenuView = null;
        mRubySelectMenuView = null;

        // Loaderクリア
        mLoaderManager = null;
        mOnActressClickListener = null;
        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");

    }

    /**
     * Initialize header.
     */
    private void initHeader() {
            // Without a MainActivity the toolbar is left as it is, and no button is bound.
            MainActivity activity = getMainActivity();

            if (null == activity) {
                LogUtil.E(getClass().getSimpleName(), "MainActivity is Null.");
                return;
            }
            // The reload button acts only when the fragment now in the tab's container is this
            // list type, so the handler set here does nothing under another screen.
            activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, view -> {
                if (!isAdded()) {
                    return;
                }
                Fragment f = null;
                // The container id depends on the tab: fragment_container for MONTHLY,
                // store_monthly_root for every other tab.
                if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                    f = getParentFragmentManager().findFragmentById(R.id.fragment_container);
                } else {
                    f = getParentFragmentManager().findFragmentById(R.id.store_monthly_root);
                }
                if (f instanceof StoreMonthlyActressList) {

                    if (mType == ViewType.SORT_RUBY) {
                        // 強制リフレッシュ
                        mCurrentRubyTypeId = 0;
                    }
                    // Position 0 makes the ranking runnable scroll to the top after the reload; in
                    // SORT_RUBY the zeroed id forces a fresh first page.
                    mPosition = 0;
                    autoLoginConnection();
                    if (mSortMenuView != null && mOutAnimation != null && mSortMenuView.getVisibility() == View.VISIBLE) {
                        mSortMenuView.startAnimation(mOutAnimation);
                    }

                }
            });

        // 月額の場合は、お気に入り、かご、検索ボタンを非表示にする。
        if (mTabId == Define.TabENum.MONTHLY.getIndex()) {

            // The MONTHLY tab hides the favourite, basket and search buttons.
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        }

        else if (mTabId == Define.TabENum.STORE.getIndex()) {

            // ストアの場合はお気に入り、かごボタンを表示し、検索ボタン押下処理を設定する。
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.VISIBLE);
            // The STORE tab shows favourite and basket, and binds search to toggle its selected
            // state and open the search screen with mNavi1 and mNavi2.
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.VISIBLE);

            activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, (View view) -> {
                        // 検索ボタンの選択状態を切り替え
                        view.setSelected(!view.isSelected());
                        if (isAdded()) {
                            getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, this.mNavi1,this.mNavi2);
                        }
                    });
            }
    }
    /**
     * Destroy Adapter
     */
    private void clearAllAdapter() {
        // Each adapter is emptied and notified before it is dropped, so a grid still bound to it
        // shows no rows; a null adapter makes the next response build a new one.
        if (mRecommendListAdapter != null) {
            mRecommendListAdapter.clearItems();
            mRecommendListAdapter.notifyDataSetChanged();
            mRecommendListAdapter = null;
        }
        if (mNewcomerListAdapter != null) {
            mNewcomerListAdapter.clearItems();
            mNewcomerListAdapter.notifyDataSetChanged();
            mNewcomerListAdapter = null;
        }
        if (mRankingListAdapter != null) {
            mRankingListAdapter.clearItems();
            mRankingListAdapter.notifyDataSetChanged();
            mRankingListAdapter = null;
        }
        if (mSortRubyListAdapter != null) {
            mSortRubyListAdapter.clearItems();
            mSortRubyListAdapter.notifyDataSetChanged();
            mSortRubyListAdapter = null;
        }
    }

    private void clearAllGridView() {
        // Detaches the click listener, the scroll listener and the adapter from each grid that
        // exists.
        if (mRecommendGridView != null) {
            mRecommendGridView.setOnItemClickListener(null);
            mRecommendGridView.setOnScrollListener(null);
            mRecommendGridView.setAdapter(null);
        }
        if (mNewcomerGridView != null) {
            mNewcomerGridView.setOnItemClickListener(null);
            mNewcomerGridView.setOnScrollListener(null);
            mNewcomerGridView.setAdapter(null);
        }
        if (mRankingGridView != null) {
            mRankingGridView.setOnItemClickListener(null);
            mRankingGridView.setOnScrollListener(null);
            mRankingGridView.setAdapter(null);
        }
        if (mSortRubyGridView != null) {
            mSortRubyGridView.setOnItemClickListener(null);
            mSortRubyGridView.setOnScrollListener(null);
            mSortRubyGridView.setAdapter(null);
        }
    }

    /**
     * 各ViewのUIの設定を行う.
     */
    private View initializeView(final LayoutInflater inflater, final ViewGroup container) {
        LogUtil.V(TAG, ClassName, "initializeView() [INF]");
        // A newly built view has no request in flight.
        this.mLoading = false;

        // Inflated without attaching; onCreateView returns it so the framework adds it to the
        // container.
        View root = inflater.inflate( R.layout.fragment_store_new_actress_list, container, false );

        mScrollView = (ObservableScrollView) root.findViewById(R.id.store_actress_scroll_view);
        // The scroll view slides the header from the start.
        mScrollView.setOnScrollViewListener(mScrollListener);
        // おすすめ女優一覧タイトル
        mRecommendTitleViewLayout = (LinearLayout) root
                .findViewById(R.id.store_actress_recommend_title_view);
        // おすすめ女優一覧更新日付
        mRecommendUpdateDate = (TextView) root
                .findViewById(R.id.store_actress_recommend_updated_date);
        // おすすめ女優一覧GridView
        mRecommendGridView = (ExpandableHeightHeaderGridView) root
                .findViewById(R.id.store_actress_recommend_grid_view);
        mRecommendGridView.setExpanded(true);

        // 新着タイトル
        mNewcomerTitleViewLayout = (LinearLayout) root
                .findViewById(R.id.store_actress_newcomer_title_view);
        // The newcomer title and grid are hidden when the view is built.
        mNewcomerTitleViewLayout.setVisibility(View.GONE);

        // 新着GridView
        mNewcomerGridView = (ExpandableHeightHeaderGridView) root
                .findViewById(R.id.store_actress_newcomer_grid_view);
        mNewcomerGridView.setExpanded(true);
        mNewcomerGridView.setVisibility(View.GONE);

        // ランキング女優一覧更新日付
        mRankingUpdateDate = (TextView) root
                .findViewById(R.id.store_actress_ranking_updated_date);
        // ランキング女優一覧GridView
        mRankingGridView = (ExpandableHeightHeaderGridView) root
                .findViewById(R.id.store_actress_ranking_grid_view);
        mRankingGridView.setExpanded(true);

        // 女優一覧（メニュー選択時）
        mSortRubyGridView = (HeaderFooterGridView) root
                .findViewById(R.id.store_actress_sort_ruby_grid_view);

        mHeaderView = (LinearLayout) root.findViewById(R.id.store_actress_list_search_header);
        mSortMenuLayout = (LinearLayout) root.findViewById(R.id.store_actress_sort_menu_layout);
        mSortType = (TextView) root.findViewById(R.id.store_actress_sort_type_text);
        mListHeaderEmpty = (TextView) root.findViewById(R.id.store_actress_header_empty);
        // 50音メニューView
        mRubySelectMenuView = inflater.inflate(R.layout.dialog_digital_videoa_actress2_list_sort_menu,
                (ViewGroup) mParentActivity.findViewById(R.id.actress_sort));
        // The sort menu has no parent when inflated; it is added into the sort bar, where the
        // global layout listener measures it.
        mSortMenuView = inflater.inflate(R.layout.parts_store_digital_actress_sort_menu, null);
        mSortMenuLayout.addView(mSortMenuView);

        // おすすめボタン
        mRecommend = (LinearLayout) root.findViewById(R.id.store_actress_recommend);
        // The recommend button acts only in SORT_RUBY: it switches back to the scroll view and
        // reloads through the base class.
        mRecommend.setOnClickListener(v -> {
            LogUtil.V(TAG, ClassName, "mRecommend onClick() [INF]");
            if (mType == ViewType.SORT_RUBY) {

                // メニューを格納
                mType = ViewType.RECOMMEND;

                if (mSortMenuView != null && mOutAnimation != null) {
                    if (mSortMenuView.getVisibility() == View.VISIBLE) mSortMenuView.startAnimation(mOutAnimation);
                }

                // 一覧クリア
                clearAllAdapter();

                Drawable drawableRecommend, drawableRubySelect;
                // The theme-aware getDrawable is used from API 21, LOLLIPOP, and the one-argument
                // form before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_on, getContext().getTheme());
                    drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_off, getContext().getTheme());
                } else {
                    drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_on);
                    drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_off);
                }

                // The backgrounds mark the active mode: on for recommend, off for 50-sound.
                mRecommend.setBackground(drawableRecommend);
                mRubySelect.setBackground(drawableRubySelect);
                mSortMenuLayout.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
                mSortRubyGridView.setVisibility(View.GONE);
                //データ再取得
                autoLoginConnection();
            }
        });

        // 50音から選ぶボタン
        mRubySelect = (LinearLayout) root.findViewById(R.id.store_actress_sort_ruby);
        // In RECOMMEND, the first tap switches mode and loads あ; later taps in SORT_RUBY open the
        // kana dialog.
        mRubySelect.setOnClickListener(v -> {
            LogUtil.V(TAG, ClassName, "mSortRuby onClick() [INF]");
            if (mType == ViewType.RECOMMEND) {
                // メニューを格納
                mType = ViewType.SORT_RUBY;
                // Restores the footer if a complete list removed it earlier.
                if(mSortRubyListFooterView == null && mSortRubyGridView != null) {
                    mSortRubyListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                    mSortRubyGridView.addFooterView(mSortRubyListFooterView);
                }
                // 一覧クリア
                clearAllAdapter();

                Drawable drawableRecommend, drawableRubySelect;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_off, getContext().getTheme());
                    drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_on, getContext().getTheme());
                } else {
                    drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_off);
                    drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_on);
                }
                mRecommend.setBackground(drawableRecommend);
                mRubySelect.setBackground(drawableRubySelect);
                mNewcomerTitleViewLayout.setVisibility(View.GONE);
                mSortMenuLayout.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                mSortRubyGridView.setVisibility(View.VISIBLE);
                // Resets the selection to あ sorted by reading with nothing loaded;
                // mCurrentRubyTypeId 0 makes the request from initConnection start at 0.
                mRubyTypeId = R.id.actress_sort_a;
                mPosition = 0;
                mTotalCount = 0;
                mCurrentRubyTypeId = 0;
                mRubyTypeText = "あ";
                mSortTypeId = R.id.store_actress_sort_type_ruby;
                initConnection();
            } else {
                if (mSortMenuView != null && mOutAnimation != null) {
                    if (mSortMenuView.getVisibility() == View.VISIBLE) mSortMenuView.startAnimation(mOutAnimation);
                }
                // The dialog is built once, shows mRubySelectMenuView, and is reused on later
                // taps.
                if (mRubySelectDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mParentActivity, 3);
                    builder.setView(mRubySelectMenuView);

                    // ＯＫボタン
                    builder.setPositiveButton(R.string.store_common_dialog_positive,
                            new DialogInterface.OnClickListener() {
                                // OK requests the kana picked in the radio group; a new kana
                                // differs from mCurrentRubyTypeId and so restarts the list, while
                                // the same kana continues paging.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 選択した文字で検索開始
                                    sortStart();
                                }
                            });

                    // キャンセルでダイアログクローズ
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel restores the last loaded kana, both in mRubyTypeId and in the
                            // radio group.
                            mRubyTypeId = mCurrentRubyTypeId;
                            ((TableRadioGroup) mRubySelectMenuView
                                    .findViewById(R.id.actress_sort_menu))
                                            .check(mRubyTypeId);
                        }
                    });

                    mRubySelectDialog = builder.create();
                } else {
                    LogUtil.V(TAG, ClassName,
                            "mListSort onClick() [INF] mSortSelectDialog is created");
                }
                // The dialog opens with the last loaded kana checked.
                mRubySelectMenuGroup.check(mCurrentRubyTypeId);
                mRubySelectDialog.show();
            }
        });

        // パネルの種類がおすすめ女優だったら
        Drawable drawableRecommend, drawableRubySelect;
        // mType is set in onCreate and kept on the fragment, so a rebuilt view marks the mode that
        // was active.
        if (mType == ViewType.RECOMMEND) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_on, getContext().getTheme());
                drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_off, getContext().getTheme());
            } else {
                drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_on);
                drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_off);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_off, getContext().getTheme());
                drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_on, getContext().getTheme());
            } else {
                drawableRecommend = getResources().getDrawable(R.drawable.btn_actress_search_header_off);
                drawableRubySelect = getResources().getDrawable(R.drawable.btn_actress_search_header_on);
            }
        }
        mRecommend.setBackground(drawableRecommend);
        mRubySelect.setBackground(drawableRubySelect);

        // 50音選択ダイアログのラジオグループ
        mRubySelectMenuGroup = ((TableRadioGroup) mRubySelectMenuView
                .findViewById(R.id.actress_sort_menu));
        // Every radio change updates mRubyTypeId at once, but the request waits for OK.
        mRubySelectMenuGroup
                .setOnCheckedChangeListener((group, checkedId) -> mRubyTypeId = checkedId);

        // ソートメニュー選択
        mSortSelect = (ImageView) root.findViewById(R.id.store_actress_sort_menu);
        // Toggles the sort menu by its visibility; opening first checks the loaded sort, so the
        // radio group matches the list.
        mSortSelect.setOnClickListener(v -> {
            if (mParentActivity == null) {
                return;
            }
            if (mSortMenuView.getVisibility() == View.GONE) {
                if (mCurrentSortTypeId == R.id.store_actress_sort_type_ruby) {
                    mSortMenuGroup.check(R.id.store_actress_sort_type_ruby);
                } else if (mCurrentSortTypeId == R.id.store_actress_sort_type_count) {
                    mSortMenuGroup.check(R.id.store_actress_sort_type_count);
                }
                // The in animation grows the menu while it becomes visible.
                mSortMenuView.startAnimation(mInAnimation);
                mSortMenuView.setVisibility(View.VISIBLE);
            } else if (mSortMenuView.getVisibility() == View.VISIBLE) {
                mSortMenuView.startAnimation(mOutAnimation);
            }
        });

        // ソート種別メニュー
        mSortMenuGroup = ((TableRadioGroup) mSortMenuView
                .findViewById(R.id.store_actress_sort_menu));
        // Tracks the pending sort; mCurrentSortTypeId changes only when a page arrives.
        mSortMenuGroup
                .setOnCheckedChangeListener((group, checkedId) -> mSortTypeId = checkedId);

        // ソートメニューダイアログ表示パネル側OKボタン
        Button sortPositiveButton;
        sortPositiveButton = (Button) mSortMenuView
                .findViewById(R.id.store_actress_sort_select_positive_button);
        // OK in the sort menu reloads only when the sort changed.
        sortPositiveButton.setOnClickListener(v -> {
            // ソート種別が変わった場合は再取得
            if (mSortTypeId != mCurrentSortTypeId) {
                // 一覧クリア
                clearAllAdapter();
                // Clearing the adapters and the loaded initial makes the request start at 0 with
                // the new sort and rebuild the grid.
                mCurrentRubyTypeId = 0;
                // 連携開始
                initRubyConnection(mRubyTypeText);
            }
            // The menu closes whether or not a reload was started.
            if (mSortMenuView.getVisibility() == View.VISIBLE) mSortMenuView.startAnimation(mOutAnimation);
        });

        return root;
    }

    /**
     * Sets the on actress click listener.
     *
     * @param listener
     *            リスナー
     */
    public void setOnActressClickListener(OnActressClickListener listener) {
        // Holds one listener; a later call replaces it, and onDestroy clears it.
        mOnActressClickListener = listener;
    }

    /** {@inheritDoc} */
    @Override
    public void initConnection() {
        // Base-class hook: dispatches on mType to the recommended chain or to the kana list for
        // the current initial.
        if (mType == ViewType.RECOMMEND) {
            initRecommendConnection();
        } else {
            initRubyConnection(mRubyTypeText);
        }
    }

    /**
     * Initialize Recommend Connection.
     */
    private void initRecommendConnection() {
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, ClassName, "initRecommendConnection() [I N]");
        synchronized (this) {
            // Set for the recommended request; the response and error handlers clear it.
            mLoading = true;
        }

        if(getActivity() != null) {
            // Reports a screen name built from mNavi2 when an activity is present.
            AnalyticsManager am = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
            am.sendScreenName("r18/android/monthly/" + this.mNavi2 + "/-/actress/");
        }
        LogUtil.V(TAG, ClassName, "initRecommendConnection() [INF] mShopName:" + mShopName);

        // Asks for the first 60 actresses sorted by reading with no initial filter; the handler
        // reads the recommended list from the payload.
        Map map = new HashMap();
        map.put("initial",null);
        map.put("shop_name",mShopName);
        map.put("type","actress");
        map.put("start", 0);
        map.put("limit", GET_LIMIT);
        map.put("sort","ruby");
        // Successes and API errors go to mActressRecommendEntityListener, and Volley errors to the
        // listener below.
        GetMonthlyActressConnection connection = new GetMonthlyActressConnection<>(mParentActivity.getApplicationContext(),map,
                GetMonthlyActressEntity.class, mActressRecommendEntityListener,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError volleyError) {
                            // A Volley error hides the recommended section and still chains the
                            // ranking, as the API error path does.
                            if (mParentActivity == null) {
                                return;
                            }
                            if (!isAdded()) {
                                return;
                            }
                            LogUtil.E(TAG, ClassName, "MonthlyActress onErrorResponse() [ERR]"
                                    + " error:" + volleyError.getMessage());

                            synchronized (this) {
                                mLoading = false;
                                mRubyConnection = null;
                            }
                            mRecommendTitleViewLayout.setVisibility(View.GONE);
                            mRecommendGridView.setVisibility(View.GONE);
                            initRankingConnection();
                        }
                    });
            // Starts the request; its results come back through the listeners above.
            connection.connection();
        LogUtil.V(TAG, ClassName, "initRecommendConnection() [OUT]");
    }

    /**
     * Initialize Ranking Connection.
     */
    private void initRankingConnection() {
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, ClassName, "initRankingConnection() [I N]");
        synchronized (this) {
            // Set while the ranking loads and cleared by each of its handlers.
            mLoading = true;
        }

        // The request parameters come from mNavi1 and the shop name through
        // GetMonthlyRankingActressParams.
        Map map = (GetMonthlyRankingActressParams.getMonthlyRankingActressParams( mNavi1, mShopName));
        GetMonthlyRankingActressConnection api = new GetMonthlyRankingActressConnection<>(mParentActivity.getApplicationContext(),map,
                GetMonthlyRankingActressEntity.class, new DmmListener<GetMonthlyRankingActressEntity>() {
            @Override
            public void onResponse(final GetMonthlyRankingActressEntity entity) {
                // A null payload or a detached fragment ends the handler without touching the
                // views.
                if (entity.getData() == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }

                LogUtil.V(TAG, ClassName, "onResponse() [I N]");
                synchronized (this) {
                    mLoading = false;

                    // The ranking date uses the payload's mStamp, with the month shifted from its
                    // 0-based value as for the recommended date.
                    Calendar day = ContentsUtil.convertDate(entity.getData().mStamp);
                    mRankingStamp = String.format(Locale.JAPANESE,getString(R.string.store_actress_update_date), (day.get(Calendar.MONTH) + 1),
                            day.get(Calendar.DATE));
                    mRankingUpdateDate.setText(mRankingStamp);

                    // Builds the ranking adapter, which also starts the runnable that restores the
                    // saved scroll position.
                    initializeRankingGridView(convertRankingEntityToItemList(entity.getData()));
                }

                LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
            }

            @Override
            public void onErrorResponse(final DmmApiError dmmApiError) {
                if (mParentActivity == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // API errors show a toast with the code string 5403, and the recommended grid
                // stays as it was.
                LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR]" + " error:" + dmmApiError.getErrorMessage());


                synchronized (this) {
                    mLoading = false;
                }

                    ToastUtil toast=new ToastUtil(mParentActivity.getApplicationContext());
                    toast.showToast(getString(R.string.error_msg_toast, "5403"));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                if (mParentActivity == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // Volley errors show the code string 5404.
                LogUtil.E(TAG, ClassName, "MonthlyRankingActress onErrorResponse() [ERR]"
                        + " error:" + volleyError.getMessage());

                synchronized (this) {
                    mLoading = false;
                    mRubyConnection = null;
                }
                ToastUtil toast=new ToastUtil(mParentActivity.getApplicationContext());
                toast.showToast(getString(R.string.error_msg_toast, "5404"));
            }
        });
            api.connection();

        LogUtil.V(TAG, ClassName,"initRankingConnection() [INF] mShopName:" + mShopName);
        LogUtil.V(TAG, ClassName, "initRankingConnection() [OUT]");
    }

    /**
     * Initialize Ruby Connection.
     *
     * @param ruby
     *            ruby
     */
    private void initRubyConnection(final String ruby) {
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG,ClassName,"initRubyConnection() [I N] "  );

        synchronized (this) {
            // Set before either branch, so the early return below has to clear it again.
            mLoading = true;
        }
        // 選択文字が変わった場合は先頭から取得
        if( mRubyTypeId != mCurrentRubyTypeId )
        {
            // A new initial or a forced restart begins at 0 and reports the screen.
            mStartPosition = 0;

            // AnalyticsManager
            if(getActivity() != null) {
                AnalyticsManager am = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                // Maps the kana to a romanized key for the screen name; a kana outside the cases
                // keeps the key a.
                String key = "a";
                switch (ruby){
                    case "あ":
                        key = "a";
                        break;
                    case "い":
                        key = "i";
                        break;
                    case "う":
                        key = "u";
                        break;
                    case "え":
                        key = "e";
                        break;
                    case "お":
                        key = "o";
                        break;
                    case "か":
                        key = "ka";
                        break;
                    case "き":
                        key = "ki";
                        break;
                    case "く":
                        key = "ku";
                        break;
                    case "け":
                        key = "ke";
                        break;
                    case "こ":
                        key = "ko";
                        break;
                    case "さ":
                        key = "sa";
                        break;
                    case "し":
                        key = "si";
                        break;
                    case "す":
                        key = "su";
                        break;
                    case "せ":
                        key = "se";
                        break;
                    case "そ":
                        key = "so";
                        break;
                    case "た":
                        key = "ta";
                        break;
                    case "ち":
                        key = "ti";
                        break;
                    case "つ":
                        key = "tu";
                        break;
                    case "て":
                        key = "te";
                        break;
                    case "と":
                        key = "to";
                        break;
                    case "な":
                        key = "na";
                        break;
                    case "に":
                        key = "ni";
                        break;
                    case "ぬ":
                        key = "nu";
                        break;
                    case "ね":
                        key = "ne";
                        break;
                    case "の":
                        key = "no";
                        break;
                    case "は":
                        key = "ha";
                        break;
                    case "ひ":
                        key = "hi";
                        break;
                    case "ふ":
                        key = "hu";
                        break;
                    case "へ":
                        key = "he";
                        break;
                    case "ほ":
                        key = "ho";
                        break;
                    case "ま":
                        key = "ma";
                        break;
                    case "み":
                        key = "mi";
                        break;
                    case "む":
                        key = "mu";
                        break;
                    case "め":
                        key = "me";
                        break;
                    case "も":
                        key = "mo";
                        break;
                    case "や":
                        key = "ya";
                        break;
                    case "ゆ":
                        key = "yu";
                        break;
                    case "よ":
                        key = "yo";
                        break;
                    case "ら":
                        key = "ra";
                        break;
                    case "り":
                        key = "ri";
                        break;
                    case "る":
                        key = "ru";
                        break;
                    case "れ":
                        key = "re";
                        break;
                    case "ろ":
                        key = "ro";
                        break;
                    case "わ":
                        key = "wa";
                        break;
                    case "を":
                        key = "wo";
                        break;
                    case "ん":
                        key = "nn";
                        break;
                }

                String str;
                // The path uses mNavi3 when present and a dash otherwise, then the key, plus a
                // sort segment for count sort; for example か with count sort ends in
                // /actress/=/keyword=ka/sort=count/.
                if (this.mNavi3 == null || this.mNavi3.isEmpty()){
                    str = "r18/android/monthly/" + this.mNavi2 + "/" + "-" + "/actress/" + "=" + "/keyword=" + key + "/";
                }else{
                    str = "r18/android/monthly/" + this.mNavi2 + "/" + this.mNavi3 + "/actress/" + "=" + "/keyword=" + key + "/";
                }
                if (this.mSortTypeId == R.id.store_actress_sort_type_count){
                    str = str + "sort=count" + "/";
                }
                am.sendScreenName(str);

                }
        }
        else
        {
            // 次のページを取得
            if (mSortRubyListAdapter != null && mSortRubyListAdapter.getCount() >= mTotalCount) {
                // With everything loaded, mLoading is cleared and no request is made, so reaching
                // the end of the list again does nothing.
                synchronized (this) {
                    mLoading = false;
                }
                return;
            }
            // Further pages keep the sort of the pages already loaded.
            mSortTypeId = mCurrentSortTypeId;
            // The next page starts after the items already loaded (0, 60, 120 and so on), so a
            // page that failed is requested again from the same position.
            mStartPosition = mSortRubyListAdapter != null ? mSortRubyListAdapter.getCount() : mStartPosition + GET_LIMIT;
        }

        LogUtil.D(TAG,ClassName,"initRubyConnection() [INF] ruby:" + ruby );
        LogUtil.D(TAG,ClassName,"initRubyConnection() [INF] mShopName:" + mShopName );
        LogUtil.D(TAG,ClassName,"initRubyConnection() [INF] mStartPosition:" + mStartPosition );

        // In the page request, the initial filters the list and start and limit pick the slice
        // (start 60, limit 60 for the second page); sort is ruby unless count was chosen.
        Map map = new HashMap();
        map.put("initial",ruby);
        map.put("shop_name",mShopName);
        map.put("type","actress");
        map.put("start", mStartPosition);
        map.put("limit", GET_LIMIT);
        if( mSortTypeId == R.id.store_actress_sort_type_ruby){
            map.put("sort","ruby");
        } else {
            map.put("sort","count");
        }

        // Kept in mRubyConnection until the response handler or an error listener releases it.
        mRubyConnection = new GetMonthlyActressConnection<>(mParentActivity.getApplicationContext(),map,
                GetMonthlyActressEntity.class, mActressByRubyEntityListener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError volleyError) {
                    // A Volley error clears mLoading and the connection and shows the code string
                    // 5402; the page can be requested again by scrolling.
                    if (mParentActivity == null) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    LogUtil.E(TAG, ClassName, "MonthlyActress onErrorResponse() [ERR]"
                            + " error:" + volleyError.getMessage());


                    synchronized (this) {
                        mLoading = false;
                        mRubyConnection = null;
                    }

                        ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                        toast.showToast(getString(R.string.error_msg_toast, "5402"));
                }
        });

        // Sent with CONNCTION_TAG.
        mRubyConnection.connection(CONNCTION_TAG);
        LogUtil.V(TAG, ClassName, "initRubyConnection() [OUT]");
    }

    /**
     * Convert actreess entity to item list.
     *
     * @param data
     *            データ
     *
     * @return ArrayList
     */
    private ArrayList<Actress2Item> convertActreessEntityToItemList(
            GetMonthlyActressEntity.Data data) {
        // Maps each actress entry to a grid item; a null payload or null list gives an empty list,
        // never null.
        ArrayList<Actress2Item> itemList = new ArrayList<Actress2Item>();
        if (data != null) {
            if (data.mAactressList != null) {
                for (GetMonthlyActressEntity.MonthlyActress actress : data.mAactressList) {
                    Actress2Item item = new Actress2Item();
                    item.mActressId = actress.mActressId;           // 女優ID
                    item.mActress = actress.mActress;               // 女優名
                    item.mActressImageUrl = actress.mActressImageUrl; // imageUrl
                    item.mActressRuby = actress.mActressRudy;       // 女優名フリガナ
                    // The product count is formatted for display with StringUtil.moneyFormat.
                    item.mProductCount = StringUtil.moneyFormat(actress.mProductCount); // 配信数
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }

    /**
     * Convert recomemed entity to item list.
     *
     * @param data
     *            データ
     *
     * @return ArrayList
     */
    private ArrayList<Actress2Item> convertRecomemedEntityToItemList(
            GetMonthlyActressEntity.Data data) {
        // Same mapping, applied to the recommended entries.
        ArrayList<Actress2Item> itemList = new ArrayList<Actress2Item>();
        if (data != null) {
            if (data.mRecommendList != null) {
                for (GetMonthlyActressEntity.RecommendActress actress : data.mRecommendList) {
                    Actress2Item item = new Actress2Item();
                    item.mActressId = actress.mActressId;           // 女優ID
                    item.mActress = actress.mActress;               // 女優名
                    item.mActressImageUrl = actress.mActressImageUrl; // imageUrl
                    item.mActressRuby = actress.mActressRudy;       // 女優名フリガナ
                    item.mProductCount = StringUtil.moneyFormat(actress.mProductCount); // 配信数
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }

    /**
     * Convert ranking entity to item list.
     *
     * @param data
     *            データ
     *
     * @return ArrayList
     */
    private ArrayList<Actress2Item> convertRankingEntityToItemList(
            GetMonthlyRankingActressEntity.Data data) {
        // Ranking items carry the rank instead of the reading and the product count.
        ArrayList<Actress2Item> itemList = new ArrayList<Actress2Item>();
        if (data != null) {
            if (data.mRankingList != null) {
                for (GetMonthlyRankingActressEntity.RankingActress actress : data.mRankingList) {
                    Actress2Item item = new Actress2Item();
                    item.mActressId = actress.mActressId;           // 女優ID
                    item.mActress = actress.mActress;               // 女優名
                    // The rank is formatted with the same helper as the counts.
                    item.mRealRank = StringUtil.moneyFormat(actress.mRealRank);    // 順位
                    item.mActressImageUrl = actress.mActressImageUrl; // imageUrl
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }

    /**
     * Add listView.
     *
     * @param itemList
     *            コンテンツのリスト
     */
    private void addSortRubyGridView(ArrayList<Actress2Item> itemList) {
        // Hands a continuation page to the current adapter's setItems and posts a refresh; with no
        // adapter the page is not shown.
        LogUtil.V(TAG,ClassName,"addListView() [I N] "  );

        if(mSortRubyListAdapter != null) {
            // アイテムをセット
            mSortRubyListAdapter.setItems(itemList);

            // 50音リストデータUI設定.
            Thread thread = new Thread(mThreadRunnableSortRuby);
            thread.start();
        }

        LogUtil.V(TAG,ClassName,"addListView() [OUT] "  );
    }

    /**
     * Initialize recommend grid view.
     *
     * @param itemList
     *            アイテムリスト
     */
    private void initializeRecommendGridView(ArrayList<Actress2Item> itemList) {
        // Without the activity, the loader manager or the grid, no adapter can be built.
        if (mParentActivity == null) {
            return;
        }
        if (mLoaderManager == null) {
            return;
        }
        if (mRecommendGridView == null) {
            return;
        }
        // The old adapter is emptied before it is replaced.
        if (mRecommendListAdapter != null) {
            mRecommendListAdapter.clearItems();
            mRecommendListAdapter.notifyDataSetChanged();
            mRecommendListAdapter = null;
        }
        // Shows the section again in case an earlier error hid it.
        mRecommendTitleViewLayout.setVisibility(View.VISIBLE);
        mRecommendGridView.setVisibility(View.VISIBLE);
        mRecommendListAdapter = new StoreActress2ListAdapter(mParentActivity,
                mLoaderManager, 403701760);

        // アイテムクリックリスナー
        mRecommendGridView.setOnItemClickListener(mRecommendGridItemClickListener);

        // アダプタセット
        mRecommendGridView.setAdapter(mRecommendListAdapter);

        // アイテムをセット
        mRecommendListAdapter.setItems(itemList);
        // Header位置の調整（0で表示する）
        if (mHeaderView != null) {
            // A new list starts with the header fully shown and the scroll view at its top.
            mHeaderView.setTranslationY(0);
        }
        if (mScrollView != null) {
            mScrollView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Initialize ranking grid view.
     *
     * @param itemList
     *            アイテムリスト
     */
    private void initializeRankingGridView(ArrayList<Actress2Item> itemList) {
        // Same guards as the recommended grid.
        if (mParentActivity == null) {
            return;
        }
        if (mLoaderManager == null) {
            return;
        }
        if (mRankingGridView == null) {
            return;
        }
        // The old ranking adapter is emptied before it is replaced.
        if (mRankingListAdapter != null) {
            mRankingListAdapter.clearItems();
            mRankingListAdapter.notifyDataSetChanged();
            mRankingListAdapter = null;
        }
        mRankingListAdapter = new StoreActress2ListAdapter(mParentActivity,
                mLoaderManager, 406847488, true);

        // アイテムクリックリスナー
        mRankingGridView.setOnItemClickListener(mRankingGridItemClickListener);

        // アダプタセット
        mRankingGridView.setAdapter(mRankingListAdapter);

        // アイテムをセット
        mRankingListAdapter.setItems(itemList);

        // ランキングリストデータUI設定.
        Thread thread = new Thread(mThreadRunnableRanking);
        // The runnable notifies the adapter and then restores the scroll position.
        thread.start();
    }



    /**
     * Initialize sort ruby grid view.
     *
     * @param itemList
     *            アイテムリスト
     */
    private void initializeSortRubyGridView(ArrayList<Actress2Item> itemList) {
        // Same guards, for the kana grid.
        if (mParentActivity == null) {
            return;
        }
        if (mLoaderManager == null) {
            return;
        }
        if (mSortRubyGridView == null) {
            return;
        }

        // Replacing a list empties the old adapter, and a footer removed by a complete earlier
        // list is added back for the new one.
        if (mSortRubyListAdapter != null) {
            mSortRubyListAdapter.clearItems();
            mSortRubyListAdapter.notifyDataSetChanged();
            mSortRubyListAdapter = null;
            // フッタView
            if(mSortRubyListFooterView == null && mSortRubyGridView != null) {
                mSortRubyListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                mSortRubyGridView.addFooterView(mSortRubyListFooterView);
            }
        }
        // A new adapter, wired for clicks and, through the scroll listener, for paging.
        mSortRubyListAdapter = new StoreActress2ListAdapter(mParentActivity,
                mLoaderManager, 411041792);

        // アイテムクリックリスナー
        mSortRubyGridView.setOnItemClickListener(mSortRubyGridItemClickListener);

        // アイテムスクロールリスナー
        mSortRubyGridView.setOnScrollListener(mSortRubyGridOnScrollListener);

        // アダプタセット
        mSortRubyGridView.setAdapter(mSortRubyListAdapter);

        // アイテムをセット
        mSortRubyListAdapter.setItems(itemList);

        // 50音リストデータUI設定.
        Thread thread = new Thread(mThreadRunnableSortRuby);
        // Posts the refresh so that the first page appears.
        thread.start();

        // Header位置の調整（0で表示する）
        if (mHeaderView != null) {
            // A new list starts with the header fully shown.
            mHeaderView.setTranslationY(0);
        }

    }

    /**
     * Sort start.
     */
    private void sortStart() {
        // Converts the radio id chosen in the dialog into its kana and stores it in mRubyTypeText
        // for the title and the request, then requests the list; an id outside the cases returns
        // with no request.
        switch (mRubyTypeId) {
        case R.id.actress_sort_a:
            mRubyTypeText = "あ";
            break;
        case R.id.actress_sort_i:
            mRubyTypeText = "い";
            break;
        case R.id.actress_sort_u:
            mRubyTypeText = "う";
            break;
        case R.id.actress_sort_e:
            mRubyTypeText = "え";
            break;
        case R.id.actress_sort_o:
            mRubyTypeText = "お";
            break;
        case R.id.actress_sort_ka:
            mRubyTypeText = "か";
            break;
        case R.id.actress_sort_ki:
            mRubyTypeText = "き";
            break;
        case R.id.actress_sort_ku:
            mRubyTypeText = "く";
            break;
        case R.id.actress_sort_ke:
            mRubyTypeText = "け";
            break;
        case R.id.actress_sort_ko:
            mRubyTypeText = "こ";
            break;
        case R.id.actress_sort_sa:
            mRubyTypeText = "さ";
            break;
        case R.id.actress_sort_si:
            mRubyTypeText = "し";
            break;
        case R.id.actress_sort_su:
            mRubyTypeText = "す";
            break;
        case R.id.actress_sort_se:
            mRubyTypeText = "せ";
            break;
        case R.id.actress_sort_so:
            mRubyTypeText = "そ";
            break;
        case R.id.actress_sort_ta:
            mRubyTypeText = "た";
            break;
        case R.id.actress_sort_ti:
            mRubyTypeText = "ち";
            break;
        case R.id.actress_sort_tu:
            mRubyTypeText = "つ";
            break;
        case R.id.actress_sort_te:
            mRubyTypeText = "て";
            break;
        case R.id.actress_sort_to:
            mRubyTypeText = "と";
            break;
        case R.id.actress_sort_na:
            mRubyTypeText = "な";
            break;
        case R.id.actress_sort_ni:
            mRubyTypeText = "に";
            break;
        case R.id.actress_sort_nu:
            mRubyTypeText = "ぬ";
            break;
        case R.id.actress_sort_ne:
            mRubyTypeText = "ね";
            break;
        case R.id.actress_sort_no:
            mRubyTypeText = "の";
            break;
        case R.id.actress_sort_ha:
            mRubyTypeText = "は";
            break;
        case R.id.actress_sort_hi:
            mRubyTypeText = "ひ";
            break;
        case R.id.actress_sort_hu:
            mRubyTypeText = "ふ";
            break;
        case R.id.actress_sort_he:
            mRubyTypeText = "へ";
            break;
        case R.id.actress_sort_ho:
            mRubyTypeText = "ほ";
            break;
        case R.id.actress_sort_ma:
            mRubyTypeText = "ま";
            break;
        case R.id.actress_sort_mi:
            mRubyTypeText = "み";
            break;
        case R.id.actress_sort_mu:
            mRubyTypeText = "む";
            break;
        case R.id.actress_sort_me:
            mRubyTypeText = "め";
            break;
        case R.id.actress_sort_mo:
            mRubyTypeText = "も";
            break;
        case R.id.actress_sort_ya:
            mRubyTypeText = "や";
            break;
        case R.id.actress_sort_yu:
            mRubyTypeText = "ゆ";
            break;
        case R.id.actress_sort_yo:
            mRubyTypeText = "よ";
            break;
        case R.id.actress_sort_ra:
            mRubyTypeText = "ら";
            break;
        case R.id.actress_sort_ri:
            mRubyTypeText = "り";
            break;
        case R.id.actress_sort_ru:
            mRubyTypeText = "る";
            break;
        case R.id.actress_sort_re:
            mRubyTypeText = "れ";
            break;
        case R.id.actress_sort_ro:
            mRubyTypeText = "ろ";
            break;
        case R.id.actress_sort_wa:
            mRubyTypeText = "わ";
            break;
        case R.id.actress_sort_wo:
            mRubyTypeText = "を";
            break;
        case R.id.actress_sort_nn:
            mRubyTypeText = "ん";
            break;
        default:
            return;
        }
        // initRubyConnection decides from mRubyTypeId and mCurrentRubyTypeId whether this restarts
        // the list or continues it.
        initRubyConnection(mRubyTypeText);
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        // Exposes the injected authentication host service through the base-class getter.
        return dmmAuthHostService;
    }

    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        // Exposes the injected user secrets host service through the base-class getter.
        return userSecretsHostService;
    }

}
