/*
 * Runs a basket confirmation screen. After an auto-login and a server-time check, it optionally
 * adds the product named in the launching intent to the basket. It then fetches the basket, checks
 * each item's foreign-purchase permission one request at a time, and only then draws the item rows
 * with totals and warnings. All network calls share one tag, so init and onDestroy can cancel them
 * together, and every response handler returns early once the activity is finishing. Successful
 * deletes, favorite moves and adds end by refetching the basket, and leaving the screen goes
 * through fireFinish, which returns a result code and intent extras to the caller.
 */
package com.galratix.app.vplayer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentLoginActivity;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.purchase.AddBasketConnection;
import com.galratix.app.vplayer.connection.purchase.AddBasketParams;
import com.galratix.app.vplayer.connection.purchase.DeleteBasketConnection;
import com.galratix.app.vplayer.connection.purchase.DeleteBasketParams;
import com.galratix.app.vplayer.connection.purchase.GetBasketConnection;
import com.galratix.app.vplayer.connection.purchase.GetBasketParams;
import com.galratix.app.vplayer.connection.purchase.IsAllowForeignPurchaseConnection;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.purchase.AddBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.DeleteBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.IsAllowForeignPurchaseEntity;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.BasketProductListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import dagger.android.AndroidInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

/**
 * 購入確認画面のクラス
 *
 */
public class BasketConfirmActivity extends BaseFragmentLoginActivity {
	/**
	 * ログ表示用TAG
	 */
	private final String TAG = "DMMPlayer";
	/**
	 * Second argument of every LogUtil.V call, paired with TAG, so each log line names this
	 * activity.
	 */
	private final String ClassName = "BasketConfirmActivity";
	/**
	 * 通信用コネクションタグ
	 */
	private static final String CONNCTION_TAG = "BasketConfirm";

	/**
	 * ブックマーク画面へのリザルトコード
	 */
	public static final int RESULT_DISPLAY_BOOKMARK = 2;
	/**
	 * 購入済み画面へのリザルトコード
	 */
	public static final int RESULT_DISPLAY_PURCHASED = 3;
	/**
	 * ストア画面へのリザルトコード
	 */
	public static final int RESULT_DISPLAY_STORE = 5;
	/**
	 * 詳細画面から別フロアへのリザルトコード
	 */
	public static final int RESULT_DISPLAY_DETAIL_SWITCH_FLOOR = 7;
	/**
	 * リザルトインテントエクストラのリロードキー
	 */
	public static final String RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD = "RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD";
	/**
	 * リザルトインテントエクストラのナビ1キー
	 */
	public static final String RESULT_INTENT_EXTRA_KEY_NAVI1 = "RESULT_INTENT_EXTRA_KEY_NAVI1";
	/**
	 * リザルトインテントエクストラの配信サイトキー
	 */
	public static final String RESULT_INTENT_EXTRA_KEY_SHOP_NAME = "RESULT_INTENT_EXTRA_KEY_SHOP_NAME";
	/**
	 * リザルトインテントエクストラのコンテンツキー
	 */
	public static final String RESULT_INTENT_EXTRA_KEY_CONTENT_ID = "RESULT_INTENT_EXTRA_KEY_CONTENT_ID";
	/**
	 * Prefix of the codes shown in error toasts; each call site appends a two-digit suffix. The
	 * server-time API error shows "0301", the server-time network error "0302", and the two row
	 * bookmark failures "0303" and "0304".
	 */
	public static final String ERROR_BASE_CODE = "03";

	/**
	 * Header pairs attached by setHttpHeaders to every connection this screen opens. The
	 * double-brace form builds an anonymous HashMap subclass whose initializer runs the two puts
	 * once at class load, and the same map instance is handed to each request.
	 */
	private static final Map<String, String> HTTP_HEADERS = new HashMap<String, String>() {{
		put("HTTP_SMARTPHONE_APP", "DMM-APP");
		put("SMARTPHONE_APP", "DMM-APP");
	}};

	/**
	 * 画面の状態
	 */
	enum States {
		STATE_ERROR,
		/**
		 * onCreate sets this state once the intent is present; onResume moves to STARTED, onPause
		 * to PAUSED and onDestroy to STOPPED. Only STARTED lets most click handlers, showProgress
		 * and the list-drawing methods act.
		 */
		STATE_INITIALIZED,
		STATE_STARTED,
		STATE_PAUSED,
		STATE_STOPPED
	}

	/**
	 * 海外購入チェック後の次の状態
	 */
	enum NextState {
		NEXT_STATE_ADD_BASKET,     // カートに追加
		/**
		 * Only END is passed in the shown code; with it, the last step of the foreign-purchase
		 * chain draws the list and dismisses the progress dialog.
		 */
		NEXT_STATE_END             // 終了
	}

	/**
	 * LODのグループのEnum
	 */
	private enum LodEnum {
		AKB48("gakb48"),
		SKE48("gske48"),
		NMB48("gnmb48"),
		HKT48("ghkt48"),
		NGT48("gngt48"),
		STU48("gstu48");

		/**
		 * Shop-name value matched by isLod. The same six strings also appear in isAksContent, and
		 * together with "grod" in both result-building fireFinish overloads, so a new group has to
		 * be added in each place to behave consistently.
		 */
		public final String groupName;

		LodEnum(String name) {
			this.groupName = name;
		}

