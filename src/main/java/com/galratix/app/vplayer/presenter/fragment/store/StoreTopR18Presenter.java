/*
 * Loads the data for an adult-floor store top screen by running a chain of network requests one
 * after another, each one started from the previous request's callback, and reports every result
 * to a single registered StoreTopR18PresenterListener. The order is banner, ranking, then a
 * member-only browse recommendation, then limited-time sale and recent release for AV floors, then
 * recommendation, search buttons and, for members, favorites. Each chained step moves on to the
 * next whether its request succeeded or failed. The shared flag mFetchAllDataCompleted marks the
 * end of a chain, and a null listener stops any chain at its next callback. Discount count and
 * local history are fetched separately and are never part of the chain.
 */
package com.galratix.app.vplayer.presenter.fragment.store;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.connection.GetBookMarkListConnection;
import com.galratix.app.vplayer.connection.GetBookMarkListParams;
import com.galratix.app.vplayer.connection.GetContentsListConnection;
import com.galratix.app.vplayer.connection.GetContentsListParams;
import com.galratix.app.vplayer.connection.banner.GetBannerConnection;
import com.galratix.app.vplayer.connection.ranking.GetRankingConnection;
import com.galratix.app.vplayer.connection.ranking.GetRankingParams;
import com.galratix.app.vplayer.connection.search.GetButtonDefinetionConnectionParams;
import com.galratix.app.vplayer.connection.search.GetButtonDefinitionConnection;
import com.galratix.app.vplayer.connection.store.GetBookMarkItemDiscountCountConnection;
import com.galratix.app.vplayer.connection.store.GetBrowseRecommendConnection;
import com.galratix.app.vplayer.connection.store.GetBrowseRecommendParams;
import com.galratix.app.vplayer.connection.store.GetRecommendItemConnection;
import com.galratix.app.vplayer.connection.store.GetRecommendItemParams;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBookMarkItemDIscountCountConnectionEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.entity.connection.store.GetRecommendItemEntity;
import com.galratix.app.vplayer.entity.fragment.store.StoreTopR18FragmentModel;
import com.galratix.app.vplayer.entity.preference.CheckDetailListEntity;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.presenter.ConnectionPresenter;
import com.galratix.app.vplayer.presenter.ResultContainer;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.CheckContentsUtil;
import com.galratix.app.vplayer.utility.ServiceAccountUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Each public fetch step can also be called on its own: it notifies the listener and then
 * continues the chain from that point, unless mFetchAllDataCompleted is already true. Success
 * callbacks pass the shared StoreTopR18FragmentModel as the object, and failures pass a
 * ResultContainer whose code names the step and the kind of error. DmmApiError failures get the
 * odd codes 01 to 17 and VolleyError failures get the even codes 02 to 18. Only the banner
 * containers carry a null model.
 */
public class StoreTopR18Presenter extends ConnectionPresenter {

    /**
     * クラス名
     */
    private static final String CLASS_NAME = "StoreTopR18Presenter";

    /**
     * フェッチキー（バナー）
     */
    private static final String KEY_CONNECTION_BANNER = "key_connection_banner";

    /**
     * フェッチキー（ランキング）
     */
    private static final String KEY_CONNECTION_RANKING = "key_connection_ranking";

    /**
     * UserSecretsHostService
     */
    private UserSecretsHostService userSecretsHostService;

    /**
     * CSAMInfo
     */
    private CSAMInfo csamInfo;

    /**
     * Presenterリスナ
     */
    private StoreTopR18PresenterListener mListener;

    /**
     * すべてのデータ取得完了フラグ
     */
    private boolean mFetchAllDataCompleted;

    /******************************************************/
    /********************* interface **********************/
    /******************************************************/

    public StoreTopR18Presenter(Context context,
                                UserSecretsHostService userSecretsHostService,
                                CSAMInfo csamInfo) {
        // Both collaborators are kept for the presenter's lifetime and read again inside later
        // callbacks. csamInfo must be non-null, because several steps call getForeignFlag on it
        // directly, for example the member test that runs after every ranking outcome.
        super(context);
        this.userSecretsHostService = userSecretsHostService;
        this.csamInfo = csamInfo;
    }

    /**
     * Call this when the screen goes away. Once the listener is null, every pending callback
     * returns at its listener check, so a running chain ends at whichever response arrives next
     * and starts no further request.
     */
    public void clear() {
        // フラグとリスナーを初期化
        mFetchAllDataCompleted = false;
        // setListener is the only writer of mListener. If a new listener is set while a response
        // is still in flight, that response is delivered to the new listener and the chain resumes
        // from there.
        setListener(null);
    }

    /**
     * Replaces any earlier listener rather than adding one. Callbacks read mListener when their
     * response arrives, not when the request was made.
     */
    public void setListener(StoreTopR18PresenterListener listener) {
        mListener = listener;
    }

