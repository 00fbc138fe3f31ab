/*
 * Shows an error alert whose text travels through a static field. showDialog stores the message
 * and asks the activity to show dialog IDD, and createDialog builds the alert from that stored
 * text when given IDD. Closing the alert, whether by OK or by cancelling, finishes the activity
 * held by the instance.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.galratix.app.player.R;

public class ErrorCodeDlgStation {
    static final int IDD = 123;

    private final Activity mActivity;
    /**
     * Shared by all instances, so showDialog must set it before createDialog reads it.
     */
    private static String sMessage;

    public ErrorCodeDlgStation(Activity activity) {
        mActivity = activity;
    }

    public static void showDialog(Activity activity, String message){
        sMessage = message;
        activity.showDialog(IDD);
    }

	public Dialog createDialog(int id) {
		Dialog dlg = null;
		// Any id other than IDD yields null.
		switch (id) {
		case IDD:
			dlg = newDialog(sMessage);
			break;
		}
		return dlg;
	}

	private void finish() {
		mActivity.finish();
	}

	/**
	 * Cancelling, such as with the back key, ends the activity just as OK does.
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

	private Dialog newDialog(String message) {
		return new AlertDialog.Builder(mActivity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.onstream_ErrPlay_Message)
                .setMessage(message)
				.setOnCancelListener(onCancelFinisher())
				.setPositiveButton(android.R.string.ok, onClickFinisher())
				.create();
	}

}
