/*
 * Shows the ranking list for one store floor and lets the user switch the ranking term, reload it,
 * open an item or series, play a sample and add a favorite. Tapping a term in
 * SelectRankingTypeView calls show(). show() builds request parameters from the floor data and the
 * CSAMInfo foreign flag, then fetches the ranking. Each response is appended to mItems, the list
 * handed to RankingAdapter. init() must run before onCreateView, because it creates mItems and
 * takes the parent fragment as the StoreContentListener. A failed request swaps the loading footer
 * for a reload button, and clear() drops the views, listeners and items.
 */
package com.galratix.app.vplayer.fragment.ranking;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.ranking.RankingAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.ranking.GetRankingConnection;
import com.galratix.app.vplayer.connection.ranking.GetRankingParams;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.fragment.store.StoreTopInterface;
import com.galratix.app.vplayer.listener.HeaderInitializeListener;
import com.galratix.app.vplayer.listener.ListItemButtonListener;
import com.galratix.app.vplayer.listener.StoreContentListener;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.BookmarkUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * ランキングコンテンツ リスト
 */
public class RankingFragment extends StoreBaseFragment implements StoreTopInterface, ListItemButtonListener {

    private static final String TAG = "DMMPlayer";
    private static final String sClassName = "RankingFragment";
    /**
     * Request tag for ranking fetches. show() cancels everything under this tag before it starts a
     * new request under the same tag, so an older fetch is dropped when another term is requested.
     */
    private static final String TAG_CONNECTION = "ranking_connection";
    private static final String ERROR_BASE_CODE = "62";

    /**
     * Set during onAttach. onCreateView uses it to obtain the CSAMViewModel that supplies
     * csamInfo.
     */
    @Inject CSAMViewModelFactory csamViewModelFactory;
    private CSAMViewModel csamViewModel;
    /**
     * Read once in onCreateView. Every later show() call reads its foreign flag, so it must be set
     * before any reload or term switch.
     */
    private CSAMInfo csamInfo;

    /**
     * 各ランキングのアイテム
     */
    private ArrayList<GetRankingEntity.Ranking> mItems;
    /**
     * Built over mItems in onCreateView and set to null by clear().
     */
    private RankingAdapter mAdapter;
    /**
     * The parent fragment, cast in init(). It receives item taps, series taps and favorite
     * requests.
     */
    private StoreContentListener mOnItemClickListener;
    /**
     * Set only when the host Activity implements HeaderInitializeListener. Otherwise it stays null
     * and onResume skips it.
     */
    private HeaderInitializeListener mHeaderInitializeListener;

    private ListView mListView;
    /**
     * Loading footer, inflated lazily by getListFooter(). It is made visible when a fetch starts
     * and hidden when the fetch ends, whether it succeeded or failed.
     */
    private View mFooter;
    /**
     * Inflated in onCreateView but added to the list only by showErrorView(), where it replaces
     * mFooter.
     */
    private View mListReloadBtn;
    private Button mReloadBtn;
    private TextView mTitle;
    private TextView mUpdateTime;
    private View mMainView;

    private SelectRankingTypeView mSelectRankingView;

    /**
     * 現在選択中のランキング(term値)
     */
    private String mCurrentTerm;