		/**
		 * 引数がLODのグループ名かどうか
		 * @param groupName グループ名
		 * @return LODのグループ名ならtrue、それ以外はfalse
		 */
		public static boolean isLod(String groupName) {
			// Linear scan over the six constants with groupName as the receiver of equals, so a
			// null argument raises NullPointerException rather than returning false. For example
			// "gske48" matches the second constant and returns true, while "videoa" falls through
			// to false.
			for (LodEnum e : LodEnum.values()) {
				if (groupName.equals(e.groupName)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Filled by AndroidInjection.inject in onCreate and used right after to build mLoginViewModel,
	 * so it is only valid after that call.
	 */
	@Inject
	LoginViewModelFactory mLoginViewModelFactory;

	/**
	 * Drives login: isLogin chooses the auto-login path, login starts the login flow, and its
	 * result LiveData is observed in observe.
	 */
	private LoginViewModel mLoginViewModel;

	/** 現在の状態 */
	private States mState;
	/** 本Activityのcontext */
	private Context mContext;
	/** Loader管理 */
	private LoaderManager mLoaderManager;

	/**
	 * サーバから取得した現在日時
	 */
	private String mCurrentTime;

	/**
	 * 前画面から渡された商品ID
	 */
	private String mProductId;
	/**
	 * 前画面から渡された配信サイト
	 */
	private String mShopName;
	/**
	 * 前画面から渡された作品名
	 */
	private String mTitle;
	/**
	 * ログイン画面表示済みフラグ
	 */
	private boolean mIsShowLoginActivity;

	/**
	 * 全選択(上)
	 */
	private CheckBox mAllSelectionTop;
	/**
	 * 全選択(下)
	 */
	private CheckBox mAllSelectionBottom;

	// ---------対象商品関連
	/**
	 * 対象商品のお気に入りへの移動失敗フラグ
	 */
	private boolean mIsFailMoveToBookmark;
	/**
	 * 対象商品がお気に入りに移動されたフラグ
	 */
	private boolean mIsMoveToBookmark;
	/**
	 * 合計金額(税込)
	 */
	private String mSalesPriceTotal;
	// 各種フラグ
	/**
	 * パック重複、価格変更、休売、バスケット空のフラグ
	 */
	private boolean mPackPurchaseDuplicate;
	/**
	 * These four flags and mIsBasketEmpty are cleared at the start of each requestGetBasket and
	 * set again from the fetched rows, so the warnings drawn by initializeListView reflect only
	 * the latest fetch.
	 */
	private boolean mPackBasketDuplicate;
	private boolean mPriceChange;
	private boolean mDiscontinued;
	private boolean mIsBasketEmpty;
	// --------------------------

	// ---------画面構成要素
	/**
	 * 購入確認画面全体のスクロールビュー
	 */
	private ScrollView mBasketConfirmScrollView;
	/**
	 * 購入確認画面のロゴ
	 */
	private ImageView mHeaderLogo;
	/**
	 * 上部の合計レイアウト
	 */
	private LinearLayout mTopLayout;
	/**
	 * 下部の合計レイアウト
	 */
	private LinearLayout mBottomLayout;
	/**
	 * 商品一覧
	 */
	private LinearLayout mProductItemLayout;
	/**
	 * オーバーワーニング
	 */
	private TextView mOverWarning;
	/**
	 * Container shown when mIsFailMoveToBookmark or mIsMoveToBookmark is set; mOverWarning inside
	 * it carries the text, and the failed-move message takes priority.
	 */
	private LinearLayout mOverWarningLayout;
	/**
	 * パックバスケット重複警告
	 */
	private LinearLayout mPackBasketDuplicateLayout;
	/**
	 * パック購入済み
	 */
	private LinearLayout mPackPurchaseDuplicateLayout;
	/**
	 * カートが空のレイアウト
	 */
	private LinearLayout mEmptyProductLayout;
	/**
	 * 合計Top
	 */
	private TextView mTotalProductTop, mTotalPriceTop;
	/**
	 * 合計Bottom
	 */
	private TextView mTotalProductBottom, mTotalPriceBottom;
	/**
	 * 購入ボタンTop
	 */
	private TextView mPurchaseTopButton;
	// ---------------------------------

	// 変更・休売商品の通知
	private TextView mPriceChangeTop;
	/**
	 * The top and bottom copies of the price-change and discontinued notices are toggled together
	 * by initializeListView.
	 */
	private TextView mDiscontinuedTop;
	private TextView mPriceChangeBottom;
	private TextView mDiscontinuedBottom;

	// ---------選択削除ボタン
	private TextView mSelectionDeleteTop;
	/**
	 * Both delete-selection buttons share mSelectionDeleteListener, so either one deletes every
	 * ticked row.
	 */
	private TextView mSelectionDeleteBottom;
	// ---------------------------

	// ---リンク
	/**
	 * TOPページ直リンク
	 */
	private LinearLayout mLinkTopPage;
	/**
	 * お気に入り一覧直リンク
	 */
	private LinearLayout mLinkFavoritesList;
	/**
	 * 購入済み一覧直リンク
	 */
	private LinearLayout mLinkPurchasedList;

	/**
	 * API：バスケット一覧
	 */
	private ArrayList<BasketProductListItem> mBasketProductList;
	/**
	 * ブックマーク接続
	 */
	private BookMarkConnection<BookmarkEntity> mBookMarkConnection;
	/**
	 * バスケット登録接続
	 */
	private AddBasketConnection<AddBasketEntity> mAddBasketConnection;
	/**
	 * バスケット取得接続
	 */
	private GetBasketConnection<GetBasketEntity> mGetBasketConnection;
	/**
	 * バスケット削除接続
	 */
	private DeleteBasketConnection<DeleteBasketEntity> mDeleteBasketConnection;
	/**
	 * 海外購入接続
	 */
	private IsAllowForeignPurchaseConnection<IsAllowForeignPurchaseEntity> mIsAllowForeignPurchaseConnection;

	// ローダー
	/**
	 * ImageViewLoaderに渡すID
	 */
	private int mLoaderId;

	// プログレスダイアログ
	private ProgressDialog mProgressDialog;

	/**
	 * Returned by the overridden auth-service getter near the end of the class and passed to
	 * LoginUtil.autoLogin.
	 */
	@Inject
	DMMAuthHostService mDmmAuthHostService;

	/**
	 * Source of the exploitId sent with every request this screen makes and of the view-limit
	 * status read for each row; fetchUserSecrets is called again before each request rather than
	 * cached here.
	 */
	@Inject
	UserSecretsHostService mUserSecretsHostService;

	/**
	 * 全選択
	 */
	private final View.OnClickListener mAllSelectionTopListener = new View.OnClickListener() {
		// Copies the top box's checked state to every non-null row checkbox and mirrors it onto
		// the bottom box; the delete-selection listener reads those row checkboxes directly.
		@Override
		public void onClick(View view) {
			for (BasketProductListItem item : mBasketProductList) {
				if (item == null) {
					continue;
				}
				item.mDeleteItemCheck.setChecked(mAllSelectionTop.isChecked());
			}
			mAllSelectionBottom.setChecked(mAllSelectionTop.isChecked());
		}
	};
	private final View.OnClickListener mAllSelectionBottomListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Same as the top handler with the two boxes swapped, but ignored unless the screen is
			// STARTED.
			if (States.STATE_STARTED != mState) {
				return;
			}
			for (BasketProductListItem item : mBasketProductList) {
				if (item == null) {
					continue;
				}
				item.mDeleteItemCheck.setChecked(mAllSelectionBottom.isChecked());
			}
			mAllSelectionTop.setChecked(mAllSelectionBottom.isChecked());
		}
	};
	/**
	 * 選択リスト削除
	 */
	private final View.OnClickListener mSelectionDeleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (States.STATE_STARTED != mState) {
				return;
			}
			// Collects every non-null row whose checkbox is ticked and that still has a row view;
			// the view travels with the request so the success handler can remove it from the
			// layout.
			List<DeleteBasketParams.Item> deleteItems = new ArrayList<>();
			for (BasketProductListItem item : mBasketProductList) {
				if (item == null) {
					continue;
				}
				if (item.mDeleteItemCheck.isChecked() && item.mView != null) {
					DeleteBasketParams.Item deleteItem = new DeleteBasketParams.Item();
					deleteItem.shopName = item.mShopName;
					deleteItem.productId = item.mProductId;
					deleteItem.view = item.mView;
					deleteItems.add(deleteItem);
				}
			}
			// Nothing is sent when no row qualifies, because requestDeleteBasket would otherwise
			// fall back to a plain refetch.
			if (!deleteItems.isEmpty()) {
				requestDeleteBasket(deleteItems);
			}
		}
	};
	/**
	 * 商品詳細画面へ遷移
	 */
	private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (States.STATE_STARTED != mState) {
				return;
			}
			// The tag is the row's position in mBasketProductList, set by addProductItemView, so
			// this lookup relies on the list not having been reordered since the rows were drawn.
			int index = (Integer)view.getTag();
			BasketProductListItem item = mBasketProductList.get(index);
			// For these four shop names the handler returns here, finishing with
			// RESULT_DISPLAY_DETAIL_SWITCH_FLOOR only when mContentId is set. A null or any other
			// shop name reaches the toast below, which points the user to a PC instead.
			if (item.mShopName != null) {
				switch (item.mShopName) {
					case "videoa":
					case "videoc":
					case "nikkatsu":
					case "anime":
						// コンテンツIDがあれば詳細へ移動
						if (item.mContentId != null) {
							fireFinish(item.mShopName, item.mContentId);
						}
						return;
					default:
						break;
				}
			}
			Toast.makeText(getApplicationContext(), "PCからご利用ください。", Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * 削除チェックリスナ
	 */
	private final View.OnClickListener mDeleteCheckListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (States.STATE_STARTED != mState) {
				return;
			}
			int index = (Integer)view.getTag();
			BasketProductListItem item = mBasketProductList.get(index);
			if (item != null) {
				// Records the tick on the item so that a rebuild of the row in addProductItemView
				// restores it through setChecked(item.mIsDeleteCheck).
				item.mIsDeleteCheck = ((CheckBox)view).isChecked();
			}
		}
	};
	/**
	 * お気に入り登録
	 */
	private final View.OnClickListener mFavoriteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (States.STATE_STARTED != mState) {
				return;
			}
			int index = (Integer)v.getTag();
			BasketProductListItem item = mBasketProductList.get(index);
			// Rows already marked favorite are skipped. On success requestAddBookmark also deletes
			// the row from the basket, which makes this a move to favorites.
			if (item != null && !item.mIsFavorite) {
				requestAddBookmark(item.mShopName, item.mProductId, item);
			}
		}
	};

	/**
	 * 1件削除
	 */
	private final View.OnClickListener mDeleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (States.STATE_STARTED != mState) {
				return;
			}
			int index = (Integer)v.getTag();
			BasketProductListItem item = mBasketProductList.get(index);
			if (item != null) {
				// Single-row form of the selection delete, sharing requestDeleteBasket and its
				// refetch.
				List<DeleteBasketParams.Item> deleteItems = new ArrayList<>();
				DeleteBasketParams.Item deleteItem = new DeleteBasketParams.Item();
				deleteItem.shopName = item.mShopName;
				deleteItem.productId = item.mProductId;
				deleteItem.view = item.mView;
				deleteItems.add(deleteItem);
				requestDeleteBasket(deleteItems);
			}
		}
	};
	/**
	 * カートから購入確定画面へ遷移
	 */
	private final View.OnClickListener mPurchaseButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (States.STATE_STARTED != mState) {
				return;
			}
			// Logs the buy tap before the purchase screen opens.
			AnalyticsManager.getInstance((DMMApplication)getApplication()).sendEvent("Cart_Add", "basket_confirm", "buy");
			Intent in = new Intent(mContext, BasketActivity.class);

			// Request code 48 must match the check in onActivityResult, which forwards the
			// purchase screen's result to this screen's caller and finishes.
			startActivityForResult(in, 48);
		}
	};
	/**
	 * TOPページ直リンク
	 */
	private final View.OnClickListener mTopPageListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Falls back to "videoa" when no shop name came in the intent, so the store result
			// always carries a shop name.
			if (mShopName != null && mShopName.length() > 0) {
				fireFinish(RESULT_DISPLAY_STORE, false, mShopName);
			} else {
				fireFinish(RESULT_DISPLAY_STORE, false, "videoa");
			}
		}
	};
	/**
	 * お気に入りページ直リンク
	 */
	private final View.OnClickListener mFavoritesListListener = view -> {
		// Finishes with RESULT_DISPLAY_BOOKMARK and no reload request; the three-argument
		// fireFinish adds navi1 and the shop name.
		fireFinish(RESULT_DISPLAY_BOOKMARK, false);
	};
	/**
	 * 購入済みページ直リンク
	 */
	private final View.OnClickListener mPurchasedListListener = view -> {
		fireFinish(RESULT_DISPLAY_PURCHASED);
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_basket_confirm;
	}

	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection has to run before super.onCreate, as Dagger's Android support requires, and
		// before the ViewModelProvider line that uses the injected factory.
		AndroidInjection.inject(this);

		LogUtil.V(TAG, ClassName, "onCreate() [I N] ");

		super.onCreate(savedInstanceState);

		mLoginViewModel = new ViewModelProvider(this, mLoginViewModelFactory).get(LoginViewModel.class);

		// Views and listeners are bound before the intent check, so the layout is ready even when
		// the method returns early below.
		initializeView();

		// Without an intent the method returns before setting mState, mContext, mLoaderManager and
		// the shop, product and title fields, and before observe runs.
		if (getIntent() == null) {
			return;
		}
		mState = States.STATE_INITIALIZED;
		mContext = BasketConfirmActivity.this;
		mLoaderManager = getSupportLoaderManager();

		// 前画面から来たデータを保存
		mShopName = getIntent().getStringExtra("shop_name");
		// When both shop_name and product_id are present, init later adds that product to the
		// basket before fetching it; otherwise it only fetches.
		mProductId = getIntent().getStringExtra("product_id");
		mTitle = getIntent().getStringExtra("content_title");

		LogUtil.V(TAG, ClassName, "onCreate() [INF] mShopName:" + mShopName);
		LogUtil.V(TAG, ClassName, "onCreate() [INF] mProductId:" + mProductId);
		LogUtil.V(TAG, ClassName, "onCreate() [INF] mTitle:" + mTitle);

		// データ計測
		AnalyticsManager.getInstance((DMMApplication)getApplication()).sendScreenName("r18/android/digital/" + mShopName + "/basket_confirm/");

		// Registers the login-result observer; a failed login finishes the screen with
		// RESULT_CANCELED.
		observe();

		LogUtil.V(TAG, ClassName, "onCreate() [OUT] ");
	}

	/**
	 * onStart
	 */
	@Override
	protected void onStart() {
		// フォアグラウンド時に呼び出す
		passLockForeground();
		super.onStart();
	}

	@Override
	public void onResume() {
		LogUtil.V(TAG, ClassName, "onResume() [I N] ");

		super.onResume();
		// STARTED must be set before autoLoginConnection, because showProgress and the
		// list-drawing methods do nothing in any other state.
		mState = States.STATE_STARTED;
		// 自動ログインコネクション開始
		autoLoginConnection();

		LogUtil.V(TAG, ClassName, "onResume() [OUT]");
	}

	@Override
	protected void onPause() {
		LogUtil.V(TAG, ClassName, "onPause() [I N]");

		super.onPause();
		// From here until the next onResume, the state-checked click handlers and list drawing are
		// ignored; responses still arriving update fields but draw no rows.
		mState = States.STATE_PAUSED;

		LogUtil.V(TAG, ClassName, "onPause() [OUT]");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		LogUtil.V(TAG, ClassName, "onDestroy() [I N]");

		super.onDestroy();

		// Pending requests are cancelled first, so response handlers do not run against the views
		// released below.
		clearConnection();

		// ローダー停止
		if (mLoaderManager != null) {
			// addProductItemView issues loader ids one by one from 0, so ids 0 to mLoaderId - 1
			// cover every loader this screen registered.
			for (int i = 0; i < mLoaderId; i++) {
				mLoaderManager.destroyLoader(i);
			}
			mLoaderManager = null;
		}

		// 画面構成要素を解放
		if (mHeaderLogo != null) {
			mHeaderLogo.setImageDrawable(null);
			mHeaderLogo.setBackground(null);
			mHeaderLogo = null;
		}
		mBasketConfirmScrollView = null;
		mOverWarningLayout = null;
		mPackBasketDuplicateLayout = null;
		mPackPurchaseDuplicateLayout = null;
		mTopLayout = null;
		mBottomLayout = null;
		mProductItemLayout = null;

		if (mOverWarning != null) {
			mOverWarning.setBackground(null);
			mOverWarning = null;
		}
		mTotalProductTop = null;
		mTotalPriceTop = null;
		if (mPurchaseTopButton != null) {
			mPurchaseTopButton.setBackground(null);
			mPurchaseTopButton = null;
		}
		mAllSelectionTop = null;
		if (mSelectionDeleteTop != null) {
			mSelectionDeleteTop.setBackground(null);
			mSelectionDeleteTop = null;
		}
		mPriceChangeTop = null;
		mDiscontinuedTop = null;
		mTotalProductBottom = null;
		mTotalPriceBottom = null;
		if (mAllSelectionBottom != null) {
			mAllSelectionBottom.setBackground(null);
			mAllSelectionBottom = null;
		}
		if (mSelectionDeleteBottom != null) {
			mSelectionDeleteBottom.setBackground(null);
			mSelectionDeleteBottom = null;
		}
		mPriceChangeBottom = null;
		mDiscontinuedBottom = null;
		if (mLinkTopPage != null) {
			mLinkTopPage.setBackground(null);
			mLinkTopPage.setOnClickListener(null);
			mLinkTopPage = null;
		}
		if (mLinkFavoritesList != null) {
			mLinkFavoritesList.setBackground(null);
			mLinkFavoritesList.setOnClickListener(null);
			mLinkFavoritesList = null;
		}
		if (mLinkPurchasedList != null) {
			mLinkPurchasedList.setBackground(null);
			mLinkPurchasedList.setOnClickListener(null);
			mLinkPurchasedList = null;
		}
		mEmptyProductLayout = null;
		mCurrentTime = null;
		mShopName = null;
		mProductId = null;
		mTitle = null;
		mSalesPriceTotal = null;
		if (mBasketProductList != null) {
			mBasketProductList.clear();
			mBasketProductList = null;
		}

		// プログレスダイアログを解放
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		// STOPPED makes any late call to the list-drawing methods or showProgress return early.
		mState = States.STATE_STOPPED;
		mContext = null;

		LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
	}

	@Override
	public void onBackPressed() {
		LogUtil.V(TAG, ClassName, "onBackPressed() [I N]");

		super.onBackPressed();

		LogUtil.V(TAG, ClassName, "onBackPressed() [OUT]");
	}

	/**
	 * ActivityResultコールバック
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		LogUtil.V(TAG, ClassName, "onActivityResult() [I N] ");

		LogUtil.V(TAG, ClassName, "onActivityResult() [INF] requestCode:" + requestCode);
		LogUtil.V(TAG, ClassName, "onActivityResult() [INF] resultCode:" + resultCode);

		super.onActivityResult(requestCode, resultCode, result);
		// 48 is the request code used by the purchase buttons; the purchase screen's result code
		// and intent are passed through unchanged and this screen closes.
		if (requestCode == 48) {
			// 購入フローの最終リザルトを受け取る
			setResult(resultCode, result);
			finish();
		}

		LogUtil.V(TAG, ClassName, "onActivityResult() [OUT]");
	}

	@Override
	protected void yetLogin() {
		LogUtil.V(TAG, ClassName, "yetLogin() [INF]");

		// Reached when no usable login exists, from autoLoginConnection on both the not-logged-in
		// path and the failed auto-login path.
		callLogin();
	}

	@Override
	protected void alreadyLogin() {
		LogUtil.V(TAG, ClassName, "alreadyLogin() [INF]");
	}

	/**
	 * ログイン画面への遷移
	 */
	@Override
	public void callLogin() {
		LogUtil.V(TAG, ClassName, "callLogin() [INF] mIsShowLoginActivity:" + mIsShowLoginActivity);

		// mIsShowLoginActivity is only ever set to true in this class, so the login flow starts at
		// most once per instance, even though every onResume can reach here.
		if (mIsShowLoginActivity) {
			return;
		}
		mIsShowLoginActivity = true;

		mLoginViewModel.login();
	}

	/**
	 * 自動ログイン接続
	 */
	private void autoLoginConnection() {
		LogUtil.V(TAG, ClassName, "autoLoginConnection() [INF] ");

		// プログレスダイアログ表示
		showProgress();


		// With a stored login, auto-login must succeed before the server time is read. Otherwise,
		// or when it fails, the progress dialog is dismissed and the login flow starts. The dialog
		// shown above stays up across the whole fetch chain until one of its ends dismisses it.
		if (mLoginViewModel.isLogin()) {
			LoginUtil.autoLogin(mDmmAuthHostService, (isSuccess -> {
				LogUtil.V(TAG, ClassName, "autoLoginConnection.onCompleteAutoLogin() [INF] call getServerCurrentTime()");

				if (isSuccess) {
					getServerCurrentTime();
				} else {
					dismissProgress();
					yetLogin();
				}
			}));
		} else {
			// プログレスダイアログ消去
			dismissProgress();
			yetLogin(); // ログイン処理へ
		}
	}

	/**
	 * サーバ時間を取得し、必要ならバスケット情報を取得する
	 */
	private void getServerCurrentTime() {
		TimeUtil.getServerTime(this, new TimeUtil.TimeUtilListener() {
			@Override
			public void onFinished() {
				if (isFinishing()) {
					return;
				}
				// The basket is refetched on the first call and whenever at least five whole
				// minutes have passed since mCurrentTime. Shorter gaps only hide the progress
				// dialog, so quick pause and resume cycles reuse the rows already drawn.
				boolean isNeedAccess = true;
				if (mCurrentTime != null && mCurrentTime.length() > 0) {
					// 前回取得から5分未満なら再取得しない
					SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// A parse failure leaves isNeedAccess true, so an unreadable time leads to a
					// refetch.
					try {
						Date oldTime = fmt.parse(mCurrentTime);
						Date currentTime = fmt.parse(TimeUtil.getCurrentTime());
						long oldMilli = oldTime.getTime();
						long currentMilli = currentTime.getTime();
						long milliSecondsPerMinute = 1000 * 60;
						// Integer division truncates to whole minutes. With mCurrentTime at
						// 12:00:00, a current time of 12:04:59 gives 299000 / 60000 = 4 and skips
						// the refetch, while 12:05:00 gives 5 and refetches. A negative gap also
						// counts as under 5.
						if ((currentMilli - oldMilli) / milliSecondsPerMinute < 5) {
							isNeedAccess = false;
						} else {
							isNeedAccess = true;
						}
					} catch (ParseException e) {
					}
				}
				if (isNeedAccess) {
					// mCurrentTime changes only when a refetch starts, so the five-minute window
					// counts from the last fetch, not the last resume; the same value is handed to
					// createBasketProductList.
					mCurrentTime = TimeUtil.getCurrentTime();
					init();
				} else {
					dismissProgress();
				}
			}

			@Override
			public void onErrorResponse(DmmApiError error) {
				if (isFinishing()) {
					return;
				}
				// プログレスダイアログ消去
				dismissProgress();
				// Neither server-time error finishes the screen. mCurrentTime stays unchanged, so
				// the next resume tries again.
				Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				if (isFinishing()) {
					return;
				}
				// プログレスダイアログ消去
				dismissProgress();
				LogUtil.V(TAG, ClassName, "getServerTime.onErrorResponse() [INF] error:" + error.getMessage());
				Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 海外購入チェックコネクション
	 * @param items 商品情報リスト
	 * @param index 商品情報のインデックス
	 * @param state API呼び出し後の状態
	 */
	private void requestIsAllowForeignPurchase(final List<BasketProductListItem> items, final int index, final NextState state) {
		// Checks one item per call. index must point at an existing element of items, and the next
		// call is made only from inside a response, so the checks run strictly one after another.
		String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();

		Map<String, Object> params = new HashMap<>();
		params.put("exploit_id", exploitId);
		params.put("adult_flag", new Boolean(items.get(index).mAdultFlag));
		params.put("shop_name", items.get(index).mShopName);
		// Adult items send the shop name itself as navi2; otherwise its first character is
		// dropped, so a shop name such as "xabc" is sent as "abc". A null or empty shop name
		// cannot take this path.
		if (items.get(index).mAdultFlag) {
			params.put("navi2", items.get(index).mShopName);
		} else {
			params.put("navi2", items.get(index).mShopName.substring(1));
		}
		params.put("product_id", items.get(index).mProductId);

		mIsAllowForeignPurchaseConnection = new IsAllowForeignPurchaseConnection<IsAllowForeignPurchaseEntity>(this, "Digital_Util_AllowPurchase.isAllowForeignPurchase",
				params, IsAllowForeignPurchaseEntity.class,
				new DmmListener<IsAllowForeignPurchaseEntity>() {
					@Override
					public void onResponse(IsAllowForeignPurchaseEntity entity) {
						if (isFinishing()) {
							return;
						}
						// 購入可否
						if (items.size() > index) {
							// Stores the server's answer on the item; addProductItemView shows the
							// not-available label only when this is true and mAllowForeign is
							// false.
							items.get(index).mNotAvailableRegion = entity.data;
						}

						// 最後じゃなければ次商品のチェックを行う
						if (items.size() > index + 1) {
							// Recursion runs through the callback. For three items the calls go 0,
							// 1, 2, and only the response for index 2 reaches the else branch that
							// draws the list.
							requestIsAllowForeignPurchase(items, index + 1, state);
						} else {
							if (NextState.NEXT_STATE_END == state) {
								// リスト表示
								initializeListView();
								// プログレスダイアログ消去
								dismissProgress();
							}
						}
					}

					@Override
					public void onErrorResponse(DmmApiError error) {
						if (isFinishing()) {
							return;
						}
						// 購入可否
						if (items.size() > index) {
							// An API error counts as available and the chain continues, so one
							// failed check does not stop the list from being drawn.
							items.get(index).mNotAvailableRegion = false;
						}
						// 最後じゃなければ次商品のチェックを行う
						if (items.size() > index + 1) {
							requestIsAllowForeignPurchase(items, index + 1, state);
						} else {
							// リスト表示
							if (NextState.NEXT_STATE_END == state) {
								initializeListView();
								// プログレスダイアログ消去
								dismissProgress();
							}
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (isFinishing()) {
					return;
				}
				LogUtil.V(TAG, ClassName, "IsAllowForeignPurchaseConnection.onErrorResponse() [ERR] error:" + error.getMessage());
				// 購入可否
				if (items.size() > index) {
					// Network failures are handled the same way as API errors: the item is marked
					// available, then the next item is checked or the list is drawn.
					items.get(index).mNotAvailableRegion = false;
				}
				// 最後じゃなければ次商品のチェックを行う
				if (items.size() > index + 1) {
					requestIsAllowForeignPurchase(items, index + 1, state);
				} else {
					// リスト表示
					if (NextState.NEXT_STATE_END == state) {
						initializeListView();
						// プログレスダイアログ消去
						dismissProgress();
					}
				}
			}
		});

		// The connection field is overwritten on each step; clearConnection cancels through the
		// shared tag.
		mIsAllowForeignPurchaseConnection.setHttpHeaders(HTTP_HEADERS);
		mIsAllowForeignPurchaseConnection.connection(CONNCTION_TAG);
	}


	/**
	 * カートに追加接続
	 */
	private void requestAddBasket() {

		// The product is added only when both shop name and product id are non-empty; otherwise
		// this falls through to a plain fetch.
		if (!DmmCommonUtil.isEmpty(mShopName) && !DmmCommonUtil.isEmpty(mProductId)) {
			Map<String, Object> params = AddBasketParams.getProxyParameter(mUserSecretsHostService.fetchUserSecrets().getExploitId(), mShopName, mProductId);
			mAddBasketConnection = new AddBasketConnection<AddBasketEntity>(this, "Digital_Purchase.addBasket", params,
					AddBasketEntity.class, new DmmListener<AddBasketEntity>() {
				@Override
				public void onResponse(AddBasketEntity mResponse) {
					if (isFinishing()) {
						return;
					}
					// After a successful add the basket is fetched, and the progress dialog stays
					// up until the foreign-purchase chain ends.
					requestGetBasket();
				}

				@Override
				public void onErrorResponse(DmmApiError error) {
					if (isFinishing()) {
						return;
					}
					// The error codes split three ways. 200003, 200014 and any unlisted code hide
					// the dialog, show a toast and reach fireFinish(RESULT_CANCELED) below. 200008
					// and 200028 refetch the basket. 1051 registers the product as a favorite,
					// which then refetches. The refetching branches return early and so skip the
					// finish.
					if (error.getErrorCode() == 200003) {
						dismissProgress();
						// 既に購入済み (200003)

						Toast.makeText(getApplicationContext(), "この商品は既に購入済みです。", Toast.LENGTH_LONG).show();
					} else if (error.getErrorCode() == 200014) {
						dismissProgress();
						Toast.makeText(getApplicationContext(), "エラーコード：" + error.getErrorCode() + "\n" + "バスケットへの追加に失敗しました。\n存在しない商品です。", Toast.LENGTH_LONG).show();
					} else if (error.getErrorCode() == 200008) {
						// お気に入りへ移動済みとしてバスケットを再取得
						mIsMoveToBookmark = true;
						// mIsMoveToBookmark makes initializeListView show the moved-to-favorites
						// warning with mTitle.
						requestGetBasket();
						return;
					} else if (error.getErrorCode() == 1051) {
						// この時はお気に入り登録
						mIsMoveToBookmark = true;
						// A null item tells requestAddBookmark this is the add flow, so it leaves
						// row icons alone and refetches instead of deleting a row.
						requestAddBookmark(mShopName, mProductId, null);
						return;
					} else if (error.getErrorCode() == 200028) {
						requestGetBasket();
						return;
					} else {
						// それ以外のエラーは、メッセージを表示して終了
						dismissProgress();
						Toast.makeText(getApplicationContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
					}
					// Reached only by the three non-refetching branches above.
					fireFinish(RESULT_CANCELED);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					LogUtil.V(TAG, ClassName, "AddBasketConnection.onErrorResponse() [INF] error:" + error.getMessage());
					if (isFinishing()) {
						return;
					}
					dismissProgress();
					// A network failure while adding ends the screen as cancelled after a toast
					// with the Volley message.
					Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
					fireFinish(RESULT_CANCELED);
				}
			});

			mAddBasketConnection.setHttpHeaders(HTTP_HEADERS);
			mAddBasketConnection.connection(CONNCTION_TAG);

		} else {
			// 引数が空の場合はバスケット情報を取得
			requestGetBasket();
		}
	}

	/**
	 * 商品をお気に入りへ移動するコネクション
	 * @param shopName 配信サイト
	 * @param productId 商品ID
	 * @param item 商品情報
	 */
	private void requestAddBookmark(String shopName, String productId, final BasketProductListItem item) {
		// With an empty shop name or product id nothing is registered and the basket is only
		// refetched, whatever item was passed.
		if (!DmmCommonUtil.isEmpty(shopName) && !DmmCommonUtil.isEmpty(productId)) {
			String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
			Map<String, Object> params = new HashMap<>();
			params.put("exploit_id", exploitId);
			params.put("product_id", productId);
			params.put("shop_name", shopName);
			// This connection is built with the application context, unlike the others here, which
			// receive the activity.
			mBookMarkConnection = new BookMarkConnection<BookmarkEntity>(getApplicationContext(), "Digital_Api_Bookmark.addBookmark",
					params, BookmarkEntity.class, new DmmListener<BookmarkEntity>() {
				@Override
				public void onResponse(BookmarkEntity entity) {
					if (isFinishing()) {
						return;
					}
					// A null item means the call came from requestAddBasket: the flag drives the
					// over-warning, and the refetch redraws the list.
					if (item == null) {
						// カートに追加処理時のお気に入り登録であるため「お気に入り」アイコンのステータスを変更しない
						mIsMoveToBookmark = true;
						requestGetBasket();
					} else {
						// Row path: the icon turns on, and a toast tells whether the product was
						// already a favorite. The row is then deleted from the basket, and the
						// delete's success handler refetches.
						item.mFavoriteImageView.setImageResource(R.drawable.btn_basket_favorite_on);
						// 既にお気に入りに登録されていたかを知らせる
						if (entity.data.isExist) {
							showToast(getString(R.string.add_bookmark_error_previously));
						} else {
							showToast(getString(R.string.add_bookmark_error_success));
						}
						List<DeleteBasketParams.Item> deleteItems = new ArrayList<>();
						DeleteBasketParams.Item deleteItem = new DeleteBasketParams.Item();
						deleteItem.shopName = item.mShopName;
						deleteItem.productId = item.mProductId;
						deleteItem.view = item.mView;
						deleteItems.add(deleteItem);
						requestDeleteBasket(deleteItems);
					}
				}

				@Override
				public void onErrorResponse(DmmApiError error) {
					if (isFinishing()) {
						return;
					}
					// In the add flow every API error still refetches, and 200002 also sets
					// mIsFailMoveToBookmark so the warning shows the cannot-add text. In the row
					// flow only a toast is shown, and the row stays in the basket.
					if (item == null) {
						if (error.getErrorCode() == 200002) {
							// ブックマーク数が最大 (200002)
							mIsFailMoveToBookmark = true;
						}
						requestGetBasket();
					} else {
						if (error.getErrorCode() == 200002) {
							// ブックマーク数が最大 (200002)
							showToast(getString(R.string.add_bookmark_error_full));
						} else {
							showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"));
						}
					}
				}
			},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtil.V(TAG, ClassName, "BookMarkConnection.onErrorResponse() [INF] error:" + error.getMessage());
							if (isFinishing()) {
								return;
							}
							// Network failures follow the same split: a refetch in the add flow,
							// toast "0304" for a row.
							if (item == null) {
								requestGetBasket();
							} else {
								showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"));
							}
						}
					});

			mBookMarkConnection.setHttpHeaders(HTTP_HEADERS);
			mBookMarkConnection.connection(CONNCTION_TAG);

		} else {
			requestGetBasket();
		}
	}

	/**
	 * バスケット情報取得コネクション
	 */
	private void requestGetBasket() {
		// The warning flags are cleared before sending, so each fetch recomputes them from
		// scratch. Every failure or empty result below dismisses the progress dialog, and the
		// success path leaves that to the end of the foreign-purchase chain.
		String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
		Map<String, Object> params = GetBasketParams.getProxyParameter(exploitId);
		mIsBasketEmpty = false;
		mPackBasketDuplicate = false;
		mPackPurchaseDuplicate = false;
		mPriceChange = false;
		mDiscontinued = false;

		mGetBasketConnection = new GetBasketConnection<GetBasketEntity>(this, "Digital_Purchase.getBasket", params,
				GetBasketEntity.class, new DmmListener<GetBasketEntity>() {
					@Override
					public void onResponse(GetBasketEntity response) {
						if (isFinishing()) {
							return;
						}

						// Missing data, order or order list is treated as a failure: a toast, then
						// the screen finishes as cancelled.
						if (response.data == null) {
							dismissProgress();

							Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
							fireFinish(RESULT_CANCELED);
							return;
						}

						if (response.data.mOrder == null) {
							dismissProgress();

							Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
							fireFinish(RESULT_CANCELED);
							return;
						}

						// The order list is later passed with mCurrentTime and mContext to build
						// the row items.
						List<GetBasketEntity.OrderData> orderDatas = response.data.mOrder.mOrderList;

						if (orderDatas == null) {
							dismissProgress();

							Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
							fireFinish(RESULT_CANCELED);
							return;
						}

						// A missing total, by contrast, means an empty basket: the empty layout is
						// drawn and the screen stays open.
						if (response.data.mOrder.mTotal == null) {
							dismissProgress();

							mIsBasketEmpty = true;
							setHeaderLogo();
							initializeListView();
							return;
						}

						// The tax-included total string is kept for both total labels and
						// formatted by StringUtil.moneyFormat when they are drawn.
						String salesPriceTotal = response.data.mOrder.mTotal.mSalesPriceTotalAddTax;
						mSalesPriceTotal = salesPriceTotal;

						// The old list is dropped before the rows are rebuilt; initializeListView
						// removes all row views before adding the new ones.
						if (mBasketProductList != null && !mBasketProductList.isEmpty()) {
							// 管理リストを初期化
							mBasketProductList.clear();
							mBasketProductList = null;
						}

						// パックバスケット重複警告
						// パック商品が既に購入済み
						// 変更・休売商品の通知
						mBasketProductList = response.createBasketProductList(orderDatas, mCurrentTime, mContext);
						// A null list from createBasketProductList is handled like a missing
						// total.
						if (mBasketProductList == null) {
							dismissProgress();

							mIsBasketEmpty = true;
							setHeaderLogo();
							initializeListView();
							return;
						}

						// Any single row with a matching flag turns on the screen-wide notice; for
						// example, one discontinued row among five sets mDiscontinued.
						for (BasketProductListItem item : mBasketProductList) {
							if (item == null) {
								continue;
							}
							if (!item.mEnableFlag) {
								mDiscontinued = true;
							}
							if (item.mPriceChangeFlag) {
								mPriceChange = true;
							}
							if (item.mPackBasketDuplicate) {
								mPackBasketDuplicate = true;
							}
							if (item.mPackPurchaseDuplicate) {
								mPackPurchaseDuplicate = true;
							}
						}

						// The list is drawn only after every row's foreign-purchase check, which
						// starts at index 0 with END as the final step.
						setHeaderLogo();

						// 海外購入可否を確認してからリスト表示
						requestIsAllowForeignPurchase(mBasketProductList, 0, NextState.NEXT_STATE_END);
					}

					@Override
					public void onErrorResponse(DmmApiError error) {
						if (isFinishing()) {
							return;
						}
						dismissProgress();

						Toast.makeText(getApplicationContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
						// API and network errors on fetch both end the screen as cancelled.
						fireFinish(RESULT_CANCELED);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtil.V(TAG, ClassName, "GetBasketConnection.onErrorResponse() [INF] error:" + error.getMessage());
				if (isFinishing()) {
					return;
				}
				dismissProgress();

				Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
				fireFinish(RESULT_CANCELED);
			}
		});

		mGetBasketConnection.setHttpHeaders(HTTP_HEADERS);
		mGetBasketConnection.connection(CONNCTION_TAG);

	}

	/**
	 * カートから削除
	 *
	 * @param deleteItems 削除する商品のリスト
	 */
	private void requestDeleteBasket(final List<DeleteBasketParams.Item> deleteItems) {
		// A null or empty list turns into a plain refetch without showing a progress dialog.
		if (deleteItems == null || deleteItems.size() == 0) {
			// 削除対象がない場合はバスケット情報を取得
			requestGetBasket();
			return;
		}

		// showProgress does nothing when a dialog is already showing, so chaining from another
		// request keeps a single dialog.
		showProgress();

		String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
		Map<String, Object> params = DeleteBasketParams.getProxyParameter(exploitId, deleteItems);
		mDeleteBasketConnection = new DeleteBasketConnection<DeleteBasketEntity>(this, "Digital_Purchase.deleteBasket", params,
				DeleteBasketEntity.class,
				new DmmListener<DeleteBasketEntity>() {
					@Override
					public void onResponse(DeleteBasketEntity mResponse) {
						if (isFinishing()) {
							return;
						}
						// ListViewの削除
						for (DeleteBasketParams.Item item : deleteItems) {
							// Rows are removed right away, before the refetch redraws the whole
							// list; item.view is cleared to drop the reference.
							mProductItemLayout.removeView(item.view);
							item.view = null;
						}
						// 再度内部リストを更新
						mIsFailMoveToBookmark = false;
						mIsMoveToBookmark = false;
						// Both bookmark flags are cleared first, so the over-warning from an
						// earlier add disappears after any successful delete.
						requestGetBasket();
					}

					@Override
					public void onErrorResponse(DmmApiError error) {
						if (isFinishing()) {
							return;
						}
						dismissProgress();

						Toast.makeText(getApplicationContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
						fireFinish(RESULT_CANCELED);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtil.V(TAG, ClassName, "DeleteBasketConnection.onErrorResponse() [INF] error:" + error.getMessage());
						if (isFinishing()) {
							return;
						}
						dismissProgress();

						Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
						fireFinish(RESULT_CANCELED);

					}
				}
		);
		mDeleteBasketConnection.setHttpHeaders(HTTP_HEADERS);
		mDeleteBasketConnection.connection(CONNCTION_TAG);
	}

	/**
	 * ヘッダーのロゴを設定
	 */
	private void setHeaderLogo() {
		// FANZAを表示
		mHeaderLogo.setImageResource(R.drawable.logo_fanza);
	}

	/**
	 * レイアウトを初期化
	 */
	private void initializeView() {
		LogUtil.V(TAG, ClassName, "initializeView() [I N]");

		mHeaderLogo = findViewById(R.id.basket_confirm_header_logo);
		setHeaderLogo();

		mBasketConfirmScrollView = findViewById(R.id.basket_confirm_scroll_view);

		mOverWarningLayout = findViewById(R.id.basket_confirm_over_warning_layout);
		mOverWarning = findViewById(R.id.basket_confirm_over_warning);
		mPackBasketDuplicateLayout = findViewById(R.id.basket_confirm_pack_basket_duplicate_layout);
		mPackPurchaseDuplicateLayout = findViewById(R.id.basket_confirm_pack_purchase_duplicate_layout);
		mTopLayout = findViewById(R.id.basket_confirm_top_layout);
		mTotalProductTop = findViewById(R.id.basket_confirm_total_product_top);
		mTotalPriceTop = findViewById(R.id.basket_confirm_total_price_top);
		mPurchaseTopButton = findViewById(R.id.basket_confirm_purchase_button_top);
		mAllSelectionTop = findViewById(R.id.basket_confirm_all_selection_top);
		mSelectionDeleteTop = findViewById(R.id.basket_confirm_selection_delete_top);
		mPriceChangeTop = findViewById(R.id.basket_confirm_price_change_top);
		mDiscontinuedTop = findViewById(R.id.basket_confirm_product_discontinued_top);
		mProductItemLayout = findViewById(R.id.basket_confirm_product_item_layout);
		mBottomLayout = findViewById(R.id.basket_confirm_bottom_layout);
		mTotalProductBottom = findViewById(R.id.basket_confirm_total_product_bottom);
		mTotalPriceBottom = findViewById(R.id.basket_confirm_total_price_bottom);
		// The bottom purchase button is kept in a local variable; once its listener is set, it
		// needs no field or release in onDestroy.
		TextView mPurchaseButtonBottom = findViewById(R.id.basket_confirm_purchase_button_bottom);
		mAllSelectionBottom = findViewById(R.id.basket_confirm_all_selection_bottom);
		mSelectionDeleteBottom = findViewById(R.id.basket_confirm_selection_delete_bottom);
		mPriceChangeBottom = findViewById(R.id.basket_confirm_price_change_bottom);
		mDiscontinuedBottom = findViewById(R.id.basket_confirm_product_discontinued_bottom);
		mEmptyProductLayout = findViewById(R.id.basket_confirm_empty_product);
		mLinkTopPage = findViewById(R.id.basket_confirm_link_top_page);
		mLinkFavoritesList = findViewById(R.id.basket_confirm_link_favorites_list);
		mLinkPurchasedList = findViewById(R.id.basket_confirm_link_purchased_list);

		// Both delete-selection buttons share one listener, and both purchase buttons share
		// another.
		mAllSelectionTop.setOnClickListener(mAllSelectionTopListener);
		mSelectionDeleteTop.setOnClickListener(mSelectionDeleteListener);
		mAllSelectionBottom.setOnClickListener(mAllSelectionBottomListener);
		mSelectionDeleteBottom.setOnClickListener(mSelectionDeleteListener);
		mPurchaseTopButton.setOnClickListener(mPurchaseButtonListener);
		mPurchaseButtonBottom.setOnClickListener(mPurchaseButtonListener);
		mLinkTopPage.setOnClickListener(mTopPageListener);
		mLinkFavoritesList.setOnClickListener(mFavoritesListListener);
		mLinkPurchasedList.setOnClickListener(mPurchasedListListener);

		LogUtil.V(TAG, ClassName, "initializeView() [OUT]");
	}

	/**
	 * 商品一覧初期化
	 */
	private void initializeListView() {
		// Drawing is skipped unless the screen is STARTED; a response arriving while paused leaves
		// the rows as they were until the next refetch.
		if (States.STATE_STARTED != mState) {
			return;
		}

		LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");

		if (mIsBasketEmpty) {
			mEmptyProductLayout.setVisibility(View.VISIBLE);
			mBasketConfirmScrollView.setVisibility(View.GONE);
		} else {
			mEmptyProductLayout.setVisibility(View.GONE);
			mBasketConfirmScrollView.setVisibility(View.VISIBLE);

			// 合計
			mTopLayout.setVisibility(View.VISIBLE);
			// The count is the list size, which includes any null entries that addProductItemView
			// skips.
			mTotalProductTop.setText(getString(R.string.basket_confirm_total_product_format, mBasketProductList.size()));
			mTotalPriceTop.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(mSalesPriceTotal)));
			mBottomLayout.setVisibility(View.VISIBLE);
			mTotalProductBottom.setText(getString(R.string.basket_confirm_total_product_format, mBasketProductList.size()));
			mTotalPriceBottom.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(mSalesPriceTotal)));

			// オーバーワーニング
			if (mIsFailMoveToBookmark) {
				mOverWarningLayout.setVisibility(View.VISIBLE);
				mOverWarning.setText(getString(R.string.basket_cannot_be_added, mTitle));
			} else {
				if (mIsMoveToBookmark) {
					mOverWarningLayout.setVisibility(View.VISIBLE);
					mOverWarning.setText(getString(R.string.basket_confirm_over_warning_format, mTitle));
				} else {
					mOverWarningLayout.setVisibility(View.GONE);
				}
			}

			// パックバスケット重複警告、パック商品が既に購入済み
			if (mPackPurchaseDuplicate) {
				mPackPurchaseDuplicateLayout.setVisibility(View.VISIBLE);
				mPackBasketDuplicateLayout.setVisibility(View.GONE);
			} else {
				mPackPurchaseDuplicateLayout.setVisibility(View.GONE);
				if (mPackBasketDuplicate) {
					mPackBasketDuplicateLayout.setVisibility(View.VISIBLE);
				} else {
					mPackBasketDuplicateLayout.setVisibility(View.GONE);
				}
			}

			// 変更・休売商品の通知
			if (mPriceChange) {
				mPriceChangeTop.setVisibility(View.VISIBLE);
				mPriceChangeBottom.setVisibility(View.VISIBLE);
			} else {
				mPriceChangeTop.setVisibility(View.GONE);
				mPriceChangeBottom.setVisibility(View.GONE);
			}
			if (mDiscontinued) {
				mDiscontinuedTop.setVisibility(View.VISIBLE);
				mDiscontinuedBottom.setVisibility(View.VISIBLE);
			} else {
				mDiscontinuedTop.setVisibility(View.GONE);
				mDiscontinuedBottom.setVisibility(View.GONE);
			}

			// 商品リスト
			mProductItemLayout.removeAllViews();
			// ローダーも削除
			if (mLoaderManager != null && mLoaderId > 0) {
				// initLoader reuses an existing loader with the same id, so old loaders are
				// destroyed and ids restart at 0 before rows are rebuilt. Otherwise new rows would
				// receive the previous list's loaders.
				for (int i = 0; i < mLoaderId; i++) {
					mLoaderManager.destroyLoader(i);
				}
				mLoaderId = 0;
			}
			// Passing the position as index keeps the row tags in step with mBasketProductList for
			// the click listeners.
			for (int i = 0; i < mBasketProductList.size(); i++) {
				addProductItemView(mBasketProductList.get(i), i);
			}
		}

		LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");

	}

	/**
	 * 商品一覧にItem追加
	 * @param item 追加する商品情報
	 * @param index リストのインデックス
	 */
	private void addProductItemView(BasketProductListItem item, int index) {
		if (States.STATE_STARTED != mState) {
			return;
		}

		if (item == null) {
			return;
		}

		// 閲覧制限状況を取得
		int viewLimitStatus = mUserSecretsHostService.getViewLimitStatus();

		View view = getLayoutInflater().inflate(R.layout.parts_basket_confirm_product_item, null); // LongClickなし
		LinearLayout productItemLayout = view.findViewById(R.id.parts_basket_confirm_product_item_layout);
		// The row itself, its checkbox, its favorite icon and its delete icon all carry the same
		// index tag.
		productItemLayout.setTag(index);
		productItemLayout.setOnClickListener(mItemClickListener);

		item.mDeleteItemCheck = view.findViewById(R.id.delete_item_check);
		// Restores a tick recorded by mDeleteCheckListener before the row was rebuilt.
		item.mDeleteItemCheck.setChecked(item.mIsDeleteCheck);
		item.mDeleteItemCheck.setTag(index);
		item.mDeleteItemCheck.setOnClickListener(mDeleteCheckListener);

		String url = item.mPackageImageUrl;
		ImageViewLoader packageImage = view.findViewById(R.id.product_package_image);
		// The spinner stays until the loader delivers. "invisible" swaps in a placeholder; "limit"
		// swaps in the limit image only when the view-limit status is 0; every other status, null
		// included, loads the URL under the next loader id.
		packageImage.setImageResource(R.drawable.progress_small); // 読み込みが終わるまでくるくるのサムネイルを設定
		if (item.mViewStatus != null) {
			if (item.mViewStatus.equals("invisible")) {
				// 非表示
				packageImage.setImageResource(R.drawable.pake_nowprinting);
			} else if (item.mViewStatus.equals("limit") && viewLimitStatus == 0) {
				// 閲覧制限中
				packageImage.setImageResource(R.drawable.display_limit);
			} else {
				packageImage.setImageUrl(url);
				// mLoaderId++ hands out ids 0, 1, 2 and so on in row order, which onDestroy and
				// initializeListView rely on.
				mLoaderManager.initLoader(mLoaderId++, null, packageImage);
			}
		} else {
			packageImage.setImageUrl(url);
			mLoaderManager.initLoader(mLoaderId++, null, packageImage);
		}

		TextView htmlIcon = view.findViewById(R.id.product_play_type_hq);
		// Each quality badge (HQ, HD, 4K, 8K) is shown only when its flag on the item is set.
		if (item.mPlayTypeHq) {
			htmlIcon.setVisibility(View.VISIBLE);
		} else {
			htmlIcon.setVisibility(View.GONE);
		}

		TextView hdIcon = view.findViewById(R.id.product_play_type_hd);
		if (item.mPlayTypeHd) {
			hdIcon.setVisibility(View.VISIBLE);
		} else {
			hdIcon.setVisibility(View.GONE);
		}
		// 4K
		TextView _4kIcon = view.findViewById(R.id.product_play_type_4k);
		if (item.mPlayType4k) {
			_4kIcon.setVisibility(View.VISIBLE);
		} else {
			_4kIcon.setVisibility(View.GONE);
		}
		// 8K
		TextView _8kIcon = view.findViewById(R.id.product_play_type_8k);
		if (item.mPlayType8k) {
			_8kIcon.setVisibility(View.VISIBLE);
		} else {
			_8kIcon.setVisibility(View.GONE);
		}

		TextView title = view.findViewById(R.id.product_title);
		// Html.fromHtml parses the formatted string, so the campaign keyword, prefix and title are
		// placed into markup from the string resource.
		if (item.mPackPurchaseDuplicate) {
			title.setText(Html.fromHtml(getString(R.string.basket_confirm_pack_purchase_duplicate_product_title_format, item.mCampaignKeyword, item.mPrefix, item.mTitle)));
		} else {
			title.setText(Html.fromHtml(getString(R.string.basket_confirm_product_title_format, item.mCampaignKeyword, item.mPrefix, item.mTitle)));
		}

		// 詳細リスト
		LinearLayout detailLayout = view.findViewById(R.id.product_detail_layout);
		detailLayout.removeAllViews();
		if (item.mDetail != null) {
			// Each detail entry becomes one title and value row, in the map's iteration order.
			for (Map.Entry<String, String> entry : item.mDetail.entrySet()) {
				View _view = getLayoutInflater().inflate(R.layout.parts_basket_confirm_product_detail, null);
				TextView detailTitle = _view.findViewById(R.id.parts_basket_confirm_product_detail_title);
				detailTitle.setText(entry.getKey());
				TextView detailInfo = _view.findViewById(R.id.parts_basket_confirm_product_detail_info);
				detailInfo.setText(entry.getValue());
				detailLayout.addView(_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		}

		// 価格変更
		TextView priceChange = view.findViewById(R.id.product_price_change);
		// The per-row price-change and discontinued labels follow the same item flags that
		// requestGetBasket aggregates into the screen-wide notices.
		if (item.mPriceChangeFlag) {
			priceChange.setVisibility(View.VISIBLE);
		} else {
			priceChange.setVisibility(View.GONE);
		}
		// 休売
		TextView discontinued = view.findViewById(R.id.product_discontinued);
		if (!item.mEnableFlag) {
			discontinued.setVisibility(View.VISIBLE);
		} else {
			discontinued.setVisibility(View.GONE);
		}
		// ダウンロード地域外
		TextView notAvailableRegion = view.findViewById(R.id.product_not_available);
		// The not-available label needs both mAllowForeign false and a true result from the
		// foreign-purchase check.
		if (item.mAllowForeign) {
			notAvailableRegion.setVisibility(View.GONE);
		} else {
			if (item.mNotAvailableRegion) {
				notAvailableRegion.setVisibility(View.VISIBLE);
			} else {
				notAvailableRegion.setVisibility(View.GONE);
			}
		}
		// 値段
		TextView originPrice = view.findViewById(R.id.product_origin_price);
		TextView salesPrice = view.findViewById(R.id.product_sales_price);
		TextView productSales = view.findViewById(R.id.basket_confirm_product_sales);
		// Shop names listed in LodEnum get a different sales label text.
		if (LodEnum.isLod(item.mShopName)) {
			// AKS系の場合
			productSales.setText(R.string.basket_confirm_aks_sales);
		} else {
			productSales.setText(R.string.basket_confirm_product_sales);
		}
		// Price choice, first match wins. Campaign and origin prices show the origin struck
		// through beside the campaign price. Sale and origin prices show the origin struck through
		// beside the sale price. A sale price alone shows only that price. Otherwise all three
		// price views are hidden. For example, origin "1980" with campaign "980" and sale "1480"
		// shows the campaign pair and ignores the sale price.
		if (item.mCampaignPrice != null && !item.mCampaignPrice.isEmpty() && item.mOriginPrice != null && !item.mOriginPrice.isEmpty()) {
			// キャンペーン価格
			originPrice.setVisibility(View.VISIBLE);
			originPrice.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(item.mOriginPrice)));
			// The strike-through flag is ORed into the existing paint flags, so other text styling
			// is kept.
			originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			salesPrice.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(item.mCampaignPrice)));
			productSales.setVisibility(View.VISIBLE);
		} else if (item.mSalesPrice != null && !item.mSalesPrice.isEmpty() && item.mOriginPrice != null && !item.mOriginPrice.isEmpty()) {
			// セール価格
			originPrice.setVisibility(View.VISIBLE);
			originPrice.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(item.mOriginPrice)));
			originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			salesPrice.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(item.mSalesPrice)));
			productSales.setVisibility(View.VISIBLE);
		} else if (item.mSalesPrice != null && !item.mSalesPrice.isEmpty()) {
			// 通常価格
			originPrice.setVisibility(View.GONE);
			salesPrice.setText(getString(R.string.basket_confirm_price_format, StringUtil.moneyFormat(item.mSalesPrice)));
			productSales.setVisibility(View.GONE);
		} else {
			originPrice.setVisibility(View.GONE);
			salesPrice.setVisibility(View.GONE);
			productSales.setVisibility(View.GONE);
		}
		// お気に入り登録
		item.mFavoriteImageView = view.findViewById(R.id.product_favorite);
		// Non-adult items from the six group shop names get no favorite button and no listener, so
		// mFavoriteListener cannot fire for them.
		if (!item.mAdultFlag && isAksContent(item.mShopName)) {
			// お気に入り登録ボタン非表示
			item.mFavoriteImageView.setVisibility(View.GONE);
		} else {
			item.mFavoriteImageView.setVisibility(View.VISIBLE);
			if (item.mIsFavorite) {
				item.mFavoriteImageView.setImageResource(R.drawable.btn_basket_favorite_on);
			} else {
				item.mFavoriteImageView.setImageResource(R.drawable.btn_basket_favorite_off);
			}
			item.mFavoriteImageView.setTag(index);
			item.mFavoriteImageView.setOnClickListener(mFavoriteListener);
		}
		// 削除
		ImageView delete = view.findViewById(R.id.product_delete);
		// The delete icon is wired for every row, unlike the favorite icon.
		delete.setTag(index);
		delete.setOnClickListener(mDeleteListener);

		// The view is kept on the item so delete requests can carry it to the success handler for
		// removal.
		item.mView = view;
		mProductItemLayout.addView(item.mView);
	}

	/**
	 * コネクションをクリアしてカート追加またはバスケット情報取得を行う
	 */
	private void init() {
		// コネクションをクリア
		clearConnection();
		// Connections are cleared first, so a request from an earlier resume is cancelled before
		// this one starts; the add path is taken only when the intent supplied both ids.
		if (mShopName != null && !mShopName.isEmpty() && mProductId != null && !mProductId.isEmpty()) {
			// カートへ追加
			requestAddBasket();
		} else {
			// バスケット情報取得
			requestGetBasket();
		}
	}

	/**
	 * コネクションのキャンセルと破棄
	 */
	private void clearConnection() {
		if (mIsAllowForeignPurchaseConnection != null) {
			// Each connection is cancelled with the shared tag and then dropped, so a later
			// request builds a fresh one.
			mIsAllowForeignPurchaseConnection.cancelAll(CONNCTION_TAG);
			mIsAllowForeignPurchaseConnection = null;
		}
		if (mAddBasketConnection != null) {
			mAddBasketConnection.cancelAll(CONNCTION_TAG);
			mAddBasketConnection = null;
		}
		if (mGetBasketConnection != null) {
			mGetBasketConnection.cancelAll(CONNCTION_TAG);
			mGetBasketConnection = null;
		}
		if (mDeleteBasketConnection != null) {
			mDeleteBasketConnection.cancelAll(CONNCTION_TAG);
			mDeleteBasketConnection = null;
		}
		if (mBookMarkConnection != null) {
			mBookMarkConnection.cancelAll(CONNCTION_TAG);
			mBookMarkConnection = null;
		}
	}

	/**
	 * AKS系コンテンツかどうかの判定
	 * @param shopName 配信サイト
	 * @return AKS系コンテンツならtrue
	 */
	private boolean isAksContent(String shopName) {
		// Null-safe counterpart of LodEnum.isLod over the same six names; it decides whether the
		// favorite button is hidden.
		boolean isAksContent = false;
		if (shopName == null) {
			return false;
		}
		if (shopName.equals("gakb48") ||	// AKB 48 Group
				shopName.equals("gske48") ||	// SKE 48 Group
				shopName.equals("gnmb48") ||	// NMB 48 Group
				shopName.equals("ghkt48") ||	// HKT 48 Group
				shopName.equals("gngt48") ||	// NGT 48 Group
				shopName.equals("gstu48")) {	// STU 48 Group
			isAksContent = true;
		}
		return isAksContent;
	}

	/**
	 * 購入確認画面を終了させる
	 * @param resultCode 各Activityへのリザルトコード
	 */
	private void fireFinish(int resultCode) {
		// リロードさせない場合
		fireFinish(resultCode, false);
	}

	/**
	 * 購入確認画面を終了させる
	 * @param resultCode 各Activityへのリザルトコード
	 * @param isNeedReload リロードをさせるか
	 */
	private void fireFinish(int resultCode, boolean isNeedReload) {
		// Passes mShopName, the shop from the launching intent, so the caller receives it with the
		// result.
		fireFinish(resultCode, isNeedReload, mShopName);
	}

	/**
	 * 購入確認画面を終了させる
	 * @param resultCode 各Activityへのリザルトコード
	 * @param isNeedReload リロードをさせるか
	 * @param shopName 各Activityへ遷移させる場合の配信サイト名
	 */
	private void fireFinish(int resultCode, boolean isNeedReload, String shopName) {

		Intent intent = new Intent();
		// The result carries the reload flag, navi1 and the shop name. navi1 is "digital" unless
		// the shop is one of the six group names or "grod", which turn it into "lod"; for example
		// "videoa" leaves it "digital".
		intent.putExtra(RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD, isNeedReload);
		// 遷移先にナビ1を渡す
		intent.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "digital");
		// LODの配信サイトの場合はナビ1をlodにする
		if (shopName != null && (shopName.equals("gakb48")		// AKB 48 Group
				|| shopName.equals("gske48")	// SKE 48 Group
				|| shopName.equals("ghkt48")	// HKT 48 Group
				|| shopName.equals("gnmb48")	// NMB 48 Group
				|| shopName.equals("gngt48")	// NGT 48 Group
				|| shopName.equals("gstu48")	// STU 48 Group
				|| shopName.equals("grod"))) {	// LOD その他
			intent.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "lod");
		}

		intent.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME, shopName);
		// setResult comes before finish so the caller receives this code and intent.
		setResult(resultCode, intent);
		finish();
	}

	/**
	 * 購入確認画面を終了させ、詳細画面へ遷移させる
	 *
	 * @param shopName 配信サイト名
	 * @param contentId コンテンツID
	 */
	private void fireFinish(String shopName, String contentId) {
		// Same navi1 rule as the three-argument overload, plus the content id, under
		// RESULT_DISPLAY_DETAIL_SWITCH_FLOOR and without a reload flag.
		Intent intent = new Intent();
		// 遷移先にナビ1を渡す
		intent.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "digital");
		// LODの配信サイトの場合はナビ1をlodにする
		if (shopName != null && (shopName.equals("gakb48")		// AKB 48 Group
				|| shopName.equals("gske48")	// SKE 48 Group
				|| shopName.equals("ghkt48")	// HKT 48 Group
				|| shopName.equals("gnmb48")	// NMB 48 Group
				|| shopName.equals("gngt48")	// NGT 48 Group
				|| shopName.equals("gstu48")	// STU 48 Group
				|| shopName.equals("grod"))) {	// LOD その他
			intent.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "lod");
		}

		intent.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME, shopName);
		intent.putExtra(RESULT_INTENT_EXTRA_KEY_CONTENT_ID, contentId);
		setResult(RESULT_DISPLAY_DETAIL_SWITCH_FLOOR, intent);
		finish();
	}

	/**
	 * プログレスダイアログを表示
	 */
	private void showProgress() {
		// No dialog is shown while finishing, when the screen is not STARTED, or when one is
		// already showing, so at most one is visible at a time.
		if (isFinishing()) {
			return;
		}
		if (States.STATE_STARTED != mState) {
			return;
		}
		// すでにプログレスダイアログが表示中である場合は何もしない
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			return;
		}

		mProgressDialog = new ProgressDialogFactory(this).create(R.string.loading,true);
		mProgressDialog.show();
	}

	/**
	 * プログレスダイアログを消去
	 */
	private void dismissProgress() {
		// Skipped while finishing; onDestroy then dismisses any dialog still showing.
		if (isFinishing()) {
			return;
		}
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	@Override
	public DMMAuthHostService getDMMAuthHostService() {
		return mDmmAuthHostService;
	}

	private void observe() {
		// onLoginResult receives every result first; a failed login then closes the screen as
		// cancelled.
		mLoginViewModel.getLoginResultLiveData()
				.observe(this,
						isSuccess -> {
							onLoginResult(isSuccess);
							if (!isSuccess) {
								fireFinish(RESULT_CANCELED);
							}
						}
				);

		mLoginViewModel.getErrorLiveData().observe(this, (Function1) null);
	}
}
