/*
 * Shared base for fragment activities that adds passcode-lock hooks and builds title-bar buttons
 * for an information dialog and for screen casting. Subclasses call passLockForeground and
 * passLockBackground from their lifecycle methods. onActivityResult hands each result back to
 * PasscodeLockUtil. The casting button from getMiracastButton only gets click handling once
 * setMiracastButtonListener finds it by ID inside a parent view. Its click then either opens
 * system settings or shows a dialog whose buttons save a show-again flag through ContentsUtil.
 * Both dialogs are built with getParent() as their context.
 */
package com.galratix.app.vplayer.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.galratix.app.util.PasscodeLockUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.ContentsUtil;

/**
 * 共通で使用するactivity<br>
 * <p>共通化したものをここに集約する</p>
 */
public class BaseFragmentActivity extends FragmentActivity {

    /** 設定ボタンID */
    protected static final int BTN_SETTING_ID = 0x65;

    /** ミラキャストボタンID */
    protected static final int BTN_MIRACAST_ID = 0x66;

    /** お知らせボタンID */
    protected static final int BTN_INFOMATION_ID = 0x67;

    /** 「次からミラキャスト直結しない」を指定しない */
    private static final String SHOW_AGAIN_MIRACAST = "notchecked";

    /** ミラキャスト未対応端末用Dialog */
    private AlertDialog.Builder mMiracastDialog;

    /** お知らせ */
    private String info = "";

    /**
     * フォアグランド復帰時に呼び出す<br>
     * パスコードかかっていたらパス入力画面に遷移する
     */
    protected void passLockForeground() {
        // Passes the activity itself as context, unlike the other passcode calls, which pass the
        // application context.
        PasscodeLockUtil.passLockForeground(BaseFragmentActivity.this,
                getString(R.string.msg_passcode_cancel), 21);
    }

