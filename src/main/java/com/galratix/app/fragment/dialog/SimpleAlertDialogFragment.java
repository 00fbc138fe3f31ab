/*
 * Alert dialog fragment with an optional title, message, icon and two buttons, configured through
 * SimpleAlertDialogBuilder. Builder setters store each value in the base builder's Bundle, build()
 * attaches it as arguments, onCreate copies the arguments into fields, and onCreateDialog
 * assembles an AlertDialog from whichever fields are set. Button presses and cancellation go
 * through BaseDialogFragment's handlers, so results reach a DialogListener only when a request
 * code was set.
 */
package com.galratix.app.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Adds no click handling of its own; it only supplies the dialog content to the base class.
 */
public class SimpleAlertDialogFragment extends BaseDialogFragment {

    /**
     * ARGのKey定義
     */
    private static final String ARGS_STR_TITLE = "args_str_title";
    /**
     * The key strings are the same as in the multiple-choice dialog, but each class reads only its
     * own constants.
     */
    private static final String ARGS_STR_MESSAGE = "args_str_message";
    private static final String ARGS_RES_TITLE = "args_res_title";
    private static final String ARGS_RES_MESSAGE = "args_res_message";
    private static final String ARGS_RES_ICON = "args_res_icon";
    private static final String ARGS_RES_POSITIVE_BUTTON = "args_res_positive_button";
    private static final String ARGS_RES_NEGATIVE_BUTTON = "args_res_negative_button";


    /**
     * ダイアログパラメータ一覧
     */
    private int mResTitle = DEFAULT_VALUE;
    private String mStrTitle;
    private int mResMessage = DEFAULT_VALUE;
    private String mStrMessage;
    private int mResIcon = DEFAULT_VALUE;
    private int mResPositiveButton = DEFAULT_VALUE;
    private int mResNegativeButton = DEFAULT_VALUE;

