/*
 * Shows a dialog of genre and search menus for one store floor and passes whatever the user picks
 * on to a listener. onCreateView reads the floor data from the arguments and chooses one of four
 * load paths: free adult genres, monthly premium related-shop genres, monthly genres, or the
 * default pair of recommended and categorised genres. Each path sends a request, or for some paths
 * reuses the static lists. The success handler fills those lists and calls a show method, which
 * adds views to one of three wrapper layouts. Two connecting flags are set before a load and
 * cleared in error handlers or after the next layout pass. Every tap dismisses the dialog first
 * and then calls the listener set through setOnClickGenreListener.
 */
package com.galratix.app.vplayer.fragment.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.ServiceFilterType;
import com.galratix.app.vplayer.connection.freevideo.GetFreeGenreDefinitionConnection;
import com.galratix.app.vplayer.connection.freevideo.GetFreeGenreDefinitionParams;
import com.galratix.app.vplayer.connection.search.GetGenreConnection;
import com.galratix.app.vplayer.connection.search.GetRecommendGenreConnection;
import com.galratix.app.vplayer.connection.search.GetRelatedShopGenreConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyGenreConnection;
import com.galratix.app.vplayer.entity.AccordionMenuEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeGenreDefinitionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetGenreConnectionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetRecommendGenreConnectionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetRelatedShopGenreEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyGenreEntity;
import com.galratix.app.vplayer.parts.search.AccordionMenu;
import com.galratix.app.vplayer.parts.search.RecommendGenreView;
import com.galratix.app.vplayer.parts.search.SearchMenuItem;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.utility.UrlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both click interfaces so the accordion menus and the recommended-genre view can call
 * back into this dialog, which then relays the choice to mListener.
 */
