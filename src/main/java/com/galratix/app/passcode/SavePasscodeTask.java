/*
 * Stores the encrypted passcode given as the first execute() argument in preferences through
 * PassCodeLibrary on a background thread, then reports success or failure through the passcode2
 * SavePasscodeCallBack on the UI thread.
 */
package com.galratix.app.passcode;

import android.content.Context;
import android.os.AsyncTask;

import com.galratix.app.passcode2.SavePasscodeCallBack;

import com.galratix.app.common.DmmCommonUtil;

public class SavePasscodeTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    private SavePasscodeCallBack callback;

    public SavePasscodeTask(Context context, SavePasscodeCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... param) {
        // An empty value is rejected before anything is written, which makes onPostExecute call
        // passcodeSaveFailed.
        if(DmmCommonUtil.isEmpty(param[0])) {
            return false;
        }

        PassCodeLibrary passCodeLibrary = new PassCodeLibrary();
        passCodeLibrary.setPassCodeEncryption(context, param[0]);

        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            callback.passcodeSaveCompletion();
        } else {
            callback.passcodeSaveFailed();
        }
    }
}
