/*
 * Screen that either sets a new passcode or removes the current one, chosen by the
 * "settingPassCodeIsSettingFlag" extra, where true or missing means set. In set mode the first
 * entry's hash is held, a short timer loop in run clears the view, and a second matching entry is
 * saved through SavePasscodeTask. In remove mode one entry must hash to the "currentPassCode"
 * extra before DeletePasscodeTask runs. The save and delete callbacks store lock flags through
 * PassCodeLibrary and finish with a result, cancel and Back finish with RESULT_CANCELED, and
 * mismatches vibrate and shake the input instead.
 */
package com.galratix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Toast;

import com.galratix.app.common.R;
import com.galratix.app.parts.PassCodeView;
import com.galratix.app.passcode.DeletePasscodeCallBack;
import com.galratix.app.passcode.DeletePasscodeTask;
import com.galratix.app.passcode2.PassCodeCallBack;
import com.galratix.app.passcode.PassCodeLibrary;
import com.galratix.app.passcode2.SavePasscodeCallBack;
import com.galratix.app.passcode.SavePasscodeTask;
import com.galratix.app.util2.DataUtil;

public class PassCodeSettingActivity extends Activity implements PassCodeCallBack, SavePasscodeCallBack, DeletePasscodeCallBack, Runnable {
    /**
     * Set mode: hash of the first entry. Remove mode: the "currentPassCode" extra, which must be
     * present because unsetPasscode calls equals on it.
     */
    private String currentPasscode;
    private Handler handler;
    /**
     * True to set a new passcode, false to remove the current one.
     */
    private boolean isConfigured;
    private PassCodeView passCodeView;
    /**
     * isStartCount and timeCount drive the run loop that clears the first entry; timeCount counts
     * handler ticks.
     */
    private boolean isStartCount = false;
    private int inputCount = 0;
    private int timeCount = 0;
    /**
     * Tick interval in milliseconds; with flagCounts of 5 the first entry is cleared about half a
     * second after it is made.
     */
    private final long handlerTime = 100;
    private final long vibrateTime = 100;
    private final int flagCounts = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_setting);
        Intent intent = getIntent();
        // A missing extra means set mode.
        this.isConfigured = intent.getBooleanExtra("settingPassCodeIsSettingFlag", true);
        this.currentPasscode = intent.getStringExtra("currentPassCode");
        intent.getStringExtra("passcodeCancelMsg");
        this.inputCount = 0;
        this.passCodeView = (PassCodeView) findViewById(R.id.passcodeSettingPassCodeView);
        this.passCodeView.setCallBackClass(this);
        this.handler = new Handler();
    }

    @Override
    public void onPassCodeInputCompletion(String passcode) {
        // Both modes compare and save only the hashed entry.
        String inputPasscode = DataUtil.getHash(passcode);
        if (this.isConfigured) {
            setPasscode(inputPasscode);
        } else {
            unsetPasscode(this.currentPasscode, inputPasscode);
        }
    }

    @Override
    public void onCancelPassCodeInput() {
        cancelPassCodeInput();
    }

    @Override
    public void passcodeSaveCompletion() {
        Toast.makeText(this, R.string.msg_passcode_file_save, Toast.LENGTH_LONG).show();
        PassCodeLibrary passLib = new PassCodeLibrary();
        // A newly saved passcode turns the lock on and marks it not releasable.
        passLib.setPassCodeLockSetting(this, true);
        passLib.setPassCodeLockReleasable(this, false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void passcodeSaveFailed() {
        Toast.makeText(this, R.string.msg_passcode_err_passfile_save_failed, Toast.LENGTH_LONG).show();
        PassCodeLibrary passLib = new PassCodeLibrary();
        // A failed save leaves the lock off and returns RESULT_CANCELED.
        passLib.setPassCodeLockSetting(this, false);
        // Releasable stays false here too, matching the save and delete paths.
        passLib.setPassCodeLockReleasable(this, false);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void passcodeDeleteCompletion() {
        // Shows the same saved message as passcodeSaveCompletion, then turns the lock off.
        Toast.makeText(this, R.string.msg_passcode_file_save, Toast.LENGTH_LONG).show();
        PassCodeLibrary passLib = new PassCodeLibrary();
        passLib.setPassCodeLockSetting(this, false);
        passLib.setPassCodeLockReleasable(this, false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelPassCodeInput();
            // Returns false after cancelPassCodeInput has already finished the activity, so the
            // key is reported as not handled.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setPasscode(String passcode) {
        // inputCount 0 marks the first of two entries: its hash is kept, the user is asked again,
        // and run starts the timer that clears the dots.
        if (this.inputCount == 0) {
            this.currentPasscode = passcode;
            this.passCodeView.setMessage(getString(R.string.msg_passcode_one_more));
            this.inputCount++;
            this.isStartCount = true;
            run();
            return;
        }
        // Second entry: only a hash equal to the first is saved; a mismatch keeps the first hash,
        // so only the confirmation is retried.
        if (this.currentPasscode.equals(passcode)) {
            new SavePasscodeTask(this, this).execute(passcode);
        } else {
            vibrate();
            this.passCodeView.resetPasscodeWithAnimation();
        }
    }

    private void unsetPasscode(String currentPassCode, String passcode) {
        // Removal needs one entry whose hash equals the stored value.
        if (currentPassCode.equals(passcode)) {
            new DeletePasscodeTask(this, this).execute();
        } else {
            vibrate();
            this.passCodeView.resetPasscodeWithAnimation();
        }
    }

    private void cancelPassCodeInput() {
        setResult(Activity.RESULT_CANCELED);
        // Cancel in set mode leaves the lock off; cancel in remove mode keeps it on.
        if (this.isConfigured) {
            PassCodeLibrary passLib = new PassCodeLibrary();
            passLib.setPassCodeLockSetting(this, false);
            passLib.setPassCodeLockReleasable(this, false);
        } else {
            PassCodeLibrary passLib = new PassCodeLibrary();
            passLib.setPassCodeLockSetting(this, true);
            passLib.setPassCodeLockReleasable(this, false);
        }
        // Replaces the earlier result with the same code and no data.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }

    @Override
    public void run() {
        // Removing before reposting keeps a single pending tick even when run is also called
        // directly from setPasscode.
        this.handler.removeCallbacks(this);
        this.handler.postDelayed(this, this.handlerTime);
        if (this.isStartCount) {
            // Example: started at timeCount 0, each 100 ms tick adds one, so the reset fires on
            // the tick where it reaches 5, about 500 ms after the first entry, and removeCallbacks
            // drops the tick just posted above.
            if (this.timeCount == this.flagCounts) {
                this.passCodeView.resetPasscode();
                this.isStartCount = false;
                this.timeCount = 0;
                this.handler.removeCallbacks(this);
            }
            this.timeCount++;
        }
    }

    /**
     * Same 100 ms one-shot vibration as the passcode screen, using VibrationEffect on API 26 and
     * later.
     */
    private void vibrate() {
        Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibratorService == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibratorService.vibrate(VibrationEffect.createOneShot(this.vibrateTime, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibratorService.vibrate(this.vibrateTime);
        }
    }
}
