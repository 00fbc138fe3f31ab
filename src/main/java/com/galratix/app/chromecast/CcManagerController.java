/*
 * Passes Cast session and playback events to one CcManager. A caller gives its manager to prepare
 * and then calls activate, which adds the session listener once, hooks the status callback onto
 * the current session's RemoteMediaClient and calls start. A started or resumed session
 * re-attaches the callback, an ending session calls finish and an ended one detaches it. The
 * controller is a process-wide singleton, so every caller shares its state.
 */
package com.galratix.app.chromecast;

import android.content.Context;

import com.galratix.app.player.chromecast.CastContextFactory;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * キャストセッションとレシーバーの再生状態を監視し、{@link CcManager} へ伝えるクラス。
 * prepare で対象を渡し、activate で監視を始める。
 */
public final class CcManagerController {

    private static CcManagerController sInstance;

    /** Null when Cast is unavailable on the device; then activate does nothing. */
    private final CastContext mCastContext;

    /**
     * Set by prepare; a later prepare replaces the receiver of events, and while it is null every
     * event is dropped.
     */
    private CcManager mManager;

    /**
     * The one client that mRemoteCallback is registered on; attach and detach keep this field and
     * the registration in step.
     */
    private RemoteMediaClient mRemoteMediaClient;

    /**
     * Prevents a second addSessionManagerListener when activate is called again.
     */
    private boolean mActive = false;

    private final RemoteMediaClient.Callback mRemoteCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            final RemoteMediaClient client = mRemoteMediaClient;
            // Status is null before the receiver has reported any media, and that case is skipped.
            final MediaStatus status = client == null ? null : client.getMediaStatus();
            // Only an idle player whose idle reason is FINISHED counts as completed; idle after a
            // stop, an error or an interruption carries another reason and is ignored.
            if (mManager != null && status != null
                    && status.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE
                    && status.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                mManager.completePlaying();
            }
        }
    };

    private final SessionManagerListener<CastSession> mSessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            attach(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
            // finish is sent while the session is still ending, before onSessionEnded drops the
            // client.
            if (mManager != null) {
                mManager.finish();
            }
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            detach();
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            attach(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    private CcManagerController(Context context) {
        // Cast is looked up only when CastContextFactory reports it available; otherwise
        // mCastContext stays null and activate returns at once.
        mCastContext = CastContextFactory.availableCast(context) ? CastContext.getSharedInstance(context) : null;
    }

    public static synchronized CcManagerController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CcManagerController(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 状態を伝える相手を設定する
     */
    public void prepare(CcManager manager) {
        mManager = manager;
    }

    /**
     * セッションの監視を始め、相手の start を呼ぶ。二度目以降の呼び出しでは登録し直さない。
     */
    public void activate() {
        if (mCastContext == null) {
            return;
        }
        if (!mActive) {
            mCastContext.getSessionManager().addSessionManagerListener(mSessionListener, CastSession.class);
            mActive = true;
        }
        // Attaching here covers a session that was already running before the listener was added,
        // for which onSessionStarted does not arrive.
        attach(mCastContext.getSessionManager().getCurrentCastSession());
        if (mManager != null) {
            mManager.start();
        }
    }

    private void attach(CastSession session) {
        final RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        // Attaching the same client again, or null while already detached, does nothing, so
        // repeated activate calls leave one registration.
        if (client == mRemoteMediaClient) {
            return;
        }
        detach();
        mRemoteMediaClient = client;
        if (client != null) {
            client.registerCallback(mRemoteCallback);
        }
    }

    private void detach() {
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(mRemoteCallback);
            mRemoteMediaClient = null;
        }
    }
}
