/*
 * Builds ProgressDialog instances bound to an Activity, with the message given as a string
 * resource id or as text; none of the returned dialogs is shown yet. In the two-argument overloads
 * the caller decides whether back-press cancels the dialog. The progress overloads are never
 * cancelable and also set the style, maximum and starting progress.
 */
package com.galratix.app.factory2;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogFactory {

    private final Activity mActivity;

    public ProgressDialogFactory(final Activity activity) {
        this.mActivity = activity;
    }

    public ProgressDialog create(final int messageId, final boolean cancelable) {
        final ProgressDialog progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(this.mActivity.getString(messageId));
        return progressDialog;
    }

    public ProgressDialog create(final String message, final boolean cancelable) {
        final ProgressDialog progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * progressStyle takes a ProgressDialog.STYLE_ constant; max and progress show only with
     * STYLE_HORIZONTAL, where max 100 and progress 25 give a quarter-filled bar.
     */
    public ProgressDialog create(final int messageId, final int progressStyle, final int max, final int progress) {
        final ProgressDialog progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(progressStyle);
        progressDialog.setMessage(this.mActivity.getString(messageId));
        progressDialog.setMax(max);
        progressDialog.setProgress(progress);
        return progressDialog;
    }

    public ProgressDialog create(final String message, final int progressStyle, final int max, final int progress) {
        final ProgressDialog progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(progressStyle);
        progressDialog.setMessage(message);
        progressDialog.setMax(max);
        progressDialog.setProgress(progress);
        return progressDialog;
    }
}
