/*
 * A ListPreference whose dialog can be switched off. While showDialog is true, which both
 * constructors set through init, opening the preference behaves as usual. After
 * setShowDialog(false), a long toast with the msg_required_sdcard message appears instead and no
 * dialog opens.
 */
package com.galratix.app.vplayer.preference;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.Toast;

import com.galratix.app.vplayer.R;

/**
 * 各種設定画面で、saveボタン的なカスタムitemを実装する場合に利用
 */
public class SavePreference extends ListPreference {
    /**
     * Gate read each time the dialog would open; the flag can be flipped again at any time.
     */
    private boolean showDialog;
    private Context mContext;
    /**
     * コンストラクタ
     *
     * @param context 呼び出し元コンテキスト
     * @param attrs setting項目呼び出し元
     */
    public SavePreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * コンストラクタ
     *
     * @param context 呼び出し元コンテキスト
     */
    public SavePreference(final Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * 初期化
     */
    private void init() {
        showDialog = true;
    }

    /**
     * ダイアログ表示可否をセットする
     *
     * @param show セット値
     */
    public void setShowDialog(boolean show) {
        showDialog = show;
    }

    @Override
    protected void showDialog(Bundle state) {
        if (showDialog) {
            super.showDialog(state);
        } else {
            // The toast uses the application context taken from the context stored at
            // construction.
            Toast.makeText(mContext.getApplicationContext(), R.string.msg_required_sdcard,
                    Toast.LENGTH_LONG).show();
        }
    }
}
