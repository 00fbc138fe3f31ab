/*
 * A process-wide singleton that holds Chromecast playback state: raw API parameters, the shared
 * CastContentParams object, a static MediaInfo and resume-position bookkeeping.
 * setSessionManagerListener has to run before the session listener or updateResumePosition is
 * used, because it creates mResumeUtil. It also registers the listener, which saves the stream
 * position into the given entity as a session ends, then removes itself and any media-client
 * callback. setRemoteMediaClientListener keeps at most one client callback registered. When it
 * sees playback finish right after a playing state, it writes position 0 for that content and
 * releases itself.
 */
package com.galratix.app.player.chromecast;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.params.CastContentParams;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.player.resume.utility.ResumeUtil;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *Chromecastの管理クラス
 */

public class CCManager {

    /**
     * シングルトンインスタンス
     */
    private static CCManager sInstance = null;

    /**
     * APIから取得したGoogleCast用コンテンツ再生に必要なパラメータ
     */
    private Map<String, Object> mUrlParams;

    /**
     * APIから取得したGoogleCast用コンテンツ再生に必要なmessageパラメータ
     */
    private String mUrlMessage;

    /**
     * CastContext
     */
    private CastContext mCastContext;
    /**
     *
     * GoogleCastで再生するコンテンツのパラメータ
     */
    private CastContentParams mCastContentParams;

    /**
     * キャスト用のMediaInfo
     */
    private static MediaInfo sMediaInfo;

    /**
     * 再生位置保存用の util
     */
    private ResumeUtil mResumeUtil;

    /**
     * 再生位置保存用の entity
     */
    private ResumeContentsEntity mResumeContentsEntity;

    /**
     * RemoteMediaClientのCallback二重登録防止の為に使用
     */
    private boolean mIsSetAlreadyListener = false;

    /**
     * Callbackを登録中のRemoteMediaClient
     */
    private RemoteMediaClient mRemoteMediaClient;

    /**
     * 登録中のRemoteMediaClientのCallback
     */
    private RemoteMediaClient.Callback mRemoteMediaClientCallback;

    /**
     * Chromecastの設定,状態監視 Listener
     */
    private SessionManagerListener<CastSession> mSessionManagerListener = new SessionManagerListener<CastSession>() {
        // Reads the position while the session still exists. Both null checks are needed because a
        // session can end with no client or no status.
        @Override
        public void onSessionEnding(CastSession session) {

            if (session.getRemoteMediaClient() != null && session.getRemoteMediaClient().getMediaStatus() != null) {
                long pos = session.getRemoteMediaClient().getMediaStatus().getStreamPosition();
                mResumeUtil.reflectionResumeContents(mResumeContentsEntity, pos);
            }
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {

            // The listener removes itself, so later sessions are not tracked until
            // setSessionManagerListener is called again.
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener,
                    CastSession.class);
            releaseRemoteMediaClientListener();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }
    };

    /**
     * シングルトンインスタンスを取得
     *
     * @return シングルトンインスタンス
     */
    public static CCManager getInstance() {
        // The instance is created on first call and kept for the life of the process.
        if (null == sInstance) {
            sInstance = new CCManager();
        }
        return sInstance;
    }

    /**
     * コンストラクタ
     */
    private CCManager() {
        // Holds the shared params singleton, so every setter below changes state that other
        // holders of that object also see.
        mCastContentParams = CastContentParams.getInstance();
    }

    /**
     * @return Map
     */
    public Map<String, Object> getApiParams() {
        return mUrlParams;
    }

    /**
     * @param params Map<String, Object>
     */
    public void setApiParams(Map<String, Object> params) {
        mUrlParams = params;
    }

    /**
     * @return String
     */
    public String getApiMessage() {
        return mUrlMessage;
    }

    /**
     * @param params String
     */
    public void setApiMessage(String params) {
        mUrlMessage = params;
    }

