/*
 * Builds the player's dialogs from integer ids: createDialog sends each recognised id to a private
 * builder and returns null for any other id. The error dialogs share newDialog, which pairs a
 * title and a message resource with an OK button. Both OK and cancel on those dialogs call
 * finish(), which closes the Activity given to the constructor. The progress dialog is a spinner
 * with a waiting message and no finishing listener. The Activity is also the wrapped Context, so
 * `this` serves for building dialogs and looking up strings.
 */
package com.galratix.app.player.common.factory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.galratix.app.player.R;

import jp.co.ixnerex.drm.android.video.VideoPlayerDialogs;

/** プレーヤーで使用するダイアログを作り出す工場。 */
public class PlayerDialogFactory extends ContextWrapper implements
		VideoPlayerDialogs.DialogID {

	/**
	 * The same activity becomes the base Context for dialog and string lookup and the target that
	 * finish() closes.
	 */
	public PlayerDialogFactory(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	/**
	 * Any unmatched id falls through the switch and returns null, so callers must handle a null
	 * dialog; the two metadata-failure ids share one message and differ only in title.
	 */
	public Dialog createDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 4321001:
			dialog = newIddProgress();
			break;
		case 4321002:
			dialog = newIddAcquireRightsFailure();
			break;
		case 4321011:
			dialog = newIddLoadMetadataFailedForFile();
			break;
		case 4321012:
			dialog = newIddLoadMetadataFailedForNet();
			break;
		case 4321021:
			dialog = newIddNoNetworkConnection();
			break;
		case 4321022:
			dialog = newIddNetworkErrorOccurred();
			break;
		}

		return dialog;
	}

	private void finish() {
		mActivity.finish();
	}

	/**
	 * Each call returns a fresh listener; cancelling an error dialog, for example with the back
	 * key, closes the activity just as OK does.
	 */
	private DialogInterface.OnCancelListener onCancelFinisher() {
		return new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		};
	}

	private DialogInterface.OnClickListener onClickFinisher() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		};
	}

	/**
	 * The instance initializer configures the anonymous ProgressDialog; the qualified this reaches
	 * the factory's string lookup from inside it, and with no cancel listener set, cancelling this
	 * dialog leaves the activity open.
	 */
	private Dialog newIddProgress() {
		return new ProgressDialog(this) {
			{
				setProgressStyle(ProgressDialog.STYLE_SPINNER);
				setMessage(PlayerDialogFactory.this.getString(R.string.wsdrm_typical_progress_waiting));
			}
		};
	}

	/**
	 * title and message are string resource ids, and the dialog is built fully wired but not
	 * shown.
	 */
	private Dialog newDialog(int title, int message) {
		return new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setOnCancelListener(onCancelFinisher())
				.setPositiveButton(android.R.string.ok, onClickFinisher())
				.create();
	}

	private Dialog newIddAcquireRightsFailure() {
		return newDialog(R.string.wsdrm_typical_alert_aquireLicenseFailureTitle,
				R.string.wsdrm_typical_alert_aquireLicenseFailureMsg);
	}

	private Dialog newIddNoNetworkConnection() {
		return newDialog(R.string.wsdrm_typical_alert_noNetConnectionTitle,
				R.string.wsdrm_typical_alert_noNetConnectionMsg);
	}

	private Dialog newIddNetworkErrorOccurred() {
		return newDialog(R.string.wsdrm_typical_alert_titleNet,
				R.string.wsdrm_typical_alert_netErrOccurred);
	}

	/**
	 * Shares the metadata-failure message with the file variant; only the network title differs.
	 */
	private Dialog newIddLoadMetadataFailedForNet() {
		return newDialog(R.string.wsdrm_typical_alert_titleNet,
				R.string.wsdrm_typical_alert_loadMetaFailed);
	}

	private Dialog newIddLoadMetadataFailedForFile() {
		return newDialog(R.string.wsdrm_typical_alert_titleFile,
				R.string.wsdrm_typical_alert_loadMetaFailed);
	}

	private final Activity mActivity;
}
