/*
 * Abstract base for the monthly store screens. It caches the hosting activity and the current tab,
 * and reads the navi1, navi2, navi3 and shop_name arguments in onCreateView. It offers helpers
 * that either swap a child list fragment into R.id.store_monthly_root or hand off to a
 * MainActivity screen. Subclasses start loading through autoLoginConnection: a successful
 * auto-login runs the monthly status check, and the other branches call the subclass's
 * initConnection. Outside the monthly tab the status check posts the member id and navi2, and an
 * active result moves to the delivery listing. Most lifecycle overrides only log entry and exit
 * around super, while onDestroy clears the cached activity and navigation fields.
 */
package com.galratix.app.vplayer.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.connection.store.GetMonthlyStatusConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyStatusEntity;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.MonthlyChannelListItem;
import com.galratix.app.vplayer.parts.store.MonthlyRankingListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class StoreMonthlyBaseFragment extends Fragment {
	private final String TAG = "DMMPlayer";

	/**
	 * Set in onAttach and cleared in onDestroy. Async callbacks and getMainActivity test it for
	 * null, so late responses after destruction do nothing.
	 */
	public Activity mParentActivity;

	/** 会員ID */
	public String mMemberId;

	/**
	 * Only onCreate sets this in this class, and it decides whether onCreateView reads the
	 * navigation arguments again.
	 */
	public boolean mInitialize;

	/**
	 * Copied from MainActivity in onCreateView. initMonthlyStatusConnection compares it with the
	 * MONTHLY tab index to decide whether the status request is sent.
	 */
	public int mTabId;

	/**
	 * The three navi values come from the fragment arguments and are copied into every child
	 * bundle and detail entity built below.
	 */
	public String mNavi1;
	public String mNavi2;
	public String mNavi3;
	/**
	 * Used as the child's shop_name only when mNavi3 is null or empty; otherwise shop_name is
	 * rebuilt from navi2 and navi3.
	 */
	public String mShopName;

	/**
	 * マンスリー視聴状況コネクションリスナー
	 */
	private DmmListener<GetMonthlyStatusEntity> mMonthlyStatusListener = new DmmListener<GetMonthlyStatusEntity>() {
		// Runs when the monthly status request succeeds, possibly after the fragment has left its
		// activity.
		@Override
		public void onResponse(GetMonthlyStatusEntity getMonthlyStatusEntity) {
			// A detached fragment drops the response entirely, including the initConnection call
			// below, because getString and the fragment manager need an attached fragment.
			if (!isAdded()) return;

			// Only a non-null data block whose isActive() is true triggers the move; the channel
			// name from the response becomes the listing title.
			if (getMonthlyStatusEntity.getData() != null
					&& getMonthlyStatusEntity.getData().isActive()) {
				/** 配信明細画面遷移 */
				tabMoveIntent(mNavi2, getMonthlyStatusEntity.getData().mChannelName);
			}
			// Runs whether or not the status was active, so the subclass still starts its own
			// loading. When tabMoveIntent returned early because the fragment was not resumed,
			// this is the only visible result.
			initConnection();
		}

		@Override
		public void onErrorResponse(DmmApiError error) {
			// Checked before isAdded so the toast never reaches a null activity after onDestroy.
			if (mParentActivity == null) return;
			if (!isAdded()) return;
			LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());
			// API-level failures use the suffix "02", so with the default constructor the toast
			// shows code "5302"; transport failures use "01".
			new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
		}
	};
	/**
	 * ClassName is only a label in log lines; it does not change behavior.
	 */
	private final String ClassName;

	/** エラーコード数値文字列 */
	private final String ERROR_BASE_CODE;

	/**
	 * Fragment recreation uses the public no-argument constructor, which fixes the log label and
	 * the error code base "53".
	 */
	public StoreMonthlyBaseFragment() {
		ClassName = "StoreMonthlyBaseFragment";
		ERROR_BASE_CODE = "53";
	}

	/**
	 * 親クラスを設定
	 * @param className 親クラス名
	 * @param errorCode エラーコード
	 */
	public StoreMonthlyBaseFragment(String className, String errorCode) {
		// The label gets "Base" appended, so a subclass passing "Foo" logs as "FooBase", and its
		// error toasts use the given code followed by "01" or "02".
		ClassName = className + "Base";
		ERROR_BASE_CODE = errorCode;
	}

	/**
	 * This override and the other lifecycle and menu overrides that only wrap super add verbose
	 * entry and exit logs and no behavior of their own.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.V(TAG, ClassName, "onActivityResult() [I N]");
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.V(TAG, ClassName, "onActivityResult() [OUT]");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		LogUtil.V(TAG, ClassName, "onRequestPermissionsResult() [I N]");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LogUtil.V(TAG, ClassName, "onRequestPermissionsResult() [OUT]");
	}

	@Override
	public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
		LogUtil.V(TAG, ClassName, "onInflate(Context) [I N]");
		super.onInflate(context, attrs, savedInstanceState);
		LogUtil.V(TAG, ClassName, "onInflate(Context) [OUT]");
	}

	@Override
	public void onAttachFragment(@NonNull Fragment childFragment) {
		LogUtil.V(TAG, ClassName, "onAttachFragment() [I N]");
		super.onAttachFragment(childFragment);
		LogUtil.V(TAG, ClassName, "onAttachFragment() [OUT]");
	}

	@Override
	public void onAttach(@NonNull Context context) {
		LogUtil.V(TAG, ClassName, "onAttach(Context) [I N]");
		super.onAttach(context);
		// Taken after super.onAttach so getActivity already returns the host; every later null
		// check on mParentActivity depends on this assignment.
		mParentActivity = getActivity();
		LogUtil.V(TAG, ClassName, "onAttach(Context) [OUT]");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtil.V(TAG, ClassName, "onCreate() [I N]");
		super.onCreate(savedInstanceState);

		// The member id starts null on each creation and is filled only by the status check
		// outside the monthly tab.
		mMemberId = null;
		// Setting the flag here makes the next onCreateView read the arguments again after a fresh
		// creation.
		mInitialize = true;

		LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LogUtil.V(TAG, ClassName, "onCreateView() [I N]");
		// When the container is reported empty the method returns at once, without reading the tab
		// id or the arguments.
		if (DmmCommonUtil.isEmpty(container)) {
			LogUtil.V(TAG, ClassName,"onCreateView() [OUT] container null pointer");
			return null;
		}

		// The tab id must be read before the arguments, because the store tab check below and the
		// later status check both depend on it.
		mTabId = getMainActivity().getCurrentTabId();
        // On the store tab the container's existing child views are removed first, so views left
        // there are not shown together with this screen.
        if (Define.TabENum.STORE.getIndex() == mTabId) {
            container.removeAllViews();
        }

		// The keys read here match the keys that the add*View helpers below write, so a child
		// opened by those helpers receives the same navigation context.
		if (mInitialize) {
			mNavi1 = getArguments().getString("navi1");
			mNavi2 = getArguments().getString("navi2");
			mNavi3 = getArguments().getString("navi3");
			mShopName = getArguments().getString("shop_name");
			LogUtil.V(TAG, ClassName,"onCreateView() [INF] mNavi1:" + mNavi1);
			LogUtil.V(TAG, ClassName,"onCreateView() [INF] mNavi2:" + mNavi2);
			LogUtil.V(TAG, ClassName,"onCreateView() [INF] mNavi3:" + mNavi3);
			LogUtil.V(TAG, ClassName,"onCreateView() [INF] mShopName:" + mShopName);
		}

		LogUtil.V(TAG, ClassName,"onCreateView() [OUT]");
		// The base builds no view of its own and returns null on both paths.
		return null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		LogUtil.V(TAG, ClassName,"onViewCreated() [I N]");
		super.onViewCreated(view, savedInstanceState);
		LogUtil.V(TAG, ClassName,"onViewCreated() [OUT]");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtil.V(TAG, ClassName,"onActivityCreated() [I N]");
		super.onActivityCreated(savedInstanceState);
		LogUtil.V(TAG, ClassName,"onActivityCreated() [OUT]");
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		LogUtil.V(TAG, ClassName,"onViewStateRestored() [I N]");
		super.onViewStateRestored(savedInstanceState);
		LogUtil.V(TAG, ClassName,"onViewStateRestored() [OUT]");
	}

	@Override
	public void onStart() {
		LogUtil.V(TAG, ClassName,"onStart() [I N]");
		super.onStart();
		LogUtil.V(TAG, ClassName,"onStart() [OUT]");
	}

	@Override
	public void onResume() {
		LogUtil.V(TAG, ClassName, "onResume() [I N]");
		super.onResume();
		LogUtil.V(TAG, ClassName, "onResume() [OUT]");
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		LogUtil.V(TAG, ClassName,"onSaveInstanceState() [I N]");
		super.onSaveInstanceState(outState);
		LogUtil.V(TAG, ClassName,"onSaveInstanceState() [OUT]");
	}

	@RequiresApi(api = Build.VERSION_CODES.N)
	@Override public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
		LogUtil.V(TAG, ClassName,"onMultiWindowModeChanged() [I N]");
		super.onMultiWindowModeChanged(isInMultiWindowMode);
		LogUtil.V(TAG, ClassName,"onMultiWindowModeChanged() [OUT]");
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
		LogUtil.V(TAG, ClassName,"onPictureInPictureModeChanged() [I N]");
		super.onPictureInPictureModeChanged(isInPictureInPictureMode);
		LogUtil.V(TAG, ClassName,"onPictureInPictureModeChanged() [OUT]");
	}

	@Override public void onPause() {
		LogUtil.V(TAG, ClassName,"onPause() [I N]");
		super.onPause();
		LogUtil.V(TAG, ClassName,"onPause() [OUT]");
	}

	@Override
	public void onStop() {
		LogUtil.V(TAG, ClassName,"onStop() [I N]");
		super.onStop();
		LogUtil.V(TAG, ClassName,"onStop() [OUT]");
	}

	@Override
	public void onLowMemory() {
		LogUtil.V(TAG, ClassName,"onLowMemory() [I N]");
		super.onLowMemory();
		LogUtil.V(TAG, ClassName,"onLowMemory() [OUT]");
	}

	@Override
	public void onDestroyView() {
		LogUtil.V(TAG, ClassName,"onDestroyView() [I N]");
		super.onDestroyView();
		LogUtil.V(TAG, ClassName,"onDestroyView() [OUT]");
	}

	@Override
	public void onDestroy() {
		LogUtil.V(TAG, ClassName,"onDestroy() [I N]");
		super.onDestroy();
		// Clearing the activity here makes getMainActivity return null and makes the async error
		// listeners return early if they fire after destruction.
		mParentActivity = null;
		mMemberId = null;
		// Child bundles and detail entities built after this point carry null navigation values.
		mNavi1 = null;
		mNavi2 = null;
		mNavi3 = null;
		mShopName = null;
		LogUtil.V(TAG, ClassName,"onDestroy() [OUT]");
	}

	@Override public void onDetach() {
		LogUtil.V(TAG, ClassName,"onDetach() [I N]");
		super.onDetach();
		LogUtil.V(TAG, ClassName,"onDetach() [OUT]");
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		LogUtil.V(TAG, ClassName,"onCreateOptionsMenu() [I N]");
		super.onCreateOptionsMenu(menu, inflater);
		LogUtil.V(TAG, ClassName,"onCreateOptionsMenu() [OUT]");
	}

	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		LogUtil.V(TAG, ClassName,"onPrepareOptionsMenu() [I N]");
		super.onPrepareOptionsMenu(menu);
		LogUtil.V(TAG, ClassName,"onPrepareOptionsMenu() [OUT]");
	}

	@Override
	public void onDestroyOptionsMenu() {
		LogUtil.V(TAG, ClassName,"onDestroyOptionsMenu() [I N]");
		super.onDestroyOptionsMenu();
		LogUtil.V(TAG, ClassName,"onDestroyOptionsMenu() [OUT]");
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Logged once as [INF] because the result of super is returned directly.
		LogUtil.V(TAG, ClassName,"onOptionsItemSelected() [INF]");
		return super.onOptionsItemSelected(item);
	}

	@Override public void onOptionsMenuClosed(@NonNull Menu menu) {
		LogUtil.V(TAG, ClassName,"onOptionsMenuClosed() [I N]");
		super.onOptionsMenuClosed(menu);
		LogUtil.V(TAG, ClassName,"onOptionsMenuClosed() [OUT]");
	}

	@Override
	public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
		LogUtil.V(TAG, ClassName,"onCreateContextMenu() [I N]");
		super.onCreateContextMenu(menu, v, menuInfo);
		LogUtil.V(TAG, ClassName,"onCreateContextMenu() [OUT]");
	}

	@Override
	public boolean onContextItemSelected(@NonNull MenuItem item) {
		// Same single log as the options-menu handler; the decision is left to super.
		LogUtil.V(TAG, ClassName,"onContextItemSelected() [INF]");
		return super.onContextItemSelected(item);
	}

	/**
	 * 親Activityからの通信初期化
	 */
	public abstract void initConnection();

    /**
     * マンスリーステータス通信初期化
     */
	private void initMonthlyStatusConnection() {
		// Without an activity nothing runs, not even initConnection, so the subclass loads nothing
		// in this case.
		if (mParentActivity == null) return;
		LogUtil.V(TAG, ClassName,"initMonthlyStatusConnection() [I N] mTabId:" + mTabId);
		// Opened from the monthly tab, the status check is skipped and the subclass loads
		// directly.
		if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
			/** TOPからのマンスリー選択 */
			initConnection();
		} else {
			/** ストアTOPからのマンスリー選択 */
			String exploitId = getUserSecretsHostService().fetchUserSecrets().getExploitId();
			// The member id is read from the user secrets each time the check runs, not cached
			// from an earlier call.
			mMemberId = exploitId;
			// An empty string is turned into null, so the request carries null rather than "" as
			// the exploit_id value.
			if (mMemberId == null
					|| 0 >= mMemberId.length()) {
				mMemberId = null;
			}
			// Only whether an id is present is logged, never the id itself.
			LogUtil.D(TAG, ClassName,"initMonthlyStatusConnection() [INF] mMemberId set:" + (mMemberId != null));
			LogUtil.D(TAG, ClassName,"initMonthlyStatusConnection() [INF] mNavi2:" + mNavi2);

			// The request carries two parameters: the member id, which may be null, and navi2 as
			// name_en.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("exploit_id", mMemberId);
			params.put("name_en", mNavi2);
			// The success listener is the shared mMonthlyStatusListener; the anonymous listener
			// below handles transport failures.
			GetMonthlyStatusConnection<GetMonthlyStatusEntity> conn =
			        new GetMonthlyStatusConnection<>(mParentActivity.getApplicationContext(), "Monthly_Api_Status.getStatus", params,
			        GetMonthlyStatusEntity.class, mMonthlyStatusListener, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Transport errors get the same activity and attachment guards as API
							// errors, but the suffix "01", so the default code base gives "5301".
							if (mParentActivity == null) return;
							if (!isAdded()) return;
							LogUtil.E(TAG, ClassName,"MonthlyStatus onErrorResponse() [ERR] error:" + error.getMessage());
							new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
						}
					});
			// The request is sent asynchronously; after an error only a toast is shown and
			// initConnection is not called.
			conn.connectionCojp();
		}

		LogUtil.V(TAG, ClassName,"initMonthlyStatusConnection() [OUT]");
	}

	/**
	 * 自動ログイン通信
	 */
	public void autoLoginConnection() {
		// Only a logged-in user attempts auto-login; otherwise the subclass loads immediately with
		// no member id.
		if (getDMMAuthHostService().isLogin()) {
			// The callback decides the branch: success runs the status check, and failure skips it
			// and loads the subclass content directly.
			LoginUtil.autoLogin(getDMMAuthHostService(), isSuccess -> {
				LogUtil.D(TAG, ClassName, "onCompleteAutoLogin() [INF] isSuccess:" + isSuccess);
				if (isSuccess) {
					initMonthlyStatusConnection();
				} else {
					initConnection();
				}
			});
		} else {
			LogUtil.D(TAG, ClassName, "autoLoginConnection() [INF] not logged in");
			// Logged-out users never reach the status check, so mMemberId stays null from
			// onCreate.
			initConnection();
		}
	}

	/**
	 * 作品一覧画面遷移
	 * @param article
	 * @param articleId
	 */
	public void addFragmentStoreView(String article, String articleId) {
		// All add*View helpers follow one pattern: copy navi1 to navi3, derive shop_name, add
		// screen-specific keys, replace R.id.store_monthly_root and push the transaction onto the
		// back stack.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyChannelList storeChannelList = new StoreMonthlyChannelList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		// With navi2 "abc" and navi3 "xyz" the child gets shop_name "abc_xyz"; with navi3 null or
		// "" it gets mShopName unchanged.
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 +"_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}
		// Article and article_id are passed through as given, and null is stored as null.
		bundle.putString("article", article);
		bundle.putString("article_id", articleId);
		storeChannelList.setArguments(bundle);
		// Replace removes the fragment currently in the root container, and the tag lets a later
		// lookup find the channel list.
		transaction.replace(R.id.store_monthly_root, storeChannelList
				, "tag_fragment_store_monthly_channel_list");
		// The null name makes Back pop just this transaction and restore the previous screen.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 作品一覧画面遷移
	 * @param listEntity
	 */
	public void addFragmentStoreViewWithListEntity(ContentListEntity listEntity) {
		// Same bundle as addFragmentStoreView, but article, article_id and an extra channel key
		// are taken from the entity's fields.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyChannelList storeChannelList = new StoreMonthlyChannelList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}
		bundle.putString("article", listEntity.article);
		bundle.putString("article_id", listEntity.articleId);
		bundle.putString("channel", listEntity.channel);

		storeChannelList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeChannelList
				, "tag_fragment_store_monthly_channel_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 作品一覧画面遷移(デバイスサブ対応)
	 */
	public void addFragmentDeviceView(String device) {
		// Same channel-list transition, carrying sub_device instead of article keys.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyChannelList storeChannelList = new StoreMonthlyChannelList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}
		bundle.putString("sub_device", device);

		storeChannelList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeChannelList
				, "tag_fragment_store_monthly_channel_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 作品一覧画面遷移(今後配信予定対応)
	 */
	public void addFragmentComingSoonContentView() {
		// The only extra key is reserve with the value "only".
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyChannelList storeChannelList = new StoreMonthlyChannelList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}
		bundle.putString("reserve", "only");	// 予約

		storeChannelList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeChannelList
				, "tag_fragment_store_monthly_channel_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 作品一覧画面遷移(配信終了対応)
	 */
	public void addFragmentDistributionEndContentView() {
		// The only extra key is schedule with the value "end"; no article keys are set.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyChannelList storeChannelList = new StoreMonthlyChannelList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}
		bundle.putString("schedule", "end");	// 終了

		storeChannelList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeChannelList
				, "tag_fragment_store_monthly_channel_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 一覧画面遷移(メーカー)
	 */
	public void addMakerFragmentView() {
		// Same pattern, opening the maker list under its own tag with only the navigation keys.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyMakerList storeMakerList = new StoreMonthlyMakerList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 +"_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}

		storeMakerList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeMakerList
				, "tag_fragment_store_monthly_maker_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

    /**
     * 一覧画面遷移(レーベル)
     */
    public void addLabelFragmentView() {
        // Same pattern for the label list, with only the navigation keys.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlyLabelList storeLabelList = new StoreMonthlyLabelList();
        Bundle bundle = new Bundle();
        bundle.putString("navi1", mNavi1);        // マンスリー.navi1
        bundle.putString("navi2", mNavi2);        // マンスリー.navi2
        bundle.putString("navi3", mNavi3);        // マンスリー.navi3
        if (mNavi3 != null && mNavi3.length() > 0) {
            // マンスリー.shop_name
            bundle.putString("shop_name", mNavi2 +"_" + mNavi3);
        } else {
            bundle.putString("shop_name", mShopName);
        }

        storeLabelList.setArguments(bundle);
        transaction.replace(R.id.store_monthly_root, storeLabelList
                , "tag_fragment_store_monthly_label_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }

	/**
	 * 一覧画面遷移(シリーズ)
	 */
	public void addSeriesFragmentView() {
		// Same pattern for the series list, with only the navigation keys.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlySeriesList storeSeriesList = new StoreMonthlySeriesList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 +"_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}

		storeSeriesList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeSeriesList
				, "tag_fragment_store_monthly_series_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 一覧画面遷移(出演者)
	 */
	public void addActressFragmentView() {
		// Same pattern for the actress list, with only the navigation keys.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyActressList storeActressList = new StoreMonthlyActressList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}

		storeActressList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeActressList
				, "tag_fragment_store_monthly_actress_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 一覧画面遷移(プレミアムch)
	 */
	public void addPremiumChannelFragmentView() {
		// Same pattern for the premium channel list, with only the navigation keys.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyPremiumChannelList storePremiumChannelList = new StoreMonthlyPremiumChannelList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}

		storePremiumChannelList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storePremiumChannelList
				, "tag_fragment_store_monthly_premium_channel_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 一覧画面遷移(ランキング)
	 *
	 * @param categoryName
	 */
	public void addRankingFragmentView(String categoryName) {
		// The ranking list additionally receives category_name; unlike the channel lists,
		// shop_name is not its only screen-specific value.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		StoreMonthlyRankingList storeRankingList = new StoreMonthlyRankingList();
		Bundle bundle = new Bundle();
		bundle.putString("navi1", mNavi1);        // マンスリー.navi1
		bundle.putString("navi2", mNavi2);        // マンスリー.navi2
		bundle.putString("navi3", mNavi3);        // マンスリー.navi3
		if (mNavi3 != null && mNavi3.length() > 0) {
			// マンスリー.shop_name
			bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
		} else {
			bundle.putString("shop_name", mShopName);
		}
		bundle.putString("category_name", categoryName);

		storeRankingList.setArguments(bundle);
		transaction.replace(R.id.store_monthly_root, storeRankingList
				, "tag_fragment_store_monthly_ranking_list");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 作品詳細画面遷移
	 */
	public void addContentDetailFragmentView(String contentId) {
		// Detail screens are shown by MainActivity rather than through this fragment's
		// transaction, so without that activity the call does nothing.
		if (getMainActivity() == null)
			return;

		// The entity pairs the content id with the current navi2 and navi3, so the detail keeps
		// the same monthly context.
		MonthlyContentEntity monthlyEntity = new MonthlyContentEntity(contentId, mNavi2, mNavi3);
		getMainActivity().showDigitalMonthlyDetail(monthlyEntity);
	}

	/**
	 * 作品詳細画面遷移
	 */
	public void addContentDetailFragmentView(MonthlyChannelListItem item) {
		// Same as the String overload, taking the content id from a channel list item.
		if (getMainActivity() == null)
			return;

		MonthlyContentEntity monthlyEntity = new MonthlyContentEntity(item.mContentId, mNavi2, mNavi3);
		getMainActivity().showDigitalMonthlyDetail(monthlyEntity);
	}

	/**
	 * 作品詳細画面遷移
	 */
	public void addContentDetailFragmentView(MonthlyRankingListItem item) {
		// Same as the String overload, taking the content id from a ranking list item.
		if (getMainActivity() == null)
			return;

		MonthlyContentEntity monthlyEntity = new MonthlyContentEntity(item.mContentId, mNavi2, mNavi3);
		getMainActivity().showDigitalMonthlyDetail(monthlyEntity);
	}

	/**
	 * ダウンロード作品一覧画面遷移
	 * @param name
	 * @param article
	 * @param articleId
	 */
	public void addDigitalListFragmentView(String name, String article, String articleId) {
		// Does nothing unless the host is a MainActivity, because that activity shows the download
		// list.
		if (getMainActivity() == null)
			return;

		// This fragment is removed and the parent's back stack cleared before the new screen
		// opens, so Back does not return into the monthly screens.
		getParentFragmentManager().beginTransaction().remove(this).commit();
		// The back stack is cleared only when the parent is a StoreMonthlyFragment; with any other
		// parent, only the removal happens.
		if (getStoreMonthlyFragment() != null) {
			getStoreMonthlyFragment().clearBackStack();
		}
		getMainActivity().showDigitalList(name, article, articleId);
	}

	/**
	 * ダウンロード作品詳細画面遷移
	 * @param contentId
	 * @param name
	 */
	public void addDigitalContentDetailFragmentView(String contentId, String name) {
		// Same removal and back-stack clearing as addDigitalListFragmentView, then MainActivity
		// opens the download detail for contentId.
		if (getMainActivity() == null) return;

		getParentFragmentManager().beginTransaction().remove(this).commit();
		if (getStoreMonthlyFragment() != null) {
			getStoreMonthlyFragment().clearBackStack();
		}
		getMainActivity().showDigitalDetail(contentId, name);
	}

	/**
	 * 配信明細へ画面遷移
	 */
	public void tabMoveIntent(String navi2, String title) {
		if (getMainActivity() == null)
			return;

		// A paused fragment skips the move, so a status response arriving in the background does
		// not switch screens.
		if (!isResumed()) return;

		// Removal and back-stack clearing happen before the listing opens, as in the download
		// transitions.
		getParentFragmentManager().beginTransaction().remove(this).commit();
		if (getStoreMonthlyFragment() != null)
			getStoreMonthlyFragment().clearBackStack();

		// navi2 fills both the second and third FloorData arguments, and title is the channel name
		// passed in by the status listener.
		FloorData floordata = new FloorData("monthly", navi2, navi2, "monthly_app");
		getMainActivity().showMonthlyList(floordata, title);
	}


	/**
	 * 親fragmentがstoreMonthlyFragmentかどうかしらべる
	 * @return
	 */
	private StoreMonthlyFragment getStoreMonthlyFragment() {
		// Returns the parent only when it is a StoreMonthlyFragment; another parent type, or none,
		// gives null, and callers skip clearBackStack.
		if (getParentFragment() instanceof StoreMonthlyFragment) {
			return (StoreMonthlyFragment) getParentFragment();
		} else {
			return null;
		}
	}

	/**
	 * ParentActivity取得
	 *
	 * @return ParentActivity(null許容)
	 */
	protected MainActivity getMainActivity() {
		// Returns null both before attach and after onDestroy, because instanceof is false for
		// null; every caller checks for it.
		if (mParentActivity instanceof MainActivity) {
			return (MainActivity) mParentActivity;
		} else {
			// The error is logged under the subclass's simple name and is also written when
			// mParentActivity was only cleared by onDestroy.
			LogUtil.E(getClass().getSimpleName(), "ParentActivity is not MainActivity.");
		}
		return null;
	}

	/**
	 * DMMAuthHostService取得
	 *
	 * @return
	 */
	public abstract DMMAuthHostService getDMMAuthHostService();

	/**
	 *  UserSecretsHostService取得
	 *
	 * @return
	 */
	public abstract UserSecretsHostService getUserSecretsHostService();
}