    /**
     * @return CastContentParams
     */
    public CastContentParams getCastContentParams() {
        return mCastContentParams;
    }

    /**
     * @param title    title
     * @param url      url
     * @param imageurl imageurl
     */
    public void setMediaInfo(String title, String url, String imageurl) {
        // Builds the same MediaInfo with no custom data attached.
        setMediaInfo(title, url, imageurl, null);
    }

    /**
     * @param title      title
     * @param url        url
     * @param imageurl   imageurl
     * @param customData
     */
    public void setMediaInfo(String title, String url, String imageurl, JSONObject customData) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        // An empty image URL is skipped, so the metadata then has no image.
        if (!DmmCommonUtil.isEmpty(imageurl)) {
            movieMetadata.addImage(new WebImage(Uri.parse(imageurl)));
        }
        // Stored in a static field, so only the last built MediaInfo is kept. The content type is
        // the Smooth Streaming manifest type, sent as buffered (non-live) media.
        sMediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/vnd.ms-sstr+xml")
                .setMetadata(movieMetadata)
                .setCustomData(customData)
                .build();
    }

    /**
     * @return MediaInfo
     */
    public MediaInfo getMediaInfo() {
        return sMediaInfo;
    }

    /**
     * @param productId   productId
     * @param contentId   contentId
     * @param partNo      partNo
     * @param bitrate     bitrate
     * @param playBack    playBack
     * @param title       title
     * @param image       image
     * @param mylibraryId mylibraryId
     * @param paid        paid
     */
    public void setCastContentParams(String productId, String contentId, String partNo, String bitrate,
                                     String playBack, String title, String image, String mylibraryId, String paid) {
        mCastContentParams.setProductId(productId);
        mCastContentParams.setContentId(contentId);
        // Only this overload sets the product and content IDs. The shorter one leaves them as they
        // are, so it changes part and playback details for the same content.
        setCastContentParams(partNo, bitrate, playBack, title, image, mylibraryId, paid);
    }

    /**
     * @param partNo      partNo
     * @param bitrate     bitrate
     * @param playBack    playBack
     * @param title       title
     * @param image       image
     * @param mylibraryId mylibraryId
     * @param paid        paid
     */
    public void setCastContentParams(String partNo, String bitrate,
                                     String playBack, String title, String image, String mylibraryId, String paid) {
        mCastContentParams.setPartNo(partNo);
        mCastContentParams.setBitrate(bitrate);
        mCastContentParams.setPlayType(playBack);
        mCastContentParams.setTitle(title);
        mCastContentParams.setImage(image);
        mCastContentParams.setMylibraryId(mylibraryId);
        mCastContentParams.setPast(paid);

        if (!DmmCommonUtil.isEmpty(image)) {
            mCastContentParams.setImage(image);
        }
    }

    /**
     * @param url         url
     * @param licenseUrl  licenseUrl
     * @param licenseData licenseData
     */
    public void setCastContentUrl(String url, String licenseUrl, String licenseData) {
        mCastContentParams.setUrl(url);
        mCastContentParams.setLicenseUrl(licenseUrl);
        mCastContentParams.setLicenseData(licenseData);
    }

    /**
     * @param url url
     */
    public void setUrl(String url) {
        mCastContentParams.setUrl(url);
    }

    /**
     * @param customData
     * @return　同じコンテンツを再生しているかどうか判定
     */
    public boolean isSameContent(JSONObject customData) {
        // Returns true only when custom data is present and both its product_id and part equal the
        // stored values. A missing key throws JSONException and gives false, and a non-string JSON
        // value never equals the stored string.
        boolean ret = false;
        try {
            if (customData != null &&
                    mCastContentParams.getProductId().equals(customData.get("product_id"))
                    && mCastContentParams.getPartNo().equals(customData.get("part"))) {
                ret = true;
            }
        } catch (JSONException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Chromecastの再生時間を反映させる
     *
     * @param customData
     * @param pos
     */
    public void updateResumePosition(JSONObject customData, int pos) {
        // The entity is looked up from the receiver's custom data rather than taken from
        // mResumeContentsEntity, so the position goes to whatever content is actually playing.
        ResumeContentsEntity entity = mResumeUtil.getResumeContentsEntityByCustomData(customData);
        mResumeUtil.reflectionResumeContents(entity, pos);
    }

    public void setSessionManagerListener(Context context, ResumeContentsEntity entity) {

        // The resume util is created even when Cast is unavailable, so resume updates still have
        // somewhere to write.
        mResumeUtil = new ResumeUtil(context);
        // getSharedInstance can throw when Cast cannot be used, so it is only called after the
        // probe succeeds. Otherwise mCastContext keeps its earlier value.
        if (CastContextFactory.availableCast(context)) {
            mCastContext = CastContext.getSharedInstance(context);

            mCastContext.getSessionManager().addSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
        }

        // This entity receives the position that onSessionEnding saves.
        mResumeContentsEntity = entity;
    }

    /**
     * @param context
     */
    public void setRemoteMediaClientListener(final Context context, final RemoteMediaClient remoteMediaClient) {

        // The guard skips only the client already registered. A different client replaces the
        // previous registration.
        if (mIsSetAlreadyListener && mRemoteMediaClient == remoteMediaClient) {
            // The guard skips a repeat registration for the same client, so it is never given a
            // second callback.
            return;
        }
        // Any earlier callback is unregistered from its own client before the new one is built.
        releaseRemoteMediaClientListener();

        mRemoteMediaClientCallback = new RemoteMediaClient.Callback() {
            // Each callback has its own state, starting as unknown. For example, updates of
            // PLAYING then IDLE/FINISHED show the toast and save 0, but if the first update seen
            // is already IDLE/FINISHED, nothing happens.
            int lastPlayerState = MediaStatus.PLAYER_STATE_UNKNOWN;

            @Override
            public void onStatusUpdated() {
                MediaInfo info = remoteMediaClient.getMediaInfo();
                MediaStatus status = remoteMediaClient.getMediaStatus();
                // Updates without media info or status are ignored entirely, including the state
                // tracking below.
                if (info == null || status == null) {
                    return;
                }

                if (remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {

                    if (lastPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
                        Toast.makeText(context, R.string.cast_play_finish, Toast.LENGTH_SHORT).show();

                        // Saving position 0 makes the next playback of that content start from the
                        // beginning.
                        updateResumePosition(info.getCustomData(), 0);
                        // After release the guard no longer matches, so a later call registers a
                        // fresh callback.
                        releaseRemoteMediaClientListener();
                    }
                }

                // Also runs after a release, but it only updates this callback's own field.
                lastPlayerState = remoteMediaClient.getPlayerState();
            }

            @Override
            public void onMetadataUpdated() {

            }

            @Override
            public void onQueueStatusUpdated() {

            }

            @Override
            public void onPreloadStatusUpdated() {

            }

            @Override
            public void onSendingRemoteMediaRequest() {

            }

            @Override
            public void onAdBreakStatusUpdated() {

            }
        };

        // The client and flag are recorded only after registration, so the guard above matches
        // only a callback that was actually registered.
        remoteMediaClient.registerCallback(mRemoteMediaClientCallback);
        mRemoteMediaClient = remoteMediaClient;
        mIsSetAlreadyListener = true;
    }

    /**
     * If nothing is registered it only clears the fields. Clearing all three lets the next
     * setRemoteMediaClientListener call through.
     */
    private void releaseRemoteMediaClientListener() {
        if (mRemoteMediaClient != null && mRemoteMediaClientCallback != null) {
            mRemoteMediaClient.unregisterCallback(mRemoteMediaClientCallback);
        }
        mRemoteMediaClient = null;
        mRemoteMediaClientCallback = null;
        mIsSetAlreadyListener = false;
    }
}
