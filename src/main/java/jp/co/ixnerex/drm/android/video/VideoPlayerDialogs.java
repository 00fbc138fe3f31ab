/*
 * Holds the dialog ids shared by the player screens. They are offset from one base and grouped by
 * tens: progress and rights failure, metadata load, network, then HDMI output.
 */
package jp.co.ixnerex.drm.android.video;

public class VideoPlayerDialogs {
	private VideoPlayerDialogs() {}

    public interface DialogID {
		final int BASE = 4321000;
		final int IDD_Progress             = BASE + 1;

		final int IDD_AcquireRightsFailure = BASE + 2;
		final int IDD_LoadMetadataFailedForFile     = BASE + 11;
		final int IDD_LoadMetadataFailedForNet      = BASE + 12;
		final int IDD_NoNetworkConnection           = BASE + 21;
		final int IDD_NetworkErrorOccurred          = BASE + 22;
		final int IDD_HdmiOutputForbidden           = BASE + 31;
	}
}
