/*
 * Takes a launch intent carrying a scheme URI in the "extra_uri" extra and routes it to streaming,
 * download, sample playback or the main screen. Each resume first checks Google API availability.
 * After that, once per instance, the intent action and the URI's "action" query parameter are
 * dispatched in playHandling. Streaming and download paths build a request map from the URI's
 * query, fetch a URL through GetUrlConnection, and on response start the player or enqueue a
 * download. Login goes through the view model, and its LiveData result is routed back by the
 * stored request code to replay playHandling or startDownload.
 */
package com.galratix.app.vplayer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dmm.com.androidlib.util.PreferencesUtil;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.GetUrlConnection;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.digital.auth.domain.LoginCancelError;
import com.galratix.app.digital.auth.domain.LoginFailure;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.download.DownloadFileName;
import com.galratix.app.download.DownloadParams;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.fragment.dialog2.SimpleAlertDialogFragment;
import com.galratix.app.passcode2.PassCodeLibrary;
import com.galratix.app.util.StorageUtil;
import com.galratix.app.util2.DeviceUtil;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util2.PasscodeLockUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.preference.DlSettingPreferenceActivity;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.DownloadUtil;
import com.galratix.app.vplayer.utility.GoogleApiUtil;
import com.galratix.app.vplayer.utility.IntegerUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the listener for the alert dialogs it builds with request codes, so button presses
 * arrive in onDialogResult keyed by those codes.
 */
