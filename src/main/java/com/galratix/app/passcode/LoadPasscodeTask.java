/*
 * Reads the encrypted passcode from preferences on a background thread, then reports it on the UI
 * thread through the passcode2 LoadPasscodeCallBack.
 */
package com.galratix.app.passcode;

import android.content.Context;
import android.os.AsyncTask;

import com.galratix.app.passcode2.LoadPasscodeCallBack;

import com.galratix.app.common.DmmCommonUtil;

public class LoadPasscodeTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private LoadPasscodeCallBack callback;

    public LoadPasscodeTask(Context context, LoadPasscodeCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... param) {
        PassCodeLibrary passCodeLibrary = new PassCodeLibrary();

        return passCodeLibrary.getPassCodeEncryption(context);
    }

    @Override
    protected void onPostExecute(String passcode) {
        // A missing key comes back as null from getPassCodeEncryption; the isEmpty check sends
        // empty or missing values to passcodeFileLoadFailed instead of completion.
        if(DmmCommonUtil.isEmpty(passcode)) {
            callback.passcodeFileLoadFailed();
        } else {
            callback.passcodeFileLoadCompletion(passcode);
        }
    }
}
