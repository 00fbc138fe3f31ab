/*
 * Shows a rate-the-app dialog whose title, message, button labels and cancelable flag are all read
 * from Firebase Remote Config strings. The positive button opens the store page URL from
 * resources, then records acceptance through AppRateUtil and logs "rate_acceptance". The negative
 * button and a cancel by back press or outside touch both go through rateLater, which stamps the
 * current date, increments two counters and logs "rate_later".
 */
package com.galratix.app.movieplayer.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.galratix.app.common.R;
import com.galratix.app.movieplayer.utility.AppRateUtil;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppRateDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Remote Config keys read in onCreateDialog; every value, even the cancelable flag, is fetched
     * with getString.
     */
    private static final String DIALOG_TITLE = "RateTitle";
    private static final String DIALOG_MESSAGE = "RateMessage";
    private static final String DIALOG_CANCELABLE = "RateCancelable";
    private static final String DIALOG_LATER_BUTTON_TEXT = "RateLaterButtonText";
    private static final String DIALOG_OK_BUTTON_TEXT = "RateOkButtonText";

    public AppRateDialogFragment() {
    }

    public static AppRateDialogFragment newInstance() {
        return new AppRateDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(remoteConfig.getString(DIALOG_MESSAGE));
        // The fragment is the listener for both buttons, so onClick tells them apart by the which
        // code.
        builder.setPositiveButton(remoteConfig.getString(DIALOG_OK_BUTTON_TEXT), this);
        // Boolean.parseBoolean gives true only for "true" in any case; any other text makes the
        // dialog non-cancelable, and then onCancel cannot fire.
        builder.setCancelable(Boolean.parseBoolean(remoteConfig.getString(DIALOG_CANCELABLE)));
        builder.setNegativeButton(remoteConfig.getString(DIALOG_LATER_BUTTON_TEXT), this);
        builder.setTitle(remoteConfig.getString(DIALOG_TITLE));
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.url_play_store_app)));
            startActivity(intent);
            // Acceptance is recorded after startActivity, so if no activity can handle the store
            // URL and startActivity throws, neither the flag nor the event is written.
            AppRateUtil.setAvailability(getActivity());
            AppRateUtil.sendEvent(getActivity(), "rate_acceptance");
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            rateLater();
        }
    }

    /**
     * Cancelling counts the same as pressing "later"; the super call keeps DialogFragment's own
     * cancel handling.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        rateLater();
        super.onCancel(dialog);
    }

    /**
     * Stores today's date and bumps both "totalTimesPushLater" and "timesShowDialogWithinYear" by
     * one through AppRateUtil before logging the event.
     */
    private void rateLater() {
        AppRateUtil.setCurrentDate(getActivity());
        AppRateUtil.stepUp(getActivity(), "totalTimesPushLater");
        AppRateUtil.stepUp(getActivity(), "timesShowDialogWithinYear");
        AppRateUtil.sendEvent(getActivity(), "rate_later");
    }
}
