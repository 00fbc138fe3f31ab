/*
 * Drives DRM handling for one video screen. openAsync closes any earlier session, then either
 * starts an asynchronous DcfLoadBranch for a new URI or, when a source is already loaded for the
 * same URI, runs checkRights. checkRights looks up the stored rights for the DCF header's URI and
 * ends by calling one sink callback: onRightsChecked with the plain source URI or a local
 * DcfHttpServer URL, onAcquireRights to start acquisition, or onError. The server, plug observer
 * and two flags are shared state. close tears down the server and the observer, and the flags
 * survive activity recreation through saveInstanceState and restoreInstanceState.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import jp.co.ixnerex.drm.android.dcfpack.DcfMetaHeader;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;
import jp.co.ixnerex.drm.android.os.hdmi.HdmiPlugObserver;
import jp.co.ixnerex.drm.android.os.hdmi.HdmiRegistry;
import jp.co.ixnerex.drm.android.proxy.DcfHttpServer;
import jp.co.ixnerex.drm.android.proxy.DcfInputSource;
import jp.co.ixnerex.drm.android.proxy.InputBranch;
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction;
import jp.co.ixnerex.drm.android.pub.exceptions.AcquireRightsFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.HdmiOutputForbiddenException;
import jp.co.ixnerex.drm.android.pub.exceptions.SchemeNotSupportedException;
import jp.co.ixnerex.toolbox.util.TbLog;

/** 動画再生アクティビティ内部でDRM処理を行なうためのヘルパーです。 */
public class DrmActivity implements WsdVideoInteraction.Facade {

    public final Context context;
    /**
     * Receives every outcome of opening and checking: the playable URI, the request to acquire
     * rights, or an error.
     */
    public final WsdVideoInteraction.Sink sink;

    /**
     * Created lazily by getPlugObserver and then reused, so register and unregister always act on
     * the same instance.
     */
    public PlugStateObserver plugObserver;
    /**
     * Non-null only while content is being served; PlugStateObserver uses it to tell whether
     * playback is running.
     */
    public DcfHttpServer server;

    public static final String RIGHTS_ACQUIRED_EXTRA
        = DrmActivity.class.getName() + ".is_rights_already_acquired";
    public static final String COUNT_DECREMENTED_EXTRA
        = DrmActivity.class.getName() + ".is_rights_count_decremented";

    /**
     * rightsAcquired lets each instance start acquisition at most once. countDecremented makes the
     * play count drop only once, even when checkRights runs again after acquisition or after
     * recreation.
     */
    public boolean rightsAcquired, countDecremented;

    public final TbLog log = TbLog.from(this);

    /**
     * Replaced on each openAsync; forbidHdmiOutput is read both in checkRights and on every plug
     * event.
     */
    public WsdVideoInteraction.OpenParams openParams = WsdVideoInteraction.OpenParams.standard;

    /**
     * Only read in this class; openAsync reuses a loaded source only when the requested URI equals
     * sourceUri.
     */
    public DcfInputSource source;
    public Uri sourceUri;
    public InputBranch branch;

    /**
     * Returns null when there is no source or no header, and a null result makes checkRights pass
     * sourceUri to the sink without any rights lookup.
     */
    public final String getDcfUri() {
        DcfRawHeader header = null;
        if (source != null) {
            header = source.getDcfHeader();
        }
        return header == null ? null : header.uri;
    }

    /** コンストラクタ。
     *
     * @param context 呼び出し元のコンテキスト。
     * @param sink 状態変化をDRM処理の呼び出し元へ通知するためのコールバック。
     */
    public DrmActivity(Context context, WsdVideoInteraction.Sink sink) {
        this.context = context;
        this.sink = sink;
    }

    public final class PlugStateObserver extends HdmiPlugObserver {
        @Override
        public void onPlugStateChanged(boolean plugged) {
            // Plug events are ignored until the server is running; before that, checkRights checks
            // the HDMI state itself.
            if (server != null) {
                handleHdmiOutput(plugged);
            }
        }
    }

    /**
     * Returns true only when output is plugged and forbidden; it then closes the session and
     * reports HdmiOutputForbiddenException, so callers must stop. Unplug events always return
     * false.
     */
    public final boolean handleHdmiOutput(boolean plugged) {
        if (plugged && openParams.forbidHdmiOutput) {
            closeSilently();
            sink.onError(new HdmiOutputForbiddenException());
            return true;
        }
        return false;
    }

    public final HdmiRegistry createHdmiRegistry() {
        return new HdmiRegistry(context);
    }

    public final HdmiPlugObserver getPlugObserver() {
        if (plugObserver == null) {
            plugObserver = new PlugStateObserver();
        }
        return plugObserver;
    }

