/*
 * Process-wide singleton that links Cast route discovery and selection to the app's UI. Its
 * MediaRouter callback counts routes, notifies an optional CastRouterCallback, and on selection
 * polls until the session is playable so earlier media can be resumed. bootRemocon shows a
 * progress dialog and polls the same way, then either opens RemoteActivity directly or first
 * fetches a playback URL, whose response fills the shared CastContentParams and opens the remote.
 * The Activity passed to setActivity owns the dialog, and setApiParams and setApiMessage must be
 * called before any URL fetch. Polling runs through delayed Handler posts with fixed delays and a
 * ten-attempt limit.
 */
package com.galratix.app.player.chromecast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.mediarouter.media.MediaRouter;

import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.GetUrlConnection;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.activity.RemoteActivity;
import com.galratix.app.player.chromecast.callback.CastRouterCallback;
import com.galratix.app.player.chromecast.callback.MediaRouterCallback;
import com.galratix.app.player.chromecast.callback.RemoconDislpayCallback;
import com.galratix.app.player.chromecast.params.CastContentParams;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.resume.utility.ResumeUtil;
import com.galratix.app.util2.ToastUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChromecastManager implements DmmListener<GetUrlEntity>{
	/**
	 * Created by the two-argument getInstance; the no-argument getter returns null until then.
	 */
	private static ChromecastManager INSTANCE;
	
	/**
	 * Delays in milliseconds: between poll attempts and before the default boot and boot check;
	 * before the first player-boot attempt; and between becoming playable and the resume check.
	 */
	private final static long DEFAULT_DELAY_TIME = 1500L;
	private final static long PLAYER_DELAY_TIME = 3000L;
	private final static long DELAY_PLAYABLE_TIME = 2500L;
	
	private CastManager mCastManager;
	private final Context mContext;
	private Activity mActivity;
	private CastContentParams mCastContentParams;
	/**
	 * Rises on each added route and falls on each removed one, so router notifications fire only
	 * on the 0 to 1 and 1 to 0 transitions.
	 */
	private int mCastCount = 0;
	private CastListController mCastListController;
	private CastRouterCallback mCastRouterCallback;
	private RemoconDislpayCallback mRemoconDislpayCallback;
	private ProgressDialog mProgressDialog;
	private final ResumeUtil mResumeUtil;
	private final PlayerMediaRouterCallback mPlayerMediaRouterCallback;
	private Map<String, Object> mUrlParams;
	private String mUrlMessage;
	/**
	 * Static and shared; it is set true only when the singleton is first created and changes
	 * afterwards only through setCanCastContent.
	 */
	private static boolean canCastContent;
	UserSecretsHostService userSecretsHostService;

	/**
	 * A single instance is kept so that the same object can later be passed to
	 * removeMediaRouterCallback.
	 */
	private class PlayerMediaRouterCallback extends MediaRouterCallback {
		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			mCastCount++;
			// With three routes added the callback fires once, at count 1; if Play Services is
			// unusable at that moment, no notification follows until the count drops to 0 and
			// rises again.
			if(mCastCount == 1 && isGooglePlayServices()){
				if(mCastRouterCallback != null){
					mCastRouterCallback.routeAdded();
				}
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
			mCastCount--;
			if(mCastCount == 0){
				if(mCastRouterCallback != null){
					mCastRouterCallback.routeRemoved();
				}
			}
		}

		@Override
		public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteSelected(router, route);
			// Boot-check polling starts 1500 ms after selection, and the callback is notified
			// without waiting for it.
			new Handler().postDelayed(getBootCheckRunnable(), DEFAULT_DELAY_TIME);
			if (mCastRouterCallback != null) {
				mCastRouterCallback.routeSelected();
			}
		}

		@Override
		public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteUnselected(router, route);
			if (mCastRouterCallback != null) {
				mCastRouterCallback.routeUnselected();
			}
			
			// Teardown runs after the callback: controllers are removed, playback stops and the
			// remote activity is finished.
			mCastManager.removeControllers();
			mCastManager.stop();
			mCastManager.finishRemoteActivity();
		}
	};
	
	/**
	 * コンストラクタ
	 * @param context
	 * @param userSecretsHostService 
	 */
	private ChromecastManager(Context context, UserSecretsHostService userSecretsHostService) {
		// The constructor is private, so instances come only from getInstance; getCastManager here
		// builds the CastManager from the app_id string resource.
		mContext = context;
		mCastManager = getCastManager();
		mCastContentParams = CastContentParams.getInstance();
		mPlayerMediaRouterCallback = new PlayerMediaRouterCallback();
		mResumeUtil = new ResumeUtil(mContext);
		this.userSecretsHostService = userSecretsHostService;
	}
	
	/**
	 * アプリケーションの再起動時に１度だけしかnewされないようにするHELPER的役割
	 * インスタンス化されていなければnewされる
	 */
	public static ChromecastManager getInstance(Context context, UserSecretsHostService userSecretsHostService) {
		// The context and service are used only on the first call; later calls return the existing
		// instance and ignore their arguments.
		if (INSTANCE == null) 
		{	
			INSTANCE = new ChromecastManager(context, userSecretsHostService);
			canCastContent = true;
		}
		return INSTANCE;
	}
	
	/**
	 * 作成済みのインスタンスを取得する
	 * @return
	 */
	public static ChromecastManager getInstance() {
		return INSTANCE;
	}
	
	//======================================================
	//-------------------      ▽ getter    ▽-------------------
	//======================================================
	
	public CastManager getCastManager() {
		if (mCastManager == null) {
			mCastManager = CastManager.getInstance(mContext.getString(R.string.app_id), mContext);
		}
		return mCastManager;
	}

	public void setCastContentParams(CastContentParams castContentsParams) {
		mCastContentParams = castContentsParams;
	}
	
	public CastContentParams getCastContentParams() {
		return mCastContentParams;
	}

	public int getCastCount() {
		return mCastCount;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void setActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public CastListController getCastListController() {
		return mCastListController;
	}

	public void setCastListController(CastListController mCastListController) {
		this.mCastListController = mCastListController;
	}
	
	public void setMediaRouterCallback() {
		mCastManager.setMediaRouterCallback(mPlayerMediaRouterCallback);
	}

	public void removeMediaRouterCallback() {
		mCastManager.removeMediaRouterCallback(mPlayerMediaRouterCallback);
	}

	public CastRouterCallback getCastRouterCallback() {
		return mCastRouterCallback;
	}

	public void setCastRouterCallback(CastRouterCallback mCastRouterCallback) {
		this.mCastRouterCallback = mCastRouterCallback;
	}
	
	public void removeCastRouterCallback(){
		mCastRouterCallback = null;
	}
	
	public RemoconDislpayCallback getRemoconDislpayCallback() {
		return mRemoconDislpayCallback;
	}
	

	public void setRemoconDislpayCallback(
			RemoconDislpayCallback mRemoconDislpayCallback) {
		this.mRemoconDislpayCallback = mRemoconDislpayCallback;
	}

	public void removeRemoconDislpayCallback(){
		mRemoconDislpayCallback = null;
	}

	public Map<String, Object> getApiParams() {
		return mUrlParams;
	}

	public void setApiParams(Map<String, Object> mUrlParams) {
		this.mUrlParams = mUrlParams;
	}

	public String getApiMessage() {
		return mUrlMessage;
	}

	public void setApiMessage(String mUrlMessage) {
		this.mUrlMessage = mUrlMessage;
	}
	

	public void castManagerclearContext(){
		mCastManager.clearContext(mContext);
	}

	//======================================================
	//-------------------      ▲ getter    ▲-------------------
	//======================================================
	
	
	
	//======================================================
	//-------------------      ▽ 共通処理    ▽-------------------
	//======================================================

	/**
	 * GooglePlayServices関連のメソッドを使える環境か
	 * @return
	 */
	public boolean isGooglePlayServices(){
		// Built from the current mActivity on every call, so the result reflects whatever Activity
		// setActivity last stored.
		GooglePlayServicesManager gpsm = new GooglePlayServicesManager(mActivity);
		return gpsm.connGooglePlayServices();
	}

	/**
	 * キャスト中のコンテンツが再生中のコンテンツかどうか
	 * @return
	 */
	public boolean isPlayedContent(){
		// True only when media is loaded and its custom product_id and part equal those in
		// mCastContentParams; a missing key throws JSONException, which gives false.
		boolean flag = false;
		if(mCastManager.isLoaded()){
			try {
				JSONObject json = mCastManager.getMediaCustom();				
				if(mCastContentParams.getProductId().equals(json.get("product_id")) && mCastContentParams.getPartNo().equals(json.get("part"))){
					flag = true;
				}
			} catch (JSONException e) {}

		}
		return flag;
	}

	/**
	 * リモコン起動
	 * @param bootType 起動タイプ
	 */
	public void bootRemocon(Define.BootType bootType) {
		showProgress(R.string.connecting_cast);

		//Defaultと判断
		if(Define.BootType.purchased.equals(bootType)){
			// A purchased boot opens the remote after 1500 ms without a URL fetch; every other
			// type waits 3000 ms and fetches the playback URL first.
			new Handler().postDelayed(getDefaultBootRunnable(), DEFAULT_DELAY_TIME);
			return;
		}
		//再生画面と判断
		new Handler().postDelayed(getPlayerBootRunnable(), PLAYER_DELAY_TIME);
	}
	
	public void displayRemocon() {
		Intent intent = new Intent(mContext, RemoteActivity.class);
		// mContext need not be an Activity, and starting an activity from a non-Activity context
		// requires FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		//キャスト中のコンテンツが再生中のコンテンツと異なる場合(新規再生する)
		if(mCastManager != null && mCastManager.isConnect() && !isPlayedContent()){
			intent.putExtra("product_id", mCastContentParams.getProductId());
			intent.putExtra("content_id", mCastContentParams.getContentId());
			intent.putExtra("part", Integer.parseInt(mCastContentParams.getPartNo()));
			intent.putExtra("title", mCastContentParams.getTitle());
			intent.putExtra("url", mCastContentParams.getUrl());
			intent.putExtra("bitrate", mCastContentParams.getBitrate());
			intent.putExtra("image", mCastContentParams.getImage());
			intent.putExtra("position", Long.parseLong(mCastContentParams.getPosition()));
			intent.putExtra("play_type", mCastContentParams.getPlayType());
			intent.putExtra("description", mCastContentParams.getDescription());
			intent.putExtra("license_url", mCastContentParams.getLicenseUrl());
            intent.putExtra("license_data", mCastContentParams.getLicenseData());
		}
		//レジュームデータをチェック
		mCastManager.setResumeContentsEntity(mResumeUtil.getResumeContentsEntity(mCastContentParams));
		// The resume entity is handed to CastManager before the activity starts.
		mContext.startActivity(intent);
		if(mRemoconDislpayCallback != null){
			mRemoconDislpayCallback.display();
		}

	}

	public void displayConnectView(View cm) {
		// Hidden first, so it stays hidden when there are no routes and nothing is playable or
		// loaded; otherwise it is shown only when Play Services is usable and is selected only
		// while playable.
		cm.setVisibility(View.GONE);
		
		if(getCastCount() > 0 || mCastManager.isPlayable() || mCastManager.isLoaded()){ 
			if (isGooglePlayServices()) {
				cm.setVisibility(View.VISIBLE);
				
				if(mCastManager.isPlayable()){
					cm.setSelected(true);
				}else{
					cm.setSelected(false);
					mCastManager.removeControllers();
				}
				
			}else{
				//アイコンの表示を制御
				cm.setVisibility(View.GONE);
			}
		}
	}

	public void showToast(int rid) {
		ToastUtil toastUtil = new ToastUtil(mContext);
		toastUtil.showToast(rid);
	}

	/**
	 * 再生URL取得
	 */
	private void connectionGetUrl() {
		// Needs a mutable map from setApiParams; chrome_cast=1 is written into that same map, so
		// it stays for later calls. This object is the listener, so the result arrives in
		// onResponse or onErrorResponse.
		mUrlParams.put("chrome_cast", "1");
		userSecretsHostService.fetchUserSecrets().getAccessToken();
		GetUrlConnection<GetUrlEntity> connection = new GetUrlConnection<GetUrlEntity>(mContext, mUrlMessage, mUrlParams, GetUrlEntity.class, this);
		connection.connection();
	}

	/**
	 * Copies the redirect URL and license data into the shared CastContentParams, then opens the
	 * remote only when isForbidden() returns true and otherwise shows the forbidden_cast_player
	 * toast.
	 */
	@Override
	public void onResponse(GetUrlEntity response) {
		dismissProgress();
		mCastContentParams.setUrl(response.getData().getRedirect());
		mCastContentParams.setLicenseUrl(response.getData().getLicenseUrl());
		mCastContentParams.setLicenseData(response.getData().getLicenseData());				
		//メッセージ表示
		
		if(mCastContentParams.isForbidden()){
			displayRemocon();
		}else{
			showToast(R.string.forbidden_cast_player);
		}
	}
	/**
	 * On error the remote is not opened; the dialog closes and a toast is shown.
	 */
	@Override
	public void onErrorResponse(DmmApiError error) {
		dismissProgress();
		showToast(R.string.cast_geturl_error);
	}
	
	/**
	 * Each call makes a runnable with its own counter: the first check runs 1500 ms after
	 * selection, retries follow every 1500 ms, and after the tenth failed check, about 15000 ms
	 * in, it stops without resuming.
	 */
	private Runnable getBootCheckRunnable(){
		return new Runnable() {
			private int cnt = 0;

			@Override
			public void run() {
				if(mCastManager.isPlayable()){
					new Handler().postDelayed(getResumableRunnable(), DELAY_PLAYABLE_TIME);
					cnt = 0;
				}else{
					cnt++;
					if(cnt < 10){
						new Handler().postDelayed(this, DEFAULT_DELAY_TIME);
					}else{
						cnt = 0;
					}
				}
			}
		};
	}
	
	private Runnable getResumableRunnable(){
		return new Runnable() {
			@Override
			public void run() {
				// The list controller is handed to CastManager before setupResumeMedia, and
				// nothing happens when the session is not resumable.
				if(mCastManager.isResumable()){
					mCastManager.setListController(mCastListController);
					mCastManager.setupResumeMedia();
				}
			}
		};
	}

	/**
	 * Opens the remote once connected and playable, or after ten failed checks anyway; the dialog
	 * is dismissed in both cases.
	 */
	private Runnable getDefaultBootRunnable() {
		return new Runnable() {
			private int cnt = 0;

			@Override
			public void run() {
				
				if(mCastManager.isConnect() && mCastManager.isPlayable()){
					displayRemocon();

					dismissProgress();
					cnt = 0;
				}else{
					cnt++;
					if(cnt < 10){
						new Handler().postDelayed(this, DEFAULT_DELAY_TIME);
					}else{
						displayRemocon();
						dismissProgress();
					}
				}
			}
		};
	}

	/**
	 * Same polling, with the first check 3000 ms after bootRemocon; the URL is fetched either way,
	 * and the dialog closes later in the response handlers.
	 */
	private Runnable getPlayerBootRunnable(){
		return new Runnable() {
			private int cnt = 0;

			@Override
			public void run() {
				if(mCastManager.isConnect() && mCastManager.isPlayable()){
					connectionGetUrl();
					cnt = 0;
				}else{
					cnt++;
					if(cnt < 10){
						new Handler().postDelayed(this, DEFAULT_DELAY_TIME);
					}else{
						connectionGetUrl();
					}
				}
			}
		};
	}

	/**
	 * A dialog that is already showing is kept, so the message of a second call is ignored;
	 * without an Activity, or while it is finishing, nothing is shown.
	 */
	public void showProgress(int mess) {
		if (mActivity == null) {
			return;
		}
		//画面が終了に向かっている場合は何もしない
		if(mActivity.isFinishing()){
			return;
		}
		//ProgressDialogを既に表示している場合は何もしない
		if(mProgressDialog != null && mProgressDialog.isShowing()){
			return;
		}
		mProgressDialog = (new ProgressDialogFactory(mActivity)).create(mess, true);
		mProgressDialog.show();
	}

	public void dismissProgress() {
		if (mActivity == null) {
			return;
		}
		
		//画面が終了に向かっている場合
		if(mActivity.isFinishing()){
			return;
		}
		
		//ProgressDialogがnullの場合
		if(mProgressDialog == null){
			return;
		}
		
		//ProgressDialogを閉じている最中の場合
		if(mProgressDialog != null && !mProgressDialog.isShowing()){
			return;
		}
		
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && mActivity.isDestroyed()){//アプリを閉じている場合では実行させない(JellyBean1以降のみで利用可能)
			return;
		}
		mProgressDialog.dismiss();
	}
	
	//======================================================
	//-------------------      ▲ 共通処理    ▲-------------------
	//======================================================

	/**
	 * キャストをかけることができるか
	 * @return
	 */
	public boolean canCastContent() {
		return canCastContent;
	}

	/**
	 * キャストをかけることができるかフラグ変更
	 * @param flag
	 */
	public void setCanCastContent(boolean flag) {
		canCastContent = flag;
	}
}
