/*
 * Shows a ListPreference's entries as a plain tap-to-pick list and commits a value as soon as a
 * row is tapped. onPrepareDialogBuilder swaps in a simple adapter and removes the positive button.
 * A row tap records its index and reports a positive click. onDialogClosed then maps that index to
 * an entry value and saves the value if the change listener allows it.
 */
package com.galratix.app.vplayer.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

/** 同意内容表示 用 */
public class AgreementPreference extends ListPreference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    /**
     * Index into entryValues of the last tapped row; it is 0 until a row is tapped.
     */
    private int entryIndex;

    /**
     * コンストラクタ
     *
     * @param context 呼び出し元コンテキスト
     */
    public AgreementPreference(Context context) {
        super(context, null);
    }

    /**
     * コンストラクタ
     *
     * @param context 呼び出し元コンテキスト
     * @param attrs   setting項目呼び出し元
     */
    public AgreementPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);

        entries = getEntries();
        entryValues = getEntryValues();

        // Without entries or values, the dialog keeps whatever the superclass set up.
        if (entries == null || entryValues == null) {
            return;
        }

        String[] array = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            array[i] = entries[i].toString();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, array);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                entryIndex = which;
                // Reporting BUTTON_POSITIVE makes the dismissal that follows count as a positive
                // result, which onDialogClosed relies on.
                AgreementPreference.this.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            }
        });
        // No OK button is shown, so tapping a row is the only way to commit.
        builder.setPositiveButton(null, null);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult && entryIndex >= 0 && entryValues != null) {
            // Example: with values {"1","0"}, a tap on row 1 gives "0", which is stored only if
            // callChangeListener returns true.
            String value = entryValues[entryIndex].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }
}
