/*
 * Keeps a local database of the user's purchased video library in step with the remote library
 * service, and serves list, search, marking, reserve-flag and download-metadata requests from the
 * database or the server. Database reads and writes and the start of each network request are
 * queued onto one single-thread executor. Results go back to callers mostly through a main-thread
 * Handler, which stops posting once cancel has run. Listing reads the database when the cache
 * status is DONE and otherwise asks the server. A full sync pages through the remote list 50 items
 * at a time, enriches each page with search data and stores it, then runs a latest-info pass that
 * deletes disabled or expired rows and reconciles marking state.
 */
package com.galratix.app.vplayer.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.api.Coroutines;
import com.galratix.app.digital.api.client.VideoApi;
import com.galratix.app.digital.api.client.VideoApiFactory;
import com.galratix.app.digital.api.data.GetContentResponse;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.connection.GetLatestInfoConnection;
import com.galratix.app.vplayer.connection.GetListConnection;
import com.galratix.app.vplayer.connection.GetListParams;
import com.galratix.app.vplayer.connection.UpdateMarkingConnection;
import com.galratix.app.vplayer.connection.UpdateMarkingParams;
import com.galratix.app.vplayer.connection.purchase.GetPurchasedDetailConnection;
import com.galratix.app.vplayer.connection.purchase.GetPurchasedDetailParams;
import com.galratix.app.vplayer.connection.purchase.GetSearchDataConnection;
import com.galratix.app.vplayer.connection.purchase.GetSearchDataParams;
import com.galratix.app.vplayer.data.datastore.FavoriteContent;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.data.datastore.PurchasedContent;
import com.galratix.app.vplayer.data.datastore.PurchasedContentDao;
import com.galratix.app.vplayer.data.datastore.PurchasedDatabase;
import com.galratix.app.vplayer.entity.connection.GetLatestInfoEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntityReserveNotice;
import com.galratix.app.vplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.vplayer.entity.connection.UpdateMarkingEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetSearchDataEntity;
import com.galratix.app.vplayer.repository.base.Sort;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * One instance owns one executor and one Handler; after cancel the executor rejects new tasks, so
 * further requests need a new instance.
 */
public class PurchasedContentRepositoryImpl implements PurchasedContentRepository {

    /**
     * Each suffix is appended to a class name to form the tag string passed to both cancelAll and
     * connection, giving each kind of request its own tag.
     */
    private static final String CONN_ALL_PURCHASED_TAG = "all_purchased";
    private static final String CONN_MARKING_TAG = "marking";
    private static final String CONN_DETAIL_TAG = "detail";
    private static final String CONN_PURCHASED_TAG = "purchased";
    private static final String CONN_SEARCH_DATA_TAG = "search_data";
    private static final String CONN_FETCH_LATEST_INFO_TAG = "fetch_latest_info";
    /**
     * Page size for the full sync started by fetchLatest and also its stop threshold: a page whose
     * contentTotal is below 50 ends the paging loop and moves on to the latest-info step.
     */
    private static final int PUTCHASED_FETCH_ALL_PAGE_TOTAL = 50;
    /**
     * The single worker runs queued tasks one at a time in submission order, so DAO calls never
     * overlap, and a task that queues the next sync step always finishes before that step starts.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Context context;
    private PurchasedContentDao purchasedContentDao;
    /**
     * Written on the executor thread by both listing methods, then read inside the Runnable those
     * methods post to the main thread.
     */
    private List<PurchasedContentDataModel> modelList;
    private final UserSecretsHostService userSecretsHostService;

    private VideoApi videoApi;
    /**
     * Bound to the main Looper, so every Runnable passed to onUIThread runs on the Android main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by cancel; onUIThread checks it and drops every later post, so listeners get no
     * further callbacks by that route.
     */
    private boolean isActive = true;

    /**
     * Takes the DAO from the shared PurchasedDatabase instance and builds the VideoApi, with its
     * own new OkHttpClient, that only fetchPurchaseContent uses.
     */
    public PurchasedContentRepositoryImpl(Context context, UserSecretsHostService userSecretsHostService) {
        this.context = context;
        this.purchasedContentDao = PurchasedDatabase.getInstance(context).purchasedContentDao();
        this.userSecretsHostService = userSecretsHostService;

        videoApi = VideoApiFactory.create(userSecretsHostService, new OkHttpClient());
    }

