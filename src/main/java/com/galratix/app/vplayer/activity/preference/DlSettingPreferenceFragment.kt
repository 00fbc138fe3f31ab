/*
 * Shows the download settings screen: a checkbox for downloading over the cellular network and a
 * list that picks the save location, both stored through DownloadSettingEntity.
 * onCreatePreferences loads the XML, caches the entity and strings in init, and then restores both
 * preferences. The fragment is their change listener, so onPreferenceChange sends each key to its
 * change method. While the view exists, a media broadcast receiver re-runs initSavePath so the
 * list follows the storage state. initSavePath sets showDialog, and onDisplayPreferenceDialog
 * reads it to decide whether the list dialog opens.
 */
package com.galratix.app.vplayer.activity.preference

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity
import com.galratix.app.vplayer.utility.StorageUtil

/**
 * @functional 設定 -> ダウンロード設定
 */
class DlSettingPreferenceFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

    //region Properties.
    private lateinit var mArraySave: Array<String>
    /**
     * Format string that takes a storage label; the download path is appended after formatting.
     */
    private lateinit var mSaveFormat: String
    private lateinit var mDlSetting: DownloadSettingEntity
    private lateinit var mInternalMsg: String
    private lateinit var mExternalMsg: String
    /**
     * Set false by initSavePath when internal storage cannot be used, which blocks the list dialog
     * in onDisplayPreferenceDialog.
     */
    private var showDialog = true
    //endregion properties

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireActivity()) {
            // Registered here and unregistered in onDestroyView, so each view lifetime has exactly
            // one matching register and unregister pair.
            registerReceiver(sdCardStatusBroadcastReceiver, createSdCardIntentFilter())
        }
    }

    //region Override methods.
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_download, rootKey)
        // init must run before initPreference, because the restore methods read the lateinit
        // fields it sets; reversing them throws UninitializedPropertyAccessException.
        init()
        initPreference()
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when {
            // Returning false keeps the framework from applying the checkbox value, because
            // changeCellularNetwork sets both the stored flag and the checked state itself.
            getString(R.string.dl_setting_cellular_network) == preference.key -> changeCellularNetwork(preference)
            getString(R.string.dl_setting_save) == preference.key -> {
                changeSavePath(preference, "$newValue")
                // Returning true lets the ListPreference keep the chosen value once changeSavePath
                // has saved the index and summary.
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().unregisterReceiver(sdCardStatusBroadcastReceiver)
    }
    //endregion override methods.

    private val sdCardStatusBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }
            // The filter also admits UNMOUNTABLE and NOFS, which fall to the else branch and show
            // the unknown-error toast; every branch then rebuilds the save path list.
            when (intent.action) {
                Intent.ACTION_MEDIA_MOUNTED -> {
                    showToast(R.string.dl_setting_sd_card_mounted)
                    initSavePath()
                }

                Intent.ACTION_MEDIA_UNMOUNTED, Intent.ACTION_MEDIA_BAD_REMOVAL -> {
                    showToast(R.string.dl_setting_sd_card_unmounted)
                    initSavePath()
                }

                else -> {
                    showToast(R.string.dl_setting_sd_card_unknown_error)
                    initSavePath()
                }
            }
        }
    }


    /**
     * SDカードのステータス監視用のIntentFilter作成処理
     *
     * @return IntentFilter
     */
    private fun createSdCardIntentFilter(): IntentFilter {

        return IntentFilter().apply {
            addAction(Intent.ACTION_MEDIA_MOUNTED)
            addAction(Intent.ACTION_MEDIA_UNMOUNTED)
            addAction(Intent.ACTION_MEDIA_BAD_REMOVAL)
            addAction(Intent.ACTION_MEDIA_UNMOUNTABLE)
            addAction(Intent.ACTION_MEDIA_NOFS)
            // Media broadcasts carry a file-scheme data URI, so a filter without this scheme
            // matches none of them.
            addDataScheme(ContentResolver.SCHEME_FILE)
        }
    }

    /**
     * 初期化メソッド.
     */
    private fun init() {
        mDlSetting = DownloadSettingEntity.getInstance(context)
        // An index into this array is what savePathState stores; getDownloadPath maps index 1 to
        // the external path and any other index to the internal path.
        mArraySave = resources.getStringArray(R.array.app_pref_storage_entries)
        mSaveFormat = getString(R.string.dl_setting_save_current_fmt)
        mInternalMsg = getString(R.string.dl_save_path_chang_to_internal)
        mExternalMsg = getString(R.string.dl_save_path_chang_to_external)
    }

    /**
     * 各種設定値を復元.
     */
    private fun initPreference() {
        initCellularNetwork()
        initSavePath()
    }

    /**
     * 通信会社のネットワークでダウンロード設定を復元.
     */
    private fun initCellularNetwork() {
        // The !! requires the key to exist in preference_download; a missing key throws
        // NullPointerException.
        findPreference<CheckBoxPreference>(getString(R.string.dl_setting_cellular_network))!!.apply {
            onPreferenceChangeListener = this@DlSettingPreferenceFragment
            isChecked = mDlSetting.isCellularNetworkEnable
        }
    }

    /**
     * ダウンロード設定の保存先設定を初期化.
     */
    private fun initSavePath() {
        with(findPreference<ListPreference>(getString(R.string.dl_setting_save))!!) {
            // 内部ストレージと外部ストレージの保存先パスが同じ場合
            val isEqualStoragePath = StorageUtil.isEqualStoragePath(this@DlSettingPreferenceFragment.context)
            val hasOnlyExternalStorage = StorageUtil.hasOnlyExternalStorage(this@DlSettingPreferenceFragment.context)
            // Returning here skips setting the entries, summary and listener, and only turns off
            // the dialog.
            if (!StorageUtil.canUseInternalStorage(this@DlSettingPreferenceFragment.context)) {
                showDialog = false
                return
            }
            showDialog = true
            when {
                // When both storages resolve to the same path, the list shrinks to one entry, the
                // saved index is reset to 0 and the summary shows mArraySave[0] followed by the
                // internal path.
                isEqualStoragePath -> {
                    mDlSetting.putSavePathState(0)
                    val msg = (String.format(mSaveFormat, mArraySave[0]) + getDownloadPath(0)).trimIndent()
                    setEntries(R.array.app_pref_storage_entry)
                    setEntryValues(R.array.app_pref_storage_entryvalue)
                    setValueIndex(0)
                    summary = msg
                }

                // With two distinct storages the full list is shown and the selection comes from
                // savePathState; for example, a state of 1 selects index 1 and shows
                // mArraySave[1], a space, then the external path. A state outside the array's
                // indices sets neither selection nor summary.
                !hasOnlyExternalStorage -> {
                    setEntries(R.array.app_pref_storage_entries)
                    setEntryValues(R.array.app_pref_storage_entryvalues)

                    for (i in mArraySave.indices) {
                        if (i == mDlSetting.savePathState) {
                            val msg = ("${String.format(mSaveFormat, mArraySave[i])} ${getDownloadPath(i)}").trimIndent()
                            setValueIndex(i)
                            summary = msg
                            break
                        }

                    }
                }

                else -> {
                    // Only external storage exists, so the list has one external entry and the
                    // saved index is reset to 0.
                    mDlSetting.putSavePathState(0)
                    val msg = (String.format(mSaveFormat, mArraySave[1]) + getDownloadPath(0)).trimIndent()
                    setEntries(R.array.app_pref_external_storage_entry)
                    setEntryValues(R.array.app_pref_external_storage_entryvalue)
                    setValueIndex(0)
                    summary = msg
                }
            }

            onPreferenceChangeListener = this@DlSettingPreferenceFragment
        }
    }

    /**
     * 通信会社のネットワーク設定を変更.
     *
     * @param preference
     */
    private fun changeCellularNetwork(preference: Preference) {
        // Toggles the stored value rather than reading newValue, so the flag and the checkbox stay
        // in step as long as they started equal.
        val isCellularNetworkEnable = mDlSetting.isCellularNetworkEnable
        mDlSetting.putIsCellularNetworkEnable(!isCellularNetworkEnable)
        (preference as CheckBoxPreference).isChecked = !isCellularNetworkEnable
    }

    /**
     * 保存先を変更.
     *
     * @param preference
     * @param newValue
     */
    private fun changeSavePath(
        preference: Preference, newValue: String
    ) {
        // This label-only summary stays if newValue matches no entry in mArraySave, and in that
        // case the saved index is left unchanged.
        val msg = String.format(mSaveFormat, newValue)
        preference.summary = msg
        for (i in mArraySave.indices) {
            if (mArraySave[i] == newValue) {
                // The position of the match becomes the saved state, and index 0 selects the
                // internal-storage toast.
                mDlSetting.putSavePathState(i)
                preference.summary = ("${String.format(mSaveFormat, newValue)}${getDownloadPath(i)}").trimIndent()
                if (i == 0) {
                    Toast.makeText(context, mInternalMsg, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, mExternalMsg, Toast.LENGTH_LONG).show()
                }
                break
            }
        }
    }

    /**
     * トーストを表示する.
     */
    private fun showToast(id: Int) {
        Toast.makeText(context, id, Toast.LENGTH_LONG).show()
    }

    /**
     * ダウンロードパスを取得する
     *
     * @param saveLocationIdx 保存パス選択位置
     * @return String ダウンロードパス
     */
    private fun getDownloadPath(saveLocationIdx: Int): String {
        // Any index other than 1, including out-of-range values, gives the internal path.
        return if (saveLocationIdx == IDX_STORAGE_EXTERNAL) {
            StorageUtil.getExternalStoragePath(context)
        } else {
            StorageUtil.getInternalStoragePath(context)
        }
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Only ListPreference dialogs are gated; other preference dialogs always open normally.
        if (preference is ListPreference && !showDialog) {
            Toast.makeText(context, R.string.msg_required_sdcard, Toast.LENGTH_LONG).show()
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    companion object {
        private const val IDX_STORAGE_EXTERNAL: Int = 1
    }
}
