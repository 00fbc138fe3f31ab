/*
 * Builds ProgressDialog instances bound to the given Context that stay open on outside touches,
 * with the message taken from a string resource or passed as text; the caller must show the
 * dialog.
 */
package com.galratix.app.factory;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogFactory {

    private final Context context;

    public ProgressDialogFactory(final Context context) {
        this.context = context;
    }

    public ProgressDialog create(final int messageId, final boolean cancelable) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        // getString throws Resources.NotFoundException if messageId does not name a string
        // resource.
        progressDialog.setMessage(this.context.getString(messageId));
        return progressDialog;
    }

    public ProgressDialog create(final String message, final boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        return progressDialog;
    }
}