    /**
     * ストアトップR18ページ全データ取得処理.
     * バナーから順に各データを取得する.
     * @param transferModel トランスファーモデル
     * @param floorData 遷移もとからきたフロアデータ
     * @param userId ユーザーID
     */
    public void fetchStoreTopR18AllData(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {

        // falseで初期化
        mFetchAllDataCompleted = false;
        // バナーAPIをコール
        fetchBanner(transferModel, floorData, userId);
    }

    /******************************************************/
    /******************* private method *******************/
    /******************************************************/

    /**
     * GetBannerAPIをフェッチする.
     * @param transferModel トランスファーモデル
     * @param userId ユーザーID
     */
    private void fetchBanner(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {
        // First link of the chain, reached only through fetchStoreTopR18AllData. Success copies
        // the banner into transferModel. All three outcomes then start fetchRanking with the same
        // three arguments, unless the chain has already been marked complete.
        LogUtil.V(CLASS_NAME, "fetchBanner() [I N]");

        // バナーAPIパラメータ（アダルトサイト向け）
        Map<String, Object> params = new HashMap<>();
        // The three keys are set together or not at all, so the map either holds a full floor
        // selection with site fixed to adult or is empty. A null floorData gives an empty map.
        if (floorData != null) {
            params.put("service", floorData.getNavi1());
            params.put("category", floorData.getCategory());
            params.put("site", "adult");
        }

        // バナーAPIをフェッチ
        fetchBanner(params, new DmmListener<GetBannerEntity>() {
                @Override
                public void onResponse(GetBannerEntity entity) {
                    // The listener check comes before any model update. After clear(), a late
                    // banner response neither touches transferModel nor starts the ranking
                    // request.
                    if (DmmCommonUtil.isEmpty(mListener)) {
                        LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                        // Returning here ends this run of the chain. Nothing restarts it until
                        // fetchStoreTopR18AllData or one of the public steps is called again.
                        return;
                    }

                    // エンティティのデータをモデルに代入
                    StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, entity);
                    // レスポンスが来た旨をリスナーに通知
                    mListener.onFetchBannerFinished(true, transferModel);
                    // すべてのデータ取得完了ならば以後の処理は実行しない
                    if (mFetchAllDataCompleted) {
                        // The flag was reset just before this request was made. It can only be
                        // true here if some other request that sets it, such as a favorites
                        // response from an earlier run, finished in the meantime.
                        LogUtil.D(CLASS_NAME, "All data are already fetched.");
                        return;
                    }
                    // ランキングAPIをコール
                    fetchRanking(transferModel, floorData, userId);
                }

                // A DmmApiError is reported with code 01 and a container without a model, and
                // ranking is still requested afterwards. A banner failure therefore never empties
                // the rest of the screen.
                @Override
                public void onErrorResponse(DmmApiError error) {
                    LogUtil.D(CLASS_NAME,
                            "GetBanner onErrorResponse() [ERR] error:" + error.getErrorMessage());
                    if (DmmCommonUtil.isEmpty(mListener)) {
                        LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                        return;
                    }

                    // エラーコンテナを作成
                    ResultContainer resultContainer = new ResultContainer(null, "01", error.getErrorMessage());
                    // エラーが発生したことをリスナーに通知
                    mListener.onFetchBannerFinished(false, resultContainer);
                    // すべてのデータ取得完了ならば以後の処理は実行しない
                    if (mFetchAllDataCompleted) {
                        LogUtil.D(CLASS_NAME, "All data are already fetched.");
                        return;
                    }
                    // ランキングAPIをコール
                    fetchRanking(transferModel, floorData, userId);
                }
            }, new Response.ErrorListener() {
                // A transport-level Volley failure is reported with code 02 and then follows the
                // same path as an API error.
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtil.D(CLASS_NAME,
                            "GetBanner onErrorResponse() [ERR] error:" + error.getMessage());
                    if (DmmCommonUtil.isEmpty(mListener)) {
                        LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                        return;
                    }

                    // エラーコンテナを作成
                    ResultContainer resultContainer = new ResultContainer(null, "02", error.getMessage());
                    // エラーが発生したことをリスナーに通知
                    mListener.onFetchBannerFinished(false, resultContainer);
                    // すべてのデータ取得完了ならば以後の処理は実行しない
                    if (mFetchAllDataCompleted) {
                        LogUtil.D(CLASS_NAME, "All data are already fetched.");
                        return;
                    }
                    // ランキングAPIをコール
                    fetchRanking(transferModel, floorData, userId);
                }
            });
        LogUtil.V(CLASS_NAME, "fetchBanner() [OUT]");
    }

