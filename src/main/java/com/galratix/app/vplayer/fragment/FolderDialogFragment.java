/*
 * Shows a one-line text dialog, limited to 20 characters, that either creates a folder or renames
 * one, depending on the DialogType given to newInstance. newInstance stores the path and the
 * type's ordinal in the fragment arguments, and onCreateDialog reads them back to choose the
 * positive-button listener. For ADD, the listener creates the directory itself and reports through
 * a Toast and the host activity. For EDIT, it only passes the folder and the typed name to the
 * host, which onAttach captures as OnEditListener and onDetach releases.
 */
package com.galratix.app.vplayer.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.FolderManagementActivity;
import com.galratix.app.vplayer.utility.MyLibraryUtil;

import java.io.File;

public class FolderDialogFragment extends DialogFragment {

    private static final String FOLDER_PATH = "path";
    private static final String DIALOG_TYPE = "type";

    private static final int MAX_LENGTH = 20;
    private static final int MAX_LINE = 1;

    /**
     * Set only when the host context implements OnEditListener; when it is null, confirming an
     * EDIT dialog does nothing.
     */
    private OnEditListener onEditListener;

    public enum DialogType {
        ADD,
        EDIT,
    }

    public interface OnEditListener {
        /**
         * フォルダ名を変更した際にコールバック実行される
         * @param folder
         * @param name
         */
        void onEdit(File folder, String name);
    }

    /**
     * FolderDialogFragmentインスタンス作成メソッド
     * 引数のtypeにより、フォルダ追加・名前変更が切り分けられる
     * @param folderPath
     * @param type
     * @return
     */
    public static FolderDialogFragment newInstance(String folderPath, DialogType type) {
        FolderDialogFragment f = new FolderDialogFragment();
        Bundle args = new Bundle();
        args.putString(FOLDER_PATH, folderPath);
        // onCreateDialog decodes the ordinal as an array index, so it depends on the declared
        // order of the DialogType constants.
        args.putInt(DIALOG_TYPE, type.ordinal());
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnEditListener) {
            onEditListener = (OnEditListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String parentDir = getArguments().getString(FOLDER_PATH);
        // For EDIT this is the folder being renamed and its name pre-fills the field; for ADD it
        // is passed to MyLibraryUtil.createDirectory together with the typed name.
        File folder = new File(parentDir);
        DialogType type = DialogType.class.getEnumConstants()[getArguments().getInt(DIALOG_TYPE)];

        final EditText text = new EditText(getActivity());
        text.setMaxLines(MAX_LINE);
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        // 入力文字数制限のためのフィルター
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.mylibrary_folder_dialog_title);
        builder.setView(text);

        switch (type) {
            case ADD:
                builder.setPositiveButton(R.string.mylibrary_folder_dialog_positive, addDialogListener(folder, text));
                break;
            case EDIT:
                // フォルダ名を最初に表示しておく
                text.setText(folder.getName());
                builder.setPositiveButton(R.string.mylibrary_folder_dialog_positive, editDialogListener(folder, text));
                break;
        }

        // A null listener leaves the negative button only to dismiss the dialog.
        builder.setNegativeButton(R.string.mylibrary_folder_dialog_nagative, null);

        AlertDialog dialog = builder.create();
        // ダイアログの画面キャプチャを禁止する
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.onEditListener = null;
    }


    /**
     * フォルダ追加のAlertDialogリスナー
     * @param folder
     * @param input
     * @return DialogInterface.OnClickListener
     */
    private DialogInterface.OnClickListener addDialogListener(final File folder, final EditText input) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // The text is passed on as typed, with no trimming or checks here.
                String inputed_text = input.getText().toString();
                boolean result = new MyLibraryUtil().createDirectory(folder, inputed_text);
                if (result) {
                    // On success the host activity is cast to FolderManagementActivity for
                    // doPositiveClick, so ADD dialogs need that host.
                    Toast.makeText(getActivity(), getString(R.string.mylibrary_folder_create_success), Toast.LENGTH_SHORT).show();
                    ((FolderManagementActivity) getActivity()).doPositiveClick();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.mylibrary_folder_create_error), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * フォルダ編集のAlertDialogリスナー
     * @param folder
     * @param input
     * @return DialogInterface.OnClickListener
     */
    private DialogInterface.OnClickListener editDialogListener(final File folder, final EditText input) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (onEditListener != null) {
                    // The rename itself is left to the listener, which receives the raw text,
                    // possibly empty.
                    onEditListener.onEdit(folder, input.getText().toString());
                }
            }
        };
    }
}
