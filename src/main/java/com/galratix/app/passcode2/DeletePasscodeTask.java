/*
 * Removes the file identified by the first execute() argument on a background thread, and reports
 * the boolean outcome through DeletePasscodeCallBack on the UI thread.
 */
package com.galratix.app.passcode2;

import android.os.AsyncTask;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.FileUtil;

public class DeletePasscodeTask extends AsyncTask<String, Void, Boolean> {

    private DeletePasscodeCallBack callback;

    public DeletePasscodeTask(DeletePasscodeCallBack callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... param) {
        // An empty argument skips FileUtil entirely and leads to passcodeDeleteFailed.
        if(DmmCommonUtil.isEmpty(param[0])) {
            return false;
        }

        return FileUtil.removeFile(param[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            callback.passcodeDeleteCompletion();
        } else {
            callback.passcodeDeleteFailed();
        }
    }
}
