/*
 * Lock screen that asks for a passcode, or also a fingerprint when PassCodeLibrary reports
 * fingerprint auth available and set, and returns RESULT_OK with the launching intent on a match.
 * onCreate starts LoadPasscodeTask, which reports the stored value through
 * passcodeFileLoadCompletion or passcodeFileLoadFailed. PassCodeView reports typed input through
 * onPassCodeInputCompletion, where the input is hashed with DataUtil.getHash and compared to that
 * value. Fingerprint listening starts in onStart and is cancelled in onStop through the shared
 * cancellationSignal. Cancel and Back only send the task to the background, so the screen stays
 * until a match or a failed load.
 */
package com.galratix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.galratix.app.common.R;
import com.galratix.app.parts.PassCodeView;
import com.galratix.app.passcode2.LoadPasscodeCallBack;
import com.galratix.app.passcode.LoadPasscodeTask;
import com.galratix.app.passcode2.PassCodeCallBack;
import com.galratix.app.passcode.PassCodeLibrary;
import com.galratix.app.util2.DataUtil;
import com.galratix.app.common.DmmCommonUtil;

public class PassCodeActivity extends Activity implements PassCodeCallBack, LoadPasscodeCallBack {
    /**
     * Optional text from the "passcodeCancelMsg" extra, null when the caller sent none.
     */
    private String cancelMsg;
    /**
     * Value delivered by LoadPasscodeTask and compared with the hashed input; null until
     * passcodeFileLoadCompletion runs.
     */
    private String currentPasscode;
    private PassCodeView passCodeView;
    private PassCodeLibrary passCodeLibrary = new PassCodeLibrary();
    /**
     * Vibration length in milliseconds for a wrong passcode or fingerprint.
     */
    private final long vibrateTime = 100;
    /**
     * Non-null only while an authentication started by useFingerprint is running; onStop cancels
     * and clears it.
     */
    private CancellationSignal cancellationSignal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode);
        this.cancelMsg = getIntent().getStringExtra("passcodeCancelMsg");
        // The task reports back through passcodeFileLoadCompletion or passcodeFileLoadFailed,
        // since this activity is passed as its callback.
        new LoadPasscodeTask(this, this).execute();
        this.passCodeView = (PassCodeView) findViewById(R.id.passcodePassCodeView);
        this.passCodeView.setCallBackClass(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The library checks run on every version; useFingerprint is only reached on API 23 (M) or
        // later, which FingerprintManager needs. Because onStart runs on every return to the
        // foreground, listening restarts after onStop cancelled it.
        if (this.passCodeLibrary.isFingerprintAuthAvailable(this) && this.passCodeLibrary.isFingerprintAuthSet(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            useFingerprint();
        }
    }

    @Override
    protected void onStop() {
        // Cancelling stops the sensor while the screen is hidden; the callback then gets
        // FINGERPRINT_ERROR_CANCELED, which it ignores.
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
        super.onStop();
    }

    @Override
    public void passcodeFileLoadCompletion(String loadPassCode) {
        this.currentPasscode = loadPassCode;
    }

    @Override
    public void passcodeFileLoadFailed() {
        // Turns the lock setting off and closes without setResult, so the caller receives the
        // default RESULT_CANCELED.
        new PassCodeLibrary().setPassCodeLockSetting(this, false);
        finish();
    }

    @Override
    public void onPassCodeInputCompletion(String passCode) {
        String inputPasscode = DataUtil.getHash(passCode);
        // Compares hashes, not raw digits: a correct entry hashes to the same string as the stored
        // value and takes the RESULT_OK branch. An empty stored or hashed value shows the
        // check-fail message and clears input without vibrating.
        if (DmmCommonUtil.isEmpty(this.currentPasscode) || DmmCommonUtil.isEmpty(inputPasscode)) {
            this.passCodeView.setMessage(getString(R.string.msg_passcode_check_fail));
            this.passCodeView.resetPasscode();
        } else if (this.currentPasscode.equals(inputPasscode)) {
            // Returns the launching intent itself as the result data.
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        } else {
            vibrate();
            this.passCodeView.resetPasscodeWithAnimation();
        }
    }

    @Override
    public void onCancelPassCodeInput() {
        // Uses the caller's "passcodeCancelMsg" when present, otherwise the default start-error
        // message.
        Toast.makeText(this, DmmCommonUtil.isEmpty(this.cancelMsg) ? getString(R.string.msg_passcode_err_app_start) : this.cancelMsg, Toast.LENGTH_LONG).show();
        // Sends the whole task to the background without finishing, so this screen is still in
        // place when the task comes back.
        moveTaskToBack(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and only moves the task back, so it never finishes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void useFingerprint() {
        // Shows the fingerprint icon and hides the passcode-only label.
        findViewById(R.id.fingerprintImageView).setVisibility(View.VISIBLE);
        findViewById(R.id.passcodeTextView).setVisibility(View.GONE);
        findViewById(R.id.passcodeOrFingerprintTextView).setVisibility(View.VISIBLE);
        // The views are switched before this lookup, so a null manager leaves the fingerprint icon
        // shown with nothing listening.
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            return;
        }
        FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Skipped so the cancel issued from onStop does not vibrate or shake the input.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                // Fill, vibrate, then animated reset: the same feedback a wrong passcode gets.
                PassCodeActivity.this.passCodeView.fillInputArea();
                PassCodeActivity.this.vibrate();
                PassCodeActivity.this.passCodeView.resetPasscodeWithAnimation();
                // On the fingerprint lockout the fingerprint UI is hidden so only
                // passcode entry remains.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    Toast.makeText(PassCodeActivity.this, R.string.msg_fingerprint_error_lockout, Toast.LENGTH_LONG).show();
                    PassCodeActivity.this.findViewById(R.id.fingerprintImageView).setVisibility(View.GONE);
                    PassCodeActivity.this.findViewById(R.id.passcodeTextView).setVisibility(View.VISIBLE);
                    PassCodeActivity.this.findViewById(R.id.passcodeOrFingerprintTextView).setVisibility(View.GONE);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Help events get the failure feedback too, without ending the authentication.
                PassCodeActivity.this.passCodeView.fillInputArea();
                PassCodeActivity.this.vibrate();
                PassCodeActivity.this.passCodeView.resetPasscodeWithAnimation();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // Filling the input area shows completion before finishing with RESULT_OK and the
                // launching intent.
                PassCodeActivity.this.passCodeView.fillInputArea();
                Intent intent = PassCodeActivity.this.getIntent();
                PassCodeActivity.this.setResult(Activity.RESULT_OK, intent);
                PassCodeActivity.this.finish();
            }

            @Override
            public void onAuthenticationFailed() {
                PassCodeActivity.this.passCodeView.fillInputArea();
                PassCodeActivity.this.vibrate();
                PassCodeActivity.this.passCodeView.resetPasscodeWithAnimation();
            }
        };
        this.cancellationSignal = new CancellationSignal();
        // No CryptoObject is passed, so success only confirms a recognised finger; the Handler
        // created here on the main thread receives the callbacks.
        fingerprintManager.authenticate(null, this.cancellationSignal, 0, authenticationCallback, new Handler());
    }

    /**
     * Does nothing when no vibrator service is returned.
     */
    private void vibrate() {
        Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibratorService == null) {
            return;
        }
        // API 26+ needs VibrationEffect. 100 ms matches vibrateTime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibratorService.vibrate(VibrationEffect.createOneShot(this.vibrateTime, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibratorService.vibrate(this.vibrateTime);
        }
    }
}
