/*
 * Shows the works found for a scanned JAN code as a list under a header view, and fetches them
 * through a chain of asynchronous API calls. onCreateView builds the list, the image loader and
 * the header. onReload then reads the JAN code and the free-video flag from a Bundle, shows a
 * progress dialog and starts the chain: content IDs from the JAN code, then the free-video search
 * (in free-video mode) or the digital search, then the monthly search, with a bestseller list as
 * the fallback when nothing is found. Each callback starts the next step, and the fields
 * mContentIds, mBarcodeSearchListItems, mIsBestsellerList and mIsNotFoundContent carry results
 * from one step to the next. showBarcodeSearchListItems sets the header texts from those flags,
 * attaches an adapter whose buttons play samples or add bookmarks, and closes the dialog, while
 * row taps open a detail screen through MainActivity.
 */
package com.galratix.app.vplayer.fragment.barcode;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galratix.app.vplayer.adapter.barcode.BarcodeSearchListAdapter;
import com.galratix.app.vplayer.adapter.freevideo.FreeVideoListAdapter;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.GetContentsListConnection;
import com.galratix.app.vplayer.connection.GetContentsListParams;
import com.galratix.app.vplayer.connection.GetMonthlyMovieListConnection;
import com.galratix.app.vplayer.connection.GetMonthlyMovieListParams;
import com.galratix.app.vplayer.connection.barcode.GetBestsellerListConnection;
import com.galratix.app.vplayer.connection.barcode.GetBestsellerListParams;
import com.galratix.app.vplayer.connection.barcode.GetContentIdsFromJanCodeConnection;
import com.galratix.app.vplayer.connection.barcode.GetContentIdsFromJanCodeParams;
import com.galratix.app.vplayer.connection.search.GetSearchListConnection;
import com.galratix.app.vplayer.connection.search.GetSearchListParams;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBarcodeDigitalListEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBestsellerListEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetContentIdsFromJanCodeEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.vplayer.parts.barcode.BarcodeSearchListItem;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemImpl;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

// バーコードのJANコードから検索した作品リストの画面です。
public class BarcodeSearchListFragment extends Fragment implements AdapterView.OnItemClickListener {

    // エラーベースコード
    public static final String ERROR_BASE_CODE = "01";

    // JANコードから変換取得したコンテントID
    private List<String> mContentIds = new ArrayList<String>();

    // リスト項目(JANコードから検索したリストの場合に利用)
    private List<BarcodeSearchListItem> mBarcodeSearchListItems = new ArrayList<BarcodeSearchListItem>();

    // リストタイトル（件数、検索結果なし、他の検索結果など）のレイアウト
    private LinearLayout mListTitleLinearLayout;

    // リスト
    private ListView mListView;

    // リスト（JANコードから検索したリストの場合に利用）
    private BarcodeSearchListAdapter mBarcodeSearchListAdapter;

    // リスト（無料動画から検索した場合に利用）
    private FreeVideoListAdapter mFreeVideoListAdapter;

    // 画像ローダー
    private ImageLoader mImageLoader;
    /**
     * Request queue and cache behind mImageLoader; the cache comes from the shared ImageUtil
     * instance, while onCreateView creates a new queue each time the view is built.
     */
    private RequestQueue mImageLoaderQueue;
    private ImageLoader.ImageCache mImageLoaderCache;

    // 無料動画からのリストかどうか
    private boolean mIsFreeVideoMode;

    //  ベストセラーリストかどうか
    private boolean mIsBestsellerList;

    // 検索結果なし
    private boolean mIsNotFoundContent;

    // 引数のキー
    public static String ARGUMENT_KEY_IS_FREE_VIDEO_MODE = "ARGUMENT_KEY_IS_FREE_VIDEO_MODE";
    /**
     * onReload reads the JAN code under this key and stores it in mJanCode; the free-video flag is
     * read under the key above from the same Bundle.
     */
    public static String ARGUMENT_KEY_JAN_CODE = "ARGUMENT_KEY_JAN_CODE";

    // JANコードからの引数
    private String mJanCode;

    // 読み込み中ダイアログ
    private ProgressDialog mProgressDialog;

