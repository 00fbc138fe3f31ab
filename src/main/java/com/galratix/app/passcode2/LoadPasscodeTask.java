/*
 * Reads the passcode file on a background thread and hands its contents to LoadPasscodeCallBack on
 * the UI thread, treating empty contents as a failure.
 */
package com.galratix.app.passcode2;

import android.content.Context;
import android.os.AsyncTask;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.FileUtil;

public class LoadPasscodeTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private LoadPasscodeCallBack callback;

    public LoadPasscodeTask(Context context, LoadPasscodeCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... param) {
        // Whatever readFileFromPhone returns, including null or an empty string, is sorted into
        // failure or completion in onPostExecute.
        return FileUtil.readFileFromPhone(context, "UserData");
    }

    @Override
    protected void onPostExecute(String passcode) {
        if(DmmCommonUtil.isEmpty(passcode)) {
            callback.passcodeFileLoadFailed();
        } else {
            callback.passcodeFileLoadCompletion(passcode);
        }
    }
}
