/*
 * Clears the stored encrypted passcode on a background thread through PassCodeLibrary, then calls
 * DeletePasscodeCallBack on the UI thread.
 */
package com.galratix.app.passcode;

import android.content.Context;
import android.os.AsyncTask;

public class DeletePasscodeTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private DeletePasscodeCallBack callback;

    public DeletePasscodeTask(Context context, DeletePasscodeCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... param) {
        PassCodeLibrary passCodeLibrary = new PassCodeLibrary();
        passCodeLibrary.clearPassCodeEncryption(context);

        // The removal uses apply(), which only queues the write, and nothing is checked, so
        // onPostExecute always reports completion.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            callback.passcodeDeleteCompletion();
        }
    }
}
