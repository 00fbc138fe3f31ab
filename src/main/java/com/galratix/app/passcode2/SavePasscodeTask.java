/*
 * Passes two execute() arguments to FileUtil.createFileToPhone on a background thread, then
 * reports its boolean result through SavePasscodeCallBack on the UI thread.
 */
package com.galratix.app.passcode2;

import android.content.Context;
import android.os.AsyncTask;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.FileUtil;

public class SavePasscodeTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    private SavePasscodeCallBack callback;

    public SavePasscodeTask(Context context, SavePasscodeCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... param) {
        // Callers must pass two values; if either is empty, the write is skipped and
        // passcodeSaveFailed is reported.
        if(DmmCommonUtil.isEmpty(param[0]) || DmmCommonUtil.isEmpty(param[1])) {
            return false;
        }

        return FileUtil.createFileToPhone(context, param[0], param[1]);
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