    /**
     * Gives the login state checked before a bookmark is added, and is passed to
     * LoginUtil.autoLogin; it is set by the injection in onAttach.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Gives the exploit ID sent with each bookmark request; it is set by the injection in
     * onAttach.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both injected services are set before any later
        // lifecycle step or button tap can use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_barcode_search_list, container, false);
        // If the inflater returns null, the method returns at once and none of the view fields
        // below are set.
        if(null == rootView) return rootView;

        // リスト
        mListView = (ListView)rootView.findViewById(R.id.searchListView);
        // Row taps go to onItemClick, which chooses the detail screen from the type of the tapped
        // item.
        mListView.setOnItemClickListener(this);

        // 画像ローダー
        mImageLoaderQueue = DmmRequestHolder.newRequestQueue(getActivity());
        mImageLoaderCache = ImageUtil.getInstance().getCache();
        // One loader is handed to whichever adapter is set later, so list images go through this
        // queue and the shared cache.
        mImageLoader = new ImageLoader(mImageLoaderQueue, mImageLoaderCache);

        // ListView上部のタイトル部分のレイアウトを先にセット
        mListTitleLinearLayout = (LinearLayout)getLayoutInflater(savedInstanceState).inflate(R.layout.view_barcode_scan_listview_header, null);
        // The header is added with null data and is not selectable, so it takes list position 0
        // and getItemAtPosition returns null for it. It holds the count, not-found and
        // section-title views that the request callbacks update.
        mListView.addHeaderView(mListTitleLinearLayout, null, false);

        Bundle args = getArguments();
        // Without arguments the list stays empty and no request is made; onReload can still be
        // called later with a Bundle.
        if(null == args) return rootView;

        // 表示を更新
        onReload(args);

        return rootView;
    }

    /**
     * Itemクリック時
     * 作品詳細画面に遷移します。
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListViewのアイテムを取得
        ListView listView = (ListView)parent;
        if(null == listView) return;
        Object listitem = listView.getItemAtPosition(position);
        // Null for the header row, so tapping the header does nothing.
        if(null == listitem) return;

        // MainActivityのフラグメント処理を利用
        MainActivity mainActivity = (MainActivity)getActivity();

        // タグで識別して識別し遷移
        mainActivity.hideFragment("tag_fragment_barcode_search_list");
        // The fragment is hidden by its tag before the detail opens. FreeVideoListAdapter rows
        // give FreeVideoListItem objects and BarcodeSearchListAdapter rows give
        // BarcodeSearchListItem objects, so the branch follows whichever adapter is set.
        if(listitem instanceof FreeVideoListItemImpl.FreeVideoListItem) {
            // FreeVideoListItemImpl.FreeVideoListItem
            // 無料動画として詳細を表示
            mainActivity.showFreeVideoDetail(((FreeVideoListItemImpl.FreeVideoListItem) listitem).contentId, null, null);
        } else if(listitem instanceof BarcodeSearchListItem) {
            // デジタル動画として詳細を表示
            BarcodeSearchListItem barcodeSearchListItem = (BarcodeSearchListItem)listitem;
            // Monthly items carry the content ID, shop name and dream type into a
            // MonthlyContentEntity; other items open the digital detail from their content ID and
            // shop name.
            if(barcodeSearchListItem.isMonthly) {
                // 月額動画
                MonthlyContentEntity entity = new MonthlyContentEntity(barcodeSearchListItem.contentId, barcodeSearchListItem.shopName, barcodeSearchListItem.dreamType);
                mainActivity.showDigitalMonthlyDetail(entity);
            } else {
                // デジタル動画
                mainActivity.showDigitalDetail(barcodeSearchListItem.contentId, barcodeSearchListItem.shopName);
            }
        }
    }

    /**
     * 画面表示更新
     */
    public void onReload(Bundle args) {
        // A null Bundle leaves every field and the list that is shown as they are.
        if(null == args) return;

        // 引数を取得
        mJanCode = args.getString(ARGUMENT_KEY_JAN_CODE);
        // getBoolean gives false when the key is absent, so a missing flag means the digital path.
        mIsFreeVideoMode = args.getBoolean(ARGUMENT_KEY_IS_FREE_VIDEO_MODE);

        // リスト項目（JANコードから検索リストレイアウト用）
        mBarcodeSearchListItems.clear();

        // ベストセラー商品や検索結果なしで前回表示されていた場合はレイアウトをリセットしておく
        if(mIsBestsellerList || mIsNotFoundContent) {
            // 初期化
            LinearLayout notFoundLinearLayout = (LinearLayout)mListTitleLinearLayout.findViewById(R.id.notFoundLinearLayout);
            // Hides the not-found block and the section title that a previous bestseller or
            // not-found result made visible.
            notFoundLinearLayout.setVisibility(View.GONE);
            TextView otherResultTitleTextView= (TextView)mListTitleLinearLayout.findViewById(R.id.otherResultTitleTextView);
            otherResultTitleTextView.setVisibility(View.GONE);

            // ベストセラー表示フラグをリセット
            mIsBestsellerList = false;
            // showBarcodeSearchListItems builds the header from these flags, so they must be false
            // before the new chain runs; otherwise a new direct hit would still get the bestseller
            // or not-found header.
            mIsNotFoundContent = false;
        }

        // 読み込み中画面表示
        showProgress();

        // JANコードからコンテントIDを取得
        requestGetContentIdsFromJanCode();
    }