public class GenreDialogFragment extends DialogFragment
        implements AccordionMenu.OnClickListener, GenreFragment.OnClickGenreListener {

    /**
     * Prefix of every error code shown in a toast; each failure handler appends its own two
     * digits, so the recommended-genre API error shows 0701 and the premium network error shows
     * 0710.
     */
    public static final String ERROR_BASE_CODE = "07";

    /**
     * Request tags: each load method calls cancelAll with its tag right before issuing a new
     * request under that same tag. The monthly and premium loads share the monthly tag.
     */
    private static final String TAG_GENRE_CONNECTION = "genre_connection";
    private static final String TAG_REFINE_CONNECTION = "refine_connection";
    private static final String TAG_MONTHLY_GENRE_CONNECTION = "monthly_genre_connection";

    /**
     * Set by loadMenu when neither flag is set, and cleared by loadMenu's error handlers or after
     * the recommend wrapper finishes its next layout pass.
     */
    private boolean mIsGenreApiConnecting;
    /**
     * Set by the accordion loaders when neither flag is set, and cleared by their error handlers
     * or after mGenreWrapper finishes its next layout pass.
     */
    private boolean mIsRecommendGenreApiConnectiong;
    /**
     * Receives every selection made in the dialog; it is assigned only through
     * setOnClickGenreListener.
     */
    private GenreFragment.OnClickGenreListener mListener;

    /**
     * Single view created in each onCreateView that renders sGenreMenuEntities; showMenu detaches
     * it and re-adds it to the recommend wrapper.
     */
    private RecommendGenreView mRecommendGenreView;

    /**
     * Static, so one list is shared by all instances of this dialog. A fresh instance has
     * mFloorData null, so its first onCreateView clears both lists; they are reused only when
     * onCreateView runs again on an instance whose floor data equals the argument.
     */
    private static List<RecommendGenreView.GenreMenuEntity> sGenreMenuEntities;
    /**
     * Filled by the categorised, monthly and free adult loaders. Error handlers reset it to null
     * so the next load requests again.
     */
    private static List<AccordionMenuEntity> sAccordionMenuEntities;
    /**
     * Receives accordion menus and, on the premium path, shop-name headings.
     */
    private LinearLayout mGenreWrapper;
    /**
     * Shown only once showMenu has a list to display.
     */
    private LinearLayout mRecommendWrapper;
    /**
     * Holds the monthly search rows and is made visible by showMonthlyMenu.
     */
    private LinearLayout mCategoryWrapper;
    /**
     * Decides which load path and which search rows apply; read from the arguments in
     * onCreateView.
     */
    private FloorData mFloorData;
    /**
     * Optional channel from the arguments. On the premium path it overrides the related shop of
     * the premium menus and filters which groups are shown.
     */
    private String mChannel;
    /**
     * Chooses between two service filter values for the monthly genre request when isFanzaTV is
     * true; defaults to false.
     */
    private boolean mIsFanzaTVPlusUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to be called here, before the dialog is created, for the no-title style and
        // theme to take effect; cancelable lets back press and an outside touch dismiss it.
        this.setCancelable(true);
        setStyle(STYLE_NO_TITLE, R.style.detail_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the wrappers looked up below are filled
        // later by the load and show methods.
        View v = inflater.inflate(R.layout.activity_search_genre_dialog, container, false);

        // Both flags start cleared for each new view hierarchy, even if this instance had set them
        // for an earlier view.
        mIsGenreApiConnecting = false;
        mIsRecommendGenreApiConnectiong = false;

        mGenreWrapper = v.findViewById(R.id.search_genre_wrapper);
        mRecommendWrapper = v.findViewById(R.id.search_recommend_wrapper);
        mCategoryWrapper = v.findViewById(R.id.search_category_wrapper);

        mRecommendGenreView = new RecommendGenreView(getActivity());
        // The recommended view reports picks to this dialog, which dismisses itself before
        // forwarding them.
        mRecommendGenreView.setGenreFragmentListener(this);

        // 引数の取得
        Bundle args = getArguments();
        // Without floor data in the arguments no load path runs, and the inflated layout is
        // returned with nothing added.
        if ((args != null) && (args.getSerializable("floordata_serializable_key") != null)) {
            // Compares against the floor data kept from an earlier onCreateView of this instance;
            // on a first call mFloorData is null, so the static caches are dropped and fetched
            // anew.
            if ((mFloorData == null) || !mFloorData.equals(args.getSerializable("floordata_serializable_key"))) {
                sGenreMenuEntities = null;
                sAccordionMenuEntities = null;
            }
            this.mFloorData = (FloorData) args.getSerializable("floordata_serializable_key");
            // channel may be absent, which leaves mChannel null; the TV plus flag falls back to
            // false.
            this.mChannel = args.getString("channel");
            this.mIsFanzaTVPlusUser = args.getBoolean("is_fanzatvplus_user", false);
            // Branch order matters: an adult litevideo floor takes the free-genre path even if it
            // is also monthly, and the premium test must come before the general monthly one or
            // premium would never be reached.
            if (this.mFloorData.getNavi1().equals("litevideo") && this.mFloorData.isAdult()) {

                // One response fills both the accordion list and the recommended list.
                loadFreeAdultGenre();
            } else if (mFloorData.isMonthly() && mFloorData.getShopName().equals("premium")) {
                // Premium floors get related-shop genre groups under shop headings plus the
                // monthly search rows.
                loadMonthlyPremiumAccordionMenu();
                showMonthlyMenu();
            } else if (mFloorData.isMonthly()) {
                loadMonthlyAccordionMenu();
                showMonthlyMenu();
            } else {
                // Default path: categorised genres go into mGenreWrapper and recommended genres
                // into mRecommendWrapper, each from its own request.
                loadAccordionMenu();
                loadMenu();
            }
        }
        return v;
    }

    /**
     * API接続してメニューを取得する
     */
    public void loadMenu() {
        // Returns without doing anything when the fragment is detached, since the request is built
        // with the activity.
        if (getActivity() == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Marks a connection only when neither load is in flight; otherwise both flags are left as
        // they are and the load still goes ahead.
        if (!mIsGenreApiConnecting && !mIsRecommendGenreApiConnectiong) {
            // APIコネクション開始
            mIsGenreApiConnecting = true;
        }

        // An empty cached list counts as missing, so an empty result is requested again, whereas
        // loadAccordionMenu reuses even an empty list.
        if ((sGenreMenuEntities != null) && !sGenreMenuEntities.isEmpty()) {
            // 取得済みデータがある場合はそれを表示する
            showMenu();
        } else {
            // APIコネクション
            Map<String, Object> params = new HashMap<>();
            params.put("shop_name", mFloorData.getShopName());
            params.put("user_agent", "sp");

            // is_adult is sent as the string 1 or 0, taken from the floor's adult flag; the fixed
            // values below mark an Android smartphone client.
            if (mFloorData.isAdult()) {
                params.put("is_adult", "1");
            } else {
                params.put("is_adult", "0");
            }

            params.put("is_ios", "0");
            params.put("is_android", "1");

            final String apiMethod;
            // Monthly floors ask for the monthly genre method and others for the recommended-genre
            // method; either response is parsed as GetRecommendGenreConnectionEntity.
            if (mFloorData.isMonthly()) {
                apiMethod = "Monthly_Api_Genre.getGenre";
            } else {
                apiMethod = "Digital_Api_Genre.getRecommendGenre";
            }

            GetRecommendGenreConnection<GetRecommendGenreConnectionEntity> connection
                    = new GetRecommendGenreConnection<>(
                    activity,
                    apiMethod,
                    params,
                    GetRecommendGenreConnectionEntity.class,
                    new DmmListener<GetRecommendGenreConnectionEntity>() {
                        // API-level failure: drops the cache so the next call requests again,
                        // clears the flag, and shows code 0701 only while attached, because
                        // getString needs an attached fragment.
                        @Override
                        public void onErrorResponse(DmmApiError error) {
                            sGenreMenuEntities = null;
                            mIsGenreApiConnecting = false;

                            if (isAdded()) {
                                String errorCode = ERROR_BASE_CODE + "01";
                                Toast.makeText(
                                        GenreDialogFragment.this.getActivity(),
                                        getString(R.string.error_msg_toast, errorCode),
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onResponse(GetRecommendGenreConnectionEntity entity) {
                            // Rebuilds the list from scratch in response order, one title and url
                            // entry per genre, then displays it.
                            sGenreMenuEntities = new ArrayList<>();
                            for (GetRecommendGenreConnectionEntity.Genre genre : entity.data.genres) {
                                RecommendGenreView.GenreMenuEntity menu = new RecommendGenreView.GenreMenuEntity();
                                menu.title = genre.title;
                                menu.url = genre.url;
                                sGenreMenuEntities.add(menu);
                            }
                            showMenu();
                        }
                    }, new Response.ErrorListener() {
                // Network-level failure, handled like the API error but shown with code 0702.
                @Override
                public void onErrorResponse(VolleyError error) {
                    sGenreMenuEntities = null;
                    mIsGenreApiConnecting = false;

                    if (isAdded()) {
                        String errorCode = ERROR_BASE_CODE + "02";
                        Toast.makeText(
                                GenreDialogFragment.this.getActivity(),
                                getString(R.string.error_msg_toast, errorCode),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
            // cancelAll runs before the new request so that requests under this tag are grouped
            // together.
            connection.cancelAll(TAG_REFINE_CONNECTION);
            connection.connection(TAG_REFINE_CONNECTION);
        }
    }

    /**
     * メニューを画面に表示する
     */
    public void showMenu() {
        // Does nothing while the list is null, as after a failed request, and the flag then stays
        // set.
        if (sGenreMenuEntities != null) {
            mRecommendWrapper.setVisibility(View.VISIBLE);
            mRecommendGenreView.show(sGenreMenuEntities);
            // The shared view is detached first because addView throws if the child already has a
            // parent, which would happen when showMenu runs a second time.
            mRecommendWrapper.removeViewInLayout(mRecommendGenreView);
            mRecommendWrapper.addView(mRecommendGenreView);
            // レイアウト完了後に接続中フラグを解除する
            mRecommendWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so the flag is cleared
                    // once, after the added view has been laid out.
                    mRecommendWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mIsGenreApiConnecting = false;
                }
            });
        }
    }

    /**
     * Appends the monthly search rows to mCategoryWrapper; each row is a horizontal LinearLayout
     * with a bottom border holding one SearchMenuItem. The order is maker, label, series, ranking,
     * navi2 ranking, coming soon and distribution end. Ranking is the only row added
     * unconditionally, and existing rows are never removed, so a second call appends another set.
     */
    public void showMonthlyMenu() {
        mCategoryWrapper.setVisibility(View.VISIBLE);
        // Maker row for the shops in this list. The label row below is for one shop that is not in
        // this list, so no shop gets both.
        if (mFloorData.getShopName().equals("playgirl") || mFloorData.getShopName().equals("sod")
                || mFloorData.getShopName().equals("avstation") || mFloorData.getShopName().equals("kmp")
                || mFloorData.getShopName().equals("dream_downloadtv") || mFloorData.getShopName().equals("mousouzoku")
                || mFloorData.getShopName().equals("jukujo") || mFloorData.getShopName().equals("mania")
                || mFloorData.getShopName().equals("nikkatsu") || mFloorData.getShopName().equals("animech")
                || mFloorData.getShopName().equals("premium") || mFloorData.getShopName().equals("hhh")
        ) {
            // メーカー検索
            LinearLayout layoutSeries = new LinearLayout(getActivity());
            LinearLayout.LayoutParams searchSeriesLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutSeries.setBackgroundResource(R.drawable.bg_border_bottom);
            layoutSeries.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem seriesMaker = new SearchMenuItem(getActivity());
            seriesMaker.setOnClickListener(v -> {
                // Dismisses before notifying so the dialog is gone when the listener acts;
                // dismissAllowingStateLoss does not throw if the activity state was already saved.
                dismissAllowingStateLoss();
                mListener.onClickSearchWithType(UrlParser.FragmentType.MAKER);
            });
            seriesMaker.setTitle(getString(R.string.store_search_menu_maker));
            layoutSeries.addView(seriesMaker);
            mCategoryWrapper.addView(layoutSeries, searchSeriesLayoutParams);
        }

        // Only this shop gets the LABEL search row.
        if (mFloorData.getShopName().equals("shirouto")) {
            // レーベル検索
            LinearLayout layoutSeries = new LinearLayout(getActivity());
            LinearLayout.LayoutParams searchSeriesLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutSeries.setBackgroundResource(R.drawable.bg_border_bottom);
            layoutSeries.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem seriesLabel = new SearchMenuItem(getActivity());
            seriesLabel.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                mListener.onClickSearchWithType(UrlParser.FragmentType.LABEL);
            });
            seriesLabel.setTitle(getString(R.string.store_search_menu_label));
            layoutSeries.addView(seriesLabel);
            mCategoryWrapper.addView(layoutSeries, searchSeriesLayoutParams);
        }

        // Every shop in the maker list also appears here, so a maker row is always followed by a
        // series row. The label-only shop is absent, so it gets label but no series.
        if (mFloorData.getShopName().equals("playgirl") || mFloorData.getShopName().equals("sod")
                || mFloorData.getShopName().equals("avstation") || mFloorData.getShopName().equals("alice")
                || mFloorData.getShopName().equals("crystal") || mFloorData.getShopName().equals("hmp")
                || mFloorData.getShopName().equals("waap") || mFloorData.getShopName().equals("s1")
                || mFloorData.getShopName().equals("moodyz") || mFloorData.getShopName().equals("prestige")
                || mFloorData.getShopName().equals("kmp") || mFloorData.getShopName().equals("momotaroubb")
                || mFloorData.getShopName().equals("dream_downloadtv") || mFloorData.getShopName().equals("paradisetv")
                || mFloorData.getShopName().equals("mousouzoku") || mFloorData.getShopName().equals("jukujo")
                || mFloorData.getShopName().equals("mania") || mFloorData.getShopName().equals("nikkatsu")
                || mFloorData.getShopName().equals("animech") || mFloorData.getShopName().equals("premium")
                || mFloorData.getShopName().equals("hhh")) {
            // シリーズ検索
            LinearLayout layoutSeries = new LinearLayout(getActivity());
            LinearLayout.LayoutParams searchSeriesLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutSeries.setBackgroundResource(R.drawable.bg_border_bottom);
            layoutSeries.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem seriesSave = new SearchMenuItem(getActivity());
            seriesSave.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                mListener.onClickSearchWithType(UrlParser.FragmentType.SERIES);
            });
            seriesSave.setTitle(getString(R.string.store_search_menu_series));
            layoutSeries.addView(seriesSave);
            mCategoryWrapper.addView(layoutSeries, searchSeriesLayoutParams);
        }

        // ランキング検索
        LinearLayout layoutRanking = new LinearLayout(getActivity());
        LinearLayout.LayoutParams searchRankingLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutRanking.setBackgroundResource(R.drawable.bg_border_bottom);
        layoutRanking.setOrientation(LinearLayout.HORIZONTAL);
        SearchMenuItem rankingSave = new SearchMenuItem(getActivity());
        rankingSave.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            mListener.onClickSearchWithType(UrlParser.FragmentType.RANKING);
        });
        rankingSave.setTitle(getString(R.string.store_search_menu_ranking));
        layoutRanking.addView(rankingSave);
        mCategoryWrapper.addView(layoutRanking, searchRankingLayoutParams);

        // FANZA TV+ランキング
        if (mFloorData.getNavi2().equals("fanzatvplus")) {
            LinearLayout layoutFanzaTvPlusRanking = new LinearLayout(getActivity());
            LinearLayout.LayoutParams searchFanzaTvPlusRankingLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutFanzaTvPlusRanking.setBackgroundResource(R.drawable.bg_border_bottom);
            layoutFanzaTvPlusRanking.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem fanzatvplusRankingSave = new SearchMenuItem(getActivity());
            fanzatvplusRankingSave.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                mListener.onClickSearchWithType(UrlParser.FragmentType.FANZA_TV_PLUS_RANKING);
            });
            fanzatvplusRankingSave.setTitle(getString(R.string.search_menu_fanzatv_plus_ranking));
            layoutFanzaTvPlusRanking.addView(fanzatvplusRankingSave);
            mCategoryWrapper.addView(layoutFanzaTvPlusRanking, searchFanzaTvPlusRankingLayoutParams);
        }

        // 発売予定の作品
        if (mFloorData.getShopName().equals("playgirl") || mFloorData.getShopName().equals("sod")
                || mFloorData.getShopName().equals("avstation") || mFloorData.getShopName().equals("alice")
                || mFloorData.getShopName().equals("crystal") || mFloorData.getShopName().equals("hmp")
                || mFloorData.getShopName().equals("waap") || mFloorData.getShopName().equals("s1")
                || mFloorData.getShopName().equals("moodyz") || mFloorData.getShopName().equals("prestige")
                || mFloorData.getShopName().equals("kmp") || mFloorData.getShopName().equals("momotaroubb")
                || mFloorData.getShopName().equals("dream_downloadtv") || mFloorData.getShopName().equals("paradisetv")
                || mFloorData.getShopName().equals("mousouzoku") || mFloorData.getShopName().equals("jukujo")
                || mFloorData.getShopName().equals("mania") || mFloorData.getShopName().equals("shirouto")
                || mFloorData.getShopName().equals("nikkatsu") || mFloorData.getShopName().equals("premium")
                || mFloorData.getShopName().equals("hhh") || mFloorData.getShopName().equals("fanzatvplus")
        ) {
            LinearLayout layoutComingSoonContent = new LinearLayout(getActivity());
            LinearLayout.LayoutParams comingSoonContentLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutComingSoonContent.setBackgroundResource(R.drawable.bg_border_bottom);
            layoutComingSoonContent.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem comingSoonContentSave = new SearchMenuItem(getActivity());
            comingSoonContentSave.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                mListener.onClickSearchWithType(UrlParser.FragmentType.COMING_SOON);
            });
            comingSoonContentSave.setTitle(getString(R.string.store_search_menu_coming_soon_content));
            layoutComingSoonContent.addView(comingSoonContentSave);
            mCategoryWrapper.addView(layoutComingSoonContent, comingSoonContentLayoutParams);
        }

        // Distribution-end row, shown only when the floor reports isFanzaTV.
        if (mFloorData.isFanzaTV()) {
            LinearLayout layoutDistributionEndContent = new LinearLayout(getActivity());
            LinearLayout.LayoutParams distributionEndContentLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutDistributionEndContent.setBackgroundResource(R.drawable.bg_border_bottom);
            layoutDistributionEndContent.setOrientation(LinearLayout.HORIZONTAL);
            SearchMenuItem distributionEndContentSave = new SearchMenuItem(getActivity());
            distributionEndContentSave.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                mListener.onClickSearchWithType(UrlParser.FragmentType.DISTRIBUTION_END);
            });
            distributionEndContentSave.setTitle(getString(R.string.store_search_menu_distribution_end_content));
            layoutDistributionEndContent.addView(distributionEndContentSave);
            mCategoryWrapper.addView(layoutDistributionEndContent, distributionEndContentLayoutParams);
        }
    }

    /**
     * アコーディオンメニューを読み込む
     */
    public void loadAccordionMenu() {
        // Returns when detached; otherwise either shows the cached categories or fetches them for
        // the floor's shop.
        if (getActivity() == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Sets the accordion flag only when neither load is in flight, so a running recommended
        // load leaves it untouched.
        if (!mIsGenreApiConnecting && !mIsRecommendGenreApiConnectiong) {
            // APIコネクション開始
            mIsRecommendGenreApiConnectiong = true;
        }

        // Any non-null list is reused, including an empty one.
        if (sAccordionMenuEntities != null) {
            showAccordionMenu();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("shop_name", mFloorData.getShopName());
            params.put("user_agent", "sp");

            GetGenreConnection<GetGenreConnectionEntity> connection = new GetGenreConnection<>(
                    activity,
                    "Digital_Api_Genre.getGenre",
                    params,
                    GetGenreConnectionEntity.class,
                    new DmmListener<GetGenreConnectionEntity>() {
                        @Override
                        public void onErrorResponse(DmmApiError error) {
                            // Failure resets the cache and clears the flag; the codes are 0703 for
                            // an API error and 0704 for a network error.
                            sAccordionMenuEntities = null;
                            mIsRecommendGenreApiConnectiong = false;

                            if (isAdded()) {
                                String errorCode = ERROR_BASE_CODE + "03";
                                Toast.makeText(
                                        GenreDialogFragment.this.getActivity(),
                                        getString(R.string.error_msg_toast, errorCode),
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onResponse(GetGenreConnectionEntity entity) {
                            // Each category becomes one accordion entry titled by the category,
                            // with its genres added by id and title in response order.
                            sAccordionMenuEntities = new ArrayList<>();
                            for (GetGenreConnectionEntity.Category category : entity.data.categories) {
                                AccordionMenuEntity accordionMenuEntity = new AccordionMenuEntity();
                                accordionMenuEntity.title = category.title;
                                for (GetGenreConnectionEntity.Category.Genre genre : category.genres) {
                                    accordionMenuEntity.setGenre(genre.id, genre.title);
                                }
                                sAccordionMenuEntities.add(accordionMenuEntity);
                            }
                            showAccordionMenu();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    sAccordionMenuEntities = null;
                    mIsRecommendGenreApiConnectiong = false;

                    if (isAdded()) {
                        String errorCode = ERROR_BASE_CODE + "04";
                        Toast.makeText(
                                GenreDialogFragment.this.getActivity(),
                                getString(R.string.error_msg_toast, errorCode),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Repeated calls reuse the genre tag, replacing one pending categorised request with
            // the next.
            connection.cancelAll(TAG_GENRE_CONNECTION);
            connection.connection(TAG_GENRE_CONNECTION);
        }
    }

    /**
     * Appends one AccordionMenu per cached entry to mGenreWrapper and passes this dialog as the
     * click listener; existing children are kept, so a second call adds another set.
     */
    public void showAccordionMenu() {
        if (getActivity() == null) {
            return;
        }

        FragmentActivity activity = getActivity();

        if (sAccordionMenuEntities != null) {
            for (AccordionMenuEntity entity : sAccordionMenuEntities) {
                AccordionMenu accordionMenu = new AccordionMenu(activity);
                accordionMenu.show(entity, GenreDialogFragment.this);
                mGenreWrapper.addView(accordionMenu);
            }
            // レイアウト完了後に接続中フラグを解除する
            mGenreWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mGenreWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mIsRecommendGenreApiConnectiong = false;
                }
            });
        }
    }

    /**
     * Lays out the related-shop groups: for each map entry, a heading with the group title
     * followed by that group's accordion menus. Entries are visited in map order, and the caller
     * passes a LinkedHashMap with the premium group first. With an empty map nothing is added and
     * the accordion flag stays set.
     */
    private void showPremiumAccordionMenu(Map<String, List<AccordionMenuEntity>> map) {
        if (getActivity() == null) {
            return;
        }

        Activity activity = getActivity();

        if (!map.isEmpty()) {
            // ビュー作成・セット
            for (Map.Entry<String, List<AccordionMenuEntity>> viewEntity : map.entrySet()) {
                // タイトル
                TextView shopNameView = (TextView) activity.getLayoutInflater()
                        .inflate(R.layout.view_search_dialog_relational_shop_name, null);
                // The map key is the group title, so each heading sits directly above its own
                // menus.
                shopNameView.setText(viewEntity.getKey());
                mGenreWrapper.addView(shopNameView);
                for (AccordionMenuEntity accordionMenuEntity : viewEntity.getValue()) {
                    // アコーディオンメニュー
                    AccordionMenu accordionMenu = new AccordionMenu(activity);
                    accordionMenu.show(accordionMenuEntity, GenreDialogFragment.this);
                    mGenreWrapper.addView(accordionMenu);
                }
            }
            // レイアウト完了後に接続中フラグを解除する
            mGenreWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mGenreWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mIsRecommendGenreApiConnectiong = false;
                }
            });
        }
    }

    /*
     * ジャンル選択時のリスナを設定する
     */
    public void setOnClickGenreListener(GenreFragment.OnClickGenreListener listener) {
        // The monthly search rows call mListener directly, so it has to be set before they can be
        // tapped; the three interface callbacks skip a null listener.
        mListener = listener;
    }

    /**
     * 「無料アダルト-ジャンル」を取得する。
     */
    public void loadFreeAdultGenre() {
        // Unlike the other loaders, this one checks neither the caches nor the flags, has no
        // detached check and sends its request without a tag, so every call issues a new request.
        Map<String, Object> params = GetFreeGenreDefinitionParams.getProxyParameter();
        GetFreeGenreDefinitionConnection<GetFreeGenreDefinitionEntity> connection
                = new GetFreeGenreDefinitionConnection<>(
                getActivity(),
                params,
                GetFreeGenreDefinitionEntity.class,
                new DmmListener<GetFreeGenreDefinitionEntity>() {
                    @Override
                    public void onResponse(GetFreeGenreDefinitionEntity entity) {

                        // A response without data changes neither cache and shows nothing.
                        if (entity.data == null) {
                            return;
                        }

                        // First pass indexes category names, and only the non-empty subnames, by
                        // category id so the second pass can title each genre group.
                        Map<String, String> categoryIdMapName = new HashMap<>();
                        Map<String, String> categoryIdMapSubname = new HashMap<>();
                        for (Map.Entry<String, GetFreeGenreDefinitionEntity.Category> e : entity.data.category.entrySet()) {
                            String key = e.getKey();
                            GetFreeGenreDefinitionEntity.Category category = e.getValue();
                            categoryIdMapName.put(key, category.name);

                            if (category.subname != null && !category.subname.isEmpty()) {
                                categoryIdMapSubname.put(key, category.subname);
                            }
                        }

                        sAccordionMenuEntities = new ArrayList<>();

                        // Only inidata keys also present in the category map become menus. For
                        // example, keys a and b with only a defined in category yield a single
                        // menu titled with a's name.
                        for (Map.Entry<String, LinkedHashMap<String, String>> e : entity.data.inidata.entrySet()) {
                            String key = e.getKey();
                            if (categoryIdMapName.containsKey(key)) {
                                AccordionMenuEntity accordionMenuEntity = new AccordionMenuEntity();
                                accordionMenuEntity.title = categoryIdMapName.get(key);
                                if (categoryIdMapSubname.containsKey(key)) {
                                    accordionMenuEntity.subTitle = categoryIdMapSubname.get(key);
                                }
                                // Genres are added in the insertion order of each inner
                                // LinkedHashMap, which keeps the order the data was parsed in.
                                for (Map.Entry<String, String> genreEntity : entity.data.inidata.get(key).entrySet()) {
                                    accordionMenuEntity.setGenre(genreEntity.getKey(), genreEntity.getValue());
                                }
                                sAccordionMenuEntities.add(accordionMenuEntity);
                            }
                        }
                        // Shows the accordion list before the recommended list is built; both come
                        // from this one response.
                        showAccordionMenu();

                        // Each topini entry becomes one recommended genre, taking its name as the
                        // title and its url.
                        sGenreMenuEntities = new ArrayList<>();
                        for (Map.Entry<String, GetFreeGenreDefinitionEntity.TopIni> e : entity.data.topini.entrySet()) {
                            RecommendGenreView.GenreMenuEntity menu = new RecommendGenreView.GenreMenuEntity();
                            menu.title = e.getValue().name;
                            menu.url = e.getValue().url;
                            sGenreMenuEntities.add(menu);
                        }
                        showMenu();
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // These handlers leave the caches and flags unchanged, unlike the other
                        // loaders; the codes are 0705 for an API error and 0706 for a network
                        // error.
                        if (isAdded()) {
                            String errorCode = ERROR_BASE_CODE + "05";
                            Toast.makeText(
                                    GenreDialogFragment.this.getActivity(),
                                    getString(R.string.error_msg_toast, errorCode),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    String errorCode = ERROR_BASE_CODE + "06";
                    Toast.makeText(
                            GenreDialogFragment.this.getActivity(),
                            getString(R.string.error_msg_toast, errorCode),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        connection.connection();
    }

    /**
     * アコーディオンメニューを読み込む
     */
    public void loadMonthlyAccordionMenu() {
        // Same cache and flag handling as loadAccordionMenu, but it requests monthly genres.
        if (getActivity() == null) {
            return;
        }

        if (!mIsGenreApiConnecting && !mIsRecommendGenreApiConnectiong) {
            // APIコネクション開始
            mIsRecommendGenreApiConnectiong = true;
        }

        if (sAccordionMenuEntities != null) {
            showAccordionMenu();
        } else {
            Map<String, Object> params = new HashMap<>();
            // When isFanzaTV is true, a service filter value chosen by mIsFanzaTVPlusUser is sent
            // in place of the floor's shop name.
            if (mFloorData.isFanzaTV()) {
                String shopName = mIsFanzaTVPlusUser ? ServiceFilterType.FANZATVPLUS.getValue() : ServiceFilterType.FANZATV.getValue();
                params.put("shop_name", shopName);
            } else {
                params.put("shop_name", mFloorData.getShopName());
            }
            // display is put with a null value, which HashMap allows.
            params.put("display", null);
            params.put("device", "sp");

            GetMonthlyGenreConnection<GetMonthlyGenreEntity> connection = new GetMonthlyGenreConnection<>(
                    getActivity(),
                    params,
                    GetMonthlyGenreEntity.class,
                    new DmmListener<GetMonthlyGenreEntity>() {
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Failure resets the cache and clears the flag; the codes are 0707 for an
                        // API error and 0708 for a network error.
                        sAccordionMenuEntities = null;
                        mIsRecommendGenreApiConnectiong = false;

                        if (isAdded()) {
                            String errorCode = ERROR_BASE_CODE + "07";
                            Toast.makeText(
                                    GenreDialogFragment.this.getActivity(),
                                    getString(R.string.error_msg_toast, errorCode),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(GetMonthlyGenreEntity entity) {
                        sAccordionMenuEntities = new ArrayList<>();
                        // Each key of the response data becomes a category title and its list
                        // becomes the genres, in the returned map's iteration order.
                        for (Map.Entry<String, List<GetMonthlyGenreEntity.MonthlyGenre>> monthlyCategoryEntity : entity.getData().entrySet()) {
                            AccordionMenuEntity accordionMenuEntity = new AccordionMenuEntity();
                            accordionMenuEntity.title = monthlyCategoryEntity.getKey();
                            for (GetMonthlyGenreEntity.MonthlyGenre monthlyGenreEntity : monthlyCategoryEntity.getValue()) {
                                accordionMenuEntity.setGenre(monthlyGenreEntity.mId, monthlyGenreEntity.mName);
                            }
                            sAccordionMenuEntities.add(accordionMenuEntity);
                        }
                        showAccordionMenu();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        sAccordionMenuEntities = null;
                        mIsRecommendGenreApiConnectiong = false;

                        if (isAdded()) {
                            String errorCode = ERROR_BASE_CODE + "08";
                            Toast.makeText(
                                    GenreDialogFragment.this.getActivity(),
                                    getString(R.string.error_msg_toast, errorCode),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            // Shares the monthly tag with the premium loader.
            connection.cancelAll(TAG_MONTHLY_GENRE_CONNECTION);
            connection.connection(TAG_MONTHLY_GENRE_CONNECTION);
        }
    }

    /**
     * ジャンルを読込む
     */
    private void loadMonthlyPremiumAccordionMenu() {
        if (getActivity() == null) {
            return;
        }

        // Sets the accordion flag only when neither load is already marked, as in the other
        // accordion loaders.
        if (!mIsGenreApiConnecting && !mIsRecommendGenreApiConnectiong) {
            // APIコネクション開始
            mIsRecommendGenreApiConnectiong = true;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shop_name", mFloorData.getShopName());
        params.put("display", null);
        params.put("device", "sp");

        GetRelatedShopGenreConnection<GetRelatedShopGenreEntity> connection = new GetRelatedShopGenreConnection<>(
                getActivity(),
                params,
                GetRelatedShopGenreEntity.class,
                new DmmListener<GetRelatedShopGenreEntity>() {
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Failure clears the accordion cache and flag and shows code 0709; the
                        // network handler below uses 0710.
                        sAccordionMenuEntities = null;
                        mIsRecommendGenreApiConnectiong = false;

                        if (isAdded()) {
                            String errorCode = ERROR_BASE_CODE + "09";
                            Toast.makeText(
                                    GenreDialogFragment.this.getActivity(),
                                    getString(R.string.error_msg_toast, errorCode),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(GetRelatedShopGenreEntity entity) {
                        // A LinkedHashMap keeps the premium group first and the related shops in
                        // list order. A later group with the same title replaces the earlier value
                        // but keeps the first position.
                        Map<String, List<AccordionMenuEntity>> showGenreList = new LinkedHashMap<>();
                        // プレミアムジャンル
                        if (entity.data.premiumGenre != null) {
                            List<AccordionMenuEntity> genreList = new ArrayList<>();
                            String title = entity.data.premiumGenre.title;
                            String premiumRelationMonthShop = entity.data.premiumGenre.relationShop;
                            for (Map.Entry<String, List<GetMonthlyGenreEntity.MonthlyGenre>> categoryEntity : entity.data.premiumGenre.genreList.entrySet()) {
                                AccordionMenuEntity accordionMenuEntity = new AccordionMenuEntity();
                                accordionMenuEntity.title = categoryEntity.getKey();
                                // A non-empty mChannel overrides the premium group's related shop
                                // as the channel of every menu in that group.
                                if ((mChannel != null) && !mChannel.isEmpty()) {
                                    accordionMenuEntity.channel = mChannel;
                                } else {
                                    accordionMenuEntity.channel = premiumRelationMonthShop;
                                }
                                for (GetMonthlyGenreEntity.MonthlyGenre monthlyGenreEntity : categoryEntity.getValue()) {
                                    accordionMenuEntity.setGenre(monthlyGenreEntity.mId, monthlyGenreEntity.mName);
                                }
                                genreList.add(accordionMenuEntity);
                            }
                            // Empty groups are never added. With mChannel set to shirouto, animech
                            // or nikkatsu the premium group is left out; with any other channel,
                            // or none, it is kept.
                            if (!genreList.isEmpty()) {
                                if ((mChannel != null) && !mChannel.isEmpty()) {
                                    if (mChannel.equals("shirouto")
                                            || mChannel.equals("animech")
                                            || mChannel.equals("nikkatsu")) {
                                    } else {
                                        showGenreList.put(title, genreList);
                                    }
                                } else {
                                    showGenreList.put(title, genreList);
                                }
                            }
                        }
                        // 関連ショップジャンル
                        if (entity.data.relationShopGenreList != null) {
                            for (GetRelatedShopGenreEntity.Data.ShopGenre shopGenreEntity : entity.data.relationShopGenreList) {
                                List<AccordionMenuEntity> genreList = new ArrayList<>();
                                String title = shopGenreEntity.title;
                                String relationMonthlyShop = shopGenreEntity.relationShop;
                                for (Map.Entry<String, List<GetMonthlyGenreEntity.MonthlyGenre>> categoryEntity : shopGenreEntity.genreList.entrySet()) {
                                    AccordionMenuEntity accordionMenuEntity = new AccordionMenuEntity();
                                    accordionMenuEntity.title = categoryEntity.getKey();
                                    // Related-shop menus always take their own related shop as the
                                    // channel, ignoring mChannel.
                                    accordionMenuEntity.channel = relationMonthlyShop;
                                    for (GetMonthlyGenreEntity.MonthlyGenre monthlyGenreEntity : categoryEntity.getValue()) {
                                        accordionMenuEntity.setGenre(monthlyGenreEntity.mId, monthlyGenreEntity.mName);
                                    }
                                    genreList.add(accordionMenuEntity);
                                }
                                // With no channel every non-empty group is kept. With one of the
                                // three channels only the group whose related shop equals it is
                                // kept, and with any other channel none are kept. For example,
                                // mChannel nikkatsu drops the premium group and keeps only the
                                // nikkatsu related group.
                                if (!genreList.isEmpty()) {
                                    if ((mChannel != null) && !mChannel.isEmpty()) {
                                        if (mChannel.equals("shirouto")
                                                || mChannel.equals("animech")
                                                || mChannel.equals("nikkatsu")) {
                                            if (mChannel.equals(relationMonthlyShop)) {
                                                showGenreList.put(title, genreList);
                                            }
                                        }
                                    } else {
                                        showGenreList.put(title, genreList);
                                    }
                                }
                            }
                        }
                        // Even an empty map is passed on, in which case no menus appear.
                        showPremiumAccordionMenu(showGenreList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sAccordionMenuEntities = null;
                mIsRecommendGenreApiConnectiong = false;

                if (isAdded()) {
                    String errorCode = ERROR_BASE_CODE + "10";
                    Toast.makeText(
                            GenreDialogFragment.this.getActivity(),
                            getString(R.string.error_msg_toast, errorCode),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same tag as the monthly loader, so a request under it is grouped with any earlier
        // monthly genre request.
        connection.cancelAll(TAG_MONTHLY_GENRE_CONNECTION);
        connection.connection(TAG_MONTHLY_GENRE_CONNECTION);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both data callbacks behave alike: the dialog is dismissed without the saved-state check,
     * then the entry goes to mListener when one is set.
     */
    @Override
    public void onClickSubMenu(ContentListEntity data) {
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onClick(data);
        }
    }

    @Override
    public void onClick(ContentListEntity data) {
        // Dismissing first means the caller receives the pick after the dialog has closed.
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onClick(data);
        }
    }

    @Override
    public void onClickSearchWithType(UrlParser.FragmentType type) {
        // Forwards search-type picks from child views unchanged, after closing the dialog.
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onClickSearchWithType(type);
        }
    }
}