    /**
     * バックグランドに移動したときに呼び出す<br>
     * パスコードかかっていたら現在使用時刻を記録する
     */
    protected void passLockBackground() {
        PasscodeLockUtil.passLockBackground(getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every request and result code is forwarded to the passcode utility, and the returned
        // Intent is not used, so a subclass that needs its own results must override this.
        PasscodeLockUtil.passcodeActivityResult(getApplicationContext(), requestCode, resultCode);
    }

    /**
     * 情報ボタンを取得<br>
     * 再利用可能なImageButtonを返す　
     *
     * @return ImageButton
     */
    protected ImageButton getInfomationButton() {
        // A new button is built on each call, so each caller gets its own instance with the same
        // ID. Its click builds a fresh information dialog showing whatever getInfo returns at that
        // moment.
        ImageButton infomation = new ImageButton(getApplicationContext());
        infomation.setId(BTN_INFOMATION_ID);
        infomation.setImageResource(R.drawable.btn_infomation);
        // Clearing the background leaves only the icon drawable visible.
        infomation.setBackgroundDrawable(null);
        infomation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 情報ダイアログを表示
                getInfomationDialog().show();
            }
        });
        return infomation;
    }

    /**
     * 情報ダイアログを取得
     *
     * @return 情報ダイアログのBuilder
     */
    public AlertDialog.Builder getInfomationDialog() {

        // The dialog uses the parent activity as its context, not this one. The message comes from
        // the info field, which is an empty string until setInfo is called.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getParent());
        dialog.setTitle(getString(R.string.dlg_infomation_title));
        dialog.setMessage(getInfo());
        dialog.setPositiveButton(getString(R.string.dlg_infomation_close),
                getInfomationPositiveButtonOnClickListener());

        return dialog;
    }

    /**
     * 情報ダイアログ<br>
     * <p>閉じるボタンクリック時のイベント</p>
     *
     * @return OnClickListener
     */
    private DialogInterface.OnClickListener getInfomationPositiveButtonOnClickListener() {

        // The close listener does nothing itself; the dialog closes through the default
        // AlertDialog button behaviour.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 何もしない
            }
        };
    }

    /**
     * ミラキャストボタンを取得<br>
     * 再利用可能なImageButtonを返す　
     *
     * @return ImageButton
     */
    protected ImageButton getMiracastButton() {
        // Stays null below API 17, so callers must check for null before adding it to a layout.
        ImageButton miracast = null;

        // API LEVEL 17以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            miracast = new ImageButton(getApplicationContext());
            miracast.setId(BTN_MIRACAST_ID);
            miracast.setImageResource(R.drawable.btn_miracast_icon);
            miracast.setBackgroundDrawable(null);
        }

        return miracast;
    }

    /**
     * ミラキャストボタンクリック時の処理を設定する
     *
     * @param parent 呼び出し元View
     */
    protected void setMiracastButtonListener(View parent) {

        // Looks the button up by BTN_MIRACAST_ID, so this only works after a button from
        // getMiracastButton has been added under parent. When none is found, for example below API
        // 17, no listener is set.
        ImageButton miracastBtn = (ImageButton) parent.findViewById(BTN_MIRACAST_ID);

        if (miracastBtn != null) {
            miracastBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String dlgShowagain = ContentsUtil.getDlgShowagainMiracast(BaseFragmentActivity.this.getApplicationContext());

                    // A stored value of "notchecked", or an empty string when nothing has been
                    // saved yet, leads to the dialog. Any other value, such as "checked" saved
                    // from the dialog's OK button, goes straight to the system settings screen.
                    if (dlgShowagain.equals(SHOW_AGAIN_MIRACAST) ||
                            dlgShowagain.equals("")) {
                        // ミラキャスト未対応端末用Dialog
                        mMiracastDialog = newMiracastDialog();
                        // 「次から表示しない」がチェックされていないときだけ
                        if (!ContentsUtil.getDlgShowagainMiracast(BaseFragmentActivity.this.getApplicationContext()).equalsIgnoreCase("checked")) {
                            // The builder is rebuilt on every click and kept in mMiracastDialog;
                            // show then creates and displays the dialog.
                            mMiracastDialog.show();
                        }
                    }
                    // ミラキャスト直結
                    else {
                        // 設定画面を開く
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /* ************************************************
     * ミラキャスト未対応端末用Dialog時の処理
     * ************************************************ */

    /**
     * ミラキャスト未対応端末用Dialogを取得します<br>
     *
     * @return ミラキャスト未対応端末用DialogのBuilder
     */
    private AlertDialog.Builder newMiracastDialog() {

        // The parent activity's context is used for both the builder and the layout inflater. The
        // skip checkbox from dialog_miracast is handed to the OK listener, so its state is read
        // when OK is pressed.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getParent());

        // カスタムレイアウトを設定する
        LayoutInflater inflater = LayoutInflater.from(getParent());
        View fragView = inflater.inflate(R.layout.dialog_miracast, null);
        // Chelbox取得
        final CheckBox showCheck = (CheckBox) fragView.findViewById(R.id.skip);

        dialog.setTitle(getString(R.string.dlg_miracast_title));
        dialog.setMessage(getString(R.string.dlg_miracast_detail));
        dialog.setView(fragView);

        dialog.setPositiveButton(
                getString(R.string.dlg_miracast_ok), newMiracastPositiveButtonOnClick(showCheck));
        dialog.setNegativeButton(
                getString(R.string.dlg_miracast_no), newMiracastNegativeButtonOnClick());
        return dialog;
    }

    /**
     * ミラキャスト未対応端末用Dialog<br>
     * Yesボタンのイベント設定
     *
     * @param showCheck
     * @return OnClickListener
     */
    private DialogInterface.OnClickListener newMiracastPositiveButtonOnClick(final CheckBox showCheck) {
        DialogInterface.OnClickListener onclickBuilder = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // チェックがされた時
                String checkBoxResult = SHOW_AGAIN_MIRACAST;
                // A checked box stores "checked", which makes later clicks open settings directly.
                // An unchecked box stores "notchecked", which keeps the dialog for the next click.
                // Either way the system settings screen opens.
                if (showCheck.isChecked()) {
                    checkBoxResult = "checked";
                }
                ContentsUtil.setDlgShowagainMiracast(BaseFragmentActivity.this.getApplicationContext(), checkBoxResult);
                // ミラキャスト設定画面へ
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        };
        return onclickBuilder;
    }

    /**
     * ミラキャスト未対応端末用Dialog<br>
     * Noボタンのイベント設定
     *
     * @return OnClickListener
     */
    private DialogInterface.OnClickListener newMiracastNegativeButtonOnClick() {
        DialogInterface.OnClickListener onclickBuilder = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel ignores the checkbox and always saves "notchecked", so the dialog appears
                // again next time and no settings screen opens.
                String checkBoxResult = SHOW_AGAIN_MIRACAST;
                // 次回もダイアログを表示する
                ContentsUtil.setDlgShowagainMiracast(BaseFragmentActivity.this.getApplicationContext(), checkBoxResult);
            }
        };
        return onclickBuilder;
    }

    /**
     * お知らせを取得します。
     *
     * @return info お知らせ
     */
    public String getInfo() {
        return info;
    }

    /**
     * お知らせを設定します。
     *
     * @param info お知らせ
     */
    public void setInfo(String info) {
        // Takes effect on the next dialog build, since getInfomationDialog reads the field each
        // time.
        this.info = info;
    }
}