    /**
     * オーバーライド
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; onCreateDialog runs later in the fragment lifecycle and uses only these
        // fields.
        mResTitle = getResTitle();
        mStrTitle = getStrTitle();
        mResMessage = getResMessage();
        mStrMessage = getStrMessage();
        mResIcon = getResIcon();

        mResPositiveButton = getPositiveButton();
        mResNegativeButton = getNegativeButton();
        //タイトル未設定時はタイトルなしのダイアログ
        setStyle(mResTitle == DEFAULT_VALUE && TextUtils.isEmpty(mStrTitle) ? STYLE_NO_TITLE : STYLE_NORMAL,
                android.R.style.Theme_Dialog);
    }

    /**
     * ダイアログの設定値
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // An activity that has a parent builds the dialog on that parent; the multiple-choice
        // dialog checks the same condition through a utility method.
        final Activity baseActivity = (activity.getParent() != null) ? activity.getParent() : activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        // Resource IDs win over strings for both title and message; for example, calling
        // setTitle(int) and setTitle(String) shows the resource text.
        if (mResTitle != DEFAULT_VALUE) {
            builder.setTitle(mResTitle);
        } else if (!TextUtils.isEmpty(mStrTitle)) {
            builder.setTitle(mStrTitle);
        }
        // With neither message form set, the dialog has no message body.
        if (mResMessage != DEFAULT_VALUE) {
            builder.setMessage(mResMessage);
        } else if (!TextUtils.isEmpty(mStrMessage)) {
            builder.setMessage(mStrMessage);
        }

        if (mResIcon != DEFAULT_VALUE) {
            builder.setIcon(mResIcon);
        }

        // Buttons appear only when a label ID was set; with neither, the dialog can close only by
        // cancellation or by a dismiss from code.
        if (mResPositiveButton != DEFAULT_VALUE) {
            // this routes presses to BaseDialogFragment.onClick, which reports ACTION_POSITIVE or
            // ACTION_NEGATIVE and dismisses.
            builder.setPositiveButton(mResPositiveButton, this);
        }

        if (mResNegativeButton != DEFAULT_VALUE) {
            builder.setNegativeButton(mResNegativeButton, this);
        }
        return builder.create();
    }

    /**
     * ARGSよりResId化したタイトルを取得する
     *
     * @return Title のリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getResTitle() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return DEFAULT_VALUE;
        }
        // A missing key yields DEFAULT_VALUE, so onCreateDialog skips the resource title.
        return bundle.getInt(ARGS_RES_TITLE, DEFAULT_VALUE);
    }

    /**
     * ARGSより文字列のタイトルを取得する
     *
     * @return Title<br> 取得出来なかった場合は空文字を返す
     */
    private String getStrTitle() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return "";
        }
        // Returns null when the key is absent; the empty string is returned only when there are no
        // arguments at all.
        return bundle.getString(ARGS_STR_TITLE);
    }

    /**
     * ARGSよりResId化したメッセージを取得する
     *
     * @return メッセージのリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getResMessage() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return DEFAULT_VALUE;
        }
        return bundle.getInt(ARGS_RES_MESSAGE, DEFAULT_VALUE);
    }

    /**
     * ARGSより文字列のメッセージを取得する
     *
     * @return Message<br> 取得出来なかった場合は空文字を返す
     */
    private String getStrMessage() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return "";
        }
        // Like the title string, this is null when absent; TextUtils.isEmpty in onCreateDialog
        // treats null and empty alike.
        return bundle.getString(ARGS_STR_MESSAGE);
    }

    /**
     * ARGSよりアイコンを取得する
     *
     * @return アイコンのリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getResIcon() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return DEFAULT_VALUE;
        }
        return bundle.getInt(ARGS_RES_ICON, DEFAULT_VALUE);
    }

    /**
     * ARGSよりOKボタンのラベルを取得する
     *
     * @return ラベルのリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getPositiveButton() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return DEFAULT_VALUE;
        }

        return bundle.getInt(ARGS_RES_POSITIVE_BUTTON, DEFAULT_VALUE);
    }

    /**
     * ARGSよりNOボタンのラベルを取得する
     *
     * @return ラベルのリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getNegativeButton() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return DEFAULT_VALUE;
        }

        return bundle.getInt(ARGS_RES_NEGATIVE_BUTTON, DEFAULT_VALUE);
    }

    /**
     * シンプルなダイアログのビルダークラス
     */
    public static class SimpleAlertDialogBuilder extends BaseDialogBuilder {

        public SimpleAlertDialogBuilder() {

        }

        /**
         * ダイアログの生成を行う
         * メソッドチェーンで実行される
         *
         * @return ダイアログ
         */
        public SimpleAlertDialogFragment build() {
            final SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
            // The builder's bundle becomes the arguments that onCreate reads through the getters
            // above.
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * ARGS Setter
         */

        /**
         * SimpleAlertDialogFragment 用のタイトル設定メソッド
         */
        public SimpleAlertDialogBuilder setTitle(final int title) {
            // Stored separately from the string title; onCreateDialog prefers this one when both
            // are present.
            mBundle.putInt(ARGS_RES_TITLE, title);
            return this;
        }

        /**
         * SimpleAlertDialogFragment 用のタイトル設定メソッド
         */
        public SimpleAlertDialogBuilder setTitle(final String title) {
            mBundle.putString(ARGS_STR_TITLE, title);
            return this;
        }

        /**
         * SimpleAlertDialogFragment 用のメッセージ設定メソッド
         */
        public SimpleAlertDialogBuilder setMessage(final int message) {
            // Same precedence as the title: a resource message beats a string message.
            mBundle.putInt(ARGS_RES_MESSAGE, message);
            return this;
        }

        /**
         * SimpleAlertDialogFragment 用のメッセージ設定メソッド
         */
        public SimpleAlertDialogBuilder setMessage(final String message) {
            mBundle.putString(ARGS_STR_MESSAGE, message);
            return this;
        }

        /**
         * SimpleAlertDialogFragment 用のアイコン設定メソッド
         */
        public SimpleAlertDialogBuilder setIcon(final int icon) {
            mBundle.putInt(ARGS_RES_ICON, icon);
            return this;
        }

        /**
         * SimpleAlertDialogFragment 用のOKボタンラベル設定メソッド
         *
         * @param positiveButton OKボタンの設定ラベルリソースID
         */
        public SimpleAlertDialogBuilder setPositiveButton(final int positiveButton) {
            mBundle.putInt(ARGS_RES_POSITIVE_BUTTON, positiveButton);
            return this;
        }

        /**
         * SimpleAlertDialogFragment 用のNOボタンラベル設定メソッド
         *
         * @param negativeButton NOボタンの設定ラベルリソースID
         */
        public SimpleAlertDialogBuilder setNegativeButton(final int negativeButton) {
            mBundle.putInt(ARGS_RES_NEGATIVE_BUTTON, negativeButton);
            return this;
        }

        /**
         * ダイアログのリクエストCodeの設定を行う
         * @param requestCode リクエストコード
         * @return SimpleAlertDialogBuilder
         */
        public SimpleAlertDialogBuilder setRequestCode(final int requestCode) {
            // Without a request code, the base class resolves no DialogListener, and button or
            // cancel results are dropped after dismissal.
            mBundle.putInt(ARGS_REQUEST_CODE, requestCode);
            return this;
        }

        /**
         * ダイアログの外枠タッチ制御するかどうかのsetter<br>
         * キャンセル可能か不可能かを設定する
         * @param isCancelable キャンセル可能か不可能か
         * @return SimpleAlertDialogBuilder
         */
        public SimpleAlertDialogBuilder setCancelable(boolean isCancelable) {
            // Read back by BaseDialogFragment.onCreate; when absent, the dialog is cancelable.
            mBundle.putBoolean(ARGS_CANCELABLE, isCancelable);
            return this;
        }
    }
}
