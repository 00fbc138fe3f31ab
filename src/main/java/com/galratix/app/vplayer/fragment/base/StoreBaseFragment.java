package com.galratix.app.vplayer.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

/**
 * Base for store fragments. A subclass chooses the log label, the error code prefix and an
 * optional category override, and supplies resume() and getDMMAuthHostService(). onResume runs
 * auto login, then the server time fetch, then resume(), each of the first two only when its flag
 * is set.
 */
public abstract class StoreBaseFragment extends Fragment {

    //region ##### VAL #####

    /** TAG */
    private final String TAG = "DMMPlayer";
    /** 読み込み済みフラグ */
    public boolean mInitialize = false;
    /** 現在日付 */
    public String mCurrentTime = null;
    /** LoaderManager */
    public LoaderManager mLoaderManager;
    /** 自動ログインフラグ */
    public boolean mIsAutoLogin = false;
    /** サーバ時間取得要求フラグ */
    public boolean mIsCheckServerTime = false;
    /** 親Activity */
    public Activity mParentActivity;
    /** 会員ID */
    public String mMemberId = null;

    /** 階層１ */
    public String mNavi1 = null;
    /** 階層２ */
    public String mNavi2 = null;
    /** 階層３ */
    public String mNavi3 = null;
    /** 店舗名 */
    public String mShopName = null;

    //endregion

    //region ##### VAL #####

    /** アダルトカテゴリかどうか */
    private boolean mAdult;

    /** FloorData */
    public FloorData mFloorData;

    /** クラス名 */
    private final String mClassName;
    /** ERROR基本コード */
    private final String ERROR_BASE_CODE;

    /**
     * Category that replaces the one carried in the floor data argument; null keeps the argument's
     * category.
     */
    private final FloorData.Category mCategory;
    //endregion

    /**
     * コンストラクタ
     */
    public StoreBaseFragment() {
        // This no-argument constructor is the one the framework calls when it recreates the
        // fragment. Such an instance logs with this fixed label and error prefix "58", and has no
        // category override.
        this.mClassName = "StoreMonthlyBaseFragment";
        this.ERROR_BASE_CODE = "58";
        mCategory = null;
    }

    /**
     * コンストラクタ
     * @param extendName extendName
     * @param errorBaseCode errorBaseCode
     */
    public StoreBaseFragment(final String extendName, final String errorBaseCode) {
        // The log label is the given name plus "Base"; for example, "StoreMonthly" gives
        // "StoreMonthlyBase".
        this.mClassName = extendName + "Base";
        // Prefix for error codes in the logs: a DmmApiError is logged as prefix plus "01" and a
        // VolleyError as prefix plus "02". For example, "58" gives "5801" and "5802".
        this.ERROR_BASE_CODE = errorBaseCode;
        mCategory = null;
    }

    /**
     * コンストラクタ
     * @param extendName extendName
     * @param errorBaseCode errorBaseCode
     * @param category category
     */
    public StoreBaseFragment(final String extendName, final String errorBaseCode, final FloorData.Category category) {
        this.mClassName = extendName + "Base";
        this.ERROR_BASE_CODE = errorBaseCode;
        mCategory = category;
    }

    //region ##### Life Cycle #####

    /**
     * <p>Receives the result from a previous activity launch.
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        LogUtil.V(TAG, mClassName, "onActivityResult() [I N] ");
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.V(TAG, mClassName, "onActivityResult() [OUT] ");
    }

    /**
     * <p>Callback for the result from requesting permissions. This method is invoked for every call on requestPermissions(String[], int).
     * @param requestCode requestCode
     * @param permissions permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        LogUtil.V(TAG, mClassName, "onRequestPermissionsResult() [I N] ");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.V(TAG, mClassName, "onRequestPermissionsResult() [OUT] ");
    }

    /**
     * <p>Called when a fragment is being created as part of a view layout inflation.
     * @param context context
     * @param attrs attrs
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onInflate(final Context context, final AttributeSet attrs, final Bundle savedInstanceState) {
        LogUtil.V(TAG, mClassName, "onInflate(Context) [I N] ");
        super.onInflate(context, attrs, savedInstanceState);
        LogUtil.V(TAG, mClassName, "onInflate(Context) [OUT] ");
    }

    /**
     * <p>Called when a child fragment is being attached to this fragment.
     * @param childFragment childFragment
     */
    @Override
    public void onAttachFragment(final Fragment childFragment) {
        LogUtil.V(TAG, mClassName, "onAttachFragment() [I N] ");
        super.onAttachFragment(childFragment);
        LogUtil.V(TAG, mClassName, "onAttachFragment() [OUT] ");
    }

