/*
 * Sets or removes the app passcode, with the mode chosen by the boolean extra, which defaults to
 * true (set). When setting, the first entry's hash is held, and the view is cleared about 500 ms
 * later by this class's own Runnable tick. A second matching entry then starts SavePasscodeTask.
 * When removing, the entered hash must equal the hash passed in the currentPassCode extra before
 * DeletePasscodeTask deletes the UserData file. The save and delete callbacks and cancel each
 * write the use and release flags through PassCodeLibrary, set a result and finish.
 */
package com.galratix.app.passcode2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common2.R;
import com.galratix.app.passcode2.DeletePasscodeCallBack;
import com.galratix.app.passcode2.DeletePasscodeTask;
import com.galratix.app.passcode2.PassCodeCallBack;
import com.galratix.app.passcode2.PassCodeLibrary;
import com.galratix.app.passcode2.PassCodeView;
import com.galratix.app.passcode2.SavePasscodeCallBack;
import com.galratix.app.passcode2.SavePasscodeTask;
import com.galratix.app.util2.DataUtil;

/**
 * The Runnable is the handler tick that clears the view after the first entry in set mode.
 */
public class PassCodeSettingActivity extends Activity implements
        PassCodeCallBack, SavePasscodeCallBack, DeletePasscodeCallBack,
        Runnable {
    /** パスコード設定フラグ */
    private boolean isConfigured;
    /** 入力に使用するパスコード */
    private String currentPasscode;

    /**
     * ハンドラー
     */
    private Handler handler;
    /**
     * ハンドラーの実行間隔(ミリ秒)
     */
    private final long handlerTime = 100L;

    /**
     * ハンドラーの実行回数
     */
    private int timeCount;
    /**
     * カウント中フラグ
     */
    private boolean isStartCount;
    private PassCodeView passCodeView;
    /**
     * Viewをリセットするまでの実行回数
     */
    private final int flagCounts = 5;
    /**
     * 入力回数
     */
    private int inputCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_setting2);
        // パラメータの取得
        Intent intent = this.getIntent();
        // パスコード設定・解除フラグ取得
        isConfigured = intent.getBooleanExtra("settingPassCodeIsSettingFlag",
                true);
        // 設定済のパスコード取得
        currentPasscode = intent.getStringExtra("currentPassCode");
        // A non-empty cancel message replaces the mode-based description shown above the keypad.
        String cancelMsg = intent.getStringExtra("passcodeCancelMsg");
        // 処理回数
        inputCount = 0;

        // インスタンス生成
        passCodeView = (PassCodeView) findViewById(R.id.passcodeSettingPassCodeView);
        passCodeView.setCallBackClass(this);
        // 設定メッセージ
        TextView passcodeSettingDiscription = (TextView) findViewById(R.id.passcodeSettingDiscription);
        String discription;
        // Picks one of two resource strings by mode only when no custom message was passed.
        if (DmmCommonUtil.isEmpty(cancelMsg)) {
            if (isConfigured) {
                discription = getString(R.string.app_pref_passcode_description_current_on);
            } else {
                discription = getString(R.string.app_pref_passcode_description_current_off);
            }
        } else {
            discription = cancelMsg;
        }
        // メッセージを表示
        passcodeSettingDiscription.setText(discription);

        // ハンドラーを取得
        handler = new Handler();

    }

    /**
     * The entry is hashed once here, so both paths compare hashes and never the raw code.
     */
    @Override
    public void onPassCodeInputCompletion(String passcode) {

        // パスコードをハッシュ化
        final String savePassCode = DataUtil.getHash(passcode);
        if (isConfigured) {
            setPasscode(savePassCode);
        } else {
            // In removal mode currentPasscode still holds the intent's stored hash, because
            // setPasscode is the only place that overwrites it.
            unsetPasscode(currentPasscode, savePassCode);
        }

    }

    /**
     * キャンセルが押されたら元の画面に戻る
     */
    @Override
    public void onCancelPassCodeInput() {
        // Shares the cancel path with the Back key, so both restore the same flags and result.
        cancelPassCodeInput();
    }

    @Override
    public void passcodeSaveCompletion() {
        // 設定されたメッセージを表示
        Toast.makeText(this, "設定を保存しました。", Toast.LENGTH_LONG).show();

        // 各種フラグの設定
        PassCodeLibrary passCodeLib = new PassCodeLibrary(this);
        // A successful save turns the lock on (1) and clears both release flags, and the caller
        // gets RESULT_OK.
        passCodeLib.setUsePassLock(1);// パスコード使用フラグ
        passCodeLib.setAppReleaseLock(false);
        passCodeLib.setReleasePassLock(false);

        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void passcodeSaveFailed() {
        // 設定されたメッセージを表示
        Toast.makeText(this, "ファイルの保存に失敗しました。", Toast.LENGTH_LONG).show();

        // 各種フラグの設定
        PassCodeLibrary passCodeLib = new PassCodeLibrary(this);
        // A failed save leaves the lock off (0) with app release set, which is the same state
        // cancel produces in set mode.
        passCodeLib.setUsePassLock(0);// パスコード使用フラグ
        passCodeLib.setAppReleaseLock(true);
        passCodeLib.setReleasePassLock(false);

        setResult(RESULT_CANCELED);
        this.finish();

    }

    @Override
    public void passcodeDeleteCompletion() {
        // 設定されたメッセージを表示
        Toast.makeText(this, "設定を保存しました。", Toast.LENGTH_LONG).show();

        // 各種フラグの設定
        PassCodeLibrary passCodeLib = new PassCodeLibrary(this);
        // A successful delete sets the same flags as a failed save but returns RESULT_OK, because
        // removing the lock was the goal.
        passCodeLib.setUsePassLock(0);// パスコード使用フラグ
        passCodeLib.setAppReleaseLock(true);
        passCodeLib.setReleasePassLock(false);

        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void passcodeDeleteFailed() {
        // 設定されたメッセージを表示
        Toast.makeText(this, "ファイルの保存に失敗しました。", Toast.LENGTH_LONG).show();

        // 各種フラグの設定
        PassCodeLibrary passCodeLib = new PassCodeLibrary(this);
        // A failed delete keeps the lock on (1), so the existing passcode stays in force, and
        // returns RESULT_CANCELED.
        passCodeLib.setUsePassLock(1);// パスコード使用フラグ
        passCodeLib.setAppReleaseLock(true);
        passCodeLib.setReleasePassLock(false);

        setResult(RESULT_CANCELED);
        this.finish();

    }

    /**
     * バックキーを押すと処理をキャンセルして元の画面に戻る
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.cancelPassCodeInput();
                // cancelPassCodeInput has already finished the activity, and false reports the key
                // as not handled.
                return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 設定解除の処理
     *
     * @param storedPassCode
     *            設定済のhashパスコード
     * @param inputPassCode
     *            入力されたhashパスコード
     */
    private void unsetPasscode(String storedPassCode, String inputPassCode) {
        // 保存パスワードの確認
        if (storedPassCode.equals(inputPassCode)) {
            // ファイルパスの取得
            String filePath = getFileStreamPath("UserData").getPath();
            // 削除用タスクの開始
            new DeletePasscodeTask(this).execute(filePath);
        } else {
            // 故障メッセージ表示
            passCodeView.setMessage("パスコードが違います。");
            // Viewのリセット
            passCodeView.resetPasscode();
        }
    }

    /**
     * 設定保存の処理
     *
     * @param savePassCode
     */
    private void setPasscode(String savePassCode) {
        // First entry in set mode: stores the hash, asks for confirmation and starts the clear
        // timer. The return keeps the entry from being compared with itself.
        if (inputCount == 0) {
            // １番目の入力パスコードの保存
            currentPasscode = savePassCode;
            // 確認用メッセージを表示
            passCodeView.setMessage("確認の為もう一度入力してください。");
            inputCount++;
            // カウントスタート
            isStartCount = true;
            // The direct call counts as tick zero and posts the next tick 100 ms later, so the
            // view clears on the tick at about 500 ms.
            run();
            return;
        }
        // The second and later entries compare with the first hash. A mismatch keeps that first
        // hash and lets the user retry, without starting over.
        if (currentPasscode.equals(savePassCode)) {
            // 保存用タスクの開始
            new SavePasscodeTask(this, this).execute(
                    "UserData", savePassCode);
        } else {
            // 故障メッセージ表示
            passCodeView.setMessage("パスコードが違います。");
            // Viewのリセット
            passCodeView.resetPasscode();
        }
    }

    /**
     * キャンセルの処理
     */
    private void cancelPassCodeInput() {
        // 現在の状態に戻す
        setResult(RESULT_CANCELED);
        // Cancel restores the state from before this screen: set mode leaves the lock off (0), and
        // removal mode keeps it on (1). Both set app release and clear the release lock.
        PassCodeLibrary passCodeLib;
        if (isConfigured) {
            passCodeLib = new PassCodeLibrary(this);
            passCodeLib.setUsePassLock(0);
            passCodeLib.setAppReleaseLock(true);
            passCodeLib.setReleasePassLock(false);
        } else {
            passCodeLib = new PassCodeLibrary(this);
            passCodeLib.setUsePassLock(1);
            passCodeLib.setAppReleaseLock(true);
            passCodeLib.setReleasePassLock(false);
        }
        // Repeats the canceled result with a null intent just before finishing, so the caller gets
        // RESULT_CANCELED with no data.
        this.setResult(RESULT_CANCELED, null);
        this.finish();
    }

    /**
     * Each call reposts itself and counts while isStartCount is true. Trace: the direct call moves
     * timeCount 0 to 1, ticks at 100–400 ms bring it to 5, and the tick at 500 ms sees 5, clears
     * the view and removes the pending post.
     */
    @Override
    public void run() {
        // 既存のハンドラーメッセージを削除
        handler.removeCallbacks(this);
        // 新しいハンドラーメッセージをセット
        handler.postDelayed(this, handlerTime);
        // フラグがあれば
        if (isStartCount) {
            // The comparison comes before the increment, which is why the reset happens on the
            // sixth call rather than the fifth.
            if (timeCount == flagCounts) {
                // Viewをリセット
                passCodeView.resetPasscode();
                // フラグを戻す
                isStartCount = false;
                // カウント数をリセット
                timeCount = 0;
                // ハンドラーメッセージの解除
                handler.removeCallbacks(this);
            }
            // This also runs right after a reset, so timeCount is 1 rather than 0 once the view
            // has been cleared.
            timeCount++;
        }
    }
}
