/*
 * Preference dialog for a ListPreference that shows its entries as a plain list where one tap
 * commits the choice. The tap handler in onPrepareDialogBuilder stores the row index and closes
 * the dialog as a positive result. onDialogClosed then maps that index to an entry value and saves
 * it if the change listener accepts it. newInstance puts the preference key into the arguments.
 */
package com.galratix.app.vplayer.preference

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.PreferenceDialogFragmentCompat
import kotlin.jvm.JvmStatic

/**
 * Android標準のリスト選択ダイアログ.
 */
class AgreementPreferenceDialogFragment : PreferenceDialogFragmentCompat() {
    private lateinit var listPreference: ListPreference
    private var entryIndex = 0

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)

        // Throws ClassCastException if this dialog is opened for any preference that is not a
        // ListPreference.
        listPreference = preference as ListPreference

        val entries = listPreference.entries
        val entryValues = listPreference.entryValues
        if (entries != null && entryValues != null) {
            builder.setAdapter(
                    ArrayAdapter(
                            context!!, android.R.layout.simple_list_item_1, entries)
            ) { dialogInterface, which ->
                entryIndex = which
                // Passing BUTTON_POSITIVE makes the base class report positiveResult as true when
                // the dialog is dismissed, so onDialogClosed applies entryIndex.
                onClick(dialogInterface, DialogInterface.BUTTON_POSITIVE)
                dialogInterface.dismiss()
            }
            // Clearing the positive button leaves a tap on a list row as the only way to commit.
            builder.setPositiveButton(null, null)
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // Example: tapping the third row sets entryIndex to 2, so entryValues[2] is passed to
        // callChangeListener and then stored if accepted.
        if (positiveResult && entryIndex >= 0) {
            val entryValues = listPreference.entryValues
            if (entryValues != null) {
                val value = entryValues[entryIndex].toString()
                if (listPreference.callChangeListener(value)) {
                    listPreference.value = value
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(key: String): AgreementPreferenceDialogFragment {
            val fragment = AgreementPreferenceDialogFragment()

            val args = Bundle()
            // PreferenceDialogFragmentCompat looks up its preference by the "key" argument, so
            // this name must not change.
            args.putString("key", key)

            fragment.arguments = args

            return fragment
        }
    }
}