public class IntentReceiverActivity extends AppCompatActivity
    implements BaseDialogFragment2.DialogListener2 {

  /** 再ログインさせるかの判定に使う定数 start ---------------------------------------------- */

  // ダウンロードの為に再ログインする
  private static final int REQ_DOWNLOAD_AFTER_LOGIN = 104;
  // ストリーミングの為に再ログインする
  private static final int REQ_STREAMING_AFTER_LOGIN = 106;
  // アカウント間違え（エラー200014）のダイアログ
  private static final int REQ_ERROR_200014_DIALOG_DOWNLOAD = 100;
  /**
   * onDialogResult maps each 200014 dialog code to an after-login code, 100 to 104 and 101 to 106,
   * so a re-login resumes the same kind of request.
   */
  private static final int REQ_ERROR_200014_DIALOG_STREAMING = 101;

  /** 再ログインさせるかの判定に使う定数 end ---------------------------------------------- */

  /** ストリーミングパラメータの種別 */
  private static final String MONTHLY = "MONTHLY";

  /**
   * playDirectStreaming passes CONTENT, and any type other than MONTHLY takes the content branch
   * of getStreamingParam.
   */
  private static final String CONTENT = "CONTENT";

  /** MainActivityへ渡すIntentのExtraキー */
  public static final String CALLED_FROM_WEB = "called_from_web";

  /**
   * Request code of the storage-destination dialog; its button leads to the main screen.
   */
  private static final int REQ_SD_CARD_UNMOUNT = 108;

  /**
   * Request code of the Wi-Fi-only warning; positive opens download settings, negative opens the
   * main screen.
   */
  private static final int REQ_MOBILE_DOWNLOAD = 109;

  private IntentReceiverActivity mActivity;
  private Context mContext;
  /**
   * Set in playHandling so that returning to the foreground, for example after the login screen,
   * does not route the same intent twice; it starts false for each new instance.
   */
  private boolean isIntentConsumed;
  /**
   * Created in onCreate through the injected factory; it holds login state and the request code
   * used to resume work after login.
   */
  private IntentReceiverViewModel intentReceiverViewModel;
  @Inject IntentReceiverViewModelFactory intentReceiverViewModelFactory;
  private ProgressDialogFactory mDialogFactory;
  /**
   * Loading dialog created in init; it is shown only while a streaming URL is requested and
   * dismissed on error or after the player starts.
   */
  private ProgressDialog mProgressDialog;
  @Inject DownloadRelatedHostService downloadRelatedHostService;
  @Inject UserSecretsHostService userSecretsHostService;
  @Inject GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService;
  @Inject GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService;

  /**
   * The scheme URI travels as a Parcelable extra, not as the intent data, and is null when the
   * extra is absent.
   */
  private Uri getIntentUri() {
    return getIntent().getParcelableExtra("extra_uri");
  }

  public IntentReceiverActivity() {
    isIntentConsumed = false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the @Inject fields, including the view-model factory
    // used just below, are set before anything reads them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    mContext = getApplicationContext();
    intentReceiverViewModel =
        new ViewModelProvider(this, intentReceiverViewModelFactory).get(IntentReceiverViewModel.class);
    // Observers are registered once per instance and deliver login results while the activity is
    // at least started.
    observe();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // While the availability dialog is up, routing is skipped. Cancelling that dialog finishes the
    // activity, so routing only happens on a resume that passes the check.
    if (!showGoogleDevelopmentServicesDialogIfNeeded()) {
      if (!isIntentConsumed) {
        initIntentReceiver();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDialogResult(int requestCode, int which, DialogInterface dialog) {
    // Request codes not listed here are ignored.
    switch (requestCode) {
      case REQ_ERROR_200014_DIALOG_DOWNLOAD:
      case REQ_ERROR_200014_DIALOG_STREAMING:
        // Example: requestCode 100 gives 104, so a successful login lands in the download branch
        // of onLoginResult; 101 gives 106 for streaming.
        int loginRequest = REQ_ERROR_200014_DIALOG_DOWNLOAD == requestCode ? REQ_DOWNLOAD_AFTER_LOGIN : REQ_STREAMING_AFTER_LOGIN;
        switch (which) {
          case DialogInterface.BUTTON_NEGATIVE:
            finish();
            break;

          case DialogInterface.BUTTON_POSITIVE:
            // Logging out before showing login lets the user sign in with another account, which
            // is what the 200014 dialog asks for.
            intentReceiverViewModel.logout();
            showLogin(loginRequest);
            break;
        }
        break;

      case REQ_MOBILE_DOWNLOAD:
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
        	  // Opens download settings so the Wi-Fi-only option can be changed; the download
        	  // itself is not retried from here.
        	  startDlSettingActivity();          	  
            break;
          case DialogInterface.BUTTON_NEGATIVE:
              startMainActivity();
              break;
        }
        break;
      case REQ_SD_CARD_UNMOUNT:
        // Only the request code is checked, so the storage dialog's button always ends at the main
        // screen.
        startMainActivity();
        break;
          
    }
  }
  //----------------------------------------------------------------------------
  // Private Function
  //----------------------------------------------------------------------------

  /** 初期化 */
  private void init() {
    // init can run more than once per instance, because the passcode path leaves isIntentConsumed
    // false and a later resume calls initIntentReceiver again; each run replaces the progress
    // dialog.
    mActivity = this;
    mDialogFactory = new ProgressDialogFactory(this);
    mProgressDialog = mDialogFactory.create(R.string.loading, true);
  }

  /**
   * Schemeから受け取ったIntentを処理する
   */
  private void initIntentReceiver() {
    init();

    String action = getIntent().getAction();
    // A null action means there is nothing to route, so the user gets a toast and the activity
    // closes.
    if (action == null) {
      Toast.makeText(this, R.string.empty_scheme_data, Toast.LENGTH_LONG).show();
      finish();
      return;
    }

    // The "start" action only opens the main screen and ignores the URI.
    if ("start".equals(action)) {
      Intent intent = new Intent(mContext, MainActivity.class);
      startActivity(intent);
      finish();
    } else {
      // パスコードロック開始処理
      if (PasscodeLockUtil.isPasscodeLockStart(mContext)) {
        // The passcode screen starts instead of routing. Because isIntentConsumed stays false, the
        // next onResume calls initIntentReceiver again and reaches playHandling once
        // isPasscodeLockStart reports false.
        PasscodeLockUtil.passcodeLockStart(
            this, getString(R.string.msg_passcode_cancel), 21);
      } else {
        playHandling(getIntentUri());
      }
    }
  }

  /**
   * Google Developer Servicesエラーダイアログの表示ヘルパー
   *
   * @return Google Developer Servicesがユーザの端末で利用可能な場合はfalse、利用不可能などでユーザに確認すべきダイアログを表示した場合はtrueを返す
   */
  private boolean showGoogleDevelopmentServicesDialogIfNeeded() {
    // The raw status is kept so the same value drives both the availability test and the error
    // dialog.
    int apiAvailability = GoogleApiUtil.toCheckGoogleDeveloperServicesAvailability(IntentReceiverActivity.this);
    if (!GoogleApiUtil.isGoogleDeveloperServicesAvailability(apiAvailability)) {
      // Cancelling the error dialog shows a toast naming the app and finishes, so the intent is
      // never routed.
      DialogInterface.OnCancelListener cancelListener =
          new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              String text =
                  IntentReceiverActivity.this.getString(
                      R.string.error_google_play_services_close_text,
                      IntentReceiverActivity.this.getString(R.string.app_name));
              Toast.makeText(
                      IntentReceiverActivity.this, text, Toast.LENGTH_SHORT)
                  .show();
              IntentReceiverActivity.this.finish();
            }
          };
      GoogleApiUtil.showErrorDialogFragment(
          IntentReceiverActivity.this, apiAvailability, cancelListener);
      return true;
    }
    return false;
  }

  /**
   * Builds the parameter map for the URL fetch. Monthly and content requests share the header and
   * user-secret entries, then fill different keys. Unless an early return is taken, both end by
   * setting product_id, bitrate and, for multi-part items, part. Later puts overwrite earlier
   * ones, so a key keeps the last value written on the path taken.
   */
  private Map<String, Object> getStreamingParam(Uri uri, String type) {
    Map<String, Object> params = new HashMap<>();

    params.put("HTTP_USER_AGENT", DmmCommonUtil.getUserAgent(getString(R.string.app_user_agent), mContext));
    params.put("HTTP_SMARTPHONE_APP", "DMM-APP");
    params.put("smartphone_access", "1");
    params.put("device", "android");
    // fetchUserSecrets is called separately for each of the two values.
    params.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());
    params.put("licenseUID", userSecretsHostService.fetchUserSecrets().getUniqueId());

    if (MONTHLY.equals(type)) {
      params.put("message", "Monthly_Api_Proxy.getURL");
      params.put("category", uri.getQueryParameter("category"));
      params.put("service", uri.getQueryParameter("service"));
      params.put("adult_flag", Boolean.valueOf(uri.getQueryParameter("is_adult")));
      // For category "dream" the shop comes from the shop parameter; for any other category the
      // category value is sent as the shop.
      if ("dream".equals(uri.getQueryParameter("category"))) {
        params.put("shop", uri.getQueryParameter("shop"));
      } else {
        params.put("shop", uri.getQueryParameter("category"));
      }
      params.put("transfer_type", uri.getQueryParameter("transfer_type"));
      // Boolean.valueOf is true only for "true", ignoring case, so drm=1 or a missing drm both
      // send "0".
      String drm = Boolean.valueOf(uri.getQueryParameter("drm")) ? "1" : "0";
      params.put("android_drm", drm);
      params.put("drm", drm);
      // The tablet flag and parent_product_id are sent only when the monthly transfer_type is
      // "stream".
      if ("stream".equals(uri.getQueryParameter("transfer_type"))) {
        if(DeviceUtil.isTabletUAgent(mContext)){
          params.put("isTablet", "1");
        }else{
          params.put("isTablet", "0");
        }
        params.put("parent_product_id", uri.getQueryParameter("parent_product_id"));
      }
    } else {
      // Live requests use the pid as parent_product_id, send DRM off and default bitrate to "0".
      // The shared code below still runs afterwards and may overwrite these keys.
      if ("1".equals(uri.getQueryParameter("is_live"))) {
        params.put("shop", uri.getQueryParameter("shop"));
        params.put("android_drm", "0");
        params.put("drm", "0");
        String rate = uri.getQueryParameter("bitrate");
        rate = rate != null ? uri.getQueryParameter("bitrate"): "0";
        params.put("bitrate", rate);
        params.put("pid", uri.getQueryParameter("pid"));
        params.put("parent_product_id", uri.getQueryParameter("pid"));
        params.put("product_id", uri.getQueryParameter("product_id"));
        params.put("transfer_type", "stream");
        if(DeviceUtil.isTabletUAgent(mContext)){
          params.put("isTablet", "1");
        }else{
          params.put("isTablet", "0");
        }
        params.put("service", "digital");
      }
      String pastStFlag = uri.getQueryParameter("past_st_flag");
      // service is "digital" for every content request, live or not.
      params.put("service", "digital");
      // When a pid is present the map is returned here. That skips the DRM and tablet entries
      // (unless the live branch set them) and the final product_id, bitrate and part puts.
      // Example: a live URI with pid=p1 and no bitrate keeps bitrate "0", while a live URI without
      // pid gets bitrate overwritten below.
      if (uri.getQueryParameter("pid") != null) {
        params.put("product_id", uri.getQueryParameter("product_id"));
        params.put("pid", uri.getQueryParameter("pid"));
        params.put("shop", uri.getQueryParameter("shop"));
        params.put("transfer_type", "stream");
        params.put("message", "Digital_Api_Proxy.getURL");
        return params;
      }
      params.put("shop", uri.getQueryParameter("shop"));
      params.put("transfer_type", "stream");
      // On this path DRM is reported as off by converting false through DmmCommonUtil.
      String drm = String.valueOf(DmmCommonUtil.convertBoolToInt(false));
      params.put("android_drm", drm);
      params.put("drm", drm);
      if(DeviceUtil.isTabletUAgent(mContext)){
        params.put("isTablet", "1");
      }else{
        params.put("isTablet", "0");
      }
      params.put("parent_product_id", uri.getQueryParameter("parent_product_id"));
      // Without past_st_flag, is_adult decides the message: "true" selects getURLPast, and any
      // other value or absence selects getURL. With past_st_flag, its own value decides the same
      // way and is_adult is not consulted.
      if (DmmCommonUtil.isEmpty(pastStFlag)) {
        if (DmmCommonUtil.isEmpty(uri.getQueryParameter("is_adult"))) {
          params.put("message", "Digital_Api_Proxy.getURL");
        } else {
          if (Boolean.valueOf(uri.getQueryParameter("is_adult"))) {
            params.put("message", "Digital_Api_Proxy.getURLPast");
          } else {
            params.put("message", "Digital_Api_Proxy.getURL");
          }
        }
      } else {
        if (Boolean.valueOf(pastStFlag)) {
          params.put("message", "Digital_Api_Proxy.getURLPast");
        } else {
          params.put("message", "Digital_Api_Proxy.getURL");
        }
      }
    }

    params.put("product_id", uri.getQueryParameter("product_id"));
    params.put("bitrate", uri.getQueryParameter("bitrate"));
    // part_total is parsed with Integer.valueOf, so a non-numeric value throws. part is sent only
    // when the total exceeds 1: part_total=3 sends it, while part_total=1 or absent does not.
    if (1 < (uri.getQueryParameter("part_total") != null ? Integer.valueOf(uri.getQueryParameter("part_total")) : 0)) {
      params.put("part", uri.getQueryParameter("part"));
    }

    return params;
  }

  /** ダウンロードに必要なパラメータを取得する */
  public Map<String, Object> getDownloadParam(Uri uri) {
    Map<String, Object> params = new HashMap<>();

    params.put("HTTP_USER_AGENT", DmmCommonUtil.getUserAgent(getString(R.string.app_user_agent), mContext));
    params.put("HTTP_SMARTPHONE_APP", "DMM-APP");
    params.put("smartphone_access", "1");
    params.put("device", "android");
    params.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());
    params.put("licenseUID", userSecretsHostService.fetchUserSecrets().getUniqueId());
    params.put("service", "digital");
    params.put("shop", uri.getQueryParameter("shop"));
    params.put("bitrate", uri.getQueryParameter("bitrate"));
    // IntegerUtil defaults part_total to 1. Example: part_total=2 adds part; an absent part_total
    // gives 1 and omits it.
    if (1 < IntegerUtil.parseInt(uri.getQueryParameter("part_total"), 1)) {
      params.put("part", uri.getQueryParameter("part"));
    }
    params.put("transfer_type", "download");
    String drm = Boolean.valueOf(uri.getQueryParameter("drm")) ? "1" : "0";
    params.put("android_drm", drm);
    params.put("drm", drm);
    params.put("product_id", uri.getQueryParameter("product_id"));

    return params;
  }

  /**
   * ダウンロードに必要なコンテンツに関する情報をSchemeのパラメータから取得。
   *
   * @param uri アドレス
   * @return ダウンロードに必要なコンテンツ情報の集合
   */
  public GetListEntityContents getContents(Uri uri) {
    GetListEntityContents listEntity = new GetListEntityContents();
    // Contents is an inner class, so it is created through the outer instance and then attached to
    // listEntity.contents.
    GetListEntityContents.Contents entity = listEntity.new Contents();
    entity.contentId = uri.getQueryParameter("content_id");
    // mylibrary_id is required: Integer.valueOf throws when it is missing or not numeric.
    entity.mylibraryId = Integer.valueOf(uri.getQueryParameter("mylibrary_id"));
    // past_dl_flag defaults to true when absent. getBooleanQueryParameter treats "false" and "0"
    // (any case) as false and every other value as true.
    entity.pastDlFlag = uri.getBooleanQueryParameter("past_dl_flag", true);
    entity.shopName = uri.getQueryParameter("shop");
    entity.productId = uri.getQueryParameter("product_id");
    entity.parentProductId = uri.getQueryParameter("parent_product_id");
    entity.title = uri.getQueryParameter("title");
    entity.packageImageUrl = uri.getQueryParameter("thumbnail_url");
    entity.transType = "download";
    entity.dlPartNo = uri.getQueryParameter("part");
    entity.dlRate = uri.getQueryParameter("bitrate");
    entity.marking = uri.getQueryParameter("is_marking");
    entity.isAdult = uri.getBooleanQueryParameter("is_adult", false);
    listEntity.contents = entity;

    return listEntity;
  }

  /**
   * True only when action is "directplay" and the shop is one of the six listed names; streaming
   * uses it to choose the live player entry point.
   */
  private boolean isLodLive(Uri uri) {
    boolean isLodLive = false;
    String action = uri.getQueryParameter("action");
    String shopName = uri.getQueryParameter("shop");
    if ("directplay".equals(action)) {
      if ("gakb48".equals(shopName)
          || "gske48".equals(shopName)
          || "ghkt48".equals(shopName)
          || "gnmb48".equals(shopName)
          || "gstu48".equals(shopName)
          || "gngt48".equals(shopName)) {
        isLodLive = true;
      }
    }
    return isLodLive;
  }

  /**
   * Same test as isLodLive but for a single shop name; streaming uses the result to mark
   * stage-live playback.
   */
  private boolean isStageLive(Uri uri) {
    boolean isLodLive = false;
    String action = uri.getQueryParameter("action");
    String shopName = uri.getQueryParameter("shop");
    if ("directplay".equals(action)) {
      if ("gcinema".equals(shopName)) {
        isLodLive = true;
      }
    }
    return isLodLive;
  }

  /**
   * 再生前パラメータをSchemeから取得し、getURLを実行する
   *
   * @param uri Scheme Uri
   */
  private void playDirectStreaming(final Uri uri) {
    Map<String, Object> streamingPram;
    String message;
    if (uri.getBooleanQueryParameter("is_monthly", false)) {
      streamingPram = getStreamingParam(uri, MONTHLY);
      message = "Monthly_Api_Proxy.getURL";
    } else {
      streamingPram = getStreamingParam(uri, CONTENT);
      // The message passed to GetUrlConnection is chosen from past_st_flag alone. The "message"
      // entry inside the map can differ from it, for example when getStreamingParam picks it from
      // is_adult.
      boolean isPastStFlag = Boolean.valueOf(uri.getQueryParameter("past_st_flag")).booleanValue();
      message = isPastStFlag ? "Digital_Api_Proxy.getURLPast" : "Digital_Api_Proxy.getURL";
    }

    // The listener runs after the request completes. On success, streaming starts the player and
    // finishes. On error, getUrlError dismisses the loading dialog and shows either the account
    // dialog or a toast.
    DmmListener<GetUrlEntity> onResponse =
        new DmmListener<GetUrlEntity>() {

          @Override
          public void onResponse(GetUrlEntity getUrlEntity) {
            streaming(getUrlEntity, uri);
          }

          @Override
          public void onErrorResponse(DmmApiError error) {

            // Logs the error code, message and product id to Crashlytics, then records a non-fatal
            // exception for the failed fetch.
            FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
            FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());

            FirebaseCrashlytics.getInstance()
                .setCustomKey("ProductID", uri.getQueryParameter("product_id"));
            FirebaseCrashlytics.getInstance()
                .recordException(new Exception("【API】GetUrlConnection Failed With Error!"));
            getUrlError(error, REQ_ERROR_200014_DIALOG_STREAMING);
          }
        };
    GetUrlConnection<GetUrlEntity> streamingUrl;
    streamingUrl =
        new GetUrlConnection<>(
            mContext, message, streamingPram, GetUrlEntity.class, onResponse);
    streamingUrl.connection();

    // The loading dialog is shown after the request starts, and the response handlers dismiss it.
    showDialog();
  }

  /**
   * 指定動画のダウンロードを開始する
   *
   * @param uri URI
   */
  public void startDownload(final Uri uri) {
    // When the Wi-Fi-only setting blocks a cellular download, the warning dialog is already
    // showing and its buttons decide the next screen.
    if (!isNetworkDownloadable()) {
      return;
    }
    // A stored item with the same file name ends the flow at the main screen without any request.
    if (isExistDownloadFile(uri)) {
      Toast.makeText(mContext, R.string.download_message_completed, Toast.LENGTH_LONG).show();
      Intent mainIntent = new Intent(mContext, MainActivity.class);
      startActivity(mainIntent);
      finish();
      return;
    }

    final String quality =
        uri.getQueryParameter("quality_display_name") != null
            ? uri.getQueryParameter("quality_display_name")
            : "";

    final GetListEntityContents listEntityContents = getContents(uri);
    final Map<String, Object> params = getDownloadParam(uri);
    // The message follows past_dl_flag, which defaults to true, so a URI without it uses
    // getURLPast.
    String message =
        listEntityContents.contents.pastDlFlag
            ? "Digital_Api_Proxy.getURLPast"
            : "Digital_Api_Proxy.getURL";
    final DmmListener<GetUrlEntity> onResponse =
        new DmmListener<GetUrlEntity>() {
          @Override
          public void onResponse(GetUrlEntity getUrlEntity) {
            // Passcode release flags are updated before download runs, whether or not the download
            // then starts.
            releasePassLock();
            // When download returns false, the storage dialog is showing, and its button leads to
            // startMainActivity through onDialogResult.
            if (download(getUrlEntity, listEntityContents, quality)) {
              startMainActivity();
            }
          }

          @Override
          public void onErrorResponse(DmmApiError error) {
            FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
            FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());

            FirebaseCrashlytics.getInstance()
                .setCustomKey("ProductID", uri.getQueryParameter("product_id"));
            FirebaseCrashlytics.getInstance()
                .recordException(new Exception("【API】GetUrlConnection Failed With Error!"));
            getUrlError(error, REQ_ERROR_200014_DIALOG_DOWNLOAD);
          }
        };
    GetUrlConnection<GetUrlEntity> downloadUrl;
    downloadUrl =
        new GetUrlConnection<>(mContext, message, params, GetUrlEntity.class, onResponse);

    downloadUrl.connection();
  }

  private boolean isExistDownloadFile(Uri uri) {
    String parentProductId = uri.getQueryParameter("parent_product_id");
    String bitrate = uri.getQueryParameter("bitrate");
    String part = uri.getQueryParameter("part");
    boolean isDrm = uri.getBooleanQueryParameter("drm", false);

    // The name uses parent_product_id, bitrate, part (default 1) and the drm parameter.
    // Integer.parseInt makes bitrate mandatory. download builds its own name the same way, except
    // that DRM there comes from the URL suffix.
    DownloadFileName fileName = new DownloadFileName(parentProductId, Integer.parseInt(bitrate), IntegerUtil.parseInt(part, 1), isDrm);
    String filename = fileName.create();

    DownloadContentsDao downloadContentsDao = new DownloadContentsDao(this);
    // A non-null record for this file name means the item is already stored.
    return downloadContentsDao.fetch(filename, false) != null;
  }

  /**
   * Scheme Uri解析後、機能毎の処理へ受け渡す
   *
   * @param uri Scheme Uri
   */
  private void playHandling(Uri uri) {
    // Marked consumed before dispatch so a later onResume does not route again; after login,
    // onLoginResult replays the URI explicitly.
    isIntentConsumed = true;
    String action = uri.getQueryParameter("action");
    // A missing action maps to the empty string, which falls to the default branch and just
    // finishes.
    switch (action != null ? action : "") {
      case "library_play":
        playStreamingIfNeeded(uri);
        break;

      case "library_download":
        downloadContentIfNeeded(uri);
        break;

      case "sample":
        playSampleContent(uri);
        break;

      case "directplay":
        // is_free is tested for presence, not for its value, so any non-empty is_free skips the
        // login check.
        if (!DmmCommonUtil.isEmpty(uri.getQueryParameter("is_free"))) {
          playDirectStreaming(uri);
        } else {
          if (intentReceiverViewModel.isLogin()) {
            playDirectStreaming(uri);
          } else {
            // When the user is not logged in, login is requested, and onLoginResult re-enters
            // playHandling with the same URI on success.
            showLogin(REQ_STREAMING_AFTER_LOGIN);
          }
        }
        break;

      default:
        finish();
        break;
    }

  }

  /**
   * Sample playback needs no login check; the title falls back to the app name when absent.
   */
  private void playSampleContent(Uri uri) {
    String urlString = uri.getQueryParameter("url");
    String title = uri.getQueryParameter("title");

    if (title == null) {
      title = getString(R.string.app_name);
    }

    StreamingPlayerActivity.startActivityForSample(this, Uri.parse(urlString), title);
    finish();
  }

  /**
   * After a successful login, onLoginResult calls startDownload directly instead of returning
   * here.
   */
  private void downloadContentIfNeeded(Uri uri) {
    if (intentReceiverViewModel.isLogin()) {
      startDownload(uri);
    } else {
      showLogin(REQ_DOWNLOAD_AFTER_LOGIN);
    }
  }

  /**
   * Free items skip login. Logged-in monthly items fetch a URL directly. Other logged-in items are
   * handed to MainActivity with their details instead of being played here.
   */
  private void playStreamingIfNeeded(Uri uri) {
    boolean isFree = !DmmCommonUtil.isEmpty(uri.getQueryParameter("is_free"));
    boolean isMonthly = uri.getBooleanQueryParameter("is_monthly", false);
    boolean isLive = "1".equals(uri.getQueryParameter("is_live"));
    if (isFree) {
      playDirectStreaming(uri);
    } else if (!intentReceiverViewModel.isLogin()) {
      showLogin(REQ_STREAMING_AFTER_LOGIN);
    } else {
      if (isMonthly) {
        playDirectStreaming(uri);
      } else {
        playNormalStreaming(uri, isLive);
      }
    }
  }

  /**
   * Passes playback details to MainActivity inside a Bundle under intent_key_detail_bundle. A
   * missing or non-numeric bitrate leaves quality at 0, but mylibrary_id must parse or
   * Integer.parseInt throws. For live items the pid replaces the product id and the item is
   * treated as part 1 of 1.
   */
  private void playNormalStreaming(Uri uri, boolean isLive) {
    String shopName = uri.getQueryParameter("shop");
    String mylibraryId = uri.getQueryParameter("mylibrary_id");
    String productId = uri.getQueryParameter("parent_product_id");
    String partNo = uri.getQueryParameter("part");
    String partTotal = uri.getQueryParameter("part_total");
    int quality = 0;
    try {
      quality = Integer.parseInt(uri.getQueryParameter("bitrate"));
    } catch (NumberFormatException e) {
    }
    if (isLive) {
      productId = uri.getQueryParameter("pid");
      partNo = "1";
      partTotal = "1";
    }

    Bundle extra = new Bundle(7);
    extra.putString("intent_key_shop_name", shopName);
    extra.putInt("intent_key_my_library_id", Integer.parseInt(mylibraryId));
    extra.putString("intent_key_product_id", productId);
    extra.putString("intent_key_part_no", partNo);
    extra.putString("intent_key_part_total", partTotal);
    extra.putInt("intent_key_quality", quality);

    Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
    intent.putExtra("intent_key_detail_bundle", extra);
    startActivity(intent);
    finish();
  }

  /**
   * 作品の再生を開始する
   *
   * @param getUrlEntity GetUrlEntity
   * @param uri Scheme Uri
   */
  private void streaming(final GetUrlEntity getUrlEntity, final Uri uri) {
    // The player receives the redirect returned by the URL fetch, not the scheme URI.
    Uri uriMp4 = Uri.parse(getUrlEntity.getData().getRedirect());
    String title = uri.getQueryParameter("title");
    if (DmmCommonUtil.isEmpty(title)) {
      title = getString(R.string.app_name);
    }
    String productId = uri.getQueryParameter("product_id");
    String streamingPid = uri.getQueryParameter("pid");
    int partNo = getPartFrom(uri);
    String rate = uri.getQueryParameter("bitrate");
    // quality and bitrateDlValue both come from the bitrate parameter: absent gives 0 for both,
    // and a non-numeric value throws.
    int quality = rate != null ? Integer.parseInt(uri.getQueryParameter("bitrate")) : 0;
    String productName = uri.getQueryParameter("content_id");
    String bitrateValue = uri.getQueryParameter("bitrate");
    int bitrateDlValue = bitrateValue != null ? Integer.parseInt(bitrateValue) : 0;
    String shopName = uri.getQueryParameter("shop");
    String siteName = uri.getQueryParameter("category");
    boolean isLodLive = isLodLive(uri);
    boolean isStLive = isStageLive(uri);
    boolean isMonthly = uri.getBooleanQueryParameter("is_monthly", false);
    boolean isAdult = Boolean.parseBoolean(uri.getQueryParameter("is_adult"));
    String thumbnailUrl = uri.getQueryParameter("thumbnail_url");
    String stFlag = uri.getQueryParameter("past_st_flag");
    // Presence decides here: past_st_flag=false still yields true because the string is non-empty.
    boolean isPastStFlag = !DmmCommonUtil.isEmpty(stFlag);
    String partTotal = uri.getQueryParameter("part_total");
    int tPartTotal = partTotal != null ? Integer.parseInt(partTotal) : 0;
    String parentProductId = uri.getQueryParameter("parent_product_id");

    // Picks the player entry point in order: LOD-live shops first, then monthly, then the
    // purchased player. For stage live, the purchased player receives the pid instead of the
    // product id.
    if (isLodLive) {
      StreamingPlayerActivity.startActivityForSchemeLive(
          this, uriMp4, title, productId, false, false, streamingPid);
    } else if (isMonthly) {
      // For monthly playback a missing category falls back to the shop, and missing content id or
      // thumbnail become empty strings.
      if (siteName == null) siteName = shopName;
      if (productName == null) productName = "";
      if (thumbnailUrl == null) thumbnailUrl = "";
      StreamingPlayerActivity.startActivityForMonthly(
          this,
          uriMp4,
          title,
          productId,
          quality,
          shopName,
          siteName,
          productName,
          partNo,
          isAdult,
          isLodLive || isStLive,
          thumbnailUrl,
          tPartTotal);
    } else {
      if (thumbnailUrl == null) thumbnailUrl = "";
      StreamingPlayerActivity.startActivityForPurchased(
          this,
          uriMp4,
          title,
          isStLive ? streamingPid : productId,
          shopName,
          bitrateDlValue,
          isPastStFlag,
          quality,
          productName,
          partNo,
          isLodLive || isStLive,
          isStLive,
          isAdult,
          thumbnailUrl,
          tPartTotal,
          parentProductId);
    }
    // The loading dialog is dismissed before finish, because dismissDialog does nothing once the
    // activity is finishing.
    dismissDialog();
    finish();
  }

  /**
   * Example: part_total=3 and part=2 give 2; part_total=3 with no part gives 1; part_total absent
   * or 1 gives 0, meaning single-part.
   */
  private int getPartFrom(Uri uri) {
    int partTotal = IntegerUtil.parseInt(uri.getQueryParameter("part_total"), 1);
    String partString = uri.getQueryParameter("part");
    return partTotal > 1 ? IntegerUtil.parseInt(partString, 1) : 0;
  }

  /**
   * 指定した作品のダウンロードを開始する
   *
   * @param getUrlEntity ダウンロードURLの取得後に取得された作品詳細データ
   * @param listEntityContents ダウンロード対象の作品詳細情報
   * @param quality 作品の画質
   * @return ダウンロードが開始された場合はtrue、SDカードがアンマウントされていてダウンロードが実行されなかった場合はfalse
   */
  private boolean download(
      GetUrlEntity getUrlEntity, GetListEntityContents listEntityContents, String quality) {
    // DRM is assumed when no suffix is found in the redirect URL; otherwise the suffix decides.
    String downloadUrl = getUrlEntity.getData().getRedirect();
    String suffix = DownloadUtil.getSuffixFromURL(downloadUrl);
    boolean isDrm = true;
    if (suffix != null) {
      isDrm = DownloadUtil.isDrmContent(suffix);
    }
    String downloadDestinationPath = getDownloadDestinationPath();
    // An empty destination path shows the storage dialog and returns false, so the caller does not
    // open the main screen.
    if (DmmCommonUtil.isEmpty(downloadDestinationPath)) {
      showSdCardInsertedConfirmationDialog();
      return false;
    }
    File file = new File(downloadDestinationPath);
    // dlRate must be numeric because Integer.parseInt is applied to it. Part defaults to 1 through
    // IntegerUtil. The removable flag comes from the chosen destination directory.
    DownloadParams params =
        new DownloadParams(
            downloadUrl,
            listEntityContents.contents.shopName,
            new DownloadFileName(
                listEntityContents.contents.parentProductId,
                Integer.parseInt(listEntityContents.contents.dlRate),
                IntegerUtil.parseInt(listEntityContents.contents.dlPartNo, 1),
                isDrm),
            downloadDestinationPath,
            Environment.isExternalStorageRemovable(file),
            listEntityContents.contents.title,
            IntegerUtil.parseInt(listEntityContents.contents.dlPartNo, 1),
            listEntityContents.contents.mylibraryId,
            listEntityContents.contents.contentId,
            listEntityContents.contents.parentProductId,
            Integer.parseInt(listEntityContents.contents.dlRate),
            listEntityContents.contents.packageImageUrl,
            listEntityContents.contents.isAdult,
            quality,
            userSecretsHostService.fetchUserSecrets().getUserId());
    downloadRelatedHostService.enqueue(params);

    return true;
  }

  /**
   * ダウンロード先ディレクトリのパス文字列を返す
   *
   * @return ダウンロードの保存先ディレクトリのパス文字列
   */
  private String getDownloadDestinationPath() {
    String path;
    // Any save-path state other than SAVEPATH_EXTERNAL selects internal storage.
    if (DownloadSettingEntity.getInstance(this).getSavePathState() == DownloadSettingEntity.SAVEPATH_EXTERNAL) {
      // SDカードにダウンロードをする設定
      path = StorageUtil.getExternalStoragePath(this);
    } else {
      // 端末にダウンロードをする設定
      path = StorageUtil.getInternalStoragePath(this);
    }
    return path;
  }

  /**
   * Uses REQ_SD_CARD_UNMOUNT so its OK button routes to startMainActivity in onDialogResult.
   */
  private void showSdCardInsertedConfirmationDialog() {
    SimpleAlertDialogFragment.SimpleAlertDialogBuilder builder =
        new SimpleAlertDialogFragment.SimpleAlertDialogBuilder();
    builder
        .setMessage(R.string.download_message_sd_card_inserted_confirmation)
        .setPositiveButton(android.R.string.ok)
        .setRequestCode(REQ_SD_CARD_UNMOUNT);
    BaseDialogFragment2 dialog = builder.build();
    dialog.show(getSupportFragmentManager(), null);
  }

  /** URL取得処理の異常系 */
  private void getUrlError(DmmApiError error, int requestCode) {
    // The loading dialog is dismissed first in every error case.
    dismissDialog();
    switch (error.getErrorCode()) {
      case 200014: // アカウント間違え
        // If DmmCommonUtil.isEmpty judges the fragment manager empty, no dialog is shown and the
        // activity stays open.
        if (DmmCommonUtil.isEmpty(getSupportFragmentManager())) return;
        DialogHelper dialogHellper = new DialogHelper(getSupportFragmentManager());
        // The request code tells onDialogResult whether to resume download or streaming after the
        // user logs in again.
        dialogHellper.showAccountChangeDialog(requestCode, R.string.dialog_account_change_confirm_title);
        break;

      default: // その他
        // Other errors show the server message as a toast and leave the activity open.
        Toast.makeText(mContext, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * the method to check if it has been allowed to download this time
   *
   * @return true : be able to download, false: unable to download
   */
  private boolean isNetworkDownloadable() {
    // Download is blocked only when the Wi-Fi-only setting is on and the network is cellular. In
    // that case the warning dialog is shown here before false is returned.
    boolean isDownloadable = true;
    if (getIsDownloadWithWiFiOnlyHostService.get()) {
      if (NetworkUtil.isCellularNetwork(mContext)) {
        isDownloadable = false;
        SimpleAlertDialogFragment.SimpleAlertDialogBuilder builder =
                new SimpleAlertDialogFragment.SimpleAlertDialogBuilder();
        builder
                .setMessage(R.string.download_cellular_network_setting_msg)
                .setPositiveButton(R.string.download_cellular_network_setting_msg_yes)
                .setNegativeButton(R.string.download_cellular_network_setting_msg_no)
                .setRequestCode(REQ_MOBILE_DOWNLOAD);
        BaseDialogFragment2 dialog = builder.build();
        dialog.show(getSupportFragmentManager(), null);
      }
    }
    return isDownloadable;
  }

  /**
   * Both progress helpers allow for a null dialog, which is the case before init has run.
   */
  private void showDialog() {
    if (mProgressDialog != null) {
      mProgressDialog.show();
    }
  }

  private void dismissDialog() {
    if (!isFinishing() && mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  private void showLogin(int requestCode) {
    // The request code is kept by the view model and read back through getLoginRequestCode in
    // onLoginResult to choose what resumes.
    intentReceiverViewModel.login(requestCode);
  }

  private void startMainActivity() {
    Intent intent = new Intent(mContext, MainActivity.class);
    // CALLED_FROM_WEB is true here and false when opening download settings.
    intent.putExtra(CALLED_FROM_WEB, true);
    startActivity(intent);
    finish();
  }

  private void startDlSettingActivity() {
    Intent intent = new Intent(mContext, DlSettingPreferenceActivity.class);
    intent.putExtra(CALLED_FROM_WEB, false);
    startActivity(intent);
    finish();
  }

  /** ViewModelのログイン結果とエラーを監視する */
  private void observe() {
    this.intentReceiverViewModel
        .getLoginResultLiveData()
        .observe(
            this,
            isSuccess -> {
              // Saved resume-login data is removed on every login result, success or failure,
              // before routing.
              PreferencesUtil.remove(this, "resume_login_data");
              onLoginResult(isSuccess);
            });

    // Login failure and cancellation close the activity, while other errors leave it open; the
    // handler returns false for every error.
    this.intentReceiverViewModel.getErrorLiveData().observe(this, e -> {
            if (e instanceof LoginFailure) {
              finish();
            } else if (e instanceof LoginCancelError) {
              finish();
            }
            return false;
          });
  }

  private void onLoginResult(Boolean isSuccess) {
    // Only the two after-login codes resume work, and a failed login finishes the activity.
    switch (intentReceiverViewModel.getLoginRequestCode()) {
      case REQ_STREAMING_AFTER_LOGIN:
        if (!isSuccess) {
          finish();
        } else {
          // Rerunning playHandling with the saved URI chooses the free, monthly, normal or
          // direct-play route again, now with the user logged in.
          playHandling(getIntentUri());
        }
        break;

      case REQ_DOWNLOAD_AFTER_LOGIN:
        if (!isSuccess) {
          finish();
        } else {
          startDownload(getIntentUri());
        }
        break;

      default: // NOP
        break;
    }
  }

  /**
   * A pending release flag in the passcode library becomes the app-level release lock and is then
   * cleared.
   */
  private void releasePassLock() {
    PassCodeLibrary passCodeLibrary = new PassCodeLibrary(getApplicationContext());
    if (passCodeLibrary.isReleasePassLock()) {
      passCodeLibrary.setAppReleaseLock(true);
      passCodeLibrary.setReleasePassLock(false);
    }
  }
}