    /**
     * GetRankingAPIをフェッチする.
     * @param transferModel 遷移先データモデル
     * @param floorData フロアデータ
     * @param userId ユーザーID
     */
    public void fetchRanking(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {
        // Requests the real-time ranking. After any outcome, a three-way test picks the next step.
        // If isMember returns true and the foreign flag is false, browse recommend comes next.
        // Otherwise, if floor data is present and isAV is true, limited-time sale comes next. In
        // every other case the chain goes straight to recommend.
        LogUtil.V(CLASS_NAME, "fetchRanking() [I N]");

        // ランキングAPIパラメータ
        Map<String, Object> params = new HashMap<>();
        // フロアデータがある場合のみフロアデータをセット
        boolean isModeCommodityOrCurseFloor = !DmmCommonUtil.isEmpty(floorData);
        // The flag is computed once and captured by the callbacks below. Because it is tested
        // first in each next-step test, floorData.isAV() is reached only when
        // DmmCommonUtil.isEmpty has reported the floor as present.
        if (isModeCommodityOrCurseFloor) {
            // This replaces the empty map with the builder's floor parameters for the real-time
            // ranking type and the foreign flag. Without floor data the request carries only the
            // limit entry added below.
            params = GetRankingParams.getProxyParameterWithFloorData(mContext,
                    floorData,
                    SelectRankingTypeView.RANKING_TYPE_REAL_TIME,
                    userSecretsHostService,
                    csamInfo.getForeignFlag());
        }
        // 取得件数は20件
        params.put("limit", "20");

        // ランキングAPIをフェッチ
        fetchRanking(params,
                new DmmListener<GetRankingEntity>() {
                    @Override
                    public void onResponse(GetRankingEntity entity) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エンティティのデータをモデルに代入
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, entity);
                        // レスポンスが来た旨をリスナーに通知
                        mListener.onFetchRankingFinished(true, transferModel);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            // Even after the chain has finished, a ranking response is still
                            // merged into the model and reported. Only the follow-on request is
                            // skipped.
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // 海外でないメンバーならばBrowseRecommend APIをコールする
                        if (ServiceAccountUtil.isMember(userId) && !csamInfo.getForeignFlag()) {
                            // Example: a member whose foreign flag is false, on an AV floor, goes
                            // to browse recommend here, and browse recommend then goes on to
                            // limited-time sale. A user for whom isMember returns false, on the
                            // same floor, skips browse recommend and reaches limited-time sale
                            // directly.
                            fetchBrowseRecommend(transferModel, floorData, userId);
                        } else if (isModeCommodityOrCurseFloor && floorData.isAV()) {
                            // AVフロアならばLimitedTimeSale APIをコールする
                            fetchLimitedTimeSale(transferModel, floorData, userId);
                        } else {
                            // それ以外はおすすめAPIをコールする
                            fetchRecommend(transferModel, floorData, userId);
                        }
                    }

                    // An API error whose code is 200016 is passed on with that code as text,
                    // "200016". Any other API error code is reduced to 03. Both kinds of error
                    // still lead to the next-step test below.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetRanking onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // 200016 はエラーコードをそのまま渡す
                        if (error.getErrorCode() == 200016) {
                            // エラーコンテナを作成
                            ResultContainer resultContainer = new ResultContainer(transferModel, String.valueOf(error.getErrorCode()), error.getErrorMessage());
                            // This branch notifies the listener and then falls through to the
                            // next-step test without consulting mFetchAllDataCompleted.
                            mListener.onFetchRankingFinished(false, resultContainer);

                        } else {
                            // エラーコンテナを作成
                            ResultContainer resultContainer = new ResultContainer(transferModel, "03", error.getErrorMessage());
                            // エラーが発生したことをリスナーに通知
                            mListener.onFetchRankingFinished(false, resultContainer);
                            // すべてのデータ取得完了ならば以後の処理は実行しない
                            if (mFetchAllDataCompleted) {
                                LogUtil.D(CLASS_NAME, "All data are already fetched.");
                                return;
                            }
                        }
                        // ランキングAPIでエラーでも次のAPIをコールする
                        if (ServiceAccountUtil.isMember(userId) && !csamInfo.getForeignFlag()) {
                            // 海外でないメンバーならばBrowseRecommend APIをコールする
                            fetchBrowseRecommend(transferModel, floorData, userId);
                        } else if (isModeCommodityOrCurseFloor && floorData.isAV()) {
                            // AVフロアならばLimitedTimeSale APIをコールする
                            fetchLimitedTimeSale(transferModel, floorData, userId);
                        } else {
                            // それ以外はおすすめAPIをコールする
                            fetchRecommend(transferModel, floorData, userId);
                        }
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure always gets code 04, with no special code, and otherwise
                    // moves on exactly like the API-error path.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetRanking onErrorResponse() [ERR] error:" + error.getMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "04", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchRankingFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // ランキングAPIでエラーでも次のAPIをコールする
                        if (ServiceAccountUtil.isMember(userId) && !csamInfo.getForeignFlag()) {
                            // 海外でないメンバーならばBrowseRecommend APIをコールする
                            fetchBrowseRecommend(transferModel, floorData, userId);
                        } else if (isModeCommodityOrCurseFloor && floorData.isAV()) {
                            // AVフロアならばLimitedTimeSale APIをコールする
                            fetchLimitedTimeSale(transferModel, floorData, userId);
                        } else {
                            // それ以外はおすすめAPIをコールする
                            fetchRecommend(transferModel, floorData, userId);
                        }
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchRanking() [OUT]");
    }

    /**
     * BrowseRecommend.getRecommend APIをコール(メンバー用).
     * @param transferModel 遷移先データモデル
     * @param floorData フロアデータ
     * @param userId ユーザーID
     */
    public void fetchBrowseRecommend(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {
        // Member recommendation request. Every outcome ends in a two-way choice: limited-time sale
        // for AV floors, recommend for everything else. That choice has no member branch, so a
        // chain never requests browse recommend twice.
        LogUtil.V(CLASS_NAME, "fetchBrowseRecommend() [I N]");

        // Computed again here because this public step can be entered without going through
        // fetchRanking.
        boolean isModeCommodityOrCurseFloor = !DmmCommonUtil.isEmpty(floorData);
        Map<String, Object> params = new HashMap<>();
        // floorData is tested first, so userId.equals runs only when a floor is present. On that
        // path userId must be non-null. A userId of exactly "guest", or a missing floor, leaves
        // the request with an empty parameter map.
        if (floorData != null && !userId.equals("guest")) {
            // The builder combines the floor, the user id and the INDEX main key. The final
            // argument is passed as null.
            params = GetBrowseRecommendParams.getProxyParameterWithFloorData(
                    floorData,
                    userId,
                    GetBrowseRecommendParams.MainKey.INDEX,
                    null);
        }

        // The Map argument selects the private overload of the same name, which only builds the
        // connection and registers it.
        fetchBrowseRecommend(
                params,
                new DmmListener<GetBrowseRecommendEntity>() {
                    @Override
                    public void onResponse(GetBrowseRecommendEntity entity) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エンティティのデータをモデルに代入
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, entity);
                        // レスポンスが来たRecommend APIフェッチ完了をリスナーに通知
                        mListener.onFetchBrowseRecommendFinished(true, transferModel);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }

                        // floorData.isAV() is guarded by the captured flag, as in fetchRanking.
                        if (isModeCommodityOrCurseFloor && floorData.isAV()) {
                            // AVフロアならばLimitedTimeSale APIをコールする
                            fetchLimitedTimeSale(transferModel, floorData, userId);
                        } else {
                            // それ以外はおすすめAPIをコールする
                            fetchRecommend(transferModel, floorData, userId);
                        }
                    }

                    // An API error is reported as 05, and the chain then takes the same
                    // AV-or-recommend choice as on success.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetBrowseRecommend onErrorResponse() [ERR] error:" + error.getErrorMessage());

                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "05", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchBrowseRecommendFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        if (isModeCommodityOrCurseFloor && floorData.isAV()) {
                            // AVフロアならばLimitedTimeSale APIをコールする
                            fetchLimitedTimeSale(transferModel, floorData, userId);
                        } else {
                            // それ以外はおすすめAPIをコールする
                            fetchRecommend(transferModel, floorData, userId);
                        }
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 06 and then moves on exactly like the
                    // API-error path.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetBrowseRecommend onErrorResponse() [ERR] error:" + error.getMessage());

                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "06", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchBrowseRecommendFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }

                        if (isModeCommodityOrCurseFloor && floorData.isAV()) {
                            // AVフロアならばLimitedTimeSale APIをコールする
                            fetchLimitedTimeSale(transferModel, floorData, userId);
                        } else {
                            // それ以外はおすすめAPIをコールする
                            fetchRecommend(transferModel, floorData, userId);
                        }
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchBrowseRecommend() [OUT]");
    }

