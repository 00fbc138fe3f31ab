/*
 * Gates entry to the app with a passcode prompt. On create, a background task loads the stored
 * passcode hash, and the view reports each entered code back here. Each entry is hashed and
 * compared with the stored hash, and a match finishes the screen with RESULT_OK. A failed load
 * sets the use-lock flag to 0 and closes the screen. Cancel and Back send the whole task to the
 * background instead of finishing, so the prompt is still on top when the app returns.
 */
package com.galratix.app.passcode2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common2.R;
import com.galratix.app.passcode2.LoadPasscodeCallBack;
import com.galratix.app.passcode2.LoadPasscodeTask;
import com.galratix.app.passcode2.PassCodeCallBack;
import com.galratix.app.passcode2.PassCodeLibrary;
import com.galratix.app.passcode2.PassCodeView;
import com.galratix.app.util2.DataUtil;

/**
 * パスコード入力画面
 */
public class PassCodeActivity extends Activity implements PassCodeCallBack,
        LoadPasscodeCallBack {

    /** パスコード保存領域 */
    private String currentPasscode;
    private PassCodeView passCodeView;
    private String cancelMsg;
    private PassCodeLibrary passCodeLibrary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode2);
        passCodeLibrary = new PassCodeLibrary(getApplicationContext());
        cancelMsg = getIntent().getStringExtra("passcodeCancelMsg");
        // パスコードファイルの読み込み
        new LoadPasscodeTask(this, this).execute();
        // 画面にパスコードビューを配置し、パスコードView自身にコールバックを渡す
        passCodeView = (PassCodeView) findViewById(R.id.passcodePassCodeView);
        passCodeView.setCallBackClass(this);
    }

    @Override
    public void passcodeFileLoadCompletion(String passcode) {
        // This is the only place the stored hash is set, so it stays null until the load finishes,
        // and any entry made before then falls into the mismatch branch.
        currentPasscode = passcode;
    }

    @Override
    public void passcodeFileLoadFailed() {
        passCodeLibrary.setUsePassLock(0);
        this.finish();
    }

    @Override
    public void onPassCodeInputCompletion(String passcode) {
        String hash = DataUtil.getHash(passcode);
        // An empty stored or computed hash counts as a wrong code, which also keeps equals from
        // being called on a null stored value.
        if (DmmCommonUtil.isEmpty(currentPasscode) || DmmCommonUtil.isEmpty(hash)) {
            passCodeView.setMessage("パスコードが違います。");
            passCodeView.resetPasscode();
        } else if (currentPasscode.equals(hash)) {
            // ハッシュ化したパスコードが一致した場合
            Intent intent = getIntent();
            // Clears the release flag before handing the launching intent back as the result, so
            // the caller sees RESULT_OK with its own extras.
            passCodeLibrary.setReleasePassLock(false);
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            // パスコードが違う場合リセットする
            passCodeView.setMessage("パスコードが違います。");
            passCodeView.resetPasscode();
        }
    }

    @Override
    public void onCancelPassCodeInput() {
        Toast.makeText(this,
                DmmCommonUtil.isEmpty(cancelMsg) ? "DMMの起動をキャンセルしました" : cancelMsg,
                Toast.LENGTH_LONG).show();
        // Moving the task back keeps this activity alive and unlocked state unchanged, unlike
        // finish, which would let the caller continue.
        moveTaskToBack(true);
    }

    /**
     * バックキーを押すとアプリを裏に持っていく関数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming Back with true keeps the default handling from finishing the prompt.
                moveTaskToBack(true);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
