/*
 * Base dialog fragment that reads a request code and a cancelable flag from its arguments and
 * reports button presses and cancellation to a DialogListener. onCreate resolves the listener
 * once, preferring the parent fragment over the activity, and only when a request code was
 * supplied. After that, onClick and onCancel forward a BaseDialogInterface result code together
 * with that request code, then dismiss. Subclasses fill the arguments through a BaseDialogBuilder
 * subclass, whose bundle carries ARGS_REQUEST_CODE and ARGS_CANCELABLE alongside their own keys.
 */
package com.galratix.app.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galratix.app.common.L;

/**
 * ダイアログのベースとなるクラス<br>
 * 継承先にはBaseDialogBuilderのクラスを実装すること。
 */
public class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    protected static final String ARGS_REQUEST_CODE = "args_request_code";
    protected static final String ARGS_CANCELABLE = "args_cancelable";
    /**
     * Sentinel for "not set", used for the request code here and for resource IDs in subclasses.
     */
    protected static final int DEFAULT_VALUE = -1;

    private DialogListener mListener;
    protected int mRequestCode = DEFAULT_VALUE;

    /**
     * オーバーライド
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestCode = getRequestCode();
        // With no request code in the arguments, mListener stays null and every dispatch method
        // below does nothing.
        if (mRequestCode != DEFAULT_VALUE) {
            final Fragment targetFragment = getParentFragment();
            final FragmentActivity activity = getActivity();
            // A parent fragment that implements DialogListener wins, even when the activity also
            // implements it.
            if (targetFragment != null && targetFragment instanceof DialogListener) {
                mListener = (DialogListener) targetFragment;
            } else if (activity != null && activity instanceof DialogListener) {
                mListener = (DialogListener) activity;
            }
        }
        // Applied from the arguments here, so a builder's setCancelable value takes effect before
        // the dialog is shown; with no value set, the dialog stays cancelable.
        setCancelable(isCancelableValue());
    }

    /**
     * Bundleからリクエストコードを取得する
     *
     * @return requestCode or -1(設定されていない場合)
     */
    private int getRequestCode() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return DEFAULT_VALUE;
        }
        return bundle.getInt(ARGS_REQUEST_CODE, DEFAULT_VALUE);
    }

    /**
     * Bundleからダイアログ外側タッチ制御を取得する。<br>
     * 引数がnull、もしくは設定がない場合、デフォルトでtrueを返す
     *
     * @return isCancelable or true(設定されていない場合)
     */
    private boolean isCancelableValue() {
        final Bundle bundle = getArguments();
        return (bundle == null || bundle.getBoolean(ARGS_CANCELABLE, true));
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // which carries the platform button constant, -1 for positive and -2 for negative; a
        // neutral press (-3) reports nothing but still dismisses.
        if (which == BaseDialogInterface.ACTION_POSITIVE) { //OKボタン押下時
            dispatchOnPositiveClicked(dialogInterface, BaseDialogInterface.ACTION_POSITIVE);
        } else if (which == BaseDialogInterface.ACTION_NEGATIVE) { //キャンセルボタン押下時
            dispatchOnNegativeClicked(dialogInterface, BaseDialogInterface.ACTION_NEGATIVE);
        }
        dismiss();
    }

    /**
     * オーバーライド
     *
     * @param dialog dialog
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        L.d("BaseDialogFragment#onDismiss");
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // The result sent is ACTION_CANCEL, which has the same value as ACTION_DISMISS, so a
        // listener cannot tell the two apart.
        dispatchOnCanceled(dialog, BaseDialogInterface.ACTION_CANCEL);
        dismiss();
    }

    /**
     * Positive押下
     */
    private void dispatchOnPositiveClicked(final DialogInterface dialogInterface, final int result) {
        if (mListener != null) {
            mListener.onDialogResult(mRequestCode, result, dialogInterface);
        }
    }

    /**
     * Negative押下
     */
    private void dispatchOnNegativeClicked(final DialogInterface dialogInterface, final int result) {
        if (mListener != null) {
            mListener.onDialogResult(mRequestCode, result, dialogInterface);
        }
    }

    /**
     * キャンセル実行時の処理
     */
    private void dispatchOnCanceled(final DialogInterface dialog, final int result) {
        if (mListener != null) {
            mListener.onDialogResult(mRequestCode, result, dialog);
        }
    }

    /**
     * ダイアログのビルダー<br>
     */
    protected static class BaseDialogBuilder {

        /**
         * Each builder instance owns one Bundle; its setters fill it, and build() attaches it as
         * the fragment's arguments.
         */
        protected Bundle mBundle = new Bundle();

    }

    public interface DialogListener {

        /**
         * result is one of the BaseDialogInterface codes, and dialogInterface is the dialog that
         * produced it.
         */
        void onDialogResult(int requestCode, int result, DialogInterface dialogInterface);

    }
}
