/*
 * Turns each kind of playback error into a response on the activity. Missing rights, unreadable
 * headers, HTTP errors, missing files and HDMI output each show one of the shared dialog ids. URI,
 * scheme and unclassified errors finish the activity. The dialogs are opened with showDialog, so
 * the activity has to create one for each id.
 */
package jp.co.ixnerex.drm.android.video;

import static jp.co.ixnerex.drm.android.video.VideoPlayerDialogs.DialogID.IDD_AcquireRightsFailure;
import static jp.co.ixnerex.drm.android.video.VideoPlayerDialogs.DialogID.IDD_HdmiOutputForbidden;
import static jp.co.ixnerex.drm.android.video.VideoPlayerDialogs.DialogID.IDD_LoadMetadataFailedForFile;
import static jp.co.ixnerex.drm.android.video.VideoPlayerDialogs.DialogID.IDD_LoadMetadataFailedForNet;
import static jp.co.ixnerex.drm.android.video.VideoPlayerDialogs.DialogID.IDD_NoNetworkConnection;

import android.app.Activity;

import java.io.FileNotFoundException;
import java.net.URISyntaxException;

import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction;
import jp.co.ixnerex.drm.android.pub.exceptions.AcquireRightsFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.HdmiOutputForbiddenException;
import jp.co.ixnerex.drm.android.pub.exceptions.HttpStatusCodeException;
import jp.co.ixnerex.drm.android.pub.exceptions.LoadDcfHeaderFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.SchemeNotSupportedException;
import jp.co.ixnerex.toolbox.net.TbConnectivityManager;
import jp.co.ixnerex.toolbox.util.TbLog;

public class WsdBasicErrorListener implements WsdVideoInteraction.OnErrorListener {

	public final Activity activity;

	public WsdBasicErrorListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDefault(Exception ex) {
		// Only the catch-all path logs the exception before closing the screen.
		TbLog.from(activity).e(ex);
		activity.finish();
	}

	@Override
	public void onError(URISyntaxException ex) {
		activity.finish();
	}

	@Override
	public void onError(AcquireRightsFailureException ex) {
		activity.showDialog(IDD_AcquireRightsFailure);
	}

	@Override
	public void onError(HdmiOutputForbiddenException ex) {
		// Playback is paused only when the activity is the basic player, which exposes its view;
		// other activities just get the dialog.
		if (activity instanceof WsdBasicPlayerActivity) {
			WsdBasicPlayerActivity basicActivity = (WsdBasicPlayerActivity) activity;
			basicActivity.getVideoViewLike().getMediaPlayerControl().pause();
		}
		activity.showDialog(IDD_HdmiOutputForbidden);
	}

	@Override
	public void onError(LoadDcfHeaderFailureException ex) {
		final boolean isHttp = ex.isHttpScheme();
		// network state is only checked for http sources
		final int id = (isHttp && !TbConnectivityManager.isConnected(activity.getApplicationContext())) ? IDD_NoNetworkConnection
				: isHttp ? IDD_LoadMetadataFailedForNet : IDD_LoadMetadataFailedForFile;
		activity.showDialog(id);
	}

	@Override
	public void onError(HttpStatusCodeException ex) {
		// The server answered the header request with an error status.
		activity.showDialog(IDD_LoadMetadataFailedForNet);
	}

	@Override
	public void onError(FileNotFoundException ex) {
		// The local DCF file is missing.
		activity.showDialog(IDD_LoadMetadataFailedForFile);
	}

	@Override
	public void onError(SchemeNotSupportedException ex) {
		// An unsupported scheme closes the screen with no dialog and no log.
		activity.finish();
	}
}
