/*
 * Builds a plain AlertDialog from settings that SimpleAlertDialogBuilder writes into an arguments
 * bundle. onCreate copies each setting into a field, with DEFAULT_VALUE or an empty or null string
 * for unset entries, and chooses a no-title window style when no title was given. onCreateDialog
 * then applies only the set entries to an AlertDialog.Builder. Button clicks go to the inherited
 * onClick, which reports them to the listener chosen through the request code.
 */
package com.galratix.app.fragment.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class SimpleAlertDialogFragment extends BaseDialogFragment2 {
    private static final String ARGS_RES_TITLE = "args_res_title";
    private static final String ARGS_STR_TITLE = "args_str_title";
    private static final String ARGS_RES_MESSAGE = "args_res_message";
    private static final String ARGS_STR_MESSAGE = "args_str_message";
    private static final String ARGS_RES_ICON = "args_res_icon";
    private static final String ARGS_RES_POSITIVE_BUTTON = "args_res_positive_button";
    private static final String ARGS_RES_NEGATIVE_BUTTON = "args_res_negative_button";

    /**
     * Resource ids use DEFAULT_VALUE (-1) to mean unset; the string fields hold null when their
     * key was never put.
     */
    private int mResTitle = DEFAULT_VALUE;
    private String mStrTitle;
    private int mResMessage = DEFAULT_VALUE;
    private String mStrMessage;
    private int mResIcon = DEFAULT_VALUE;
    private int mResPositiveButton = DEFAULT_VALUE;
    private int mResNegativeButton = DEFAULT_VALUE;

    public static class SimpleAlertDialogBuilder extends BaseDialogBuilder2 {
        /**
         * Only the keys that were set end up in the bundle; everything else falls back to defaults
         * when the fragment reads its arguments.
         */
        public SimpleAlertDialogFragment build() {
            final SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
            dialog.setArguments(mBundle);
            return dialog;
        }

        /**
         * A resource id set here takes precedence over a string title set with the other overload.
         */
        public SimpleAlertDialogBuilder setTitle(int title) {
            mBundle.putInt(ARGS_RES_TITLE, title);
            return this;
        }

        public SimpleAlertDialogBuilder setTitle(String title) {
            mBundle.putString(ARGS_STR_TITLE, title);
            return this;
        }

        /**
         * As with the title, a message resource id wins over a message string when both are set.
         */
        public SimpleAlertDialogBuilder setMessage(int message) {
            mBundle.putInt(ARGS_RES_MESSAGE, message);
            return this;
        }

        public SimpleAlertDialogBuilder setMessage(String message) {
            mBundle.putString(ARGS_STR_MESSAGE, message);
            return this;
        }

        public SimpleAlertDialogBuilder setIcon(int icon) {
            mBundle.putInt(ARGS_RES_ICON, icon);
            return this;
        }

        /**
         * Buttons take only string resource ids; a button left unset is not added to the dialog at
         * all.
         */
        public SimpleAlertDialogBuilder setPositiveButton(int positive) {
            mBundle.putInt(ARGS_RES_POSITIVE_BUTTON, positive);
            return this;
        }

        public SimpleAlertDialogBuilder setNegativeButton(int negative) {
            mBundle.putInt(ARGS_RES_NEGATIVE_BUTTON, negative);
            return this;
        }

        /**
         * Without a request code the dialog still shows, but it reports no results to any
         * listener.
         */
        public SimpleAlertDialogBuilder setRequestCode(int requestCode) {
            mBundle.putInt(ARGS_REQUEST_CODE, requestCode);
            return this;
        }

        public SimpleAlertDialogBuilder setCancelable(boolean cancelable) {
            mBundle.putBoolean(ARGS_CANCELABLE, cancelable);
            return this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mResTitle = getResTitle();
        mStrTitle = getStrTitle();
        mResMessage = getResMessage();
        mStrMessage = getStrMessage();
        mResIcon = getResIcon();
        mResPositiveButton = getPositiveButton();
        mResNegativeButton = getNegativeButton();

        // The title counts as absent only when there is neither a resource id nor a non-empty
        // string; for example, setTitle("") alone leads to STYLE_NO_TITLE.
        final boolean titleEnabled = !(mResTitle == DEFAULT_VALUE && TextUtils.isEmpty(mStrTitle));
        final int style = titleEnabled ? STYLE_NORMAL : STYLE_NO_TITLE;

        // setStyle must take effect before the dialog is created, which is why it is applied here
        // and not in onCreateDialog.
        this.setStyle(style, android.R.style.Theme_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity current = getActivity();
        // 親Activityがあればそちらを使用
        final Activity activity = current.getParent() != null ? current.getParent() : current;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Titleセット
        if (mResTitle != DEFAULT_VALUE) {
            builder.setTitle(mResTitle);
        } else if (!TextUtils.isEmpty(mStrTitle)) {
            builder.setTitle(mStrTitle);
        }

        // Messageセット
        if (mResMessage != DEFAULT_VALUE) {
            builder.setMessage(mResMessage);
        } else if (!TextUtils.isEmpty(mStrMessage)) {
            builder.setMessage(mStrMessage);
        }

        // Iconのセット
        if (mResIcon != DEFAULT_VALUE) {
            builder.setIcon(mResIcon);
        }

        // ボタンのセット
        if (mResPositiveButton != DEFAULT_VALUE) {
            // Passing this routes clicks to the inherited onClick, which maps them to
            // ACTION_POSITIVE or ACTION_NEGATIVE.
            builder.setPositiveButton(mResPositiveButton, this);
        }
        if (mResNegativeButton != DEFAULT_VALUE) {
            builder.setNegativeButton(mResNegativeButton, this);
        }

        return builder.create();
    }

    private int getResTitle() {
        final Bundle args = getArguments();
        if (args == null) {
            return DEFAULT_VALUE;
        }
        return args.getInt(ARGS_RES_TITLE, DEFAULT_VALUE);
    }

    private String getStrTitle() {
        final Bundle args = getArguments();
        if (args == null) {
            // Missing arguments give an empty string while a missing key gives null; both are
            // treated the same through TextUtils.isEmpty.
            return "";
        }
        return args.getString(ARGS_STR_TITLE);
    }

    private int getResMessage() {
        final Bundle args = getArguments();
        if (args == null) {
            // Same value as DEFAULT_VALUE, so a missing bundle reads as an unset message resource.
            return -1;
        }
        return args.getInt(ARGS_RES_MESSAGE, DEFAULT_VALUE);
    }

    private String getStrMessage() {
        final Bundle args = getArguments();
        if (args == null) {
            return "";
        }
        return args.getString(ARGS_STR_MESSAGE);
    }

    private int getResIcon() {
        final Bundle args = getArguments();
        if (args == null) {
            return DEFAULT_VALUE;
        }
        return args.getInt(ARGS_RES_ICON, DEFAULT_VALUE);
    }

    private int getPositiveButton() {
        final Bundle args = getArguments();
        if (args == null) {
            return DEFAULT_VALUE;
        }
        return args.getInt(ARGS_RES_POSITIVE_BUTTON, DEFAULT_VALUE);
    }

    private int getNegativeButton() {
        final Bundle args = getArguments();
        if (args == null) {
            return DEFAULT_VALUE;
        }
        return args.getInt(ARGS_RES_NEGATIVE_BUTTON, DEFAULT_VALUE);
    }
}