    /**
     * Search always queries the local database, whatever the cache status; page and page size go
     * straight to the DAO query.
     */
    @Override
    public void fetchAllByWord(final int page, final String word, final Sort sort, final int purchasedPageTotal, final RepositoryListener<List<PurchasedContentDataModel>> listener) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Any Sort other than DSC takes the ascending query. The adult-contents setting is
                // read again on each call and passed through to the DAO.
                if (sort == Sort.DSC) {
                    modelList = PurchasedContentConverter.convertToDataModel(purchasedContentDao.fetchAllByWordSortByDesc(page, purchasedPageTotal, word, ContentsDisplayUtil.isAdultContentsInvisible(context)));
                } else {
                    modelList = PurchasedContentConverter.convertToDataModel(purchasedContentDao.fetchAllByWordSortByAsc(page, purchasedPageTotal, word, ContentsDisplayUtil.isAdultContentsInvisible(context)));
                }
                // The list reaches the listener on the main thread through onUIThread, so nothing
                // is delivered after cancel.
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(modelList);
                    }
                });
            }
        });
    }

    /**
     * Returns one page of the purchased list, from the database once caching is complete and from
     * the server otherwise; either way the listener is called on the main thread.
     */
    @Override
    public void fetchAllByPage(final int page, final Sort sort, final boolean isMarking, final int producePageTotal, final RepositoryListener<List<PurchasedContentDataModel>> listener) {

        executorService.submit(new Runnable() {
            @Override
            public void run() {

                // Only DONE selects the database; any other caching status falls through to the
                // API request.
                if (PurchasedCachePreferenceEntity.getStatus(context) == PurchasedCachingStatus.DONE) {

                    // キャッシュ済みの場合は、DBからデータを取得
                    if (sort == Sort.DSC) {
                        modelList = PurchasedContentConverter.convertToDataModel(purchasedContentDao.fetchAllByPageByDesc(page, producePageTotal, isMarking, ContentsDisplayUtil.isAdultContentsInvisible(context)));
                    } else {
                        modelList = PurchasedContentConverter.convertToDataModel(purchasedContentDao.fetchAllByPageByAsc(page, producePageTotal, isMarking, ContentsDisplayUtil.isAdultContentsInvisible(context)));
                    }
                    onUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(modelList);
                        }
                    });

                } else {
                    // キャッシュが未完了の場合は、API経由でデータを取得
                    boolean isDataTransfer = !ContentsDisplayUtil.isAdultContentsInvisible(context);

                    // Adult items are requested only when the adult-contents setting is not set to
                    // invisible, which is the inverse of the flag given to the DAO in the cached
                    // branch. The null argument sits where fetchLatest passes an empty string.
                    Map<String, Object> getListParams = GetListParams.getProxyParameter(
                            isDataTransfer,
                            userSecretsHostService.fetchUserSecrets().getExploitId(),
                            page,
                            sort.getString(),
                            isMarking,
                            null,
                            producePageTotal
                    );

                    // Volley-level failures arrive through the ErrorListener passed last. The
                    // DmmListener from fetchAllByPageApiListener handles both a parsed response
                    // and an API-level error, and every route posts back through onUIThread.
                    GetListConnection<GetListEntity> connection = new GetListConnection<GetListEntity>(
                            context,
                            getListParams,
                            GetListEntity.class,
                            fetchAllByPageApiListener(listener),
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(final VolleyError error) {
                                    Timber.e(error);
                                    onUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onError(error);
                                        }
                                    });
                                }
                            }
                    );
                    // getClass() here runs inside the anonymous Runnable, so the tag begins with
                    // that anonymous class's name rather than the repository's. cancelAll runs
                    // before connection, so it cannot reach the request that connection then
                    // starts under the same tag.
                    connection.cancelAll(getClass().getName() + CONN_PURCHASED_TAG);
                    connection.connection(getClass().getName() + CONN_PURCHASED_TAG);
                }
            }
        });
    }

    /**
     * Conversion of the response into data models happens inside the posted Runnable, so it runs
     * on the main thread rather than on the executor.
     */
    private DmmListener<GetListEntity> fetchAllByPageApiListener(final RepositoryListener<List<PurchasedContentDataModel>> listener) {
        return new DmmListener<GetListEntity>() {
            @Override
            public void onResponse(final GetListEntity response) {
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(PurchasedContentConverter.convertToDataModel(response));
                    }
                });
            }

            @Override
            public void onErrorResponse(final DmmApiError error) {
                Timber.e(error.getErrorMessage());
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        };
    }

    /**
     * Asks the server for one library item's detail and reports its reserve flag; the same flag is
     * copied into the local row when that row exists.
     */
    @Override
    public void fetchReserveFlagWith(final String productId, final int myLibraryId, final String shopName, final RepositoryListener<Boolean> listener) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {

                // Parameters carry the product id, library id, shop name and the value from
                // getExploitId; the string passed to the connection names the remote detail
                // method.
                Map<String, Object> getDetailParams = GetPurchasedDetailParams.getDigitalGetDetailParam(productId, myLibraryId, shopName, userSecretsHostService.fetchUserSecrets().getExploitId());
                GetPurchasedDetailConnection<GetPurchasedDetailEntity> connection = new GetPurchasedDetailConnection<GetPurchasedDetailEntity>(
                        context,
                        "Digital_Api_Mylibrary.getDetail",
                        getDetailParams,
                        GetPurchasedDetailEntity.class,
                        fetchReserveFlagWithApiListener(myLibraryId, listener),
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                Timber.e(error);
                                onUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                );
                connection.cancelAll(getClass().getName() + CONN_DETAIL_TAG);
                connection.connection(getClass().getName() + CONN_DETAIL_TAG);
            }
        });
    }

    /**
     * The success handler goes back onto the executor because the DAO lookup and update must run
     * there, not on the thread that delivers the network response.
     */
    private DmmListener<GetPurchasedDetailEntity> fetchReserveFlagWithApiListener(final int myLibraryId, final RepositoryListener<Boolean> listener) {
        return new DmmListener<GetPurchasedDetailEntity>() {
            @Override
            public void onResponse(final GetPurchasedDetailEntity detail) {
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is notified before the local update, so a caller can see
                        // the new flag before the database row holds it.
                        onUIThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(detail.contents.reserveFlag);
                            }
                        });
                        // ローカルに保存されていれば予約フラグを更新
                        PurchasedContent content = purchasedContentDao.fetchById(myLibraryId);
                        // An item that was never cached locally stops here, after the listener has
                        // already received the flag.
                        if (content == null) {
                            return;
                        }
                        content.setReserveFlag(detail.contents.reserveFlag);
                        purchasedContentDao.update(content);
                    }
                });
            }

            @Override
            public void onErrorResponse(final DmmApiError error) {
                Timber.e(error.getErrorMessage());
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        };
    }

    /**
     * Sends a marking request for one item; on success it stores the server's marking string
     * locally and tells the listener whether that string is "1".
     */
    @Override
    public void update(final PurchasedContentDataModel purchasedContent, final RepositoryListener<Boolean> listener) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The request identifies the item only by product id and library id and carries no
                // desired state; the isMarking value in the response is taken as the outcome.
                Map<String, Object> updateMarkParams = UpdateMarkingParams.getProxyParameter(
                        userSecretsHostService.fetchUserSecrets().getExploitId(),
                        purchasedContent.getProductId(),
                        purchasedContent.getMyLibraryId()
                );

                UpdateMarkingConnection<UpdateMarkingEntity> connection = new UpdateMarkingConnection<UpdateMarkingEntity>(
                        context.getApplicationContext(),
                        updateMarkParams,
                        UpdateMarkingEntity.class,
                        updateApiListener(purchasedContent, listener),
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                Timber.e(error);
                                onUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                );
                connection.cancelAll(getClass().getName() + CONN_MARKING_TAG);
                connection.connection(getClass().getName() + CONN_MARKING_TAG);
            }
        });
    }

    /**
     * Success and API-error handler for a marking request. The success path writes to the
     * database, so it runs on the executor.
     */
    private DmmListener<UpdateMarkingEntity> updateApiListener(final PurchasedContentDataModel purchasedContent, final RepositoryListener<Boolean> listener) {
        return new DmmListener<UpdateMarkingEntity>() {
            @Override
            public void onResponse(final UpdateMarkingEntity result) {

                // After cancel the executor would throw RejectedExecutionException on submit, so
                // the handler returns first and the listener hears nothing.
                if (executorService.isShutdown()) {
                    return;
                }

                executorService.submit(new Runnable() {
                    @Override
                    public void run() {

                        // The local row changes only when it exists, but the listener is notified
                        // in either case.
                        PurchasedContent content = purchasedContentDao.fetchById(purchasedContent.getMyLibraryId());
                        if (content != null) {
                            content.setMarking(result.isMarking);
                            purchasedContentDao.update(content);
                        }
                        onUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any marking value other than "1", such as "0", is reported as
                                // false.
                                listener.onSuccess(result.isMarking.equals("1"));
                            }
                        });
                    }
                });
            }

            @Override
            public void onErrorResponse(final DmmApiError error) {
                Timber.e(error.getErrorMessage());
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        };

    }

    /**
     * Runs on the executor: the row is looked up by library id, and the result of that lookup goes
     * straight to the DAO delete.
     */
    @Override
    public void delete(final int myLibraryId) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                PurchasedContent content = purchasedContentDao.fetchById(myLibraryId);
                purchasedContentDao.delete(content);
            }
        });
    }

    /**
     * Fetches download metadata for one product at one bitrate through VideoApi and builds a
     * DownloadContentEntity from it. This call is not queued on the executor and does not go
     * through onUIThread.
     */
    @Override
    public void fetchPurchaseContent(String productId, final Integer bitrateInt, final String dirPath, String fileName, final Integer contentType, final RepositoryListener<DownloadContentEntity> callback) {
        DownloadContentEntity downloadEntity = new DownloadContentEntity();

        // getContent takes a continuation made by Coroutines; its lambda receives the response and
        // a throwable.
        videoApi.getContent(
                productId,
                bitrateInt,
                new Coroutines().<GetContentResponse>getContinuation((data, throwable) -> {
                    // Success needs a non-null response whose status code is 0. A null response or
                    // any other code goes to onError with whatever throwable the lambda received.
                    if (data != null && data.getStatus().getCode() == 0) {
                        downloadEntity.contentId = data.getContentId();
                        downloadEntity.productId = data.getProductId();
                        downloadEntity.title = data.getTitle();
                        // fileName, dirPath, bitrate and part come from the caller's arguments,
                        // not from the response; part takes the contentType value.
                        downloadEntity.fileName = fileName;
                        downloadEntity.thumbnailUrl = data.getPackageImageUrl();
                        downloadEntity.dirPath = dirPath;
                        downloadEntity.bitrate = bitrateInt;
                        downloadEntity.part = contentType;
                        // The boolean adult flag is stored as 1 for true and 0 for false.
                        downloadEntity.adultFlg = data.getAdultFlag() ? 1 : 0;
                        downloadEntity.qualityName = data.getQualityDisplayName();

                        callback.onSuccess(downloadEntity);
                    } else {
                        callback.onError(throwable);
                    }
                })
        );
    }

    /**
     * Removes every cached row through the DAO on the executor; the caching-status preference is
     * left as it is.
     */
    @Override
    public void clear() {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                purchasedContentDao.clear();
            }
        });
    }

    /**
     * Starts the full sync on page 1 in ascending order, with marking false, an empty word and 50
     * items per page. The listener receives progress pairs along the way and finally Pair(1, 1) or
     * an error.
     */
    @Override
    public void fetchLatest(RepositoryListener listener) {
        boolean isDataTransfer = true; // 最新を取得する際は常に成人向けも含めて取得
        Map<String, Object> getListParams = GetListParams.getProxyParameter(
                isDataTransfer,
                userSecretsHostService.fetchUserSecrets().getExploitId(),
                1,
                "asc",
                false,  // marking
                "",
                PUTCHASED_FETCH_ALL_PAGE_TOTAL
        );

        fetchLatestData(getListParams, listener);
    }

    /**
     * One step of the paging loop. The same parameter map is reused on every step, so the two keys
     * set here replace their values from the previous step.
     */
    private void fetchLatestData(final Map<String, Object> getListParams, final RepositoryListener<Pair<Integer, Integer>> listener) {
        if (executorService.isShutdown()) {
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {

                // The cursor comes from fetchLatestMyLibraryId and is read again on every step,
                // after the previous page was inserted, so each request starts past the rows
                // already stored.
                getListParams.put("last_mylibrary_id", String.valueOf(purchasedContentDao.fetchLatestMyLibraryId()));
                getListParams.put("all_get_app_flag", true);

                // Volley failures come through the ErrorListener; a parsed page or an API error
                // comes through fetchLatestDataApiListener, which keeps the same map so the next
                // step can reuse it.
                GetListConnection<GetListEntity> connection = new GetListConnection<>(
                        context,
                        getListParams,
                        GetListEntity.class,
                        fetchLatestDataApiListener(getListParams, listener),
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                Timber.e(error);
                                onUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                );
                connection.cancelAll(getClass().getName() + CONN_ALL_PURCHASED_TAG);
                boolean isSubmited = connection.connection(getClass().getName() + CONN_ALL_PURCHASED_TAG);
                if (!isSubmited) {
                    // 接続できなかった場合はエラーコード100を通知
                    onUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(100);
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles one list page. Its DAO work and the follow-up search-data request are queued on the
     * executor.
     */
    private DmmListener<GetListEntity> fetchLatestDataApiListener(
            final Map<String, Object> getListParams,
            final RepositoryListener<Pair<Integer, Integer>> listener
    ) {
        return new DmmListener<GetListEntity>() {
            @Override
            public void onResponse(final GetListEntity response) {

                // After cancel the executor rejects submits, so the page is dropped here without
                // notifying the listener.
                if (executorService.isShutdown()) {
                    return;
                }

                executorService.submit(new Runnable() {
                    @Override
                    public void run() {

                        // 予約通知のあったコンテンツは予約フラグを解除する
                        if (response.data.reserveNoticeList != null && !response.data.reserveNoticeList.isEmpty()) {
                            // Reserve notices are applied before the empty-page check, so they are
                            // processed even when the page has no items.
                            updateReserveContent(response.data.reserveNoticeList);
                        }
                        // An empty page leaves nothing to store, so the sync skips the search-data
                        // step and goes straight to fetchLatestInfo; the hop through the main
                        // thread only re-queues work onto the executor inside that method.
                        if (response.data.list.isEmpty()) {
                            onUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    fetchLatestInfo(listener);
                                }
                            });
                            return;
                        }
                        // Search-data parameters are built from this page's items, and the
                        // response is merged with this page in
                        // fetchLatestDataApiSearchDataListener.
                        Map<String, Object> params = GetSearchDataParams.getProxyParametersByEntity(response.data.list);

                        GetSearchDataConnection<GetSearchDataEntity> connection = new GetSearchDataConnection<GetSearchDataEntity>(
                                context,
                                params,
                                GetSearchDataEntity.class,
                                fetchLatestDataApiSearchDataListener(getListParams, response, listener),
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(final VolleyError error) {
                                        Timber.e(error);
                                        onUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onError(error);
                                            }
                                        });
                                    }
                                }
                        );
                        connection.cancelAll(getClass().getName() + CONN_SEARCH_DATA_TAG);
                        // Errors here go to the same listener, so any failure during paging ends
                        // the sync with no retry.
                        boolean isSubmited = connection.connection(getClass().getName() + CONN_SEARCH_DATA_TAG);
                        if (!isSubmited) {
                            // 接続できなかった場合はエラーコード100を通知
                            onUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(100);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(final DmmApiError error) {
                Timber.e(error.getErrorMessage());
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        };
    }

    /**
     * Receives search data for one page and holds the list entity from the previous request, so
     * both can be converted into database rows together.
     */
    private DmmListener<GetSearchDataEntity> fetchLatestDataApiSearchDataListener(
            final Map<String, Object> getListParams,
            final GetListEntity entity, final RepositoryListener<Pair<Integer, Integer>> listener
    ) {
        return new DmmListener<GetSearchDataEntity>() {
            @Override
            public void onResponse(final GetSearchDataEntity response) {

                if (executorService.isShutdown()) {
                    return;
                }

                // The progress pair is computed before insertAll and delivered on the executor
                // thread, not through onUIThread. Example: 100 stored rows, a page of 50 items and
                // contentTotal 120 give Pair(150, 220).
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {

                        // 取得済み件数と総件数(DBとAPIを合わせた件数)を通知
                        listener.onSuccess(Pair.create(purchasedContentDao.count() + entity.data.list.size(),
                                purchasedContentDao.count() + entity.data.contentTotal));

                        // 取得したデータをDBに保存
                        purchasedContentDao.insertAll(PurchasedContentConverter.convertToPurchasedContent(entity, response));

                        // 総件数が1ページ分未満なら最新情報の取得に進む
                        if (entity.data.contentTotal < PUTCHASED_FETCH_ALL_PAGE_TOTAL) {
                            // A contentTotal below 50, for example 30, ends paging here; 50 or
                            // more, for example 120, falls through to another fetchLatestData step
                            // whose cursor is now past the rows just inserted.
                            onUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    fetchLatestInfo(listener);
                                }
                            });
                            return;
                        }

                        // Called on the executor thread; it submits a new task, which starts only
                        // after this one returns because the executor has a single thread.
                        fetchLatestData(getListParams, listener);
                    }
                });
            }

            @Override
            public void onErrorResponse(final DmmApiError error) {
                Timber.e(error.getErrorMessage());
                onUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        };
    }

    /**
     * Final sync step. It requests latest info with only the getExploitId value as a parameter and
     * reports error 100 when the connection cannot be submitted.
     */
    private void fetchLatestInfo(final RepositoryListener<Pair<Integer, Integer>> listener) {
        if (executorService.isShutdown()) {
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());

                GetLatestInfoConnection<GetLatestInfoEntity> connection = new GetLatestInfoConnection<GetLatestInfoEntity>(
                        context,
                        params,
                        GetLatestInfoEntity.class,
                        fetchLatestInfoApiListener(listener),
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                Timber.e(error);
                                onUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                );
                connection.cancelAll(getClass().getName() + CONN_FETCH_LATEST_INFO_TAG);
                boolean isSubmited = connection.connection(getClass().getName() + CONN_FETCH_LATEST_INFO_TAG);
                if (!isSubmited) {
                    // 接続できなかった場合はエラーコード100を通知
                    onUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(100);
                        }
                    });
                }
            }
        });
    }


    /**
     * The success path deletes rows and rewrites marking, so it runs on the executor; the null
     * case and the error path call the listener directly.
     */
    private DmmListener<GetLatestInfoEntity> fetchLatestInfoApiListener(final RepositoryListener<Pair<Integer, Integer>> listener) {
        return new DmmListener<GetLatestInfoEntity>() {
            @Override
            public void onResponse(final GetLatestInfoEntity response) {

                if (executorService.isShutdown()) {
                    return;
                }

                // A missing response, data or latestInfo ends the sync as a success: Pair(1, 1) is
                // delivered directly on the thread that delivers the response, not through
                // onUIThread.
                if (response == null
                        || response.data == null
                        || response.data.latestInfo == null) {
                    // 最新情報が取得できなければそのまま進める
                    listener.onSuccess(Pair.create(1, 1));
                    return;
                }

                executorService.submit(new Runnable() {
                    @Override
                    public void run() {

                        // 無効・期限切れになったものを取得
                        List<PurchasedContent> deleteData = new ArrayList<>();
                        // Ids from the disabled and expired lists that have no local row are
                        // skipped. Both lists are iterated without a null check, so they must be
                        // present whenever latestInfo is.
                        for (int myLibraryId : response.data.latestInfo.disableMylibraryIdList) {
                            PurchasedContent data = purchasedContentDao.fetchById(myLibraryId);
                            if (data == null) {
                                continue;
                            }
                            deleteData.add(data);
                        }
                        for (int myLibraryId : response.data.latestInfo.expiredMylibraryIdList) {
                            PurchasedContent data = purchasedContentDao.fetchById(myLibraryId);
                            if (data == null) {
                                continue;
                            }
                            deleteData.add(data);
                        }

                        // 無効・期限切れのものはローカルから削除
                        if (deleteData.size() > 0) {
                            // All rows found are removed in one deleteAll call; when neither list
                            // matched a local row, no delete is made.
                            purchasedContentDao.deleteAll(deleteData);
                        }

                        // An empty marked list skips reconciliation entirely, so rows marked
                        // locally keep their marking in that case.
                        if (!response.data.latestInfo.markedMylibraryIdList.isEmpty()) {
                            updateMarkingStatusByRemoteData(response.data.latestInfo.markedMylibraryIdList);
                        }

                        onUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pair(1, 1) has equal fetched and total counts, which a caller
                                // tracking progress reads as the end of the sync.
                                listener.onSuccess(Pair.create(1, 1));
                            }
                        });
                    }
                });
            }

            // Unlike the other handlers this calls the listener directly, not through onUIThread,
            // so it runs on the delivering thread even after cancel.
            @Override
            public void onErrorResponse(DmmApiError error) {
                Timber.e(error.getErrorMessage());
                // 取れなかった時点で取得はあきらめる
                listener.onError(error);
            }
        };
    }

    /**
     * Runs on the executor, called from the latest-info task. Ids marked on only one side have
     * their local marking flipped. Example: local marked {1, 2, 3} and remote {2, 3, 4} give
     * changes for 1 and 4, so 1 becomes "0" and 4, if it exists locally and is not "1", becomes
     * "1".
     */
    private void updateMarkingStatusByRemoteData(List<Integer> markedMylibraryIdList) {
        List<FavoriteContent> localContentList = purchasedContentDao.fetchAllByMarking();
        List<Integer> localIdList = new ArrayList<>(localContentList.size());
        for (FavoriteContent fetchContent : localContentList) {
            localIdList.add(fetchContent.getMyLibraryId());
        }
        // ローカルとリモートのどちらか一方にしかないIDを集め、マーキング状態を反転する
        List<Integer> changeStatusIdList = new ArrayList<>();
        changeStatusIdList.addAll(DmmCommonUtil.getNotContains(localIdList, markedMylibraryIdList));
        changeStatusIdList.addAll(DmmCommonUtil.getNotContains(markedMylibraryIdList, localIdList));

        for (int myLibraryId : changeStatusIdList) {
            PurchasedContent data = purchasedContentDao.fetchById(myLibraryId);
            if (data == null) {
                continue;
            }
            // Toggles the stored value: "1" becomes "0", and any other value, including "0",
            // becomes "1".
            String changeStatusMarking = "1";
            if (data.getMarking().equals("1")) {
                changeStatusMarking = "0";
            }
            data.setMarking(changeStatusMarking);
            purchasedContentDao.update(data);
        }
    }

    /**
     * shutdownNow interrupts the running task and discards queued ones, such as a pending
     * insertAll. Clearing isActive afterwards stops posts to the main thread. Neither step can be
     * undone on this instance.
     */
    @Override
    public void cancel() {
        executorService.shutdownNow();
        isActive = false;
    }

    /**
     * Every main-thread delivery goes through this check, so a Runnable built before cancel is
     * dropped if cancel runs before it is posted.
     */
    private void onUIThread(Runnable runnable) {
        if (!isActive) {
            return;
        }
        handler.post(runnable);
    }

    /**
     * Runs on the executor during the sync. Each notice's mylibraryId arrives as a string and is
     * parsed with Integer.parseInt, which throws NumberFormatException on a non-numeric id and
     * ends the executor task. Notices for ids with no local row are skipped.
     */
    private void updateReserveContent(List<GetListEntityReserveNotice> reserveNoticeList) {
        // 予約通知のあったローカルのコンテンツの予約フラグを解除
        for (GetListEntityReserveNotice reserveNotice : reserveNoticeList) {
            PurchasedContent content = purchasedContentDao.fetchById(Integer.parseInt(reserveNotice.mylibraryId));
            if (content == null) {
                continue;
            }
            content.setReserveFlag(false);
            purchasedContentDao.update(content);
        }
    }
}
