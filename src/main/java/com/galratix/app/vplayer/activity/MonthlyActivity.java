/*
 * Hosts one container that swaps among five monthly-list fragments: the top list, dream channel,
 * adult movie list, general movie list and bookmark list. It keeps a back stack of them in
 * mFragmentHistory, and its last entry is used as the current screen for refresh, clear, progress
 * and connect calls. A tap on a list cell in onItemClick either pushes a sub-list and stores
 * request parameters in mParams, or fetches detail or live-on-demand data and shows it in a dialog
 * fragment. The fragments call back into the public onCreated…View, onResumedFragment and reload
 * methods. These refresh user info, add exploit_id to the parameter map and let the top fragment
 * send the request. State shared with the fragments lives in the MonthlyFragmentData and
 * MonthlySearchEntity singletons, while mCanShowLoginActivity and mIsFirstConnect control login
 * prompts and the first list load.
 */
package com.galratix.app.vplayer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.auth.activity.LoginActivity;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.receiver.DMMBroadcastReceiver;
import com.galratix.app.util.LoginUtil;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util.ToastUtil;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentLoginActivity;
import com.galratix.app.vplayer.connection.GetLiveOnDemandDetailConnection;
import com.galratix.app.vplayer.connection.GetMonthlyDetailConnection;
import com.galratix.app.vplayer.connection.params.GetMonthlyParams;
import com.galratix.app.vplayer.entity.activity.MonthlySearchEntity;
import com.galratix.app.vplayer.entity.connection.GetLiveOnDemandDetailEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentData;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentInterface;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.listener.AutoLoginListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyMovieImpl;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 月額一覧Activity (FragmentActivity版)
 * 
 */
public class MonthlyActivity extends BaseFragmentLoginActivity implements AdapterView.OnItemClickListener {

    /**
     * Set by AndroidInjection.inject in onCreate and returned from getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService mDmmAuthHostService;

    /**
     * Back stack of shown fragments. initFragment seeds it with the top list, onItemClick and
     * clickedBookMarkButton push onto it, and onBackPressed pops from it. Every caller reads index
     * size() - 1, so it is expected to hold at least one entry.
     */
    private ArrayList<MonthlyFragmentInterface> mFragmentHistory;
    /**
     * These five instances are reused for every navigation. changeFragment picks one of them by
     * the runtime type of its argument, so the field's instance is the one attached.
     */
    private MonthlyListFragmentImpl mMonthlyFragment;
    private DreamChannelFragmentImpl mDreamChannelFragment;
    private MonthlyMovieListFragmentImpl mMovieListFragment;
    private MonthlyGeneralMovieListFragmentImpl mGeneralMonthlyFragment;
    private MonthlyBookMarkListFragmentImpl mBookMarkFragment;
    private FragmentManager mFragmentManager;
    /**
     * Accumulates request parameter sets (movie list, history, dream channel, bookmark, list) as
     * the user navigates; its getProxy… getters supply the maps later passed to connectWithAuth or
     * connect.
     */
    private GetMonthlyParams mParams;
    /**
     * The Volley queue and the shared ImageUtil cache back mImageLoader, which is handed to the
     * top fragment on each connect and to both detail dialogs.
     */
    private RequestQueue mQueue;
    private ImageLoader mImageLoader;
    private ImageLoader.ImageCache mCache;
    private ImageUtil mImageUtil;
    /**
     * True until onResumedFragment sends the first list request. callLogin and
     * onMonthlyListFragmentGetError set it again so that the list is reloaded after a login or a
     * failed load.
     */
    private boolean mIsFirstConnect;
    /**
     * Lets onCreatedDreamChannelFragmentView load the dream channel list once per activity
     * instance; nothing in this class sets it back to true.
     */
    private boolean mIsDreamChannelFirstConnect;
    private Context mContext;
    /**
     * One tag is shared by showDetail and showLiveDialogConnection, which both call cancelAll and
     * connection with it before and while sending.
     */
    private static final String CONN_DETAIL_TAG = "detail";
    /**
     * Gates callLogin so the login screen is launched once until the flag is re-armed. The logout
     * broadcast re-arms it, as does request code 30, and so does each user action that needs login
     * before it calls callLogin.
     */
    private boolean mCanShowLoginActivity = true;
    private DMMBroadcastReceiver mBroadcastReceiver;
    // 月額フラグメント情報クラス
    private MonthlyFragmentData mMonthlyFragmentData;
    