    /**
     * JANコードからコンテントIDを取得APIを利用します。
     */
    private void requestGetContentIdsFromJanCode() {
        // With no JAN code there is nothing to look up: the dialog opened in onReload is closed
        // and the list keeps whatever adapter it had.
        if(DmmCommonUtil.isEmpty(mJanCode)) {
            // 読み込み中画面非表示
            dismissProgress();
            return;
        }

        // JANコードから変換済みコンテントID取得APIに必要なプロキシパラメーターを生成
        Map<String, Object> params = GetContentIdsFromJanCodeParams.getProxyParameter(mJanCode);

        // APIアクセス
        GetContentIdsFromJanCodeConnection<GetContentIdsFromJanCodeEntity> connection = new GetContentIdsFromJanCodeConnection<GetContentIdsFromJanCodeEntity>(
                getActivity(),
                "Digital_Util_JanCode.getConvertedContentIds",
                params,
                GetContentIdsFromJanCodeEntity.class,
                new DmmListener<GetContentIdsFromJanCodeEntity>() {
                    @Override
                    public void onResponse(GetContentIdsFromJanCodeEntity response) {
                        // 変換済みコンテントIDを取得してリスト格納
                        Map<String, String> map = response.data;
                        // A response without data is treated like no match and falls back to the
                        // bestseller list.
                        if(null == map) {
                            // ベストセラーリストを取得しにいく
                            requestGetBestsellerList();
                            return;
                        }

                        // リストに一旦格納
                        mContentIds.clear();
                        // Clearing first drops the IDs of an earlier reload. Only the map values
                        // are kept as content IDs; the keys are ignored, and the order is the
                        // map's iteration order.
                        for(Map.Entry<String, String> entry : map.entrySet()) {
                            mContentIds.add(entry.getValue());
                        }

                        // 変換済みコンテントIDが取得できた場合
                        if(mContentIds.size() == 0) {
                            // 見つからなかったので、ベストセラーリストを取得しにいく
                            requestGetBestsellerList();
                            return;
                        }

                        // 無料動画からの遷移かどうかでAPIアクセスを分岐
                        if(mIsFreeVideoMode) {
                            // 無料動画のリストを取得しにいく
                            requestGetFreeVideoSearchList();
                        } else {
                            // デジタル動画のリストを取得しにいく
                            requestGetDigitalSearchList();
                        }
                    }

                    // API errors and network errors on this first call both fall back to the
                    // bestseller list, so a failed lookup still shows recommendations.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // ベストセラーリストを取得しにいく
                        requestGetBestsellerList();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // ベストセラーリストを取得しにいく
                        requestGetBestsellerList();
                    }
                }
        );
        // The request runs asynchronously, so the method returns while the dialog stays open until
        // a later step closes it.
        connection.connection();

    }

    /**
     * 定額見放題（無料）リストを取得します。
     */
    private void requestGetFreeVideoSearchList() {
        // Each step checks isAdded because it can run from a callback after the fragment has been
        // removed; in that case the chain stops and only the dialog is closed.
        if(!isAdded()) { dismissProgress(); return; }
        // With no content IDs there is nothing to search, so the chain ends here and the list is
        // left unchanged.
        if(mContentIds.size() == 0) {
            // 読み込み中画面非表示
            dismissProgress();
            return;
        }

        // APIアクセスのためのパラメータを生成
        Map<String, Object> params = GetSearchListParams.getProxyParameterWithContentIds(mContentIds, "", 1, 30, true, "litevideo", "", "");

        // APIアクセス
        GetSearchListConnection<GetSearchListEntity> connection = new GetSearchListConnection<GetSearchListEntity>(
                getActivity(),
                "Search.list",
                params,
                GetSearchListEntity.class,
                new DmmListener<GetSearchListEntity>() {
                    @Override
                    public void onResponse(GetSearchListEntity response) {
                        // Checked again because the response can arrive after the fragment is
                        // detached.
                        if(!isAdded()) { dismissProgress(); return; }
                        // リストをセット
                        ArrayList<FreeVideoListItemImpl.FreeVideoListItem> items = getFreeVideoListItemsFromGetSearchListEntity(response);
                        // When no free video matches, the same IDs go to the digital search; the
                        // header then reports no free-video result through
                        // showBarcodeSearchListItems.
                        if(items.size() == 0) {
                            // デジタル動画のリストを取得しにいく
                            requestGetDigitalSearchList();
                            return;
                        }

                        // リスト表示
                        mFreeVideoListAdapter = new FreeVideoListAdapter(getActivity(), mImageLoader);
                        // Each response gets a new adapter that replaces any earlier one, so a
                        // reload never appends to old rows.
                        mFreeVideoListAdapter.addItems(items);
                        TextView countTextView = (TextView)mListTitleLinearLayout.findViewById(R.id.countTextView);
                        // The count covers only the free-video items; for example, three items
                        // give a count of 3 titles.
                        countTextView.setText("検索結果：" + items.size() + "タイトル");
                        mListView.setAdapter(mFreeVideoListAdapter);

                        // 読み込み中画面非表示
                        dismissProgress();
                    }

                    // Errors also lead to the digital search, so free-video mode still lists
                    // digital works when the free search fails.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // デジタル動画のリストを取得しにいく
                        requestGetDigitalSearchList();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // デジタル動画のリストを取得しにいく
                        requestGetDigitalSearchList();
                    }
                }
        );
        connection.connection();
    }

    /**
     * デジタル動画リストを取得します。
     */
    private void requestGetDigitalSearchList() {
        if(!isAdded()) { dismissProgress(); return; }
        if(mContentIds.size() == 0) {
            // 読み込み中画面非表示
            dismissProgress();
            return;
        }

        // APIアクセスのためのプロキシパラメーターを生成
        Map<String, Object> digitalParams = GetContentsListParams.getProxyParameterWithContentIds(mContentIds, true);

        // API通信
        GetContentsListConnection<GetBarcodeDigitalListEntity> digitalConnection = new GetContentsListConnection<GetBarcodeDigitalListEntity>(
                getActivity(),
                "Digital_Api_v2_List.getList",
                digitalParams,
                GetBarcodeDigitalListEntity.class,
                new DmmListener<GetBarcodeDigitalListEntity>() {
                    // The digital result replaces the list object rather than filling the old one,
                    // so mBarcodeSearchListItems now points to the list built from this response;
                    // the monthly step then appends to it.
                    @Override
                    public void onResponse(GetBarcodeDigitalListEntity response) {
                        // リストをセット
                        mBarcodeSearchListItems = BarcodeSearchListItem.getItemsFrom(response);

                        // 月額動画リストも取得しに行く
                        requestGetMonthlySearchList();
                    }

                    // On failure the list stays as onReload cleared it and the monthly search
                    // still runs, so monthly hits alone can fill the list.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // 月額動画リストも取得しに行く
                        requestGetMonthlySearchList();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 月額動画リストも取得しに行く
                        requestGetMonthlySearchList();
                    }
                }
        );
        digitalConnection.connection();
    }

    /**
     * 月額動画リストを取得します。
     */
    private void requestGetMonthlySearchList() {
        if(!isAdded()) { dismissProgress(); return; }
        if(mContentIds.size() == 0) {
            // 読み込み中画面非表示
            dismissProgress();
            return;
        }

        // APIアクセスのためのプロキシパラメーターを生成
        Map<String, Object> monthlyParams = GetMonthlyMovieListParams.getProxyParameterWithContentIds(mContentIds, true);

        // API通信
        GetMonthlyMovieListConnection<GetMonthlyMovieEntity> monthlyConnection = new GetMonthlyMovieListConnection<GetMonthlyMovieEntity>(
                getActivity(),
                "Monthly_Api_List.getList",
                monthlyParams,
                GetMonthlyMovieEntity.class,
                new DmmListener<GetMonthlyMovieEntity>() {
                    @Override
                    public void onResponse(GetMonthlyMovieEntity response) {
                        // リストに追加
                        List<BarcodeSearchListItem> items = BarcodeSearchListItem.getItemsFrom(response);
                        // Monthly items come after the digital ones; for example, 2 digital items
                        // and 1 monthly item give a list of 3, shown under a count of 3.
                        mBarcodeSearchListItems.addAll(items);

                        // 該当するコンテントIDがなかった場合のみ判定
                        if(mBarcodeSearchListItems.size() == 0) {
                            // 実際は件数が0なのでベストセラーリストを取得しにいく
                            requestGetBestsellerList();
                            return;
                        }

                        // リスト表示
                        showBarcodeSearchListItems();
                    }

                    // The error paths keep whatever the digital step found: if there are items
                    // they are shown, and if there are none the chain moves on to the bestseller
                    // list, as an empty success does.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // 1件も取得できていない場合はベストセラーリストを取得しにいく
                        if(mBarcodeSearchListItems.size() == 0) {
                            // 実際は件数が0なのでベストセラーリストを取得しにいく
                            requestGetBestsellerList();
                            return;
                        }

                        // リスト表示
                        showBarcodeSearchListItems();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(mBarcodeSearchListItems.size() == 0) {
                            // ベストセラーリストを取得しにいく
                            requestGetBestsellerList();
                            return;
                        }

                        // リスト表示
                        showBarcodeSearchListItems();
                    }
                }
        );
        monthlyConnection.connection();
    }

    /**
     * ベストセラーリストを取得します。
     */
    private void requestGetBestsellerList() {
        // In every path into this method the item list is empty at this point, so the bestseller
        // items added below are the only rows shown.
        if(!isAdded()) { dismissProgress(); return; }
        // APIアクセスのためのパラメータを生成
        // ジャンルは「デジタル」
        // ランキング順で10件取得
        Map<String, Object> params = GetBestsellerListParams.getProxyParameter(true, "digital", "", "rank_asc", 10);
        if(null != params) {
            // A parameter map without the search_params key is treated as not found: the header
            // shows the store not-found text above an empty list.
            if(!params.containsKey("search_params")) {
                // 正しくパラメータが生成ができなかった場合は何も表示しない
                mIsNotFoundContent = true;
                showBarcodeSearchListItems();

                // 読み込み中画面非表示
                dismissProgress();
                return;
            }
        }

        // リクエストと各コールバックの設定
        GetBestsellerListConnection<GetBestsellerListEntity> connection = new GetBestsellerListConnection<GetBestsellerListEntity>(
                getActivity(),
                "Search.bestsellerList",
                params,
                GetBestsellerListEntity.class,
                new DmmListener<GetBestsellerListEntity>() {
                    @Override
                    public void onResponse(GetBestsellerListEntity response) {
                        // リストに追加
                        List<BarcodeSearchListItem> items = BarcodeSearchListItem.getItemsFrom(response, true);
                        // These items are built with the second argument true and are appended to
                        // the empty list, so they become the whole list.
                        mBarcodeSearchListItems.addAll(items);

                        // 該当するコンテントIDがなかった場合のみ判定
                        if(mBarcodeSearchListItems.size() == 0) {
                            // 実際は件数が0なので検索結果なし
                            mIsNotFoundContent = true;
                            // With mIsNotFoundContent set, the header shows zero titles and the
                            // store not-found text, and the section title is hidden.
                            showBarcodeSearchListItems();

                            // 読み込み中画面非表示
                            dismissProgress();
                            return;
                        }

                        // リスト表示も「ベストセラー商品」であることを印として記載
                        mIsBestsellerList = true;

                        // リスト表示
                        showBarcodeSearchListItems();
                    }

                    // Bestseller errors end the chain with the not-found header and an empty list,
                    // because there is no further fallback.
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // エラーの場合は何も表示しない
                        mIsNotFoundContent = true;
                        showBarcodeSearchListItems();

                        // 読み込み中画面非表示
                        dismissProgress();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // エラーの場合は何も表示しない
                        mIsNotFoundContent = true;
                        showBarcodeSearchListItems();

                        // 読み込み中画面非表示
                        dismissProgress();
                    }
                }
        );
        connection.connection();
    }


    /**
     * 作品ブックマークを追加APIを利用する。
     *
     * @param shopName        ショップ名
     * @param productId       作品ID
     */
    private void requestAddBookMark(final String shopName, final String productId) {

        // The exploit ID is read when each request is made, so it reflects the user secrets at
        // that moment.
        final String exploitId = userSecretsHostService.fetchUserSecrets().getExploitId();

        Map<String, Object> params = new HashMap<>();
        // The API receives exploit_id, product_id and shop_name; the product ID comes from
        // productIdForAddBookmark on the tapped item.
        params.put("exploit_id", exploitId);
        params.put("product_id", productId);
        params.put("shop_name", shopName);

        final BookMarkConnection<BookmarkEntity> connection = new BookMarkConnection<BookmarkEntity>(
                getActivity(),
                "Digital_Api_Bookmark.addBookmark",
                params,
                BookmarkEntity.class,
                new DmmListener<BookmarkEntity>() {
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Toasts need a host activity, so results that arrive after the fragment
                        // is detached are dropped.
                        if (!isAdded()) return;

                        // Error code 200002 gets the bookmark-limit message; any other API error
                        // shows the generic toast with code 0101, which is ERROR_BASE_CODE
                        // followed by 01.
                        if (error.getErrorCode() == 200002) {
                            //追加上限
                            Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_full), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE+"01"), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(final BookmarkEntity response) {
                        if (!isAdded()) return;

                        // isExist is checked before isPurchased, so an item that is both
                        // bookmarked and purchased gets the already-bookmarked message.
                        if(response.data.isExist) {
                            // すでにブックマークに登録済み
                            Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_previously), Toast.LENGTH_LONG).show();
                        } else if(response.data.isPurchased) {
                            // すでに商品購入済み
                            Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_purchased), Toast.LENGTH_LONG).show();
                        } else {
                            // 正常にブックマークに追加された
                            Toast.makeText(getActivity(), getString(R.string.add_bookmark_error_success), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        // Network failures use code 0102, which keeps them apart from the 0101
                        // code used for API errors.
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE+"02"), Toast.LENGTH_LONG).show();
                    }
                }
        );
        connection.connection();
    }

    /**
     * JANコードから検索したリストを表示します。
     */
    private void showBarcodeSearchListItems() {
        // This method is reached from several callbacks; if the fragment is gone, the dialog is
        // closed and no views are touched.
        if(!isAdded()) { dismissProgress(); return; }
        if(null == mBarcodeSearchListItems) return;

        // 検索結果表示件数
        if(!mIsFreeVideoMode && !mIsBestsellerList && !mIsNotFoundContent) {
            // JANコードの作品
            TextView countTextView = (TextView)mListTitleLinearLayout.findViewById(R.id.countTextView);
            // Only direct digital or monthly hits in digital mode show the real count; for
            // example, 4 merged items give 4 titles.
            countTextView.setText("検索結果：" + mBarcodeSearchListItems.size()+"タイトル");
        } else {
            // 関連動画やベストセラーなどの場合はタイトルを変更して検索結果なし
            TextView countTextView = (TextView)mListTitleLinearLayout.findViewById(R.id.countTextView);
            // Free-video mode, bestseller results and not-found results all report zero titles,
            // because the rows shown in those cases are not direct matches for the requested mode.
            countTextView.setText("検索結果：0タイトル");

            // 検索結果なしを表示
            LinearLayout notFoundLinearLayout = (LinearLayout)mListTitleLinearLayout.findViewById(R.id.notFoundLinearLayout);
            notFoundLinearLayout.setVisibility(View.VISIBLE);
        }

        // 無料動画モードの場合は、無料動画で検索結果がないことを記載
        if(mIsFreeVideoMode) {
            TextView notFoundTextView = (TextView)mListTitleLinearLayout.findViewById(R.id.notFoundTextView);
            // In free-video mode this branch comes before the bestseller branch, so a free-video
            // search that falls back to bestsellers still shows the free-video message.
            notFoundTextView.setText("無料動画では該当の作品が見つかりません。");
        } else if(mIsBestsellerList || mIsNotFoundContent) {
            // ベストセラー商品の場合も記載
            TextView notFoundTextView = (TextView)mListTitleLinearLayout.findViewById(R.id.notFoundTextView);
            notFoundTextView.setText("ストアでは該当の作品が見つかりません。");
        }

        // ベストセラーリストの場合もセクションを変更
        if(mIsBestsellerList) {
            TextView otherResultTitleTextView = (TextView)mListTitleLinearLayout.findViewById(R.id.otherResultTitleTextView);
            otherResultTitleTextView.setText("おすすめベストセラー商品");
            // Bestseller rows get their own section title above them.
            otherResultTitleTextView.setVisibility(View.VISIBLE);
        } else if(mIsNotFoundContent) {
            // 結果なしの場合はセクションなし
            TextView otherResultTitleTextView= (TextView)mListTitleLinearLayout.findViewById(R.id.otherResultTitleTextView);
            // A not-found result has no rows, so the section title is hidden.
            otherResultTitleTextView.setVisibility(View.GONE);
        } else {
            // 関連動画のセクションとして表示
            TextView otherResultTitleTextView= (TextView)mListTitleLinearLayout.findViewById(R.id.otherResultTitleTextView);
            otherResultTitleTextView.setText("関連動画");
            // The remaining cases, direct hits in digital mode and digital or monthly rows reached
            // from free-video mode, are shown under the related-videos section title.
            otherResultTitleTextView.setVisibility(View.VISIBLE);
        }

        // Adapter生成
        // お気に入り登録やサンプル再生ボタンを処理するActionを設定
        mBarcodeSearchListAdapter = new BarcodeSearchListAdapter(
                getActivity(),
                mBarcodeSearchListItems,
                mImageLoader,
                new BarcodeSearchListAdapter.OnClickButton() {
                    // Button positions index directly into mBarcodeSearchListItems, which is read
                    // at tap time, so the checks below reject a null list and positions outside
                    // its range.
                    @Override
                    public void onClickSample(int position) {
                        // サンプル再生
                        if(null == mBarcodeSearchListItems) return;
                        if(position < 0) return;
                        if(mBarcodeSearchListItems.size() <= position) return;
                        BarcodeSearchListItem barcodeSearchListItem = mBarcodeSearchListItems.get(position);
                        if(null == barcodeSearchListItem) return;
                        // Tapping the sample button on an item without a sample URL does nothing.
                        if(DmmCommonUtil.isEmpty(barcodeSearchListItem.sampleMovieUrlText)) return;

                        // MainActivity取得
                        MainActivity mainActivity = (MainActivity)getActivity();
                        // MainActivity is the context that starts the player, so nothing happens
                        // without it.
                        if(null == mainActivity) return;

                        // サンプル再生（動画再生画面）を起動
                        StreamingPlayerActivity.startActivityForSample(
                                mainActivity,
                                Uri.parse(barcodeSearchListItem.sampleMovieUrlText),
                                barcodeSearchListItem.titleName);
                    }

                    @Override
                    public void onClickAddFavorite(int position) {
                        // お気に入り登録
                        if(null == mBarcodeSearchListItems) return;
                        if(position < 0) return;
                        if(mBarcodeSearchListItems.size() <= position) return;
                        // Declared final so the auto-login callback can still read the tapped
                        // item's shop name and product ID.
                        final BarcodeSearchListItem barcodeSearchListItem = mBarcodeSearchListItems.get(position);
                        if(null == barcodeSearchListItem) return;

                        // ログイン込みでお気に入り登録処理を実行
                        if(dmmAuthHostService.isLogin()) {
                            // ログインなので自動ログインを実行
                            LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                                // The bookmark request is sent once auto-login reports that it has
                                // finished.
                                @Override
                                public void onCompleteAutoLogin(boolean isSuccess) {
                                    // ブックマークに対して作品を追加
                                    requestAddBookMark(barcodeSearchListItem.shopName, barcodeSearchListItem.productIdForAddBookmark);
                                }
                            });
                        } else {
                            // Logged-out users get a prompt to log in, and no request is sent.
                            Toast.makeText(getActivity(), "ログインしてください。", Toast.LENGTH_LONG).show();
                        }
                    }

                }
        );
        // Setting this adapter replaces any free-video adapter or earlier barcode adapter on the
        // same ListView.
        mListView.setAdapter(mBarcodeSearchListAdapter);

        // 読み込み中画面非表示
        dismissProgress();
    }

    /**
     * 無料動画リストのレイアウト用リストを生成します。
     *
     * @param searchListEntity SearchListEntity
     * @return リスト
     */
    private static ArrayList<FreeVideoListItemImpl.FreeVideoListItem> getFreeVideoListItemsFromGetSearchListEntity(final GetSearchListEntity searchListEntity) {
        // The method returns a list in every case, never null. A missing entity, data or item list
        // gives an empty list, and the caller's size check then sends the chain to the digital
        // search.
        ArrayList<FreeVideoListItemImpl.FreeVideoListItem> list = new ArrayList<FreeVideoListItemImpl.FreeVideoListItem>();

        if (searchListEntity == null) return list;
        GetSearchListEntity.Data data = searchListEntity.data;
        if (data == null) return list;
        List<GetSearchListEntity.ListItem> listItems = data.listItems;
        if (listItems == null) return list;

        for (GetSearchListEntity.ListItem item : listItems) {
            // Null entries are skipped, so the result can be shorter than listItems.
            if (item == null) continue;
            FreeVideoListItemImpl.FreeVideoListItem freeVideoListItem = new FreeVideoListItemImpl.FreeVideoListItem();
            freeVideoListItem.contentId = item.contentId;
            freeVideoListItem.title = item.title;
            // The review text becomes the rating through parseFloat, which gives 0 for empty or
            // non-numeric text.
            freeVideoListItem.averageRatingCount = parseFloat(item.review);
            freeVideoListItem.imageUrl = item.imageSrc;
            // 再生回数
            GetSearchListEntity.PlayCount playCount = item.playCount;
            if(null != playCount) {
                // Without play-count data the item keeps its default play count.
                freeVideoListItem.playCount = playCount.ranking;
            }
            list.add(freeVideoListItem);
        }
        return list;
    }

    /**
     * float文字列をparseします。
     */
    private static float parseFloat(String s){
        // Text that DmmCommonUtil.isEmpty reports as empty gives 0 without parsing; for example,
        // "4.5" gives 4.5, and "n/a" gives 0 through the catch.
        if (DmmCommonUtil.isEmpty(s)) return 0;
        try{
            return Float.parseFloat(s);
        }catch (Exception e) {
            return 0;
        }
    }

    /**
     * 読み込み中画面を表示
     */
    private void showProgress() {
        // An open dialog is reused, so a reload during loading does not open a second dialog.
        if(null != mProgressDialog && mProgressDialog.isShowing()) return;

        // A new dialog is created whenever none is showing, which replaces the reference to any
        // earlier one that was closed.
        mProgressDialog = new ProgressDialogFactory(getActivity()).create(R.string.loading, true);
        mProgressDialog.show();
    }

    /**
     * 読み込み中画面を非表示
     */
    private void dismissProgress() {
        if(null == mProgressDialog) return;
        // A missing or already closed dialog is left alone, so several steps can each call this
        // method at the end of the chain.
        if(null != mProgressDialog && !mProgressDialog.isShowing()) return;

        mProgressDialog.dismiss();
    }
}