    /** 権利の有効性をチェックします。
     * @param reacquire 権利が無効の場合、再取得するか否か。 */
    public final void checkRights(boolean reacquire) {
        String uri = getDcfUri();
        boolean doAcquire;
        // No DCF URI: watch HDMI and hand the sink the source URI unchanged, with no rights lookup
        // and no server.
        if (uri == null) {
            getPlugObserver().register(createHdmiRegistry());
            sink.onRightsChecked(sourceUri);
            return;
        }
        RightsStore.RightsInfo rights = null;
        try {
            rights = new RightsStore(context).loadLocked(uri);
        } catch (IOException ignored) {}
        // Missing or unreadable rights give doAcquire false, so acquireRights starts acquisition
        // unless this instance already did.
        if (rights == null) {
            doAcquire = false;
        } else if (rights.isValid()) {
            // The current HDMI state is checked once before the server starts; later changes reach
            // PlugStateObserver.
            if (handleHdmiOutput(createHdmiRegistry().isPluggedIn())) {
                return;
            }
            // A null count is left as is. Example: count 3 is saved as 2 and the flag blocks a
            // second decrement on a repeated check; if saving fails the flag stays false, so the
            // next check tries again.
            if (!countDecremented) {
                Integer count = rights.count;
                if (count != null) {
                    rights.count = count - 1;
                    try {
                        final RightsStore store = new RightsStore(context);
                        final String dcfUri = getDcfUri();
                        synchronized (RightsStore.LOCK) {
                            store.save(dcfUri, rights);
                        }
                        countDecremented = true;
                    } catch (IOException ignored) {}
                }
            }
            // The server is built from the loaded source and the stored key, and the sink gets the
            // server's URL instead of the original URI.
            server = new DcfHttpServer(context, source, rights.keyValue);
            server.start();
            getPlugObserver().register(createHdmiRegistry());
            sink.onRightsChecked(Uri.parse(server.getUrl()));
            return;
        } else {
            // Invalid rights: reacquire true gives doAcquire false, which starts acquisition;
            // reacquire false gives true, which reports AcquireRightsFailureException.
            doAcquire = !reacquire;
        }
        acquireRights(doAcquire);
    }

    public final void acquireRights(boolean doIt) {
        // doIt true always reports failure, as does a second call after rightsAcquired is set.
        // Example: a checkRights after an acquisition that left no valid rights ends in onError.
        // Otherwise StartParam carries the DCF URI and the header's RightsIssuer metadata.
        if (doIt || rightsAcquired) {
            sink.onError(new AcquireRightsFailureException());
        } else {
            rightsAcquired = true;
            sink.onAcquireRights(new WsdAcquireRightsInteraction.StartParam(getDcfUri(),
                source.getDcfHeader().meta.get(DcfMetaHeader.Key.RightsIssuer)
            ));
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // A null bundle keeps the current flag values.
        if (savedInstanceState == null) return;
        rightsAcquired = savedInstanceState.getBoolean(RIGHTS_ACQUIRED_EXTRA, false);
        countDecremented = savedInstanceState.getBoolean(COUNT_DECREMENTED_EXTRA, false);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putBoolean(COUNT_DECREMENTED_EXTRA, countDecremented);
        outState.putBoolean(RIGHTS_ACQUIRED_EXTRA, rightsAcquired);
    }

    @Override
    public void close() throws IOException {
        branch = null;
        DcfHttpServer currentServer;
        currentServer = server;
        // The field is cleared before shutdown, so a plug event arriving meanwhile sees null and
        // does not call handleHdmiOutput.
        server = null;
        if (currentServer != null) {
            currentServer.shutdown();
        }
        getPlugObserver().unregister(createHdmiRegistry());
    }

    @Override
    public void closeSilently() {
        try {
            close();
        } catch (IOException ignored) {}
    }

    @Override
    public void openAsync(Uri contentUri) {
        openAsync(contentUri, null);
    }

    @Override
    public void openAsync(Uri contentUri, WsdVideoInteraction.OpenParams params) {
        // Ends any earlier server and observer registration first, so a reopen starts from a
        // stopped state.
        closeSilently();
        if (params == null) {
            params = WsdVideoInteraction.OpenParams.standard;
        }
        openParams = params;
        final boolean reacquire = params.reacquireRights;
        if (source == null) {
            try {
                branch = new DcfLoadBranch(
                    this, context, new URI(contentUri.toString()), contentUri, reacquire
                );
                branch.loadAsync();
            } catch (URISyntaxException | SchemeNotSupportedException e) {
                sink.onError(e);
            }
        } else {
            // A loaded source is bound to one URI; asking for another throws
            // IllegalArgumentException.
            if (!contentUri.equals(sourceUri)) {
                throw new IllegalArgumentException("URI must be same.");
            }
            checkRights(reacquire);
        }
    }

    @Override
    @Deprecated
    public void openAsync(Uri contentUri, boolean reacquireRights) {
        // Maps the boolean onto the standard params with only reacquireRights changed.
        openAsync(contentUri, WsdVideoInteraction.OpenParams.standard
          .renew_reacquireRights(reacquireRights));
    }

    @Override
    public MediaSourceInfo getMediaSourceInfo() {
        return (source == null) ? null : source.getMediaSourceInfoOrNull();
    }

    @Override
    public WsdMetadata getMetadataOrNull() {
        DcfRawHeader header = null;
        if (source != null) {
            header = source.getDcfHeader();
        }
        return (header == null) ? null : new WsdMetadata(header);
    }

    @Override
    public String getPackageUrnOrNull() {
        DcfRawHeader header = null;
        if (source != null) {
            header = source.getDcfHeader();
        }
        return (header == null) ? null : header.getPackageUrn();
    }

    @Override
    public Uri getSourceUriOrNull() {
        return sourceUri;
    }

    @Override
    public boolean isNetworkErrorOccurred() {
        // Reports false while no source is loaded, as isStreaming does.
        return (source != null) ? source.isNetworkError() : false;
    }

    @Override
    public boolean isStreaming() {
        return (source != null) ? source.isStreaming() : false;
    }

    @Override
    public boolean onAcquireRightsResult(int resultCode, Intent data) {
        final WsdAcquireRightsInteraction.ResultCode code =
            WsdAcquireRightsInteraction.ResultCode.from(resultCode);
        // Returns false only for ESCAPING; every other result code returns true.
        switch (code) {
            case ESCAPING:
                return false;
            default:
                return true;
        }
    }
}
