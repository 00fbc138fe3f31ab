/*
 * Shows the app's confirmation and notice dialogs as SimpleAlertDialogFragment instances through
 * the FragmentManager given at construction. Each show method first dismisses any fragment already
 * registered under its own tag, then builds a dialog with a message, buttons and the caller's
 * request code, shows it under that tag and returns it. The tag links a show call to the later
 * dismiss lookup. Each dialog kind has its own tag, so two kinds can be open together, while a
 * second call for the same kind replaces the first.
 */
package com.galratix.app.vplayer.utility;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.fragment.dialog2.SimpleAlertDialogFragment;
import com.galratix.app.vplayer.R;

public class DialogHelper {
    /**
     * Fragment tags, one per dialog kind; showing and dismissing by the same string is how an
     * earlier copy of a dialog is found again.
     */
    private static final String TAG_FINISH_APP_DIALOG = "finish_app_dialog";
    private static final String TAG_APP_LAUNCH_DIALOG = "app_launch_dialog";
    private static final String TAG_DETAIL_BROWSER_DIALOG = "detail_browser_dialog";
    private static final String TAG_FREE_VIDEO_BUY_DIALOG = "free_video_buy_dialog";
    private static final String TAG_ACCOUNT_CHNAGE_DIALOG = "account_change_dialog";
    private static final String TAG_FETCH_ALL_PURCHASED_DIALOG = "fetch_all_purchased_dialog";
    private static final String TAG_CONTENT_EXPIRED_DIALOG = "content_expired_dialog";

    /**
     * Set once in the constructor and used by every show and dismiss, so all dialogs of one helper
     * live in the same fragment manager.
     */
    private FragmentManager mFragmentManager;


    public DialogHelper(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;

    }

    /**
     * アプリ終了ダイアログ表示.
     *
     * @param requestCode リクエストコード
     */
    public SimpleAlertDialogFragment showFinishAppDialog(int requestCode, int messageResID) {
        // Closes a finish dialog left by an earlier call before adding a new one, so repeated
        // calls do not stack copies under the same tag.
        dismiss(TAG_FINISH_APP_DIALOG);
        // The message comes from a string resource id, OK and Cancel are the platform strings, and
        // the request code is handed to the dialog so the caller can tell its answer apart.
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(messageResID)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_FINISH_APP_DIALOG);
        return dialogFragment;
    }

    /**
     * アプリ起動ダイアログ表示.
     *
     * @param requestCode リクエストコード
     */
    public SimpleAlertDialogFragment showAppLaunchDialog(int requestCode, String appName) {
        dismiss(TAG_APP_LAUNCH_DIALOG);
        // Unlike the other methods, the message is the given string itself rather than a resource
        // id, so appName is shown exactly as passed.
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(appName)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_APP_LAUNCH_DIALOG);
        return dialogFragment;
    }

    public SimpleAlertDialogFragment showDetailBrowserDialog(int requestCode, int messageResId) {
        dismiss(TAG_DETAIL_BROWSER_DIALOG);
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_DETAIL_BROWSER_DIALOG);
        return dialogFragment;
    }

    public SimpleAlertDialogFragment showFreeVideoBuyDialog(int requestCode, int messageResId) {
        dismiss(TAG_FREE_VIDEO_BUY_DIALOG);
        // The buttons use app string resources instead of OK and Cancel, so the caller reads the
        // positive and negative answers as those two labelled choices.
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(messageResId)
                .setPositiveButton(R.string.free_detail_buy_dialog_unit)
                .setNegativeButton(R.string.free_detail_buy_dialog_monthly)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_FREE_VIDEO_BUY_DIALOG);
        return dialogFragment;
    }

    public SimpleAlertDialogFragment showAccountChangeDialog(int requestCode, int messageResId) {
        dismiss(TAG_ACCOUNT_CHNAGE_DIALOG);
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_ACCOUNT_CHNAGE_DIALOG);
        return dialogFragment;
    }

    public SimpleAlertDialogFragment showFetchAllPurchasedDialog(int requestCode, int messageResId) {
        dismiss(TAG_FETCH_ALL_PURCHASED_DIALOG);
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_FETCH_ALL_PURCHASED_DIALOG);
        return dialogFragment;
    }

    public SimpleAlertDialogFragment showContentExpiredDialog(int requestCode) {
        dismiss(TAG_CONTENT_EXPIRED_DIALOG);
        // The only dialog here with a title and a fixed message, and it has no negative button,
        // only a positive one to acknowledge it.
        SimpleAlertDialogFragment dialogFragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setTitle(R.string.purchased_content_expired_dialog_title)
                .setMessage(R.string.purchased_content_expired_dialog_message)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(requestCode)
                .build();
        dialogFragment.show(mFragmentManager, TAG_CONTENT_EXPIRED_DIALOG);
        return dialogFragment;
    }


    /**
     * Casts whatever fragment holds the tag to DialogFragment, so only DialogFragments should be
     * shown under these tags; it dismisses only when DmmCommonUtil.isEmpty does not report the
     * lookup result as empty.
     */
    private void dismiss(String tag) {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(tag);
        if (!DmmCommonUtil.isEmpty(fragment)) {
            fragment.dismiss();
        }
    }


}
