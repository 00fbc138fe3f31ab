/*
 * Shows the app's alert and multiple-choice dialogs through the one FragmentManager passed to the
 * constructor. Every show method except showPurchasedCacheGuide first calls dismiss with its own
 * tag to remove a dialog already registered under that tag. It then builds a fragment with the
 * dialog builders, shows it under the same tag and returns it so the caller can keep a reference.
 * Methods that take no request code either fix one or leave it unset on the builder.
 */
package com.galratix.app.movieplayer.utility;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galratix.app.common.R;
import com.galratix.app.fragment.dialog.MultipleChoiceDialogFragment;
import com.galratix.app.fragment.dialog.SimpleAlertDialogFragment;

/**
 * ダイアログ表示時に使用するDialogHelper。
 */
public class DialogHelper {
    /**
     * Each show method uses one of these tags twice: to find and dismiss an earlier dialog, and to
     * register the new one. Two methods sharing a tag would therefore replace each other's
     * dialogs.
     */
    private static final String TAG_ERROR_LOGIN_DIALOG = "ERROR_LOGIN_DIALOG";
    private static final String TAG_VR_APP_LAUNCH_DIALOG = "VR_APP_LAUNCH_DIALOG";
    private static final String TAG_VR_APP_INSTALL_DIALOG = "VR_APP_INSTALL_DIALOG";
    private static final String TAG_FINISH_APP_DIALOG = "FINISH_APP_DIALOG";
    private static final String TAG_MIGRATION_CONFIRM_DIALOG = "TAG_MIGRATION_CONFIRM_DIALOG";
    private static final String TAG_MIGRATION_NOTICE_DIALOG = "TAG_MIGRATION_NOTICE_DIALOG";
    private static final String TAG_OLD_APP_REQUIRED_VERSION_DIALOG = "TAG_OLD_APP_REQUIRED_VERSION_DIALOG";
    private static final String TAG_NOT_HAVE_MOVIE_DIALOG = "TAG_NOT_HAVE_MOVIE_DIALOG";
    private static final String TAG_NO_FREE_SPACE_DIALOG = "TAG_NO_FREE_SPACE_DIALOG";
    private static final String TAG_PERMISSION_WARNING_DIALOG = "TAG_PERMISSION_WARNING_DIALOG";
    private static final String TAG_PURCHASED_CACHING_GUIDE_DIALOG = "TAG_PURCHASED_CACHING_GUIDE_DIALOG";
    private static final String TAG_REMOVE_ITEM_DIALOG = "TAG_REMOVE_ITEM_DIALOG";
    private static final String TAG_HIDE_BANNER_DIALOG = "TAG_HIDE_BANNER_DIALOG";
    private static final String TAG_FETCH_ALL_PURCHASED_BY_VIEWS_DIALOG = "TAG_FETCH_ALL_PURCHASED_BY_VIEWS_DIALOG";
    private static final String TAG_FETCH_ALL_PURCHASED_BY_SEARCH_LIST_DIALOG = "TAG_FETCH_ALL_PURCHASED_BY_SEARCH_LIST_DIALOG";
    private static final String TAG_LEAD_FETCH_ALL_PURCHASED_DIALOG = "TAG_LEAD_FETCH_ALL_PURCHASED_DIALOG";

    /**
     * This is the only state the class holds. Every show call and the dismiss lookup go through
     * this manager, so a helper built for one host only sees and replaces that host's dialogs.
     */
    private FragmentManager mFragmentManager;

