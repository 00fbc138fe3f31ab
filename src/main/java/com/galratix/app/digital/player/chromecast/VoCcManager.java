/*
 * Saves where the media loaded on the Cast receiver has got to, so playback can resume later. One
 * shared instance holds the CastContext set by init and the CastPositionSaver set by
 * setCastPositionSaver. Until both are set, finish, completePlaying and updateResumePosition
 * return without doing anything. Each query first calls getCastParams, which goes from the session
 * manager to the current session, then its RemoteMediaClient, then its MediaInfo. The save path
 * turns that MediaInfo into DmmMediaMetadata, drops an item whose custom data has a missing or
 * empty product_id, and parses bitrate and part with a fallback of 0.
 */
package com.galratix.app.digital.player.chromecast;

import android.content.Context;
import android.text.TextUtils;

import com.galratix.app.player.chromecast.CastContextFactory;
import com.galratix.app.chromecast.CcManager;
import com.galratix.app.digital.chromecast.DmmMediaMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chromecast制御クラス。
 */
public class VoCcManager implements CcManager {
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static VoCcManager sInstance;

    /**
     * @return インスタンス
     */
    public static VoCcManager getInstance() {
        if (sInstance == null) {
            sInstance = new VoCcManager();
        }
        return sInstance;
    }

    /**
     * 画面閉じるのに呼んでこの情報を保持をする
     */
    @Override
    public void finish() {
        // Saves the receiver's current approximate position; does nothing when no media is loaded
        // on the receiver.
        updateResumePosition();
    }

    /**
     * 再生完了時に呼び出す
     */
    @Override
    public void completePlaying() {
        final CastParams castParams = getCastParams();
        if (castParams == null) {
            return;
        }
        // Records position 0 rather than the live position, so the finished item's resume point
        // goes back to the start.
        updateResumePosition(castParams.mediaInfo, 0);
    }

    @Override
    public void start() {
    }

    /**
     * キャストのパラメータクラス
     */
    private static class CastParams {
        /**
         * The receiver's media and its approximate stream position in milliseconds, read together
         * in one getCastParams call.
         */
        MediaInfo mediaInfo;
        long position;

        public CastParams(MediaInfo mediaInfo, long position) {
            this.mediaInfo = mediaInfo;
            this.position = position;
        }
    }

    private VoCcManager() {
    }

    /**
     * Stays null until setCastPositionSaver is called, and while it is null every save returns
     * early.
     */
    private CastPositionSaver castPositionSaver;

    public void setCastPositionSaver(CastPositionSaver castPositionSaver) {
        this.castPositionSaver = castPositionSaver;
    }

    /**
     * @return リモートのMediaMetadataを返す。（キャスト側のメタ情報）
     */
    public DmmMediaMetadata getDmmMediaMetadata() {
        final CastParams castParams = getCastParams();
        if (castParams == null) {
            return null;
        }
        // Reads the metadata of what the receiver has loaded, not the local player; returns null
        // when nothing is being cast.
        return DmmMediaMetadata.convertFrom(castParams.mediaInfo);
    }

    /**
     * キャストと表示中のコンテンツが同じかどうか
     * @param sessionCustom コンテンツ情報
     * @param targetProductId 商品ID
     * @param targetPart パート
     * @return 同じであればtrue
     */
    public boolean isSameContent(JSONObject sessionCustom, String targetProductId, int targetPart) {
        boolean result = false;
        try {
            // A product_id stored as a JSON number never equals the String targetProductId. The
            // part is compared as text, so targetPart 2 matches either 2 or "2". A missing key
            // makes get throw JSONException, which leaves the result false.
            result = targetProductId.equals(sessionCustom.get("product_id"))
                    && String.valueOf(targetPart).equals(sessionCustom.get("part").toString());
        } catch (JSONException e) {
            // NOOP.
        }

        return result;
    }

    /**
     * Returns null at the first missing link: no CastContext (init not called, or Cast
     * unavailable), no current session, no remote client, or no loaded media.
     */
    private CastParams getCastParams() {
        if (mCastContext == null) {
            return null;
        }
        final SessionManager smgr = mCastContext.getSessionManager();
        final CastSession castSession = smgr.getCurrentCastSession();
        // セッションが取得できなければ処理しない
        if (castSession == null) {
            return null;
        }
        final RemoteMediaClient cs = castSession.getRemoteMediaClient();
        if (cs == null) {
            return null;
        }

        final MediaInfo mediaInfo = cs.getMediaInfo();
        if (mediaInfo == null) {
            return null;
        }
        // The position is read here, so it is the position when getCastParams is called, not when
        // the saver later stores it.
        return new CastParams(mediaInfo, cs.getApproximateStreamPosition());
    }

    /**
     * 再生時間などプレーヤーの状態を保持する
     */
    public void updateResumePosition() {
        final CastParams castParams = getCastParams();
        if (castParams == null) {
            return;
        }

        updateResumePosition(castParams.mediaInfo, castParams.position);
    }

    /**
     * 再生時間などプレーヤーの状態を保持する
     * @param mediaInfo 再生対象の情報
     * @param position 対象の再生位置
     */
    private void updateResumePosition(MediaInfo mediaInfo, long position) {
        // 情報の保存先が初期化されていない場合は処理しない
        if (castPositionSaver == null) {
            return;
        }

        final DmmMediaMetadata mediaMetadata = DmmMediaMetadata.convertFrom(mediaInfo);
        if (mediaMetadata == null) {
            // メタデータがない場合は処理しない
            return;
        }

        boolean isError = false;
        final JSONObject customData = mediaMetadata.getCustomData();
        try {
            // getString throws when product_id is absent, so a missing key stops the save just as
            // an empty value does. When customData is null, this check is skipped.
            if (customData != null && TextUtils.isEmpty(customData.getString("product_id"))) {
                isError = true;
            }
        } catch (JSONException e) {
            isError = true;
        }
        if (isError) {
            // 商品IDがない場合は保存せずに処理を終了する
            return;
        }

        // Stays null when customData is null or has no bitrate key. Integer.parseInt(null) throws
        // NumberFormatException, so parseInt then turns null into 0.
        String bitrateIndex = null;
        try {
            if (customData != null && customData.has("bitrate")) {
                bitrateIndex = customData.getString("bitrate");
            }
        } catch (JSONException e) {
        }

        // Part and bitrate arrive as strings: part "3" becomes 3, while null or "abc" becomes 0.
        castPositionSaver.savePosition(
                position,
                mediaMetadata.getContentId(),
                mediaMetadata.getProductId(),
                parseInt(bitrateIndex, 0),
                parseInt(mediaMetadata.getPart(), 0),
                mediaMetadata.getTitle(),
                mediaMetadata.isMonthly());
    }

    /**
     * Returns defaultValue for null, empty, non-numeric or out-of-range text; for example,
     * "2147483648" gives the default.
     */
    private int parseInt(final String value, final int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * If CastContextFactory reports Cast unavailable, mCastContext stays null and every query
     * returns null.
     */
    public void init(final Context context) {
        // Cast Context
        if (CastContextFactory.availableCast(context)) {
            mCastContext = CastContext.getSharedInstance(context);
        }
    }

    /** Cast Context */
    private CastContext mCastContext;
}