    /**
     * <p>Called when the fragment is first attached to its context.
     * @param context context
     */
    @Override
    public void onAttach(final Context context) {
        LogUtil.V(TAG, mClassName, "onAttach(Context) [I N] ");
        super.onAttach(context);
        // Held until clear() in onDestroy or until onDetach resets it.
        mParentActivity = getActivity() == null ? null : getActivity();
        LogUtil.V(TAG, mClassName, "onAttach(Context) [OUT] ");
    }

    /**
     * ＜br /＞Called to do initial creation of a fragment. This is called after onAttach(Activity) and before onCreateView(LayoutInflater, ViewGroup, Bundle)."＜/br＞
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LogUtil.V(TAG, mClassName, "onCreate() [I N] ");
        super.onCreate(savedInstanceState);
        // init() sets mInitialize, which onCreateView needs before it reads the arguments. It also
        // resets the per-screen fields to null.
        init();
        LogUtil.V(TAG, mClassName, "onCreate() [OUT] ");
    }

    /**
     * <p>Reads the floor data and navigation arguments; this base creates no view and returns null.
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     */
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        LogUtil.V(TAG, mClassName, "onCreateView() [I N] ");

        // mInitialize is set by init() in onCreate and is never cleared in this class, so the
        // arguments are read again each time the view is recreated.
        if (mInitialize) {
            final Bundle args = getArguments();
            if (args != null && args.getSerializable("floordata_serializable_key") != null) {
                // Works on the result of clone() rather than on the argument object itself. Both
                // setCategory below and the clear() in onDestroy are applied to that result.
                mFloorData = ((FloorData) args.getSerializable("floordata_serializable_key")).clone();
                if(this.mCategory != null){
                    mFloorData.setCategory(this.mCategory);
                }
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getNavi1:" + mFloorData.getNavi1());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getNavi2:" + mFloorData.getNavi2());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getNavi3:" + mFloorData.getNavi3());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getShopName:" + mFloorData.getShopName());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getAKSShopName:" + mFloorData.getAKSShopName());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getGroupName:" + mFloorData.getGroupName());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getCategory:" + mFloorData.getCategory());
                LogUtil.V(TAG, mClassName, "onCreateView() [INF] getFloorType:" + mFloorData.getFloorType());
            }
            // These keys are read whether or not floor data was present; a key missing from the
            // bundle gives null.
            mNavi1 = args != null ? args.getString("navi1") : null;
            mNavi2 = args != null ? args.getString("navi2") : null;
            mNavi3 = args != null ? args.getString("navi3") : null;
            mShopName = args != null ? args.getString("shop_name") : null;
            // Always true here. Because mAdult is only ever set on this line, isAdult() returns
            // false only before onCreateView has run with mInitialize set.
            mAdult = true;

            LogUtil.V(TAG, mClassName, "onCreateView() [INF] mNavi1:" + mNavi1);
            LogUtil.V(TAG, mClassName, "onCreateView() [INF] mNavi2:" + mNavi2);
            LogUtil.V(TAG, mClassName, "onCreateView() [INF] mNavi3:" + mNavi3);
            LogUtil.V(TAG, mClassName, "onCreateView() [INF] mShopName:" + mShopName);
            LogUtil.V(TAG, mClassName, "onCreateView() [INF] mAdult:" + mAdult);
        }

        // Taken on every view creation; clear() in onDestroy drops it.
        mLoaderManager = getLoaderManager();

        LogUtil.V(TAG, mClassName, "onCreateView() [OUT] ");
        // Returns null, so this base has no view. A subclass that needs a view must override this
        // method and return its own.
        return null;
    }

    /**
     * <p>Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view.
     *  This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     * @param view view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        LogUtil.V(TAG, mClassName, "onViewCreated() [I N] ");
        super.onViewCreated(view, savedInstanceState);
        LogUtil.V(TAG, mClassName, "onViewCreated() [OUT] ");
    }

    /**
     * ＜br /＞If you are using retained fragments, you can use the presence of this method's call to know whether this is the first time the fragment is being
     * created."＜/br＞
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        LogUtil.V(TAG, mClassName, "onActivityCreated() [I N] ");
        super.onActivityCreated(savedInstanceState);
        LogUtil.V(TAG, mClassName, "onActivityCreated() [OUT] ");
    }

    /**
     * <p>Called when all saved state has been restored into the view hierarchy of the fragment.
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        LogUtil.V(TAG, mClassName, "onViewStateRestored() [I N] ");
        super.onViewStateRestored(savedInstanceState);
        LogUtil.V(TAG, mClassName, "onViewStateRestored() [OUT] ");
    }

    /**
     * <p>Called when the fragment is visible to the user.
     */
    @Override
    public void onStart() {
        LogUtil.V(TAG, mClassName, "onStart() [I N] ");
        super.onStart();
        LogUtil.V(TAG, mClassName, "onStart() [OUT] ");
    }

    /**
     * <p>Called when the fragment is visible and actively running.
     */
    @Override
    public void onResume() {
        LogUtil.V(TAG, mClassName, "onResume() [I N] ");
        super.onResume();

        // Stops here when not added, so none of the paths below starts a request or calls resume()
        // on a detached fragment.
        if (!isAdded()) return;

        //自動ログインチェック
        if (mIsAutoLogin) {
            autoLoginConnection();
        } else if (mIsCheckServerTime) {//現在時刻取得
            getServerCurrentTime();
        } else {
            resume();
        }

        LogUtil.V(TAG, mClassName, "onResume() [OUT] ");
    }

    /**
     * <p>Called to ask the fragment to save its current dynamic state.
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        LogUtil.V(TAG, mClassName, "onSaveInstanceState() [I N] ");
        super.onSaveInstanceState(outState);
        LogUtil.V(TAG, mClassName, "onSaveInstanceState() [OUT] ");
    }

    /**
     * <p>Called when the activity changes between fullscreen and multi-window mode.
     * @param isInMultiWindowMode isInMultiWindowMode
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        LogUtil.V(TAG, mClassName, "onMultiWindowModeChanged() [I N] ");
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        LogUtil.V(TAG, mClassName, "onMultiWindowModeChanged() [OUT] ");
    }

    /**
     * <p>Called when the activity changes to and from picture-in-picture mode.
     * @param isInPictureInPictureMode isInPictureInPictureMode
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        LogUtil.V(TAG, mClassName, "onPictureInPictureModeChanged() [I N] ");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        LogUtil.V(TAG, mClassName, "onPictureInPictureModeChanged() [OUT] ");
    }

    /**
     * <p>Called when the fragment is no longer resumed.
     */
    @Override
    public void onPause() {
        LogUtil.V(TAG, mClassName, "onPause() [I N] ");
        super.onPause();
        LogUtil.V(TAG, mClassName, "onPause() [OUT] ");
    }

    /**
     * <p>Called when the fragment is no longer started.
     */
    @Override
    public void onStop() {
        LogUtil.V(TAG, mClassName, "onStop() [I N] ");
        super.onStop();
        LogUtil.V(TAG, mClassName, "onStop() [OUT] ");
    }

    /**
     * <p>Called when the overall system is running low on memory.
     */
    @Override
    public void onLowMemory() {
        LogUtil.V(TAG, mClassName, "onLowMemory() [I N] ");
        super.onLowMemory();
        LogUtil.V(TAG, mClassName, "onLowMemory() [OUT] ");
    }

    /**
     * <p>Called when the view created by onCreateView has been detached from the fragment.
     */
    @Override
    public void onDestroyView() {
        LogUtil.V(TAG, mClassName, "onDestroyView() [I N] ");
        super.onDestroyView();
        LogUtil.V(TAG, mClassName, "onDestroyView() [OUT] ");
    }

    /**
     * <p>Called when the fragment is no longer in use; clears the held state.
     */
    @Override
    public void onDestroy() {
        LogUtil.V(TAG, mClassName, "onDestroy() [I N] ");
        // Releases the floor data copy, the loader manager and mParentActivity, so mParentActivity
        // is already null before onDetach runs.
        clear();
        super.onDestroy();
        LogUtil.V(TAG, mClassName, "onDestroy() [OUT] ");
    }

    /**
     * <p>Called when the fragment is no longer attached to its activity.
     */
    @Override
    public void onDetach() {
        LogUtil.V(TAG, mClassName, "onDetach() [I N] ");
        super.onDetach();
        mParentActivity = null;
        LogUtil.V(TAG, mClassName, "onDetach() [OUT] ");
    }

    /**
     * <p>Initializes the contents of the activity's options menu.
     * @param menu menu
     * @param inflater inflater
     */
    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        LogUtil.V(TAG, mClassName, "onCreateOptionsMenu() [I N] ");
        super.onCreateOptionsMenu(menu, inflater);
        LogUtil.V(TAG, mClassName, "onCreateOptionsMenu() [OUT] ");
    }

    /**
     * <p>Prepares the options menu to be displayed.
     * @param menu menu
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        LogUtil.V(TAG, mClassName, "onPrepareOptionsMenu() [I N] ");
        super.onPrepareOptionsMenu(menu);
        LogUtil.V(TAG, mClassName, "onPrepareOptionsMenu() [OUT] ");
    }

    /**
     * <p>Called when this fragment's option menu items are no longer being included in the overall options menu.
     */
    @Override
    public void onDestroyOptionsMenu() {
        LogUtil.V(TAG, mClassName, "onDestroyOptionsMenu() [I N] ");
        super.onDestroyOptionsMenu();
        LogUtil.V(TAG, mClassName, "onDestroyOptionsMenu() [OUT] ");
    }

    /**
     * <p>Called whenever an item in the options menu is selected.
     * @param item item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogUtil.V(TAG, mClassName, "onOptionsItemSelected() [INF] ");
        return super.onOptionsItemSelected(item);
    }

    /**
     * <p>Called whenever the options menu is being closed.
     * @param menu menu
     */
    @Override
    public void onOptionsMenuClosed(@NonNull final Menu menu) {
        LogUtil.V(TAG, mClassName, "onOptionsMenuClosed() [I N] ");
        super.onOptionsMenuClosed(menu);
        LogUtil.V(TAG, mClassName, "onOptionsMenuClosed() [OUT] ");
    }

    /**
     * <p>Called when a context menu for the view is about to be shown.
     * @param menu menu
     * @param v v
     * @param menuInfo menuInfo
     */
    @Override
    public void onCreateContextMenu(@NonNull final ContextMenu menu, @NonNull final View v, @Nullable final ContextMenu.ContextMenuInfo menuInfo) {
        LogUtil.V(TAG, mClassName, "onCreateContextMenu() [I N] ");
        super.onCreateContextMenu(menu, v, menuInfo);
        LogUtil.V(TAG, mClassName, "onCreateContextMenu() [OUT] ");
    }

    /**
     * <p>Called whenever an item in a context menu is selected.
     * @param item item
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        LogUtil.V(TAG, mClassName, "onContextItemSelected() [INF] ");
        return super.onContextItemSelected(item);
    }

    /**
     * 初期化
     */
    public void init() {
        LogUtil.V(TAG, mClassName, "init() [I N] ");
        mInitialize = true;
        mCurrentTime = null;
        mMemberId = null;
        mNavi1 = null;
        mNavi2 = null;
        mNavi3 = null;
        mShopName = null;
        mFloorData = null;
        LogUtil.V(TAG, mClassName, "init() [OUT] ");
    }

    /**
     * クリア
     */
    public void clear() {
        LogUtil.V(TAG, mClassName, "clear() [I N] ");
        mCurrentTime = null;
        mMemberId = null;
        mNavi1 = null;
        mNavi2 = null;
        mNavi3 = null;
        mShopName = null;
        // mFloorData stays null if onCreateView never read floor data from the arguments, so the
        // check is needed.
        if (mFloorData != null) {
            mFloorData.clear();
            mFloorData = null;
        }
        mLoaderManager = null;
        mParentActivity = null;
        LogUtil.V(TAG, mClassName, "clear() [OUT] ");
    }

    /**
     * 未成年判定
     * @return true：アダルト、false：未成年
     */
    public boolean isAdult() {
        LogUtil.V(TAG, mClassName, "isAdult() [INF] mAdult:" + mAdult);
        return mAdult;
    }

    //endregion

    //region ##### 共通処理 #####

    /** サーバ時間取得 */
    public void getServerCurrentTime() {
        // The request is made with getActivity(), which is non-null only while attached. This
        // check also keeps a listener from being registered for a detached fragment.
        if (!isAdded()) return;

        TimeUtil.getServerTime(getActivity(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                // The result can arrive after the fragment is detached; it is then dropped and
                // resume() is not called.
                if (!isAdded()) return;

                // The current time is read from TimeUtil only after the fetch has finished.
                mCurrentTime = TimeUtil.getCurrentTime();
                resume();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (!isAdded()) return;

                LogUtil.D(TAG, mClassName, "onErrorResponse(DmmApiError) [ERR] [" + ERROR_BASE_CODE + "01] error:" + error.getErrorMessage());
                // On either error type the time is set to null and resume() still runs, so
                // resume() must cope with a null mCurrentTime.
                mCurrentTime = null;
                resume();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;

                LogUtil.D(TAG, mClassName, "onErrorResponse(VolleyError) [ERR] [" + ERROR_BASE_CODE + "02] error:" + error.getMessage());
                mCurrentTime = null;
                resume();
            }
        });
    }

    /** 準備完了後にサブクラスで行う処理 */
    protected abstract void resume();

    /** 自動ログイン */
    public void autoLoginConnection() {
        if (!isAdded()) return;

        // When not logged in, auto login is skipped and the flow goes straight to the server time
        // or resume().
        DMMAuthHostService service = getDMMAuthHostService();
        if (service.isLogin()) {
            LoginUtil.autoLogin(getDMMAuthHostService(), new LoginUtil.OnAutoLoginListener() {
                @Override
                public void onCompleteAutoLogin(boolean isSuccess) {
                    if (!isAdded()) return;

                    LogUtil.D(TAG, mClassName, "onCompleteAutoLogin() [INF] isSuccess:" + isSuccess);

                    //ログイン完了後、現在時刻取得
                    if (mIsCheckServerTime) {
                        getServerCurrentTime();
                    } else {
                        resume();
                    }
                }
            });
        } else {
            LogUtil.D(TAG, mClassName, "autoLoginConnection() [INF] not logged in");
            //ログインしていない場合、現在時刻取得
            if (mIsCheckServerTime) {
                getServerCurrentTime();
            } else {
                resume();
            }
        }
    }

    /**
     * Called on every auto login attempt. It must not return null, because isLogin() is called on
     * the result without a check.
     */
    public abstract DMMAuthHostService getDMMAuthHostService();
    //endregion
}