    /**
     * initFragment looks up these tags to reuse fragments the manager already holds, for example
     * after recreation, and changeFragment replaces using the same tags so those lookups keep
     * working.
     */
    private static final String TAG_MONTHLY = "monthly_fragment";
    private static final String TAG_DREAM = "dream_fragment";
    private static final String TAG_MONTHLY_MOVIE_LIST = "monthly_movie_list_fragment";
    private static final String TAG_GENERAL_MONTHLY = "general_monthly_fragment";
    private static final String TAG_BOOKMARK = "bookmark_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, the order Dagger's Android injection expects for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitygroup_monthly);
        // init creates the history and attaches the top list before the receiver is registered.
        init();
        
        // Filters on the "broadcast_tab_fragment" action. Priority 500 places this receiver among
        // the receivers of an ordered broadcast.
        IntentFilter filter = new IntentFilter("broadcast_tab_fragment");
        filter.setPriority(500);

        mBroadcastReceiver = new DMMBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("broadcast_action");
                // Only the logout action is handled. It re-arms the flag so the next callLogin can
                // open the login screen again.
                if ("broadcast_logout".equals(action)) {
                    mCanShowLoginActivity = true;
                }
            }
        }; 
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes whichever fragment is on top of the history each time the activity resumes.
        mFragmentHistory.get(mFragmentHistory.size() - 1).refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // 検索条件クリア
        MonthlySearchEntity.getInstanse().clearCondition();
        // 通信キャンセル
        mMovieListFragment.cancelConnect();
        // 一覧インスタンスの通信フラグリセット
        mMovieListFragment.resetConnectFlg();
        // The connect flags of both list fragments are reset and the bookmark list is cleared on
        // every back press, whatever screen is on top.
        mGeneralMonthlyFragment.resetConnectFlg();
        mBookMarkFragment.clear();
        
        // フラグメントScreenのHistoryが２つ以上あればHistoryに記録されている遷移先へ戻る
        if (mFragmentHistory.size() > 1) {
            int current = mFragmentHistory.size() - 1;
            // Only the adult movie list is cleared when popped; other fragments keep their data
            // for when they are shown again.
            if (mFragmentHistory.get(current) instanceof MonthlyMovieListFragmentImpl) {
                mFragmentHistory.get(current).clear();
            }
            mFragmentHistory.remove(current);
            // Shows the new last entry. For example, history [top, adult list, bookmark] becomes
            // [top, adult list], and the adult list fragment replaces the bookmark fragment in the
            // container.
            changeFragment(mFragmentHistory.get(mFragmentHistory.size() - 1));            
        } else {
            // With only the initial top list left, the back press falls through to default
            // activity handling.
            super.onBackPressed();
        }
    }

    @Override
    public void callLogin() {
        if (mCanShowLoginActivity) {
            // The flag is cleared before launching so that repeated calls, such as several failed
            // loads, open only one login screen.
            mCanShowLoginActivity = false;
            // Clearing the top fragment and re-arming mIsFirstConnect makes onResumedFragment load
            // the list again after login.
            mFragmentHistory.get(mFragmentHistory.size() - 1).clear();
            mIsFirstConnect = true;
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("loginActivityRefererUserOnResult", true);
            // Launched through the parent with request code 107, so getParent must be a
            // MainActivity or the cast throws.
            LoginUtil.showLoginActivity((MainActivity) getParent(), intent, 107);
        }
    }

    /**
     * Passes the adult and AKS flags from the shared fragment data. The parent starts the search
     * with request code 31, which onActivityResult handles.
     */
    protected void callPurchasedSearchActivity() {
        Intent intent = new Intent(mContext, MonthlyMovieSearchActivity.class);
        intent.putExtra("isAdult", mMonthlyFragmentData.isAdultContent);
        intent.putExtra("isAKS", mMonthlyFragmentData.isAKSContent);
        ((MainActivity) getParent()).startActivityForResult(intent, 31); 
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 30 re-arms the login flag and is the only code forwarded to super.
        if (requestCode == 30) {
            mCanShowLoginActivity = true;
            super.onActivityResult(requestCode, resultCode, intent);
        }
        // 検索ボタン押下時
        if (requestCode == 31) {
            // Only an OK result runs a search; a cancelled search leaves the current list as it
            // was.
            if (resultCode == Activity.RESULT_OK) {
                // 検索条件の抽出
                MonthlySearchEntity searchType = MonthlySearchEntity.getInstanse();
                // 検索条件で検索
                mParams.setMovieSortParam("sort", searchType.getSortType());
                // The top fragment is cleared and both list fragments' connect flags are reset so
                // the new sort is fetched from scratch.
                mFragmentHistory.get(mFragmentHistory.size() - 1).clear();
                mMovieListFragment.resetConnectFlg();
                mGeneralMonthlyFragment.resetConnectFlg();
                // The "history" sort uses the history parameters stored in onItemClick. Any other
                // sort uses the movie-list parameters, whose "sort" key was just set.
                if (searchType.getSortType().equals("history")) {
                    connectWithAuth(mParams.getProxyHistoryParam());
                } else {
                    // リクエストパラメータの連結
                    connectWithAuth(mParams.getProxyMovieList());
                }
            }
        }
    }

    /**
     * Sets both connect flags and the login flag to their start values and gets the shared
     * singletons. It then builds the Volley image loader and clears search conditions left from
     * earlier use before the fragments are set up.
     */
    private void init() {
        mIsFirstConnect = true;
        mCanShowLoginActivity = true;
        mIsDreamChannelFirstConnect = true;
        mMonthlyFragmentData = MonthlyFragmentData.getInstance();
        mContext = getApplicationContext();
        mFragmentHistory = new ArrayList<MonthlyFragmentInterface>();
        mParams = new GetMonthlyParams();
        mImageUtil = ImageUtil.getInstance();
        mCache = mImageUtil.getCache();
        // ImageLoader
        mQueue = DmmRequestHolder.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(mQueue, mCache);
        MonthlySearchEntity.getInstanse().clearCondition();

        initFragment();
    }
    
    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        // Each of the five fragments is reused if the manager already holds one under its tag;
        // otherwise a new one is created with this activity as its host.
        if (mFragmentManager.findFragmentByTag(TAG_MONTHLY) == null) {
            // フラグメントの設定
            mMonthlyFragment = MonthlyListFragmentImpl.newInstance(getApplicationContext(), this);
        } else {
            mMonthlyFragment = (MonthlyListFragmentImpl) mFragmentManager.findFragmentByTag(TAG_MONTHLY);
        }

        if(mFragmentManager.findFragmentByTag(TAG_DREAM) == null) {
            // フラグメントの設定
            mDreamChannelFragment = DreamChannelFragmentImpl.newInstance(getApplicationContext(), this);
        } else {
            mDreamChannelFragment = (DreamChannelFragmentImpl) mFragmentManager.findFragmentByTag(TAG_DREAM);
        }
        
        if (mFragmentManager.findFragmentByTag(TAG_MONTHLY_MOVIE_LIST) == null) {
            // フラグメントの設定
            mMovieListFragment = MonthlyMovieListFragmentImpl.newInstance(getApplicationContext(), this);
        } else {
            mMovieListFragment = (MonthlyMovieListFragmentImpl) mFragmentManager.findFragmentByTag(TAG_MONTHLY_MOVIE_LIST);
        }
       
        if (mFragmentManager.findFragmentByTag(TAG_GENERAL_MONTHLY) == null) {
            // フラグメントの設定
            mGeneralMonthlyFragment = MonthlyGeneralMovieListFragmentImpl.newInstance(getApplicationContext(), this);
        } else {
            mGeneralMonthlyFragment = (MonthlyGeneralMovieListFragmentImpl) mFragmentManager.findFragmentByTag(TAG_GENERAL_MONTHLY);
        }
        
        if (mFragmentManager.findFragmentByTag(TAG_BOOKMARK) == null) {
            // フラグメントの設定
            mBookMarkFragment = MonthlyBookMarkListFragmentImpl.newInstance(getApplicationContext(), this);
        } else {
            mBookMarkFragment = (MonthlyBookMarkListFragmentImpl) mFragmentManager.findFragmentByTag(TAG_BOOKMARK);
        }
        
        // Only the top list is attached at start; the other fragments are attached when
        // changeFragment first runs for them.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.fragment_container, mMonthlyFragment, TAG_MONTHLY);
        ft.commit();
        // フラグメントのHistoryに追加
        mFragmentHistory.add(mMonthlyFragment);
    }
    
    /**
     * Any argument that is not one of the first four types falls to the last branch and shows the
     * general movie list.
     */
    private void changeFragment(MonthlyFragmentInterface fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // ドリームチャンネル
        if (fragment instanceof DreamChannelFragmentImpl) {
            ft.replace(R.id.fragment_container, mDreamChannelFragment, TAG_DREAM);
        }
        // 月間TOP
        else if (fragment instanceof MonthlyListFragmentImpl) {
            ft.replace(R.id.fragment_container, mMonthlyFragment, TAG_MONTHLY);
        }
        // アダルト一覧
        else if (fragment instanceof MonthlyMovieListFragmentImpl) {
            ft.replace(R.id.fragment_container, mMovieListFragment, TAG_MONTHLY_MOVIE_LIST);
        }
        // ブックマーク一覧
        else if (fragment instanceof MonthlyBookMarkListFragmentImpl) {
            ft.replace(R.id.fragment_container, mBookMarkFragment, TAG_BOOKMARK);
        }
        // 一般
        else {
            ft.replace(R.id.fragment_container, mGeneralMonthlyFragment, TAG_GENERAL_MONTHLY);
        }
        ft.commit();

    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int posiotion, long id) {
        // The cast assumes the click came from a ListView.
        ListView list = (ListView) parent;
        MonthlyItem item = (MonthlyItem) list.getItemAtPosition(posiotion);
        // Category cells (MonthlyItemImpl) open a sub-list, and movie cells (MonthlyMovieImpl)
        // open a detail or live dialog; any other item type is ignored.
        if (item instanceof MonthlyItemImpl) {
            MonthlyItemImpl monthlyItem = (MonthlyItemImpl) list.getItemAtPosition(posiotion);
            // リストcellの値をフラグメント共通クラスにセットする
            mMonthlyFragmentData.setData(monthlyItem);
            
            // The dream channel is tested first, then adult. Only the general fragment receives
            // the tapped item, as a serializable argument.
            if (monthlyItem.isDreamCh()) {
                changeFragment(mDreamChannelFragment);
                // フラグメントのHistoryに追加
                mFragmentHistory.add(mDreamChannelFragment);
            } else if (monthlyItem.isAdult()) {
                changeFragment(mMovieListFragment);
                // フラグメントのHistoryに追加
                mFragmentHistory.add(mMovieListFragment);
            } else {                
                Bundle args = new Bundle();
                args.putSerializable(MonthlyItemImpl.KEY_SERIALIZABLE, monthlyItem);
                mGeneralMonthlyFragment.setArguments(args);
                changeFragment(mGeneralMonthlyFragment);
                // フラグメントのHistoryに追加
                mFragmentHistory.add(mGeneralMonthlyFragment);                
            }
            // FragmentTransaction.commit is asynchronous, so the new fragment's view callbacks,
            // which read mParams, run after these parameters are stored here.
            if (monthlyItem.isDreamCh()) {
                mParams.setDreamChannelParams(monthlyItem.getParams());
            } else {
                // リクエストパラメータの格納
                mParams.setMovieList(monthlyItem.getParams());
                // History parameters combine the user's unique id with the same item parameters
                // used for the movie list.
                mParams.setHistoryParam(getUserInfo().getUniqueId(), monthlyItem.getParams());
            }
        } else if (item instanceof MonthlyMovieImpl) {
            final MonthlyMovieImpl movieItem = (MonthlyMovieImpl) item;
            // A missing or non-"true" "is_live" value gives false, because Boolean.valueOf on null
            // or other strings returns false.
            boolean isLiveContent = Boolean.valueOf((String) item.getParams().get("is_live"));
            // The value under the "pacake_url" key is passed on as the image URL for whichever
            // dialog opens.
            final String packageURL = (String) item.getParams().get("pacake_url");

            if (isLiveContent) {
                // Live that is on air now fetches its detail at once. Otherwise, if the local
                // clock matches the server (isSameTime), the start is checked locally; if not,
                // server time is fetched first, and the dialog is shown even when that fetch
                // fails.
                if (movieItem.nowLive()) {
                    showLiveDialogConnection(item, packageURL);
                } else if (TimeUtil.isSameTime()) {
                    showLiveDialog(movieItem, packageURL);
                } else {
                    TimeUtil.getServerTime(this, new TimeUtil.TimeUtilListener() {
                        @Override
                        public void onFinished() {
                            showLiveDialog(movieItem, packageURL);
                        }
                        
                        @Override
                        public void onErrorResponse(DmmApiError error) {
                            // エラーでもダイアログでライブは選択可能にする
                            showLiveDialog(movieItem, packageURL);
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showLiveDialog(movieItem, packageURL);
                        }
                    });
                }
            } else if (mMonthlyFragmentData.isLod()) {
                if (TimeUtil.isSameTime()) {
                    dispatchDelivery(movieItem);
                } else {
                    TimeUtil.getServerTime(this, new TimeUtil.TimeUtilListener() {
                        @Override
                        public void onFinished() {
                            dispatchDelivery(movieItem);
                        }
                        
                        @Override
                        public void onErrorResponse(DmmApiError error) {
                            showToast(error.getErrorMessage());
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showToast(error.getMessage());
                        }
                    });
                }
            } else {
                // Regular monthly movies go straight to the detail request.
                showDetail(item);
            }
        }
    }

    /**
     * 視聴状態によって処理を分ける
     * @param movieItem
     */
    private void dispatchDelivery(MonthlyMovieImpl movieItem) {
        // Detail opens only once the stream begin date is before the current time. Otherwise a
        // toast shows the formatted start date.
        if (TimeUtil.isBefore(movieItem.getStreamBeginDete(), TimeUtil.getCurrentTime())) {
            showDetail(movieItem);
        } else {
            showToast(getResources().getString(R.string.purchased_preparation_streaming,
                    TimeUtil.dateConvertArchiveFormat(movieItem.getStreamBeginDete())));
        }
    }

    /**
     * content_id comes from the item. shop_name comes from the item for adult content and is
     * otherwise "g" plus the shared shopName; for example, shopName "abc" gives "gabc". The AKS
     * flag selects the API method, and an error response is ignored, with no dialog or toast.
     */
    private void showDetail(MonthlyItem item) {
        Map<String, Object> params = new HashMap<String, Object>();
        final String packageURL = (String) item.getParams().get("pacake_url");
        params.put("content_id", item.getParams().get("content_id"));
        if (mMonthlyFragmentData.isAdultContent) {
            params.put("shop_name", item.getParams().get("shop_name"));
        } else {
            params.put("shop_name", "g" + mMonthlyFragmentData.shopName);
        }
        params.put("dream_type", mMonthlyFragmentData.dreamChannelShopName);
        String message;
        // AKS時はAPIを変える
        if (mMonthlyFragmentData.isAKSContent){
            message = "Lod_Api_Detail.getSelectBasket";
        } else {
            message = "Monthly_Api_Detail.getDetail";
        }
        
        GetMonthlyDetailConnection<GetMonthlyDetailEntity> conn = new GetMonthlyDetailConnection<GetMonthlyDetailEntity>(
                mContext.getApplicationContext(), message, params, GetMonthlyDetailEntity.class,
                new DmmListener<GetMonthlyDetailEntity>() {
                    @Override
                    public void onResponse(GetMonthlyDetailEntity result) {
                        forwardMonthlyDetail(result, packageURL);
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                    }
                }, null);
        conn.cancelAll(CONN_DETAIL_TAG);
        conn.connection(CONN_DETAIL_TAG);
    }

    private void showLiveDialog(final MonthlyMovieImpl item, final String packageURL) {
        // Live that has started fetches its detail. Otherwise a notice dialog appears, and its
        // single button only closes it.
        if (item.startingLive()) {
            showLiveDialogConnection(item, packageURL);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.monthly_prepare_item))
                    .setPositiveButton(getString(R.string.monthly_dialog_positive_button_text),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ok押して何も処理しない
                                }
                            }).show();
        }
    }

    /**
     * The live request sends the item's content_id as product_id, the user's unique id as
     * exploit_id, and the shared shopName without the "g" prefix, plus a built user-agent string.
     * Error responses are ignored.
     */
    private void showLiveDialogConnection(MonthlyItem item, final String packageURL) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("product_id", item.getParams().get("content_id"));
        params.put("exploit_id", getUserInfo().getUniqueId());
        params.put("shop_name", mMonthlyFragmentData.shopName);
        params.put("HTTP_USER_AGENT", DmmCommonUtil.getUserAgent((mContext.getString(R.string.app_user_agent)), mContext));
        GetLiveOnDemandDetailConnection<GetLiveOnDemandDetailEntity> conn = new GetLiveOnDemandDetailConnection<GetLiveOnDemandDetailEntity>(
                mContext.getApplicationContext(), params, GetLiveOnDemandDetailEntity.class,
                new DmmListener<GetLiveOnDemandDetailEntity>() {
                    @Override
                    public void onResponse(GetLiveOnDemandDetailEntity result) {
                        forwardLiveOnDemandDetail(result, packageURL);
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                    }
                }, null);
        conn.cancelAll(CONN_DETAIL_TAG);
        conn.connection(CONN_DETAIL_TAG);
    }
    
    private void forwardMonthlyDetail(GetMonthlyDetailEntity packItem, String imageURL) {
        MonthlyDetailDialogFragment dialog = MonthlyDetailDialogFragment.newInstance(packItem, imageURL, null,
                mImageLoader, this, mMonthlyFragmentData.isFanzaTVPlusUser);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, null);
        // commitAllowingStateLoss is used because this runs from a network response that may
        // arrive after state is saved, where a plain commit throws.
        ft.commitAllowingStateLoss();
    }

    private void forwardLiveOnDemandDetail(GetLiveOnDemandDetailEntity result, String imageURL) {
        MonthlyLiveOnDemandDetailDialogFragment dialog = MonthlyLiveOnDemandDetailDialogFragment.newInstance(result, imageURL,
                mImageLoader, this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, null);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void yetLogin() {
        callLogin();
    }

    @Override
    protected void alreadyLogin() {
    }

    @Override
    protected void succeededLogin() {
    }
    
    /**
     * Called when a list fragment's view is created. A history sort always loads history.
     * Otherwise the movie list loads unless the bookmark-view flag is set, and the flag is reset
     * to false so that only one view creation is skipped, for example when leaving the bookmark
     * list for the adult list.
     */
    public void onCreatedFragmentView() {
        // 検索条件の抽出
        MonthlySearchEntity searchType = MonthlySearchEntity.getInstanse();

        if (searchType.getSortType().equals("history")) {
            connectWithAuth(mParams.getProxyHistoryParam());
        } else {
            if (!mMonthlyFragmentData.isBookMarkView()) {
                // 一覧取得 & ブックマーク以外の場合のみ通信する
                connectWithAuth(mParams.getProxyMovieList());
            }
            mMonthlyFragmentData.setBookMarkView(false);
        }
    }
    
    /**
     * Marks bookmark view so the next onCreatedFragmentView skips its load, then requests the
     * first page of 50 bookmarks with "slim" filtering for the shared shop.
     */
    public void onCreatedBookMarkFragmentView() {
        mMonthlyFragmentData.setBookMarkView(true);
        // ブックマークリスト用の通信
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("shop", mMonthlyFragmentData.shopName);
        params.put("filteringLevel", "slim");
        params.put("limit", "50");
        params.put("page", "1");
        mParams.setBookMarkParams(params);
        connectWithAuth(mParams.getProxyBookMarkParams());
    }
    
    public void onCreatedDreamChannelFragmentView() {
        // Only the first dream channel view creation triggers a load; later creations reuse the
        // fragment's existing data.
        if (mIsDreamChannelFirstConnect) {
            mIsDreamChannelFirstConnect = false;
            // 一覧取得
            connectWithAuth(mParams.getProxyDreamChannelParams());
        }
    }    

    /**
     * List params are rebuilt on every resume. A request goes out only when the unique id is
     * non-empty and mIsFirstConnect is still set, so an empty id defers loading until a later
     * resume.
     */
    public void onResumedFragment() {
        String explitId = getUserInfo().getUniqueId();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("exploit_id", explitId);
        params.put("device", "android");
        params.put("view", "app");
        mParams.setListParams(params);
        if (!explitId.equals("")) {
            if (mIsFirstConnect) {
                mIsFirstConnect = false;
                connectWithAuth(mParams.getProxyListParams());
            }
        }
    }
    
    public void onClickReloadList() {
        // Offline shows a toast. When logged in, user info is refreshed and the top fragment loads
        // the list; when not logged in, the login flag is re-armed and login opens.
        if (!NetworkUtil.isOnline(mContext)) {
            new ToastUtil(mContext).showToast(R.string.purchased_reload_offline);
        } else {
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("device", "android");
            params.put("view", "app");
            if (isLogin()) {
                mFragmentHistory.get(mFragmentHistory.size() - 1).proxyShowProgress();
                AutoLoginListener listener = new AutoLoginListener() {
                    @Override
                    public void notRefreshUserInfoListener() {
                        // This path writes exploit_id into the captured params map, while the
                        // refreshed path writes it into a copy; both store the result in mParams
                        // before connecting.
                        String explitId = getUserInfo().getUniqueId();
                        params.put("exploit_id", explitId);
                        mParams.setListParams(params);
                        connect(mParams.getProxyListParams());
                    }

                    @Override
                    public void refreshUserInfoListener(String response) {
                        if (getUserInfo().getUniqueId() != null) {
                            String explitId = getUserInfo().getUniqueId();
                            Map<String, Object> newParams = new HashMap<String, Object>(params);
                            newParams.put("exploit_id", explitId);
                            mParams.setListParams(newParams);
                            connect(mParams.getProxyListParams());
                        }
                    }
                };
                // This is the vplayer LoginUtil, not the imported com.galratix.app.util.LoginUtil.
                com.galratix.app.vplayer.utility.LoginUtil.updateUserInfo(mContext, listener);
            } else {
                mCanShowLoginActivity = true;
                callLogin();
            }
        }
    }

    
    /**
     * Same flow as onClickReloadList, but it sends the caller's map, which gets exploit_id written
     * into it directly.
     */
    public void onClickReloadButton(final Map<String, Object> params) {
        if (!NetworkUtil.isOnline(mContext)) {
            new ToastUtil(mContext).showToast(R.string.purchased_reload_offline);
        } else if (isLogin()) {
            mFragmentHistory.get(mFragmentHistory.size() - 1).proxyShowProgress();
            AutoLoginListener listener = new AutoLoginListener() {
                @Override
                public void notRefreshUserInfoListener() {
                    String explitId = getUserInfo().getUniqueId();
                    params.put("exploit_id", explitId);
                    connect(params);
                }

                @Override
                public void refreshUserInfoListener(String response) {
                    if (getUserInfo().getUniqueId() != null) {
                        String explitId = getUserInfo().getUniqueId();
                        params.put("exploit_id", explitId);
                        connect(params);
                    }
                }
            };
            com.galratix.app.vplayer.utility.LoginUtil.updateUserInfo(mContext, listener);
        } else {
            mCanShowLoginActivity = true;
            callLogin();
        }
    }

    /**
     * アダルト月別一覧フラグメント
     * 取得処理失敗時のコールバック
     */
    public void onMonthlyListFragmentGetError() {
        // Re-arms the first-connect flag so the next onResumedFragment retries the list load.
        mIsFirstConnect = true;
    }

    /**
     * The top fragment performs the request, and it receives the image loader again before each
     * connect.
     */
    private void connect(Map<String, Object> params) {
        MonthlyFragmentInterface monthlyFragment = mFragmentHistory.get(mFragmentHistory.size() - 1);
        monthlyFragment.setImageLoader(mImageLoader);
        monthlyFragment.connect(params);
    }
    
    /**
     * Pushes without popping, so toggling grows the history. For example, [top, adult] becomes
     * [top, adult, bookmark], then [top, adult, bookmark, adult]; each back press removes one
     * entry.
     */
    public void clickedBookMarkButton(boolean isBookMarkMode) {
        if (isBookMarkMode) {
            mFragmentHistory.add(mBookMarkFragment);
        } else {
            mFragmentHistory.add(mMovieListFragment);
        }
        changeFragment(mFragmentHistory.get(mFragmentHistory.size() - 1));
    }
    
    public void clickedSearchButton() {
        if (isLogin()) {
            callPurchasedSearchActivity();
        } else {
            mCanShowLoginActivity = true;
            callLogin();
        }
    }

    /**
     * Progress is shown on the top fragment before user info is refreshed. Either callback writes
     * exploit_id into the caller's map and connects; on the refreshed path, a null unique id sends
     * nothing.
     */
    public void connectWithAuth(final Map<String, Object> params) {
        // ProgressBar 表示
        mFragmentHistory.get(mFragmentHistory.size() - 1).proxyShowProgress();
        AutoLoginListener listener = new AutoLoginListener() {

            @Override
            public void notRefreshUserInfoListener() {
                String explitId = getUserInfo().getUniqueId();
                params.put("exploit_id", explitId);
                connect(params);
            }

            @Override
            public void refreshUserInfoListener(String response) {
                if (getUserInfo().getUniqueId() != null) {
                    String explitId = getUserInfo().getUniqueId();
                    params.put("exploit_id", explitId);
                    connect(params);
                }
            }
        };
        com.galratix.app.vplayer.utility.LoginUtil.updateUserInfo(mContext, listener);
    }

    @Override
    protected int getLayoutResId() {
        // Matches the layout passed to setContentView in onCreate.
        return R.layout.activitygroup_monthly;
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return mDmmAuthHostService;
    }
}