    /**
     * コンストラクタ。
     *
     * @param fragmentManager {@code FragmentManager}
     */
    public DialogHelper(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * アプリ終了ダイアログを表示する。
     *
     * @param requestCode リクエストコード
     * @param message     表示するメッセージ
     * @return 作成した{@link SimpleAlertDialogFragment}を返す
     */
    public SimpleAlertDialogFragment showFinishAppDialog(int requestCode, int message) {
        // Dismissing by tag first means that calling this twice replaces the earlier dialog
        // instead of stacking a second one on top of it.
        dismiss(TAG_FINISH_APP_DIALOG);
        // Offers an OK/Cancel choice. The caller's request code is attached to the fragment, and a
        // touch outside the dialog may cancel it.
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                                                                         .setMessage(message)
                                                                         .setPositiveButton(android.R.string.ok)
                                                                         .setNegativeButton(android.R.string.cancel)
                                                                         .setRequestCode(requestCode)
                                                                         .setCancelable(true)
                                                                         .build();
        fragment.show(mFragmentManager, TAG_FINISH_APP_DIALOG);
        return fragment;
    }

    /**
     * 再ログイン用ダイアログを表示する。
     *
     * @param requestCode     リクエストコード
     * @param dialogMessageId 表示するメッセージのID
     * @return 作成した{@link SimpleAlertDialogFragment}を返す。
     */
    public SimpleAlertDialogFragment showErrorLoginDialog(int requestCode, int dialogMessageId) {
        // Unlike the finish dialog, this never calls setCancelable, so whether it can be cancelled
        // is left to the builder's default.
        dismiss(TAG_ERROR_LOGIN_DIALOG);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                                                                         .setMessage(dialogMessageId)
                                                                         .setPositiveButton(android.R.string.ok)
                                                                         .setNegativeButton(android.R.string.cancel)
                                                                         .setRequestCode(requestCode)
                                                                         .build();
        fragment.show(mFragmentManager, TAG_ERROR_LOGIN_DIALOG);
        return fragment;
    }

    /**
     * シンプルなダイアログを表示する。
     *
     * @param requestCode リクエストコード
     * @param message     表示するメッセージ
     * @param tag         ダイアログのタグ
     * @param cancelable  ダイアログ以外をタッチされたときのキャンセルの可否
     * @return 作成した{@link SimpleAlertDialogFragment}を返す
     */
    public SimpleAlertDialogFragment showMessageDialog(int requestCode, String message, String tag, boolean cancelable) {
        // The tag comes from the caller. Reusing the same tag replaces the earlier dialog, while
        // different tags let several message dialogs coexist.
        dismiss(tag);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .setCancelable(cancelable)
                .build();
        fragment.show(mFragmentManager, tag);
        return fragment;
    }

    /**
     * 古いアプリのダイアログを表示する。
     */
    public SimpleAlertDialogFragment showOldAppVersionDialog(String message) {
        // The request code is fixed at 0, there is only an OK button and the dialog cannot be
        // cancelled, so the user has to press OK to leave it.
        dismiss(TAG_OLD_APP_REQUIRED_VERSION_DIALOG);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setRequestCode(0)
                .setPositiveButton(android.R.string.ok)
                .setCancelable(false)
                .build();
        fragment.show(mFragmentManager, TAG_OLD_APP_REQUIRED_VERSION_DIALOG);
        return fragment;
    }

    /**
     * 動画が存在しない場合のダイアログを表示する。
     */
    public SimpleAlertDialogFragment showNotHaveMovieDialog(String message) {
        dismiss(TAG_NOT_HAVE_MOVIE_DIALOG);
        // No request code is set, so the fragment keeps whatever default the builder uses. The
        // same single-OK, cancelable pattern repeats for the free-space, VR install and permission
        // dialogs.
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setCancelable(true)
                .build();
        fragment.show(mFragmentManager, TAG_NOT_HAVE_MOVIE_DIALOG);
        return fragment;
    }

    /**
     * データ移行内容選択ダイアログを表示。
     *
     * @param requestCode リクエストコード
     * @param title       タイトル
     * @param items       選択肢の項目
     * @return 作成した{@link MultipleChoiceDialogFragment}を返す
     */
    public MultipleChoiceDialogFragment showMigrationConfirmDialog(int requestCode,
                                                                   int title,
                                                                   String[] items) {
        // The items array becomes the checkable entries. The title is a resource id, not text.
        dismiss(TAG_MIGRATION_CONFIRM_DIALOG);
        MultipleChoiceDialogFragment fragment =
                new MultipleChoiceDialogFragment.MultipleChoiceDialogBuilder()
                        .setTitle(title)
                        .setCheckItems(items)
                        .setPositiveButton(android.R.string.ok)
                        .setNegativeButton(android.R.string.cancel)
                        .setRequestCode(requestCode)
                        .setCancelable(true)
                        .build();
        fragment.show(mFragmentManager, TAG_MIGRATION_CONFIRM_DIALOG);
        return fragment;
    }

    /**
     * 容量不足のエラーダイアログを表示する。
     */
    public SimpleAlertDialogFragment showNoFreeSpaceDialog(String message) {
        // Single OK button, cancelable, and no request code.
        dismiss(TAG_NO_FREE_SPACE_DIALOG);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setCancelable(true)
                .build();
        fragment.show(mFragmentManager, TAG_NO_FREE_SPACE_DIALOG);
        return fragment;
    }

    /**
     * VRアプリを起動させるか否かの確認ダイアログ。
     *
     * @param requestCode リクエストコード
     * @param message     表示メッセージ
     * @return {@link SimpleAlertDialogFragment}
     */
    public SimpleAlertDialogFragment showVrAppLaunchDialog(int requestCode,
                                                           String message) {
        // OK/Cancel with the caller's request code, cancelable.
        dismiss(TAG_VR_APP_LAUNCH_DIALOG);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(requestCode)
                .setCancelable(true)
                .build();
        fragment.show(mFragmentManager, TAG_VR_APP_LAUNCH_DIALOG);
        return fragment;
    }

    /**
     * VRアプリ未インストール時のダイアログ。
     */
    public SimpleAlertDialogFragment showVrAppInstallDialog(String message) {
        // Single OK button, cancelable, and no request code.
        dismiss(TAG_VR_APP_INSTALL_DIALOG);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setCancelable(true)
                .build();
        fragment.show(mFragmentManager, TAG_VR_APP_INSTALL_DIALOG);
        return fragment;
    }

    /**
     * 権限に許可が下りていない場合のダイアログを表示する。
     */
    public SimpleAlertDialogFragment showPermissionWarningDialog(String message) {
        // Single OK button, cancelable, and no request code.
        dismiss(TAG_PERMISSION_WARNING_DIALOG);
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setCancelable(true)
                .build();
        fragment.show(mFragmentManager, TAG_PERMISSION_WARNING_DIALOG);
        return fragment;
    }

    /**
     * 購入済み商品キャッシュガイド
     */
    public SimpleAlertDialogFragment showPurchasedCacheGuide(int requestCode, int messageId) {
        // This method does not call dismiss first. A second call while the guide is still shown
        // adds another fragment under the same tag instead of replacing the first.
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(messageId)
                .setRequestCode(requestCode)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .build();

        fragment.show(mFragmentManager, TAG_PURCHASED_CACHING_GUIDE_DIALOG);
        return fragment;
    }

    /**
     * 期限切れコンテンツ ダイアログの表示
     */
    public SimpleAlertDialogFragment showRemoveItemDialog() {
        dismiss(TAG_REMOVE_ITEM_DIALOG);
        // Both the message resource and request code 122 are fixed here, and the dialog cannot be
        // cancelled, so OK is the only way out.
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                .setMessage(R.string.dialog_remove_expired_content_message)
                .setRequestCode(122)
                .setPositiveButton(android.R.string.ok)
                .setCancelable(false)
                .build();
        fragment.show(mFragmentManager, TAG_REMOVE_ITEM_DIALOG);
        return fragment;
    }

    /**
     * バナーを非表示にするダイアログを表示する.
     *
     * @return {@link SimpleAlertDialogFragment}
     */
    public SimpleAlertDialogFragment showHideInfoBannerDialog() {
        dismiss(TAG_HIDE_BANNER_DIALOG);
        // Uses request code 123 and custom yes/no labels from resources in place of the platform
        // OK/Cancel. The dialog cannot be cancelled, so the user must pick one of the two buttons.
        SimpleAlertDialogFragment fragment =
                new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                        .setMessage(R.string.hide_banner_dialog_message)
                        .setRequestCode(123)
                        .setPositiveButton(R.string.hide_banner_dialog_button_yes)
                        .setNegativeButton(R.string.hide_banner_dialog_button_no)
                        .setCancelable(false)
                        .build();
        fragment.show(mFragmentManager, TAG_HIDE_BANNER_DIALOG);
        return fragment;
    }

    /**
     * 購入済み作品の再取得確認ダイアログ.
     *
     * @return {@link SimpleAlertDialogFragment}
     */
    public SimpleAlertDialogFragment showFetchAllPurchasedByViewsConfirmDialog() {
        dismiss(TAG_FETCH_ALL_PURCHASED_BY_VIEWS_DIALOG);
        // Uses request code 120, the same code as showFetchAllPurchasedBySearchListConfirmDialog.
        // A receiver that branches on the code alone handles both dialogs the same way.
        SimpleAlertDialogFragment fragment =
                new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                        .setMessage(R.string.fetch_all_purchased_by_views_confirm_dialog_message)
                        .setRequestCode(120)
                        .setPositiveButton(android.R.string.ok)
                        .setNegativeButton(android.R.string.cancel)
                        .setCancelable(true)
                        .build();
        fragment.show(mFragmentManager, TAG_FETCH_ALL_PURCHASED_BY_VIEWS_DIALOG);
        return fragment;
    }

    /**
     * 購入済み作品の再取得を促すダイアログを表示する.
     */
    public SimpleAlertDialogFragment showLeadFetchAllPurchasedDialog() {
        dismiss(TAG_LEAD_FETCH_ALL_PURCHASED_DIALOG);
        // Uses request code 124 with custom positive and negative labels. The dialog cannot be
        // cancelled, so one of the two buttons must be pressed.
        SimpleAlertDialogFragment fragment =
                new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                        .setMessage(R.string.lead_fetch_all_purchased_dialog_message)
                        .setRequestCode(124)
                        .setCancelable(false)
                        .setPositiveButton(R.string.lead_fetch_all_purchased_dialog_positive_button_label)
                        .setNegativeButton(R.string.lead_fetch_all_purchased_dialog_negative_button_label)
                        .build();
        fragment.show(mFragmentManager, TAG_LEAD_FETCH_ALL_PURCHASED_DIALOG);
        return fragment;
    }

    /**
     * 購入済み作品再取得確認ダイアログ.
     *
     * @return {@link SimpleAlertDialogFragment}
     */
    public SimpleAlertDialogFragment showFetchAllPurchasedBySearchListConfirmDialog() {
        dismiss(TAG_FETCH_ALL_PURCHASED_BY_SEARCH_LIST_DIALOG);
        // Shares request code 120 with the by-views confirmation. The two differ only in their
        // message and tag.
        SimpleAlertDialogFragment fragment =
                new SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
                        .setMessage(R.string.fetch_all_purchased_by_search_list_confirm_dialog_message)
                        .setRequestCode(120)
                        .setPositiveButton(android.R.string.ok)
                        .setNegativeButton(android.R.string.cancel)
                        .setCancelable(true)
                        .build();
        fragment.show(mFragmentManager, TAG_FETCH_ALL_PURCHASED_BY_SEARCH_LIST_DIALOG);
        return fragment;
    }

    /**
     * Looks up the fragment registered under the tag and dismisses it. When no fragment has that
     * tag, the call does nothing. The cast assumes that anything registered under these tags is a
     * DialogFragment; any other fragment type would throw ClassCastException.
     */
    private void dismiss(String tag) {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragment.dismiss();
        }
    }
}
