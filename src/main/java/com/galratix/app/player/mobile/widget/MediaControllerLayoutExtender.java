/*
 * Moves a MediaController into a holder layout inflated into its old parent and adds a top panel
 * from a ViewStub. It exposes the hook frame, the panel controller and view lookup to widgets such
 * as the popup menu and volume controller. When built with an activity, it also registers itself
 * with the Chromecast manager. For streaming play it wires a cast button, shows or hides it as
 * routes come and go, and on selection hands the playback position to the cast session.
 */
package com.galratix.app.player.mobile.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.MediaController;

import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.callback.CastRouterCallback;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.mobile.onstream.activity.StreamPlayerActivity;
import com.galratix.app.util.ToastUtil;

/**
 * MediaControllerのコントローラ内laywoutを拡張します。
 *
 */
public class MediaControllerLayoutExtender implements View.OnClickListener, CastRouterCallback {

    /**
     * Chromecast接続ボタン
     */
    private ImageButton mChromecastBtn;

    /**
     * ChromecastManagerインスタンス
     */
    private ChromecastManager mChromecastManager;

    /**
     * CastManagerインスタンス
     */
    private CastManager mCastManager;

    private Activity mActivity;

    /** MediaController本体。 */
    @NonNull
    private final MediaController mMediaController;

    /** フローティングパネルコントローラ */
    @NonNull
    private final FloatingPanelController mPanel;

    @NonNull
    private final Context mContext;

    /** MediaControllerの親ViewGroupです。 */
    @NonNull
    private final ViewGroup mContent;

    /** 上レイアウト */
    @NonNull
    private final View mTopView;

    /** Popupを保持する領域です。 */
    @NonNull
    private final PanelFrameLayout mHook;

    /**
     * コンストラクタです。
     * @param media コントローラ本体です。
     */
    @SuppressLint("InflateParams")
    public MediaControllerLayoutExtender(Activity activity, @NonNull MediaController media, Define.PlayType type) {
        // The two-argument constructor must run first so that the top view exists. mActivity must
        // be set before initChromecast, which passes it to the manager.
        this(media, type);
        mActivity = activity;
        initChromecast(activity, type);
    }

    public MediaControllerLayoutExtender(@NonNull MediaController media, Define.PlayType type) {
        mMediaController = media;
        mPanel = new FloatingPanelController(mMediaController);
        mContext = mMediaController.getContext();

        // MediaControllerを親から外し、ホルダーレイアウト内に付け替える
        mContent = (ViewGroup) mMediaController.getParent();
        // The controller is removed from its parent, the holder is inflated into that same parent,
        // and the controller is then re-added inside the hook frame, because a view cannot have
        // two parents.
        mContent.removeView(mMediaController);

        if (Define.PlayType.streaming.equals(type)) {
            // Inflating with mContent as root attaches the holder to it, which is why later
            // lookups go through mContent.
            LayoutInflater.from(mContext).inflate(R.layout.cast_media_controller_holder, mContent);
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.video_media_controller_holder, mContent);
        }

        ViewStub VolumeHolderView = (ViewStub) findViewById(R.id.volumeControllerStubH);
        // Inflating the stub replaces it with the volume layout, which becomes the top view
        // holding the volume and cast widgets.
        mTopView = VolumeHolderView.inflate();
        mHook = (PanelFrameLayout) findViewById(R.id.mediaControllerFrame);
        mHook.addView(mMediaController);
    }

    @Override
    public void onClick(View view) {
        // Unless the content params report forbidden, a toast is shown and the route button is not
        // clicked. The toast uses a player-specific message when the content is marked not
        // supported. Only the forbidden case reaches clickMediaRouteButton.
        if (!mChromecastManager.getCastContentParams().isForbidden()) {
            if (mChromecastManager.getCastContentParams().isNotSupport()) {
                mChromecastManager.showToast(R.string.forbidden_cast_player);
            } else {
                mChromecastManager.showToast(R.string.forbidden_cast);
            }
            return;
        }
        mCastManager.clickMediaRouteButton();
    }

    @Override
    public void routeAdded() {
        // mChromecastBtn is assigned only for streaming in initChromecast. For any other play
        // type there is no cast button, and these route callbacks do nothing.
        if (mChromecastBtn == null) return;
        mChromecastBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void routeRemoved() {
        if (mChromecastBtn == null) return;
        mChromecastBtn.setVisibility(View.GONE);
    }

    @Override
    public void routeSelected() {
        if (mChromecastBtn == null) return;
        // Lite video content is refused with a toast, and the button is left unselected.
        if(mChromecastManager.getCastContentParams().isLiteVideo()){
            new ToastUtil(mContext).showToast(R.string.forbidden_cast_player);
            return;
        }
        // The resume position is copied into the cast params before the remote is booted. This
        // cast requires mActivity to be a StreamPlayerActivity.
        mChromecastManager.getCastContentParams().setPosition(((StreamPlayerActivity) mActivity).getResumePosition());
        mChromecastBtn.setSelected(true);
        mChromecastManager.bootRemocon(Define.BootType.player);
    }

    @Override
    public void routeUnselected() {
        if (mChromecastBtn == null) return;
        mChromecastBtn.setSelected(false);
    }


    private void initChromecast(Activity activity, Define.PlayType type){
        // Chromecast処理準備
        mChromecastManager = ChromecastManager.getInstance();
        mChromecastManager.setCastRouterCallback(this);
        mChromecastManager.setMediaRouterCallback();
        mChromecastManager.setActivity(mActivity);
        mCastManager = mChromecastManager.getCastManager();

        // ストリーミング再生時のみChromecastボタンを設定する
        if (Define.PlayType.streaming.equals(type)) {
            mChromecastBtn = (ImageButton) mTopView.findViewById(R.id.chromecastConnect);
            mChromecastBtn.setBackgroundResource(R.drawable.player_chromecast_icon);
            mChromecastBtn.setOnClickListener(this);
            MediaRouteButton mediaRouteButton =
                    (MediaRouteButton) mTopView.findViewById(R.id.media_route_button);
            mCastManager.addMediaRouteButton(mediaRouteButton);

            mChromecastManager.displayConnectView(mChromecastBtn);
        }
    }


    // MediaControllerのレイアウトを拡張ヘルパーメソッド
    public View findViewById(int id) {
        // Searches the whole former parent, so ids from the holder, the top view and the
        // controller's own layout can all be found.
        return mContent.findViewById(id);
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public FloatingPanelController getPanel() {
        return mPanel;
    }

    @NonNull
    public PanelFrameLayout getHook() {
        return mHook;
    }

    /**
     * MediaControllerの上に配置するレイアウトに音量変更コントローラーを接続します。
     * @param control コントローラと関連付けるControl
     * @return 音量コントローラー
     */
    @NonNull
    public VolumeController setupVolumeController(@Nullable MediaController.MediaPlayerControl control) {
        // Each call builds a new controller, which registers its own attach listener on the hook.
        return new VolumeController(mTopView, mHook, mPanel, control);
    }
}
