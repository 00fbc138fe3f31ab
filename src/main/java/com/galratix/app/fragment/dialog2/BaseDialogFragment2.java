/*
 * Base dialog fragment that reads a request code and a cancelable flag from its arguments in
 * onCreate. When the request code is set, it chooses the parent fragment, or else the host
 * activity, as the result listener, provided that object implements DialogListener2. Positive,
 * negative and cancel events are then forwarded as onDialogResult calls tagged with that request
 * code. Subclasses put their settings into a BaseDialogBuilder2 bundle that becomes the fragment's
 * arguments, so the settings and the listener lookup are read again in onCreate.
 */
package com.galratix.app.fragment.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galratix.app.common.L;

public class BaseDialogFragment2 extends DialogFragment implements DialogInterface.OnClickListener {
    protected static final String ARGS_CANCELABLE = "args_cancelable";
    protected static final String ARGS_REQUEST_CODE = "args_request_code";
    /**
     * Marks an argument as unset; a request code of -1 means no listener is looked up, so no
     * result is ever reported.
     */
    protected static final int DEFAULT_VALUE = -1;
    /**
     * Resolved in onCreate instead of being stored in the arguments; stays null when no request
     * code was given or neither host implements DialogListener2.
     */
    private DialogListener2 mListener;
    protected int mRequestCode = -1;

    public interface DialogListener2 {
        /**
         * result is one of the BaseDialogInterface action codes, and the dialog is passed along so
         * the receiver can act on it.
         */
        void onDialogResult(int requestCode, int result, DialogInterface dialogInterface);
    }

    protected static class BaseDialogBuilder2 {
        /**
         * Filled by the subclass builder's setters and handed to the new fragment as its
         * arguments.
         */
        protected Bundle mBundle = new Bundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRequestCode = getRequestCode();
        // Without a request code mListener stays null and every dispatch method below does
        // nothing.
        if (mRequestCode != -1) {
            final Fragment parent = this.getParentFragment();
            final FragmentActivity activity = this.getActivity();
            // 優先してParentFagmentへ通知
            if (parent != null && parent instanceof DialogListener2) {
                mListener = (DialogListener2) parent;
            } else if (activity != null && activity instanceof DialogListener2) {
                mListener = (DialogListener2) activity;
            }
        }
        // Missing arguments or a missing flag both default to cancelable.
        this.setCancelable(isCancelableValue());
    }

    private int getRequestCode() {
        final Bundle args = getArguments();
        if (args == null) {
            return DEFAULT_VALUE;
        }
        return args.getInt(ARGS_REQUEST_CODE, DEFAULT_VALUE);
    }

    private boolean isCancelableValue() {
        final Bundle args = getArguments();
        if (args == null) {
            return true;
        }
        return args.getBoolean(ARGS_CANCELABLE, true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons are reported; a neutral button click produces no
        // callback.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dispatchOnPositiveClicked(dialog, BaseDialogInterface.ACTION_POSITIVE);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dispatchOnNegativeClicked(dialog, BaseDialogInterface.ACTION_NEGATIVE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        L.d("BaseDialogFragment#onDismiss");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The cancel result is reported before dismiss() is called.
        dispatchOnCanceled(dialog, BaseDialogInterface.ACTION_CANCEL);
        dismiss();
    }

    private void dispatchOnPositiveClicked(DialogInterface dialog, int actionCode) {
        if (mListener != null) {
            mListener.onDialogResult(mRequestCode, actionCode, dialog);
        }
    }

    private void dispatchOnNegativeClicked(DialogInterface dialog, int actionCode) {
        if (mListener != null) {
            mListener.onDialogResult(mRequestCode, actionCode, dialog);
        }
    }

    private void dispatchOnCanceled(DialogInterface dialog, int actionCode) {
        if (mListener != null) {
            mListener.onDialogResult(mRequestCode, actionCode, dialog);
        }
    }
}