    /**
     * LimitedTimeSale APIをコール.
     * @param transferModel 遷移先データモデル
     * @param floorData フロアデータ
     */
    public void fetchLimitedTimeSale(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {
        // Requests the contents list for the limited-time sale section. Every outcome continues
        // with fetchRecentRelease. Within the chain, this step is reached only for floors that
        // report isAV.
        LogUtil.V(CLASS_NAME, "fetchLimitedTimeSale() [I N]");

        Map<String, Object> params = new HashMap<>();
        // DmmCommonUtil.isEmpty decides whether floor parameters are built. When it reports the
        // floor as empty, the list request goes out with an empty map.
        if (!DmmCommonUtil.isEmpty(floorData)) {
            // デフォルト値のマップを作成
            Map<String, String> defaultParamsMap = new HashMap<>();
            // The fixed keyword value and sort=ranking are the default list settings for this
            // section.
            defaultParamsMap.put("keyword", "6565");
            defaultParamsMap.put("sort", "ranking");
            // The parameter builder takes list settings as a ContentListEntity, so the plain
            // defaults are wrapped in one before they are passed with the floor, the foreign flag
            // and the trailing 1.
            ContentListEntity defaultParamEntity = new ContentListEntity(defaultParamsMap);

            // パラメータを取得
            params = GetContentsListParams.getProxyParameterWithFloorDataAndListData(
                    floorData,
                    defaultParamEntity,
                    csamInfo.getForeignFlag(),
                    1);
        }

        // fetchContentsList is shared with fetchRecentRelease; only the parameters built above
        // differ between the two steps.
        fetchContentsList(params,
                new DmmListener<GetContentsListEntity>() {
                    // The ContentsListModelType argument passed on success keeps this response
                    // apart from the recent-release one, because both arrive as
                    // GetContentsListEntity from the same connection method.
                    @Override
                    public void onResponse(GetContentsListEntity response) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エンティティのデータをモデルに代入
                        StoreTopR18FragmentModel.transferFromEntityToModel(
                                transferModel, response, StoreTopR18FragmentModel.ContentsListModelType.LIMITED_TIME_SALE);
                        // フェッチ完了をリスナーに通知
                        mListener.onFetchLimitedTimeSaleFinished(true, transferModel);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // RecentRelease APIをコール
                        fetchRecentRelease(transferModel, floorData, userId);
                    }

                    // An API error is reported as 07, and recent release is still requested
                    // afterwards.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetLimitedTimeSale onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "07", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchLimitedTimeSaleFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // RecentRelease APIをコール
                        fetchRecentRelease(transferModel, floorData, userId);
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 08, and recent release is still requested
                    // afterwards.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetLimitedTimeSale onErrorResponse() [ERR] error:" + error.getMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "08", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchLimitedTimeSaleFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // RecentRelease APIをコール
                        fetchRecentRelease(transferModel, floorData, userId);
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchLimitedTimeSale() [OUT]");
    }

    /**
     * RecentRelease APIをコール.
     * @param transferModel 遷移先データモデル
     * @param floorData フロアデータ
     */
    public void fetchRecentRelease(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {
        // Uses the same pattern as fetchLimitedTimeSale, with different default list settings. The
        // result is stored as RECENT_RELEASE, and every outcome moves on to fetchRecommend. Within
        // the chain, the two sale and release steps always run in that order and only for AV
        // floors.
        LogUtil.V(CLASS_NAME, "fetchRecentRelease() [I N]");

        Map<String, Object> params = new HashMap<>();
        if (!DmmCommonUtil.isEmpty(floorData)) {
            // デフォルト値のマップを作成
            Map<String, String> defaultParamsMap = new HashMap<>();
            // Only these defaults differ from the limited-time sale step; the builder call below
            // is identical, including the foreign flag and the trailing 1.
            defaultParamsMap.put("release", "recent");
            defaultParamsMap.put("sort", "ranking");
            ContentListEntity defaultParamEntity = new ContentListEntity(defaultParamsMap);

            // パラメータを取得
            params = GetContentsListParams.getProxyParameterWithFloorDataAndListData(
                    floorData,
                    defaultParamEntity,
                    csamInfo.getForeignFlag(),
                    1);
        }

        // Second use of the shared list connection. The model type given on success is what routes
        // this data to the recent-release section.
        fetchContentsList(params,
                new DmmListener<GetContentsListEntity>() {
                    @Override
                    public void onResponse(GetContentsListEntity response) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エンティティのデータをモデルに代入
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, response, StoreTopR18FragmentModel.ContentsListModelType.RECENT_RELEASE);
                        // フェッチ完了をリスナーに通知
                        mListener.onFetchRecentReleaseFinished(true, transferModel);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // Recommend APIをコール
                        fetchRecommend(transferModel, floorData, userId);
                    }

                    // An API error is reported as 09, and recommend is still requested afterwards.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetRecentRelease onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "09", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchRecentReleaseFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // Recommend APIをコール
                        fetchRecommend(transferModel, floorData, userId);
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 10, and recommend is still requested
                    // afterwards.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetRecentRelease onErrorResponse() [ERR] error:" + error.getMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "10", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchRecentReleaseFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // Recommend APIをコール
                        fetchRecommend(transferModel, floorData, userId);
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchRecentRelease() [OUT]");
    }

    /**
     * Recommend APIをコール.
     * @param transferModel 遷移先データモデル
     * @param floorData フロアデータ
     */
    public void fetchRecommend(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId) {
        // Requests recommended items. Every outcome continues with fetchSearchList, passing true
        // so that the last step can mark the chain complete. This step needs a non-null floorData,
        // because the private overload reads its floor type to choose the API message even when
        // the map below stays empty.
        LogUtil.V(CLASS_NAME, "fetchRecommend() [I N]");

        Map<String, Object> params = new HashMap<>();
        // Only the floor and the foreign flag feed the parameters; the user id is carried along
        // for the later steps but is not sent here.
        if (!DmmCommonUtil.isEmpty(floorData)) {
            // パラメータを取得
            params = GetRecommendItemParams.getProxyParameterWithFloorData(floorData, csamInfo.getForeignFlag());
        }

        // おすすめAPI実行
        fetchRecommend(floorData, params,
                new DmmListener<GetRecommendItemEntity>() {
                    @Override
                    public void onResponse(GetRecommendItemEntity response) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エンティティのデータをモデルに代入
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, response);
                        // フェッチ完了をリスナーに通知
                        mListener.onFetchRecommendFinished(true, transferModel);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            // A recommendation response that arrives after the chain has finished
                            // is still stored and reported, but no search list request follows.
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // 検索一覧取得処理
                        fetchSearchList(transferModel, floorData, userId, true);
                    }

                    // For code 200016 the listener gets the raw code, and fetchSearchList starts
                    // at once before the method returns, without the mFetchAllDataCompleted check
                    // that the other error path makes. Every other API error is reported as 11.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetRecommend onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }
                        // 200016 はエラーコードをそのまま渡す
                        if (error.getErrorCode() == 200016) {
                            // エラーコンテナを作成
                            ResultContainer resultContainer = new ResultContainer(
                                    transferModel,
                                    String.valueOf(error.getErrorCode()),
                                    error.getErrorMessage());
                            // エラーが発生したことをリスナーに通知
                            mListener.onFetchRecommendFinished(false, resultContainer);
                            // 検索一覧取得処理
                            fetchSearchList(transferModel, floorData, userId, true);
                            // Returning here keeps the code-11 report below from also being sent
                            // for the same error.
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "11", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchRecommendFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // 検索一覧取得処理
                        fetchSearchList(transferModel, floorData, userId, true);
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 12, and the search list is still requested
                    // afterwards.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetRecommend onErrorResponse() [ERR] error:" + error.getMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "12", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchRecommendFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }
                        // 検索一覧取得処理
                        fetchSearchList(transferModel, floorData, userId, true);
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchRecommend() [OUT]");
    }

    /**
     * 検索一覧取得.
     * @param transferModel トランスファーモデル
     * @param floorData フロアデータ
     * @param userId ユーザーID
     * @param allDataCompletedFlag すべてのデータ取得完了フラグの変更が必要か
     */
    private void fetchSearchList(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final String userId,
            final boolean allDataCompletedFlag) {
        // Requests the search button definitions for the floor. The map comes straight from the
        // builder given floorData. After any outcome, a user for whom isMember returns true goes
        // on to fetchFavorite with needChangeFlag true. Any other user ends the chain here.
        LogUtil.V(CLASS_NAME, "fetchSearchList() [I N]");

        // 検索一覧取得API実行
        Map<String, Object> params = GetButtonDefinetionConnectionParams.getProxyParameterWithFloorData(floorData);
        // Resolves to the private overload that registers the button-definition connection under a
        // fixed message.
        fetchSearchList(
                params,
                new DmmListener<GetButtonDefinitionConnectionEntity>() {
                    @Override
                    public void onResponse(GetButtonDefinitionConnectionEntity response) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エンティティのデータをモデルに代入
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, response);
                        // フェッチ完了をリスナーに通知
                        mListener.onFetchSearchListFinished(true, transferModel);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            // When the chain has already finished, a search list result is stored
                            // and reported, but no favorites request is made.
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }

                        // メンバーならばコールする
                        if (ServiceAccountUtil.isMember(userId)) {
                            // お気に入り一覧取得
                            fetchFavorite(transferModel, floorData, true);
                        } else if (allDataCompletedFlag) {
                            // Every call in this class passes true here. Example: for a guest,
                            // this step ends the chain; after a success or either kind of failure,
                            // the flag becomes true and later step calls stop after notifying the
                            // listener.
                            mFetchAllDataCompleted = true;
                        }
                    }

                    // An API error is reported as 13, and favorites or chain completion still
                    // follow.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME, "GetButtonDefinition onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "13", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchSearchListFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }

                        // メンバーならばお気に入り一覧取得
                        if (ServiceAccountUtil.isMember(userId)) {
                            fetchFavorite(transferModel, floorData, true);
                        } else if (allDataCompletedFlag) {
                            mFetchAllDataCompleted = true;
                        }
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 14 and then follows the same member test.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME, "GetButtonDefinition onErrorResponse() [ERR] error:" + error.getMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "14", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchSearchListFinished(false, resultContainer);
                        // すべてのデータ取得完了ならば以後の処理は実行しない
                        if (mFetchAllDataCompleted) {
                            LogUtil.D(CLASS_NAME, "All data are already fetched.");
                            return;
                        }

                        // メンバーならばお気に入り一覧取得
                        if (ServiceAccountUtil.isMember(userId)) {
                            fetchFavorite(transferModel, floorData, true);
                        } else if (allDataCompletedFlag) {
                            mFetchAllDataCompleted = true;
                        }
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchSearchList() [OUT]");
    }

    /**
     * お気に入り商品データをお気に入り一覧API経由(ブックマークAPI)で取得する.
     * @param transferModel 遷移先データモデル
     * @param floorData フロアデータ
     * @param needChangeFlag すべてのデータ取得完了フラグの変更が必要か
     */
    public void fetchFavorite(
            final StoreTopR18FragmentModel transferModel,
            final FloorData floorData,
            final boolean needChangeFlag) {
        // Requests the user's bookmark list, using parameters built from the context, the floor,
        // the user secrets and the foreign flag, with limit 20 added. This is the final chained
        // step: it starts no further request, and when needChangeFlag is true each outcome marks
        // the whole chain as done.
        LogUtil.V(CLASS_NAME, "fetchFavorite() [I N]");

        // お気に入り一覧パラメータ
        Map<String, Object> params = GetBookMarkListParams.getProxyParameterWithFloorData(
                mContext,
                floorData,
                userSecretsHostService,
                csamInfo.getForeignFlag());
        // 取得件数は20件
        params.put("limit", "20");

        // お気に入り一覧(ブックマークAPI)をフェッチ
        fetchFavorite(params,
                new DmmListener<GetBookMarkListEntity>() {
                    @Override
                    public void onResponse(GetBookMarkListEntity response) {
                        // The flag is set before the listener check, so even a response that
                        // arrives after clear() marks the chain done. fetchStoreTopR18AllData
                        // resets the flag before its next run.
                        if (needChangeFlag) {
                            // 全データ取得完了
                            mFetchAllDataCompleted = true;
                        }

                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }
                        // Bookmarks go into the same model that the earlier steps filled, so the
                        // listener receives every section loaded so far.
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, response);
                        // レスポンスが来たことをリスナーに通知
                        mListener.onFetchFavoriteFinished(true, transferModel);
                    }

                    // An API error is reported as 15. Nothing is chained after it, because
                    // favorites end the sequence.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetBookMarkList onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (needChangeFlag) {
                            // 全データ取得完了
                            mFetchAllDataCompleted = true;
                        }
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "15", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchFavoriteFinished(false, resultContainer);
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 16. As on success, the completion flag has
                    // already been handled above.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetBookMarkList onErrorResponse() [ERR] error:" + error.getMessage());
                        if (needChangeFlag) {
                            // 全データ取得完了
                            mFetchAllDataCompleted = true;
                        }
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "16", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchFavoriteFinished(false, resultContainer);
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchFavorite() [OUT]");
    }

    /**
     * 価格変更済アイテム数取得.
     * @param transferModel トランスファーモデル
     * @param userId ユーザーID
     */
    public void fetchDiscountItem(
            final StoreTopR18FragmentModel transferModel,
            final String userId) {
        // Standalone request for the count of bookmarked items whose price changed. It never reads
        // or sets mFetchAllDataCompleted and starts nothing afterwards, so the caller decides when
        // to make it.
        LogUtil.V(CLASS_NAME, "fetchDiscountItem() [I N]");

        // 価格変更済アイテム数パラメータ
        Map<String, Object> params = new HashMap<>();
        // The user id is the only parameter, sent under the exploit_id key. No floor data or
        // foreign flag is added.
        params.put("exploit_id", userId);

        // 価格変更済アイテム数をコール
        fetchDiscountItem(params,
                new DmmListener<GetBookMarkItemDIscountCountConnectionEntity>() {
                    @Override
                    public void onResponse(GetBookMarkItemDIscountCountConnectionEntity entity) {
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }
                        // The count is merged into the caller's model, which may be the same model
                        // the chain is filling.
                        StoreTopR18FragmentModel.transferFromEntityToModel(transferModel, entity);
                        // レスポンスが来たことをリスナーに通知
                        mListener.onFetchDiscountItemFinished(true, transferModel);
                    }

                    // An API error is reported as 17. The failure stays local to this request.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetBookMarkItemDIscountCount onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "17", error.getErrorMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchDiscountItemFinished(false, resultContainer);
                    }
                }, new Response.ErrorListener() {
                    // A Volley failure is reported as 18. The failure stays local to this request.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(CLASS_NAME,
                                "GetBookMarkItemDIscountCount onErrorResponse() [ERR] error:" + error.getMessage());
                        if (DmmCommonUtil.isEmpty(mListener)) {
                            LogUtil.D(CLASS_NAME, "presenter was already finalized.");
                            return;
                        }

                        // エラーコンテナを作成
                        ResultContainer resultContainer = new ResultContainer(transferModel, "18", error.getMessage());
                        // エラーが発生したことをリスナーに通知
                        mListener.onFetchDiscountItemFinished(false, resultContainer);
                    }
                });
        LogUtil.V(CLASS_NAME, "fetchDiscountItem() [OUT]");
    }

    /**
     * 履歴データを取得する(local sharedPreference).
     * @param userId ユーザーID
     * @param floorData フロアデータ
     * @return 履歴データ
     */
    public CheckDetailListEntity fetchHistory(String userId, FloorData floorData) {
        // Synchronous lookup with no network request: it returns the check list from
        // CheckContentsUtil for this user. floorData must be non-null, because isAdult is called
        // on it.
        LogUtil.V(CLASS_NAME, "fetchHistory() from SharedPreferences :" + userId);
        // The adult state of the floor and a fixed true are passed through. The result is returned
        // as is and is not kept in the presenter.
        return CheckContentsUtil.getCheckList(mContext, userId, floorData.isAdult(), true);
    }

    /******************************************************/
    /********************* connection *********************/
    /******************************************************/

    /**
     * GetBannerAPIを呼んでバナーを更新する.
     * @param params APIコールのパラメータ
     * @param listener APIコールのリスナー
     * @param errorListener 本APIのエラーリスナー
     * @return ApiConnectionのフェッチレスポンス
     */
    private ApiConnection<GetBannerEntity> fetchBanner(
            Map<String, Object> params, DmmListener<GetBannerEntity> listener, Response.ErrorListener errorListener) {
        // 生成する
        ApiConnection<GetBannerEntity> connection = new GetBannerConnection<>(mContext, "Digital_Smartphone.GetSpTopic",
                params, GetBannerEntity.class, listener, errorListener);
        // 同じキーのフェッチは全てキャンセル
        connection.cancelAll(KEY_CONNECTION_BANNER);
        // 登録
        connection.connection(KEY_CONNECTION_BANNER);
        // The connection is registered under KEY_CONNECTION_BANNER right after cancelAll is called
        // with that same key. No caller in this class keeps the returned connection.
        return connection;
    }

    /**
     * GetRankingAPIを呼んでランキングを更新する.
     * @param params APIコールのパラメータ
     * @param listener APIコールのリスナー
     * @param errorListener 本APIのエラーリスナー
     * @return ApiConnectionのフェッチレスポンス
     */
    private ApiConnection<GetRankingEntity> fetchRanking(
            Map<String, Object> params, DmmListener<GetRankingEntity> listener, Response.ErrorListener errorListener) {
        // 生成する
        ApiConnection<GetRankingEntity> connection = new GetRankingConnection<>(mContext, "Digital_Api_Ranking.getRealTimeRanking",
                params, GetRankingEntity.class, listener, errorListener);
        // 同じキーのフェッチは全てキャンセル
        connection.cancelAll(KEY_CONNECTION_RANKING);
        // 登録
        connection.connection(KEY_CONNECTION_RANKING);
        // Uses the same cancelAll-then-register pairing as the banner, with its own key. These two
        // keys are the only ones used in this class.
        return connection;
    }

    /**
     * お気に入り一覧（ブックマークAPI）を呼んでお気に入りを更新する.
     * @param params APIコールのパラメータ
     * @param listener APIコールのリスナー
     * @param errorListener 本APIのエラーリスナー
     * @return ApiConnectionのフェッチレスポンス
     */
    private ApiConnection<GetBookMarkListEntity> fetchFavorite(
            Map<String, Object> params, DmmListener<GetBookMarkListEntity> listener, Response.ErrorListener errorListener) {

        // Unlike banner and ranking, no key is passed here and cancelAll is not called.
        ApiConnection<GetBookMarkListEntity> connection = new GetBookMarkListConnection<>(mContext, "Digital_Api_Bookmark.getBookmark",
                params, GetBookMarkListEntity.class, listener, errorListener);
        // 登録
        connection.connection();
        return connection;
    }

    /**
     * おすすめ商品データをおすすめAPI経由(GetRecommendItemAPI)で取得する.
     * @param floorData フロアデータ
     * @param params パラメータ
     * @param listener リスナ
     * @param errorListener エラーリスナ
     * @return connection コネクションオブジェクト
     */
    private ApiConnection<GetRecommendItemEntity> fetchRecommend(FloorData floorData,
                                                                 Map<String, Object> params,
                                                                 DmmListener<GetRecommendItemEntity> listener,
                                                                 Response.ErrorListener errorListener) {
        // The API message is taken from the floor type through GetRecommendItemParams, so it is
        // the only connection here whose method name is not fixed.
        ApiConnection<GetRecommendItemEntity> connection = new GetRecommendItemConnection<>(mContext, GetRecommendItemParams.getMessageWithFloorType(floorData.getFloorType()),
                params, GetRecommendItemEntity.class, listener, errorListener);
        // 登録
        connection.connection();
        return connection;
    }

    /**
     * BrowseRecommend.getRecommend APIをコール(メンバー用).
     * @param params パラメータ
     * @param listener リスナー
     * @param errorListener エラーリスナー
     * @return connection
     */
    private ApiConnection<GetBrowseRecommendEntity> fetchBrowseRecommend(Map<String, Object> params, DmmListener<GetBrowseRecommendEntity> listener, Response.ErrorListener errorListener) {
        // The message is fixed. params may be an empty map when there is no floor or the user id
        // is "guest".
        ApiConnection<GetBrowseRecommendEntity> connection = new GetBrowseRecommendConnection<>(mContext,
                "BrowseRecommend.getRecommend", params, GetBrowseRecommendEntity.class, listener, errorListener);
        connection.connection();
        return connection;
    }

    /**
     * ContentsList API を呼ぶ.
     * @param requestParam リクエストパラメータ
     * @param listener リスナー
     * @param errorListener エラーリスナー
     * @return connection
     */
    private ApiConnection<GetContentsListEntity> fetchContentsList(
            Map<String, Object> requestParam,
            DmmListener<GetContentsListEntity> listener,
            Response.ErrorListener errorListener) {
        // Shared by the limited-time sale and recent release steps. Their responses are told apart
        // only by the model type each step passes when storing the result.
        ApiConnection<GetContentsListEntity> connection = new GetContentsListConnection<>(
                mContext,
                "Digital_Api_v2_List.getList",
                requestParam,
                GetContentsListEntity.class,
                listener,
                errorListener);
        connection.connection();
        return connection;
    }

    /**
     * 検索一覧取得APIをコールする.
     * @param requestParam リクエストパラメータ
     * @param listener リスナー
     * @param errorListener エラーリスナー
     * @return connection
     */
    private ApiConnection<GetButtonDefinitionConnectionEntity> fetchSearchList(
            final Map<String, Object> requestParam,
            final DmmListener<GetButtonDefinitionConnectionEntity> listener,
            final Response.ErrorListener errorListener) {
        // Fixed button-definition message. requestParam is exactly what the floor builder
        // returned.
        ApiConnection<GetButtonDefinitionConnectionEntity> connection = new GetButtonDefinitionConnection<>(mContext, "Digital_Api_Top.getButtonDefinition",
                requestParam, GetButtonDefinitionConnectionEntity.class, listener, errorListener);
        connection.connection();
        return connection;
    }

    /**
     * 価格変更済アイテム数をコールする.
     * @param params パラメータ
     * @param listener リスナー
     * @param errorListener エラーリスナー
     * @return connection
     */
    private ApiConnection<GetBookMarkItemDIscountCountConnectionEntity> fetchDiscountItem(
            Map<String, Object> params,
            DmmListener<GetBookMarkItemDIscountCountConnectionEntity> listener,
            Response.ErrorListener errorListener) {
        // Registered without a key and without cancelAll, like the other connections that are not
        // banner or ranking.
        ApiConnection<GetBookMarkItemDIscountCountConnectionEntity> connection = new GetBookMarkItemDiscountCountConnection<>(
                mContext,
                "Digital_Api_Bookmark.getPriceChangedCount",
                params,
                GetBookMarkItemDIscountCountConnectionEntity.class,
                listener,
                errorListener);
        // 登録
        connection.connection();
        return connection;
    }

    /**
     * Presenterへのリスナをまとめたもの.
     */
    public interface StoreTopR18PresenterListener {
        /**
         * バナー取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchBannerFinished(boolean isSuccess, Object object);

        /**
         * ランキング取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchRankingFinished(boolean isSuccess, Object object);

        /**
         * お気に入り一覧取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchFavoriteFinished(boolean isSuccess, Object object);

        /**
         * おすすめ取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchRecommendFinished(boolean isSuccess, Object object);

        /**
         * 価格変更済アイテム数取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchDiscountItemFinished(boolean isSuccess, Object object);

        /**
         * 検索一覧取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchSearchListFinished(boolean isSuccess, Object object);

        /**
         * Limited time sale取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchLimitedTimeSaleFinished(boolean isSuccess, Object object);

        /**
         * Recent release取得完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchRecentReleaseFinished(boolean isSuccess, Object object);

        /**
         * BrowseRecommendのフェッチ完了を通知.
         * @param isSuccess true:成功
         * @param object response or ResultContainer
         */
        void onFetchBrowseRecommendFinished(boolean isSuccess, Object object);
    }
}
