/*
 * Shows a notice web page in a WebView and controls how the user may leave it. The starting intent
 * supplies the URL, whether the header stays blue or turns red, and an always-show flag. When
 * always-show is off, both the close button and the back key open a confirmation dialog, and its
 * result comes back through onDialogResult. Confirming marks the latest advance notice as read and
 * returns RESULT_CODE_CONFIRMED to the caller, while declining just closes. When always-show is
 * on, the screen closes at once with no dialog, and nothing is marked read.
 */
package com.galratix.app.vplayer.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.galratix.app.fragment.dialog.BaseDialogFragment;
import com.galratix.app.fragment.dialog.SimpleAlertDialogFragment;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.fragment.AdvanceNoticeFragment;
import com.galratix.app.vplayer.utility.NoticeUtil;

public class NoticeActivity extends AppCompatActivity implements BaseDialogFragment.DialogListener {

    /**
     * Intent extra keys read in onCreate; when the booleans are absent, the header defaults to
     * blue (true) and always-show defaults to false.
     */
    public static final String NOTICE_WEB_URL = "url";
    public static final String IS_BLUE_BACKGROUND = "is_blue_background";
    public static final String IS_ALWAYS_SHOW = "is_always_show";

    /**
     * Given to the confirmation dialog as its request code and checked in onDialogResult, so
     * results carrying any other request code are ignored.
     */
    private static final int ADVANCE_NOTICE_DIALOG_REQ_CODE = 13;
    /**
     * Read once in onCreate, then shared by the close button and onBackPressed to choose between
     * showing the dialog and closing at once.
     */
    private boolean isAlwaysShowFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //引数からURLを取得
        String url = getIntent().getStringExtra(NOTICE_WEB_URL);
        isAlwaysShowFlag = getIntent().getBooleanExtra(IS_ALWAYS_SHOW, false);

        //URLが渡されていないときはfinish
        if (url == null) {
            finish();
        }

        setContentView(R.layout.activity_notice);

        //ヘッダーの色変更
        boolean isBlueHeader = getIntent().getBooleanExtra(IS_BLUE_BACKGROUND, true);
        // Only an explicit false recolours the header red; a missing extra keeps the layout's
        // colour.
        if (! isBlueHeader) {
            View headerContainer = findViewById(R.id.notice_header_container);
            headerContainer.setBackgroundResource(R.color.notice_bg_red);
        }

        // 閉じるボタンの設定
        ImageButton closeButton = findViewById(R.id.notice_close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 常時表示 である場合はダイアログを表示しない
                if (! isAlwaysShowFlag) {
                    showNoticeConfirmDialog();
                } else {
                    finish();
                }
            }
        });

        // WebViewのURLを設定
        WebView webView = findViewById(R.id.notice_web_view);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {

        // 常時表示 である場合はダイアログを表示しない
        if (! isAlwaysShowFlag) {
            showNoticeConfirmDialog();
        } else {
            // The default back handling finishes without marking the notice read or setting a
            // result.
            super.onBackPressed();
        }

    }

    /**
     *  閉じる操作の確認ダイアログを表示する
     */
    private void showNoticeConfirmDialog() {
        // The dialog has no title, and its request code lets onDialogResult tell this dialog's
        // result apart.
        new SimpleAlertDialogFragment.SimpleAlertDialogBuilder().
                setTitle(null).
                setMessage(R.string.advance_notice_close_dialog_message).
                setPositiveButton(R.string.advance_notice_close_ok_button).
                setNegativeButton(R.string.advance_notice_close_no_button).
                setRequestCode(ADVANCE_NOTICE_DIALOG_REQ_CODE).
                build().
                show(getSupportFragmentManager(), null);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        if (requestCode == ADVANCE_NOTICE_DIALOG_REQ_CODE) {
            // A result code that is neither positive nor negative leaves the activity open.
            if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                // 告知を既読として保存する
                NoticeUtil.setLatestAdvanceAlreadyRead(true, this);

                // 呼び出し元へ結果を返す
                setResult(AdvanceNoticeFragment.RESULT_CODE_CONFIRMED);

                // setResult comes before finish so the caller receives the confirmed code.
                finish();
            } else if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                finish();
            }
        }
    }

}
