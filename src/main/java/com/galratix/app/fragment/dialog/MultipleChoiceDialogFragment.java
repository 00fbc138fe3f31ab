/*
 * Multiple-choice dialog fragment. Builder setters write the title, items, icon, button labels,
 * request code and cancelable flag into a Bundle; onCreate copies them into fields, and
 * onCreateDialog turns those fields into an AlertDialog with checkboxes. Checkbox taps update
 * mCheckedItems in place. The positive or negative button hands that array, with the request code
 * and result code, to a MultipleChoiceDialogListener, while cancelling hands it null instead. This
 * class keeps its own listener alongside the base class's DialogListener and resolves it from the
 * parent fragment or activity regardless of any request code.
 */
package com.galratix.app.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galratix.app.common.DmmCommonUtil;

/**
 * 複数選択ダイアログ
 */
public class MultipleChoiceDialogFragment extends BaseDialogFragment implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * ARGSのKey定義
     */
    private static final String ARGS_STR_TITLE = "args_str_title";
    /**
     * These keys are private, so only code in this class can put these entries.
     */
    private static final String ARGS_STR_CHECK_ITEMS = "args_str_check_items";
    private static final String ARGS_RES_TITLE = "args_res_title";
    private static final String ARGS_RES_ICON = "args_res_icon";
    private static final String ARGS_RES_POSITIVE_BUTTON = "args_res_positive_button";
    private static final String ARGS_RES_NEGATIVE_BUTTON = "args_res_negative_button";


    /**
     * ダイアログパラメータ一覧
     */
    private int mResTitle = DEFAULT_VALUE;
    private String mStrTitle;
    private String[] mCheckItems;
    private boolean[] mCheckedItems;
    private int mResIcon = DEFAULT_VALUE;
    private int mResPositiveButton = DEFAULT_VALUE;
    private int mResNegativeButton = DEFAULT_VALUE;
    
    /**
     * Distinct from the base class's private mListener; this one is set in onCreate without
     * needing a request code, so results arrive even when setRequestCode was never called, with
     * the request code then reported as DEFAULT_VALUE.
     */
    private MultipleChoiceDialogListener mListener;

    /**
     * オーバーライド
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Fragment parentFragment = getParentFragment();
        final FragmentActivity activity = getActivity();
        // The parent fragment is checked first, so it receives results even when the hosting
        // activity also implements the listener.
        if (!DmmCommonUtil.isEmpty(parentFragment) && parentFragment instanceof MultipleChoiceDialogListener) {
            mListener = (MultipleChoiceDialogListener) parentFragment;
        } else if (!DmmCommonUtil.isEmpty(activity) && activity instanceof MultipleChoiceDialogListener) {
            mListener = (MultipleChoiceDialogListener) activity;
        }
        
        // Arguments are read once here; onCreateDialog, which the fragment lifecycle calls after
        // onCreate, relies on these fields.
        mResTitle = getResTitle();
        mStrTitle = getStrTitle();
        mCheckItems = getCheckItems();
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
        // An activity that has a parent, as in an activity group, builds the dialog on that parent
        // instead.
        final Activity baseActivity = !DmmCommonUtil.isEmpty(activity.getParent()) ? activity.getParent() : activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        // A title resource ID takes precedence over a title string; if neither is set, no title is
        // added, matching the STYLE_NO_TITLE choice in onCreate.
        if (mResTitle != DEFAULT_VALUE) {
            builder.setTitle(mResTitle);
        } else if (!TextUtils.isEmpty(mStrTitle)) {
            builder.setTitle(mStrTitle);
        }

        if (mResIcon != DEFAULT_VALUE) {
            builder.setIcon(mResIcon);
        }

        // The checked-state array is rebuilt with every entry false each time the dialog is
        // created, so no item starts checked; with no items it is never allocated, and the button
        // callbacks pass null.
        if (!DmmCommonUtil.isEmpty(mCheckItems)) {
            mCheckedItems = new boolean[mCheckItems.length];
            builder.setMultiChoiceItems(mCheckItems, mCheckedItems, this);
        }

        if (mResPositiveButton != DEFAULT_VALUE) {
            // Passing this routes button presses to the overriding onClick below rather than to
            // the base class's handler.
            builder.setPositiveButton(mResPositiveButton, this);
        }

        if (mResNegativeButton != DEFAULT_VALUE) {
            builder.setNegativeButton(mResNegativeButton, this);
        }
        return builder.create();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // This override replaces the base handler, so button results go only to the
        // MultipleChoiceDialogListener, never to a base DialogListener.
        if (which == BaseDialogInterface.ACTION_POSITIVE) {             //OKボタン押下時
            dispatchOnPositiveClicked(dialog, BaseDialogInterface.ACTION_POSITIVE);
        } else if (which == BaseDialogInterface.ACTION_NEGATIVE) {      //NOボタン押下時
            dispatchOnNegativeClicked(dialog, BaseDialogInterface.ACTION_NEGATIVE);
        }
        
        dismiss();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
        // which is the item index from setMultiChoiceItems; for example, tapping the third of four
        // items sets mCheckedItems[2] and leaves the others as they were.
        mCheckedItems[which] = isChecked;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // super.onCancel first reports ACTION_CANCEL to the base DialogListener, if one was
        // resolved, and dismisses; this method then reports to its own listener.
        super.onCancel(dialog);
        dispatchOnCanceled(dialog, BaseDialogInterface.ACTION_CANCEL);
        dismiss();
    }

    /**
     * Positive押下
     */
    private void dispatchOnPositiveClicked(DialogInterface dialogInterface, int result) {
        if (!DmmCommonUtil.isEmpty(mListener)) {
            // The listener receives the same array this fragment keeps updating, not a snapshot,
            // and the parameter order puts the dialog first.
            mListener.onMultipleDialogResult(dialogInterface, mRequestCode, result, mCheckedItems);
        }
    }

    /**
     * Negative押下
     */
    private void dispatchOnNegativeClicked(DialogInterface dialogInterface, int result) {
        if (!DmmCommonUtil.isEmpty(mListener)) {
            mListener.onMultipleDialogResult(dialogInterface, mRequestCode, result, mCheckedItems);
        }
    }

    
    /**
     * キャンセル実行時の処理
     */
    private void dispatchOnCanceled(DialogInterface dialogInterface, int result) {
        if (!DmmCommonUtil.isEmpty(mListener)) {
            // A listener that reads items on ACTION_CANCEL gets null.
            mListener.onMultipleDialogResult(dialogInterface, mRequestCode, result, null);
        }
    }
    
    /**
     * ARGSよりResId化したタイトルを取得する
     *
     * @return Title のリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getResTitle() {
        Bundle bundle = getArguments();
        if (DmmCommonUtil.isEmpty(bundle)) {
            return DEFAULT_VALUE;
        }
        
        return bundle.getInt(ARGS_RES_TITLE, DEFAULT_VALUE);
    }

    /**
     * ARGSより文字配列のタイトルを取得する
     *
     * @return Title<br> 取得出来なかった場合は空文字を返す
     */
    private String getStrTitle() {
        Bundle bundle = getArguments();
        if (DmmCommonUtil.isEmpty(bundle)) {
            return "";
        }

        // Bundle.getString returns null when the key is absent, so mStrTitle can be null as well
        // as empty; TextUtils.isEmpty covers both later.
        return bundle.getString(ARGS_STR_TITLE);
    }

    /**
     * ARGSより選択項目一覧を取得する
     *
     * @return items <br>取得出来なかった場合はnullを返す
     */
    private String[] getCheckItems() {
        Bundle bundle = getArguments();
        if (DmmCommonUtil.isEmpty(bundle)) {
            return null;
        }

        // Null when no items were set, which leaves the dialog without checkboxes.
        return bundle.getStringArray(ARGS_STR_CHECK_ITEMS);
    }

    /**
     * ARGSよりアイコンを取得する
     *
     * @return アイコンのリソースID<br> 取得出来なかった場合はDEFAULT_VALUEを返す
     */
    private int getResIcon() {
        Bundle bundle = getArguments();
        if (DmmCommonUtil.isEmpty(bundle)) {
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
        Bundle bundle = getArguments();
        if (DmmCommonUtil.isEmpty(bundle)) {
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
        Bundle bundle = getArguments();
        if (DmmCommonUtil.isEmpty(bundle)) {
            return DEFAULT_VALUE;
        }

        return bundle.getInt(ARGS_RES_NEGATIVE_BUTTON, DEFAULT_VALUE);
    }
    
    /**
     * 複数選択ダイアログのビルダークラス
     */
    public static class MultipleChoiceDialogBuilder extends BaseDialogBuilder {

        public MultipleChoiceDialogBuilder() {

        }

        /**
         * ダイアログの生成を行う
         * メソッドチェーンで実行される
         *
         * @return ダイアログ
         */
        public MultipleChoiceDialogFragment build() {
            final MultipleChoiceDialogFragment fragment = new MultipleChoiceDialogFragment();
            // The builder's bundle becomes the fragment's arguments, which onCreate reads back
            // through the getters above.
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * ARGS Setter
         */

        /**
         * MultipleChoiceDialogFragment 用のタイトル設定メソッド
         */
        public MultipleChoiceDialogBuilder setTitle(final int title) {
            // If both title setters are used, the resource ID wins when the dialog is built.
            mBundle.putInt(ARGS_RES_TITLE, title);
            return this;
        }

        /**
         * MultipleChoiceDialogFragment 用のタイトル設定メソッド
         */
        public MultipleChoiceDialogBuilder setTitle(final String title) {
            mBundle.putString(ARGS_STR_TITLE, title);
            return this;
        }

        /**
         * MultipleChoiceDialogFragment 用のチェック項目設定メソッド
         */
        public MultipleChoiceDialogBuilder setCheckItems(final String[] items) {
            // The array's length fixes the size of the checked-state array returned to the
            // listener; for example, three items give a boolean[3].
            mBundle.putStringArray(ARGS_STR_CHECK_ITEMS, items);
            return this;
        }

        /**
         * MultipleChoiceDialogFragment 用のアイコン設定メソッド
         */
        public MultipleChoiceDialogBuilder setIcon(final int icon) {
            mBundle.putInt(ARGS_RES_ICON, icon);
            return this;
        }

        /**
         * MultipleChoiceDialogFragment 用のOKボタンラベル設定メソッド
         *
         * @param positiveButton OKボタンの設定ラベルリソースID
         */
        public MultipleChoiceDialogBuilder setPositiveButton(final int positiveButton) {
            mBundle.putInt(ARGS_RES_POSITIVE_BUTTON, positiveButton);
            return this;
        }

        /**
         * MultipleChoiceDialogFragment 用のNOボタンラベル設定メソッド
         *
         * @param negativeButton NOボタンの設定ラベルリソースID
         */
        public MultipleChoiceDialogBuilder setNegativeButton(final int negativeButton) {
            mBundle.putInt(ARGS_RES_NEGATIVE_BUTTON, negativeButton);
            return this;
        }

        /**
         * ダイアログのリクエストCodeの設定を行う
         * @param requestCode リクエストコード
         * @return MultipleChoiceDialogBuilder
         */
        public MultipleChoiceDialogBuilder setRequestCode(final int requestCode) {
            // This class's own listener is resolved without it, so here it only sets the value
            // reported to that listener; it also lets the base class resolve a DialogListener.
            mBundle.putInt(ARGS_REQUEST_CODE, requestCode);
            return this;
        }

        /**
         * ダイアログの外枠タッチ制御するかどうかのsetter<br>
         * キャンセル可能か不可能かを設定する
         * @param isCancelable キャンセル可能か不可能か
         * @return MultipleChoiceDialogBuilder
         */
        public MultipleChoiceDialogBuilder setCancelable(boolean isCancelable) {
            // false prevents cancellation by back press or outside touch, so onCancel and its
            // null-items report no longer occur.
            mBundle.putBoolean(ARGS_CANCELABLE, isCancelable);
            return this;
        }

    }

    /**
     * MultipleChoiceDialogFragmentメッセージ表示用
     * UserEventの際のアクションを通知する<br>
     */
    public interface MultipleChoiceDialogListener {
        /**
         * which is a BaseDialogInterface result code, and items is null on cancel.
         */
        void onMultipleDialogResult(DialogInterface dialog, int requestCode, int which, boolean[] items);
    }
}