    /**
     * 商品一覧リストのアイテムタップ Listener
     */
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The term toggle is added as a header at position 0, so the adapter index is position
            // - 1. For example, tapping the first ranking row gives position 1 and item 0.
            GetRankingEntity.Ranking ranking = mAdapter.getItem(position - 1);
            // A series with a non-empty id opens the series list instead of the item, but only on
            // non-adult floors.
            if (ranking.series != null
                    && !ranking.getSeries().id.isEmpty()
                    && !mFloorData.isAdult()) {

                // FIXME シリーズタップ 固定値
                Map<String, String> map = new HashMap<>();
                map.put("series", ranking.getSeries().id);

                // 現状新着順のみ
                map.put("sort", "date");
                // The map carries the series id and sort=date. The return stops the item detail
                // from opening as well.
                ContentListEntity entity = new ContentListEntity(map);
                mOnItemClickListener.onClick(entity);
                return;
            }
            // This is the default path: the item detail opens by content id within the floor's
            // shop.
            mOnItemClickListener.onItemClick(new ContentEntity(ranking.contentId, mFloorData.getShopName()), mFloorData);
        }
    };

    @Inject DMMAuthHostService dmmAuthHostService;

    @Inject UserSecretsHostService userSecretsHostService;

    /**
     * Constructor
     */
    public RankingFragment() {
        // Passes the class name and error base code to StoreBaseFragment.
        super(sClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs first, so the injected factory and services are set before super.onAttach
        // and any later lifecycle code.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof HeaderInitializeListener) {
            mHeaderInitializeListener = (HeaderInitializeListener) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        String methodName = "onCreateView()";
        LogUtil.V(TAG, sClassName, methodName + " [I N] ");

        super.onCreateView(inflater, container, savedInstanceState);

        // The ViewModel is scoped to this fragment.
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        csamInfo = csamViewModel.cachedCsamInfo();

        // ビューの取得
        mMainView = inflater.inflate(R.layout.activity_ranking, container, false);

        // ランキング種別選択エリア
        View toggle = View.inflate(getActivity(), R.layout.view_ranking_content_list_header, null);
        mListView = (ListView) mMainView.findViewById(R.id.ranking_list);
        // The header is not selectable. It still counts as list position 0, which is why the item
        // tap listener subtracts one.
        mListView.addHeaderView(toggle, null, false);
        // The first getListFooter() call inflates mFooter, so visibleFooterShow() has a view to
        // show as the loading indicator.
        mListView.addFooterView(getListFooter(), null, false);
        visibleFooterShow();

        mTitle = (TextView) toggle.findViewById(R.id.ranking_title);
        // 更新日
        mUpdateTime = (TextView) toggle.findViewById(R.id.ranking_update_time);

        // 再読み込みボタン
        mReloadBtn = mMainView.findViewById(R.id.btn_reload);
        mReloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                // Fetches the current term again without calling reset() first.
                show(mCurrentTerm, mFloorData, csamInfo.getForeignFlag());
            }
        });

        // Volleyセットアップ
        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        // Each onCreateView creates a new request queue for image loading, but the image cache
        // comes from ImageUtil and is shared.
        RequestQueue queue = DmmRequestHolder.newRequestQueue(getActivity());
        ImageLoader imageLoader = new ImageLoader(queue, cache);

        // ADAPTER
        mSelectRankingView = (SelectRankingTypeView) mMainView.findViewById(R.id.type_select_area);
        // Passing this as the button listener routes the rows' sample and favorite buttons back to
        // onClickSample and onClickAddFavorite.
        mAdapter = new RankingAdapter(getActivity(), 0, mItems, imageLoader, this, userSecretsHostService);

        // 前回選択のtermをセットする
        Bundle args = getArguments();
        // Restores the last selected term. The arguments must be set, because getString is called
        // on them directly.
        if (args.getString(SelectRankingTypeView.RANKING_TERM_KEY) != null) {
            mCurrentTerm = args.getString(SelectRankingTypeView.RANKING_TERM_KEY);
        }

        // ランキング種別選択エリアでR18 or 一般を設定
        if (mFloorData != null
                && mFloorData.isAdult()
                && mFloorData.hasDailyRanking()) {
            mSelectRankingView.setType(SelectRankingTypeView.RankingType.R18);
        } else {
            mSelectRankingView.setType(SelectRankingTypeView.RankingType.GENERAL);
        }

        // Each term button carries its term string as the view tag. reset() empties the list first
        // so the two terms don't mix. Analytics runs after show() because show() is what stores
        // the new term in mCurrentTerm.
        mSelectRankingView.showWithOnClickListener(new SelectRankingTypeView.Listener() {
            @Override
            public void onClick(final View v) {
                final String term = (String) v.getTag();
                reset();
                show(term, mFloorData, csamInfo.getForeignFlag());
                sendGoogleAnalytics();
            }
        });

        // ランキング種別選択処理
        mSelectRankingView.selectedTerm(mCurrentTerm);

        // ジャンルごとに調整
        switch (mFloorData.getFloorType()) {
            case ANIM:
                // アニメ
                // メーカーを表示
                mAdapter.isShowMaker = true;
                // 女優の表示はさせない
                mAdapter.isShowActorView = false;
                break;

            // VIDEOC hides only the actor view and leaves the maker flag untouched.
            case VIDEOC:
                mAdapter.isShowActorView = false;
                break;

            default:
                break;
        }
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(mListItemClickListener);

        // ランキング用再読み込み
        mListReloadBtn = View.inflate(getActivity(), R.layout.view_reload_button, null);
        mListReloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        show(mCurrentTerm, mFloorData, csamInfo.getForeignFlag());
                    }
                });

        // Records the restored term. sendGoogleAnalytics() returns early when no term was passed
        // in the arguments.
        sendGoogleAnalytics();

        LogUtil.V(TAG, sClassName, methodName + " [OUT] ");
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is initialised again on every resume.
        if(mHeaderInitializeListener != null) mHeaderInitializeListener.onHeaderInitialize();
    }

    @Override
    protected void resume() {
        String methodName = "resume()";
        LogUtil.V(TAG, sClassName, methodName + " [I N] ");

        // mInitialize comes from the base class. The first resume after init fetches the ranking.
        // Later resumes only redraw, so returning to the screen neither refetches nor duplicates
        // items.
        if (mInitialize) {
            // ランキング選択情報を取得しランキング表示
            show(mCurrentTerm, mFloorData, csamInfo.getForeignFlag());
            mInitialize = false;
        } else {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }

        LogUtil.V(TAG, sClassName, methodName + " [OUT] ");
    }

    @Override
    public void init() {
        String methodName = "init()";
        LogUtil.V(TAG, sClassName, methodName + " [I N] ");
        super.init();

        mIsCheckServerTime = true;
        mIsAutoLogin = false;

        // A new empty list on each init(). It must exist before onCreateView, which hands it to
        // the adapter.
        mItems = new ArrayList<GetRankingEntity.Ranking>();

        // 親FragmentをListenerとして取得
        try {
            // The parent fragment must implement StoreContentListener, or a ClassCastException is
            // thrown. A null parent casts without error and leaves the listener null.
            mOnItemClickListener = (StoreContentListener) getParentFragment();
        } catch (final ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + "must implement Listener");
        }

        LogUtil.V(TAG, sClassName, methodName + " [OUT] ");
    }

    @Override
    public void clear() {
        String methodName = "clear()";
        LogUtil.V(TAG, sClassName, methodName + " [I N] ");
        // Each step checks for null, so clear() also works when onCreateView never ran.
        // super.clear() runs last.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }
        if (mListView != null) {
            mListView.setOnScrollListener(null);
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        mTitle = null;
        mUpdateTime = null;

        if (mSelectRankingView != null) {
            // Passing null drops the term listener, whose closure refers to this fragment.
            mSelectRankingView.showWithOnClickListener(null);
        }

        // 再読み込みボタン
        if (mReloadBtn != null) {
            mReloadBtn.setOnClickListener(null);
            mReloadBtn = null;
        }
        if (mListReloadBtn != null) {
            mListReloadBtn.setOnClickListener(null);
            mListReloadBtn = null;
        }

        mFooter = null;
        mMainView = null;

        // mItems becomes null here, so init() must run again before the fragment is reused.
        if (mItems != null) {
            mItems.clear();
            mItems = null;
        }
        mOnItemClickListener = null;
        mCurrentTerm = null;

        super.clear();

        LogUtil.V(TAG, sClassName, methodName + " [OUT] ");
    }


    @Override
    public void onReload(FloorData floorData) {
        // Ignores the floorData argument and uses mFloorData. reset() runs first so the fetch
        // replaces the list rather than adding to it.
        reset();
        show(mCurrentTerm, mFloorData, csamInfo.getForeignFlag());
    }

    @Override
    public void onClickSample(int position) {
        // Samples play only when the fragment is hosted in MainActivity.
        if (!(getActivity() instanceof MainActivity)) return;

        // Here the position indexes mItems directly, with no header offset, because it comes from
        // the adapter's button callback.
        GetRankingEntity.Ranking ranking = mItems.get(position);
        // The title is either a plain String or a map whose "title" entry is used.
        String title = ranking.title instanceof String
                ? ranking.title.toString()
                : ((Map<String, String>) ranking.title).get("title");

        // sampleMovieUrl is filled in by show() from the response's liteVideoList.
        StreamingPlayerActivity.startActivityForSample(
                requireContext(), Uri.parse(ranking.sampleMovieUrl), title);
    }

    @Override
    public void onClickAddFavorite(int position) {
        // BookmarkUtil derives the product id from the ranking item, and the parent adds it as a
        // favorite under the floor's shop name.
        String content = BookmarkUtil.getProductIdForAddBookmark(mItems.get(position));
        mOnItemClickListener.onClickAddFavorite(mFloorData.getShopName(), content);
    }

    /**
     * 情報リセット
     */
    private void reset() {
        // Empties the list and redraws it before a new fetch appends its items.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 指定されたランキング期間で再表示する
     *
     * @param bundle ソート設定を持たせたBundleオブジェクト
     */
    public void reload(final Bundle bundle) {
        // A bundle without a term changes nothing.
        if (bundle.getString(SelectRankingTypeView.RANKING_TERM_KEY) != null) {
            final String term = bundle.getString(SelectRankingTypeView.RANKING_TERM_KEY);

            // ランキング種別選択エリアでR18 or 一般を設定
            if (mFloorData.isAdult() && mFloorData.hasDailyRanking()) {
                mSelectRankingView.setType(SelectRankingTypeView.RankingType.R18);
            } else {
                mSelectRankingView.setType(SelectRankingTypeView.RankingType.GENERAL);
            }
            // Registers the term listener again after setType. This listener resets and fetches
            // but does not send analytics.
            mSelectRankingView.showWithOnClickListener(new SelectRankingTypeView.Listener() {
                @Override
                public void onClick(final View v) {
                    final String term = (String) v.getTag();
                    reset();
                    show(term, mFloorData, csamInfo.getForeignFlag());
                }
            });

            // Marks the term as selected, then replaces the list with that term's ranking.
            mSelectRankingView.selectedTerm(term);
            reset();
            show(term, mFloorData, csamInfo.getForeignFlag());
        }
    }

    /**
     * Google analytics計測
     */
    private void sendGoogleAnalytics() {

        // Returns early when the fragment has no Activity.
        if (getActivity() == null) {
            return;
        }

        // analytics
        if (mCurrentTerm == null || mCurrentTerm.length() <= 0) {
            return;
        }

        final String R18 = "r18";
        final String GENERAL = "com";
        String adultGenre = "";
        // The screen name starts with r18 for adult floors and com for all others.
        if (mFloorData.isAdult()) {
            adultGenre = R18;

        } else {
            adultGenre = GENERAL;
        }

        String screenName = "";

        // Realtime gets a fixed sort segment. Any other term is inserted as is: a non-adult floor
        // with shop name S and term T gives com/android/digital/S/-/ranking/=/term=T/.
        if (mCurrentTerm.equals(SelectRankingTypeView.RANKING_TYPE_REAL_TIME)) {
            screenName = adultGenre + "/android/digital/"
                    + mFloorData.getShopName()
                    + "/-/ranking/=/sort=saleranking_asc/term=realtime/";

        } else {
            screenName = adultGenre + "/android/digital/"
                    + mFloorData.getShopName()
                    + "/-/ranking/=/term=" + mCurrentTerm + "/";

        }
        // The application object must be the app's DMMApplication subclass for this cast to
        // succeed.
        DMMApplication dmmappli = (DMMApplication) getActivity().getApplication();
        AnalyticsManager.getInstance(dmmappli).sendScreenName(screenName);
    }

    /**
     * ランキング表示
     *
     * @param term ランキング表示期間のタグ
     * @param floorData FloorData データ
     */
    private void show(final String term, final FloorData floorData, boolean foreignFlag) {

        // Returns early when the fragment has no Activity.
        if (getActivity() == null) {
            return;
        }

        // The term is stored before the request, so the reload buttons and analytics use it even
        // if the fetch fails.
        mCurrentTerm = term;

        // ランキング更新時間を非表示
        mUpdateTime.setVisibility(View.GONE);

        // エラー表示削除
        hideErrorView();

        // リストFooter再表示
        visibleFooterShow();

        // パラメータ作成
        final Map<String, Object> params = GetRankingParams.getProxyParameterWithFloorData(
                getActivity(), floorData, term, userSecretsHostService, foreignFlag);

        // 実行REST名
        String restName = "";

        // Realtime ranking uses its own REST method. Every other term uses getRanking with the
        // term in params.
        if (term.equals(SelectRankingTypeView.RANKING_TYPE_REAL_TIME)) {
            // リアルタイムランキング
            restName = "Digital_Api_Ranking.getRealTimeRanking";

        } else {
            // ランキング取得
            restName = "Digital_Api_Ranking.getRanking";
        }

        // A daily term gives 日間ランキング. An unknown term gives an empty label, so only ランキング is
        // shown.
        mTitle.setText(getRankingTypeStr(term) + "ランキング");

        // 商品一覧取得REST実行
        GetRankingConnection<GetRankingEntity> connection = new GetRankingConnection<GetRankingEntity>(
                getActivity(), restName, params, GetRankingEntity.class,
                new DmmListener<GetRankingEntity>() {
                    @Override
                    public void onResponse(final GetRankingEntity response) {

                        // Ignores a response that arrives after the fragment is detached, when its
                        // views and resources are no longer usable.
                        if (!isAdded()) {
                            return;
                        }

                        // ランキング更新時間setUpdateText
                        if (response.data != null && response.data.updateDate != null) {
                            mUpdateTime.setVisibility(View.VISIBLE);
                            mUpdateTime.setText(TimeUtil.getRankingUpdateTime(response.data.updateDate));
                        } else {
                            mUpdateTime.setVisibility(View.GONE);
                        }

                        if (response.data != null && response.data.rankings != null) {
                            // Items are appended in response order. Each item whose contentId
                            // appears in liteVideoList gets that entry as its sample URL.
                            for (GetRankingEntity.Ranking item : response.data.rankings) {
                                if (response.data.liteVideoList.containsKey(item.contentId))
                                    item.sampleMovieUrl = response.data.liteVideoList.get(item.contentId);

                                mItems.add(item);
                            }

                            // The list redraws only when rankings are present. The loading footer
                            // is hidden in every case.
                            mAdapter.notifyDataSetChanged();
                        } // if item is exist

                        invisibleListFooter();
                    }

                    @Override
                    public void onErrorResponse(final DmmApiError dmmApiError) {
                        LogUtil.D(TAG, sClassName, "Ranking onErrorResponse() [ERR] error:" + dmmApiError.getErrorMessage());

                        // Ignores an error that arrives after the fragment is detached.
                        if (!isAdded()) {
                            return;
                        }

                        // showErrorView() empties the list and swaps in the reload button. The
                        // toast shows 6201 for API errors and 6202 for the Volley failure below.
                        showErrorView();

                        invisibleListFooter();

                        // エラートーストの表示
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, "6201"), Toast.LENGTH_LONG).show();

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        LogUtil.D(TAG, sClassName, "Ranking onErrorResponse() [ERR] error:" + volleyError.getMessage());

                        if (!isAdded()) {
                            return;
                        }

                        showErrorView();

                        invisibleListFooter();

                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, "6202"), Toast.LENGTH_LONG).show();
                    }
                });

        // 前リクエストをキャンセル
        connection.cancelAll(TAG_CONNECTION);

        // 新リクエストの開始
        connection.connection(TAG_CONNECTION);
    }


    /**
     * Maps a term to its Japanese label. Any other term gives an empty string.
     */
    private String getRankingTypeStr(final String term) {

        String title = "";

        if (term.equals(SelectRankingTypeView.RANKING_TYPE_REAL_TIME)) {
            title = "売れ筋";
        } else if (term.equals(SelectRankingTypeView.RANKING_TYPE_DAILY)) {
            title = "日間";
        } else if (term.equals(SelectRankingTypeView.RANKING_TYPE_WEEKLY)) {
            title = "週間";
        } else if (term.equals(SelectRankingTypeView.RANKING_TYPE_MONTHLY)) {
            title = "月間";
        }

        return title;
    }

    /**
     * エラーViewを表示する
     */
    private void showErrorView() {
        // エラーの場合商品情報削除
        mItems.clear();
        // The adapter is notified after the clear so that no stale rows are shown behind the
        // error.
        mAdapter.notifyDataSetChanged();

        // フッター削除
        mListView.removeFooterView(mFooter);

        // エラーフッター
        mListView.removeFooterView(mListReloadBtn);
        // The reload button is removed before it is added, so repeated errors attach only one.
        mListView.addFooterView(mListReloadBtn, null, false);
    }

    /**
     * エラーViewを非表示にし、元のフッターを表示する
     */
    private void hideErrorView() {

        // フッター削除
        mListView.removeFooterView(mFooter);

        // エラーリロードボタンの削除
        mListView.removeFooterView(mListReloadBtn);
        // getListFooter() returns the existing mFooter, so hideErrorView() re-attaches the same
        // view instead of inflating a new one.
        mListView.addFooterView(getListFooter(), null, false);

    }

    /**
     * リストのFooter getter
     *
     * @return list footer
     */
    private View getListFooter() {
        // Inflated only once. clear() sets it to null, so the next onCreateView inflates a new
        // one.
        if (mFooter == null) {
            mFooter = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, null);
        }
        return mFooter;
    }

    /**
     * 下部にくっつけてる Footer非表示
     */
    private void invisibleListFooter() {
        // mFooter can be null before the first getListFooter() call or after clear().
        if (mFooter != null) {
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 下部にくっつけてる Footer表示
     */
    private void visibleFooterShow() {
        if (mFooter != null) {
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        // Hands the injected auth host service to the base class.
        return dmmAuthHostService;
    }
}
