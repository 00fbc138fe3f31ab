/*
 * Shows the app update notice as a non-cancelable AlertDialog inside a DialogFragment. show copies
 * the notice fields and the downloaded-APK flag into the fragment's arguments and adds it under a
 * fixed tag, and onCreateDialog reads them back to build the dialog. The positive button either
 * asks the host activity to install the downloaded APK or opens the update URL and finishes the
 * activity. The optional negative button dismisses the dialog and reports the postponed version.
 * Callbacks reach the activity only if it implements DmmUpdateDialogListener.
 */
package com.galratix.app.updatenotify.ui.updatedialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galratix.app.updatenotify.R;
import com.galratix.app.updatenotify.domain.AppUpdateNotify;

public class AppUpdateDialogFragment extends DialogFragment {

    // タグ
    private static final String TAG_UPDATE_NOTIFICATION_DIALOG = "UPDATE_NOTIFICATION_DIALOG";
    // ダイアログ表示に必要なデータのキー
    private static final String UPDATE_TITLE = "title";
    private static final String UPDATE_MESSAGE = "message";
    /**
     * Also passed to the listener as isIgnorable when the install button is clicked.
     */
    private static final String UPDATE_IS_SHOW_CLOSED_BUTTON = "isShowClosedButton";
    private static final String UPDATE_URL = "url";
    private static final String UPDATE_VERSION = "updateVersion";
    /**
     * Selects the install path, which is handled by the host activity, over the path that opens
     * the URL.
     */
    private static final String EXIST_DOWNLOADED_APK = "existDownloadedApk";




    /**
     * アップデート案内ダイアログを表示する
     */
    @SuppressWarnings("ConstantConditions")
    public static void show(@NonNull FragmentManager manager,
                                @NonNull AppUpdateNotify notify,
                                boolean isExistsDownloadedApk) {
        final AppUpdateDialogFragment fragment = (AppUpdateDialogFragment)manager.findFragmentByTag(TAG_UPDATE_NOTIFICATION_DIALOG);
        // A dialog that is showing, or one not yet created, blocks a new one. In any other case a
        // new fragment is added under the same tag.
        if (fragment != null && (fragment.getDialog() == null || fragment.getDialog().isShowing())) {
            return; // すでに表示されている場合は何もしない
        }

        // Values go in the arguments Bundle so that onCreateDialog can read them again when the
        // fragment is recreated, such as after rotation.
        final AppUpdateDialogFragment newFragment = new AppUpdateDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(UPDATE_TITLE, notify.getTitle());
        bundle.putString(UPDATE_MESSAGE, notify.getDescription());
        bundle.putBoolean(UPDATE_IS_SHOW_CLOSED_BUTTON, notify.isShowClosedButton());
        bundle.putString(UPDATE_URL, notify.getUrl());
        bundle.putString(UPDATE_VERSION, notify.getUpdateVersion());
        bundle.putBoolean(EXIST_DOWNLOADED_APK, isExistsDownloadedApk);
        newFragment.setArguments(bundle);
        // Back presses and outside touches then leave the dialog open, so only its buttons close
        // it.
        newFragment.setCancelable(false);
        final FragmentTransaction ft = manager.beginTransaction();
        ft.add(newFragment, TAG_UPDATE_NOTIFICATION_DIALOG);
        // Allows the transaction after the activity has saved its state instead of throwing, at
        // the risk that the fragment is lost when that state is restored.
        ft.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        final boolean isShowClosedButton = arguments.getBoolean(UPDATE_IS_SHOW_CLOSED_BUTTON);
        final String title = arguments.getString(UPDATE_TITLE);
        final String message = arguments.getString(UPDATE_MESSAGE);
        final String url = arguments.getString(UPDATE_URL);
        final String version = arguments.getString(UPDATE_VERSION);
        final boolean existDownloadedApk = arguments.getBoolean(EXIST_DOWNLOADED_APK);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // Turns each literal backslash followed by n into a line break, so a stored a\nb shows as
        // two lines.
        builder.setMessage(message.replace("\\n", "\n"));

        // Dialogに表示するButton
        builder.setPositiveButton(existDownloadedApk
            ? R.string.update_notification_dialog_button_install
            : R.string.update_notification_dialog_button_update,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Install path: isShowClosedButton is passed as isIgnorable, and an activity
                    // without the listener gets no callback while the dialog just closes.
                    if (existDownloadedApk) {
                        // インストール開始通知
                        if (getActivity() instanceof DmmUpdateDialogListener) {
                            ((DmmUpdateDialogListener) getActivity()).onInstallClicked(isShowClosedButton);
                        }
                    } else {
                        try {
                            final Uri uri = Uri.parse(url);
                            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getContext(), R.string.update_notification_error_snack, Toast.LENGTH_SHORT).show();
                        }

                        // Runs whether or not the URL opened, so the update path always ends the
                        // activity.
                        getActivity().finish();
                    }
                }
            });
        // Without this button, a non-cancelable dialog gives the user no way to postpone the
        // update.
        if (isShowClosedButton) {
            builder.setNegativeButton(R.string.update_notification_dialog_button_later, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dismiss();
                    if (getActivity() instanceof DmmUpdateDialogListener) {
                        ((DmmUpdateDialogListener) getActivity()).onUpdateDialogCanceled(version);
                    }
                }
            });
        }
        return builder.create();
    }

    /**
     * Each callback is guarded by an instanceof check on getActivity, so implementing this is
     * optional.
     */
    public interface DmmUpdateDialogListener {
        /**
         * アップデートダイアログをキャンセルした時に呼ばれる
         */
        void onUpdateDialogCanceled(@Nullable String updateVersion);

        /**
         * ダイアログ上でインストールボタンをクリックした時に呼ばれる
         */
        void onInstallClicked(boolean isIgnorable);
    }
}
