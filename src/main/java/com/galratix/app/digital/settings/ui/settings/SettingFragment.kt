/*
 * Shows the settings screen as a preference list and connects each entry to the view model,
 * analytics events and the host screens. onAttach injects dependencies and takes three host
 * callbacks from the context. On tablets with a parent fragment, the fragment switcher comes from
 * the parent fragment instead. onCreatePreferences inflates the XML and sets visibility and click
 * handlers. onViewCreated then observes view-model LiveData, which keeps checkbox states and
 * summaries current, and installs change listeners. Several of those listeners return false, so
 * the view model or the listener itself sets the checked state rather than the preference
 * framework. Passcode and fingerprint-dialog results return through onActivityResult and
 * onDialogResult.
 */
package com.galratix.app.digital.settings.ui.settings

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.activity.PassCodeSettingActivity
import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity
import com.galratix.app.digital.settings.ui.settings.bindingmodel.DownloadDestination
import com.galratix.app.digital.settings.ui.settings.bindingmodel.PurchasedCachingStatus
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheFragment
import com.galratix.app.fragment.dialog.BaseDialogFragment
import com.galratix.app.fragment.dialog.SimpleAlertDialogFragment
import com.galratix.app.movieplayer.utility.AnalyticsUtil
import com.galratix.app.movieplayer.utility.preference.PurchasedViewSwitcherUtil
import com.galratix.app.passcode.exception.FingerprintNotRegisteredException
import com.galratix.app.ui.FragmentSwitcher
import com.galratix.app.ui.PurchasedCachingStatusNotifier
import com.galratix.app.ui.PurchasedViewSwitcher
import com.galratix.app.util.ToastUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements DialogListener so that onDialogResult can handle the button chosen in the dialog
 * built by showNoFingerprintDialog.
 */
class SettingFragment : PreferenceFragmentCompat(), BaseDialogFragment.DialogListener {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it is only usable once the fragment is
     * attached.
     */
    @Inject
    lateinit var viewModelFactoryProvider: SettingViewModelFactory.Provider

    /**
     * Supplies the last-fetch date that prefixes the caching summary when the status is DONE.
     */
    @Inject
    lateinit var getPurchasedCacheLatestFetchDateService: GetPurchasedCacheLatestFetchDateService

    /**
     * Assigned in onAttach. As lateinit, reading it before attachment throws.
     */
    private lateinit var fragmentSwitcher: FragmentSwitcher
    private lateinit var purchasedCachingStatusStatusNotifier: PurchasedCachingStatusNotifier
    private lateinit var purchasedViewSwitcher: PurchasedViewSwitcher

    /**
     * Needs resources, so it may only be first read after attachment. The value is then cached for
     * the fragment's life.
     */
    private val isTablet by lazy { resources.getBoolean(R.bool.isTablet) }

    /**
     * Created lazily on first access, and the factory receives the notifier. The first access must
     * therefore come after onAttach has set purchasedCachingStatusStatusNotifier.
     */
    internal val viewModel by viewModels<SettingViewModel> {
        viewModelFactoryProvider.provide(purchasedCachingStatusStatusNotifier)
    }

    /**
     * findPreference returns null until setPreferencesFromResource has run. A lazy read before
     * that would cache null for good, which is why every use below goes through ?.
     */
    private val purchasedCachingCategory by lazy {
        findPreference<PreferenceCategory>(PREF_KEY_FETCH_ALL_PURCHASED_DATA_CATEGORY)
    }
    private val purchasedCachingPreference by lazy { findPreference<Preference>(PREF_KEY_FETCH_ALL_PURCHASED_DATA_SETTING) }
    private val purchasedCachingDivider by lazy { findPreference<Preference>(PREF_KEY_FETCH_ALL_PURCHASED_DATA_DIVIDER) }
    private val passCodeLockSettingPreference by lazy { findPreference<CheckBoxPreference>(PREF_KEY_PASS_CODE_LOCK_SETTING) }
    private val fingerprintAuthSettingPreference by lazy { findPreference<CheckBoxPreference>(PREF_KEY_FINGERPRINT_AUTH_SETTING) }
    private val adultContentInvisiblePreference by lazy { findPreference<CheckBoxPreference>(PREF_KEY_ADULT_CONTENT_LIMITED) }
    private val stWithWiFiOnlyPreference by lazy { findPreference<CheckBoxPreference>(PREF_KEY_ST_WITH_WIFI_ONLY) }
    private val dlWithWiFiOnlyPreference by lazy { findPreference<CheckBoxPreference>(PREF_KEY_DL_WITH_WIFI_ONLY) }
    private val downloadDestinationDialogPreference by lazy { findPreference<Preference>(PREF_KEY_DL_DESTINATION_DIALOG_SETTING) }
    private val purchasedViewTypeDialogPreference by lazy { findPreference<Preference>(PREF_KEY_PURCHASED_VIEW_TYPE_DIALOG_SETTING) }
    private val vrContentLimitedPreference by lazy { findPreference<CheckBoxPreference>(PREF_KEY_VR_CONTENT_LIMITED_SETTING) }

    /**
     * Read from the arguments in onCreatePreferences. When true, the caching observer shows the
     * NONE summary and hides the view-type entry whatever the status is.
     */
    private var fromMobileNetworkUsageDialog = false

    /**
     * Shared by the adult-content and two Wi-Fi checkboxes. It always returns true, so the
     * framework stores the new value. For example, st_with_wifi_only turned on sends
     * event_name_wifi_st with the "on" status. Keys outside the when return early without logging.
     */
    private val defaultPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
        if (preference is CheckBoxPreference) {
            val logEventId = when (preference.key) {
                PREF_KEY_ST_WITH_WIFI_ONLY -> R.string.event_name_wifi_st
                PREF_KEY_ADULT_CONTENT_LIMITED -> R.string.event_name_display
                PREF_KEY_DL_WITH_WIFI_ONLY -> R.string.event_name_wifi_dl
                else -> null
            } ?: return@OnPreferenceChangeListener true

            sendLogEvent(logEventId, bundleOf(
                getString(R.string.bundle_key_status_selected) to when (newValue) {
                    true -> getString(R.string.bundle_value_status_on)
                    else -> getString(R.string.bundle_value_status_off)
                }
            ))
        }
        true
    }

    /**
     * Injection runs before super.onAttach, so the injected fields exist before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Phones, and tablets where this fragment sits directly in an activity, take the switcher
        // from the context. Tablets with a parent fragment take it from that parent. Either source
        // must implement FragmentSwitcher or a ClassCastException is thrown.
        fragmentSwitcher = if (isTablet) {
            if (parentFragment == null) {
                context as? FragmentSwitcher
                    ?: throw java.lang.ClassCastException("$context must implements ${FragmentSwitcher::class}")
            } else {
                parentFragment as? FragmentSwitcher
                    ?: throw java.lang.ClassCastException("$parentFragment must implements ${FragmentSwitcher::class}")
            }
        } else {
            context as? FragmentSwitcher
                ?: throw java.lang.ClassCastException("$context must implements ${FragmentSwitcher::class}")
        }

        // The activity must also implement PurchasedViewSwitcher and
        // PurchasedCachingStatusNotifier. Each failed cast throws.
        purchasedViewSwitcher = context as? PurchasedViewSwitcher
            ?: throw java.lang.ClassCastException("$context must implements ${PurchasedViewSwitcher::class}")

        purchasedCachingStatusStatusNotifier = context as? PurchasedCachingStatusNotifier
            ?: throw java.lang.ClassCastException("$context must implements ${PurchasedCachingStatusNotifier::class}")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before any lazy preference field is read, or that field stays null.
        setPreferencesFromResource(R.xml.app_settings_preferences, rootKey)
        // A missing arguments bundle or a missing key both give false.
        fromMobileNetworkUsageDialog = arguments?.getBoolean(ARG_FROM_MOBILE_NETWORK_USAGE_ALERT_DIALOG, false) ?: false

        // The caching category, entry and divider follow login state.
        // updatePurchasedCachingCategory repeats the same three assignments.
        purchasedCachingCategory?.isVisible = viewModel.isLogin()
        purchasedCachingPreference?.isVisible = viewModel.isLogin()
        purchasedCachingDivider?.isVisible = viewModel.isLogin()
        // While the status is FETCHING, a toast replaces navigation. Returning true marks the
        // click as handled.
        purchasedCachingPreference?.setOnPreferenceClickListener {
            if (viewModel.autoUpdatePurchasedCachingStatus.value == PurchasedCachingStatus.FETCHING) {
                ToastUtil(context).showToast(R.string.purchased_content_fetching)
            } else {
                // The preference's own title becomes the action bar title of the cache screen.
                switchFragment(PurchasedCacheFragment(), it.title.toString())
            }
            true
        }

        // The fingerprint entry is hidden when the view model reports no fingerprint hardware.
        fingerprintAuthSettingPreference?.isVisible = viewModel.isHardwareDetected()
        downloadDestinationDialogPreference?.setOnPreferenceClickListener {
            // External is offered only when an SD card is enabled.
            val settingKeys = when (viewModel.isSdcardEnabled()) {
                true -> listOf(DownloadSettingEntity.SAVE_PATH_INTERNAL, DownloadSettingEntity.SAVE_PATH_EXTERNAL)
                else -> listOf(DownloadSettingEntity.SAVE_PATH_INTERNAL)
            }
            // With no stored destination yet, internal storage is preselected.
            val selectedKey = viewModel.downloadDestinationPathState.value ?: DownloadSettingEntity.SAVE_PATH_INTERNAL
            val selector = DownloadDestinationSelector.newInstance(settingKeys, selectedKey)
            // Logs the chosen type, then updates the view model. The downloadDestinationPathState
            // observer in onViewCreated then rewrites the summary. Any id other than internal is
            // logged as external.
            selector.listener = object : DownloadDestinationSelector.OnDownloadDestinationSelectedListener {
                override fun selected(selected: Int) {
                    sendLogEvent(R.string.event_name_storage_type, bundleOf(
                        selector.getString(R.string.bundle_key_type) to when (selected) {
                            DownloadSettingEntity.SAVE_PATH_INTERNAL -> selector.getString(R.string.bundle_value_internal)
                            else -> selector.getString(R.string.bundle_value_external)
                        }
                    ))
                    viewModel.updateDownloadDestinationPath(selected)
                }
            }
            // Shown on the child fragment manager, so the selector belongs to this fragment.
            selector.show(childFragmentManager, "DownloadDestinationSelector")
            true
        }
        // The same summary logic is in updatePurchasedViewTypeSummary.
        val viewType = PurchasedViewSwitcherUtil.getViewType(requireContext())
        // NORMAL_LIST shows the normal summary. Any other value shows the grid summary.
        purchasedViewTypeDialogPreference?.summary = if (viewType == PurchasedViewSwitcherUtil.NORMAL_LIST)
            getString(R.string.app_setting_purchased_view_type_summary_normal)
        else
            getString(R.string.app_setting_purchased_view_type_summary_grid)

        purchasedViewTypeDialogPreference?.setOnPreferenceClickListener {
            // Opens the view-type switcher only when caching is DONE and the user is logged in.
            // Otherwise it shows a short toast.
            if (viewModel.autoUpdatePurchasedCachingStatus.value == PurchasedCachingStatus.DONE && viewModel.isLogin()) {
                purchasedViewSwitcher.show(true)
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.app_setting_purchased_view_type_disable, Toast.LENGTH_SHORT).show()
            }
            true
        }
        // Reads the hidden-VR flag from stored preferences, defaulting to false. The change
        // listener in onViewCreated writes the same key.
        vrContentLimitedPreference?.isChecked = PreferencesUtil.getBoolean(context, "is_vr_hidden", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.setBackgroundColor(Color.WHITE)
        // The view model calls onComplete with the loaded passcode. Request code 20 here is the
        // one onActivityResult checks.
        viewModel.onPassCodeFileLoadCompleteListener = object : OnPassCodeFileLoadCompleteListener {
            override fun onComplete(currentPassCode: String, isAlreadySet: Boolean) {
                val intent = Intent(requireContext(), PassCodeSettingActivity::class.java)
                intent.putExtra("currentPassCode", currentPassCode)
                intent.putExtra("settingPassCodeIsSettingFlag", isAlreadySet)
                startActivityForResult(intent, 20)
            }
        }

        // For example, a logged-in user with DONE gets "<date> <title>" as the summary and sees
        // the view-type entry. FETCHING shows only the title and hides that entry.
        viewModel.autoUpdatePurchasedCachingStatus.observe(viewLifecycleOwner) { info ->
            if (!viewModel.isLogin() || fromMobileNetworkUsageDialog) {
                purchasedCachingPreference?.summary = PurchasedCachingStatus.NONE.title
                purchasedViewTypeDialogPreference?.isVisible = false
                return@observe
            }
            when (info) {
                PurchasedCachingStatus.DONE -> {
                    purchasedCachingPreference?.summary = getPurchasedCacheLatestFetchDateService.get() + " " + info.title
                    purchasedViewTypeDialogPreference?.isVisible = true
                }
                else -> {
                    purchasedCachingPreference?.summary = info.title
                    purchasedViewTypeDialogPreference?.isVisible = false
                }
            }
        }
        // The checkbox mirrors isPassCodeLockSet. That value changes in onActivityResult after the
        // passcode screen succeeds.
        viewModel.isPassCodeLockSet.observe(viewLifecycleOwner) {
            passCodeLockSettingPreference?.isChecked = it
        }
        // Returning false leaves the checkbox unchanged on tap. The observer above is the only
        // thing that updates it.
        passCodeLockSettingPreference?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue is Boolean) {
                viewModel.updatePassCodeLockSet(newValue)
            }
            false
        }
        // first drives isEnabled and second drives isChecked.
        viewModel.fingerprintAuth.observe(viewLifecycleOwner) { pair ->
            fingerprintAuthSettingPreference?.isEnabled = pair.first
            fingerprintAuthSettingPreference?.isChecked = pair.second
        }
        // Also returns false. The fingerprintAuth observer sets the shown state, and errorLiveData
        // reports a missing registration.
        fingerprintAuthSettingPreference?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue is Boolean) {
                viewModel.updateFingerprintAuthSet(newValue)
            }
            false
        }
        // All three use the shared logging listener, so their values are stored by the framework.
        adultContentInvisiblePreference?.onPreferenceChangeListener = defaultPreferenceChangeListener
        stWithWiFiOnlyPreference?.onPreferenceChangeListener = defaultPreferenceChangeListener
        dlWithWiFiOnlyPreference?.onPreferenceChangeListener = defaultPreferenceChangeListener
        // Shows the title of the DownloadDestination whose id equals the state. A null state or an
        // id with no match sets a null summary.
        viewModel.downloadDestinationPathState.observe(viewLifecycleOwner) { downloadDestinationType ->
            downloadDestinationDialogPreference?.summary = downloadDestinationDialogPreference?.run {
                val action = DownloadDestination.values().find { destination ->
                    downloadDestinationType?.let { destination.id == it } ?: false
                }
                action?.title
            }
        }

        // newValue is cast to Boolean, so a non-Boolean value throws. The listener stores the flag
        // and sets isChecked itself, then returns false so the framework does not persist its own
        // copy.
        vrContentLimitedPreference?.setOnPreferenceChangeListener { preference, newValue ->
            (newValue as Boolean).also {
                PreferencesUtil.putBoolean(context, "is_vr_hidden", it)
                (preference as CheckBoxPreference).isChecked = it
                sendLogEvent(R.string.event_name_hidden_vr, bundleOf(
                    getString(R.string.bundle_key_status_selected) to when (newValue) {
                        true -> getString(R.string.bundle_value_status_on)
                        else -> getString(R.string.bundle_value_status_off)
                    }
                ))
            }
            false
        }
        // Only FingerprintNotRegisteredException gets a response. Any other error is ignored here.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            when (error) {
                // FingerPrintを登録していない状態でFingerPrintのスイッチをONにしたときは、FingerPrint登録画面を開く導線に変更するダイアログを表示させる
                is FingerprintNotRegisteredException -> showNoFingerprintDialog()
            }
        }
    }

    /**
     * Handles the result of the passcode screen started in onComplete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PassCode関連
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // Flips the current lock state, and a null state becomes false. The event then logs
            // the resulting state.
            viewModel.isPassCodeLockSet.value = viewModel.isPassCodeLockSet.value?.not() ?: false
            sendLogEvent(R.string.event_name_passcode, bundleOf(
                getString(R.string.bundle_key_status_selected) to when (viewModel.isPassCodeLockSet.value) {
                    true -> getString(R.string.bundle_value_status_on)
                    else -> getString(R.string.bundle_value_status_off)
                }
            ))
        }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, dialog: DialogInterface?) {
        // Only the positive button of the no-fingerprint dialog opens the system security
        // settings. Cancel does nothing.
        if (requestCode == REQ_NO_FINGERPRINT_DIALOG && resultCode == DialogInterface.BUTTON_POSITIVE) {
            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    /**
     * Recomputes the login-based visibility from onCreatePreferences for use after the fragment is
     * created.
     */
    fun updatePurchasedCachingCategory() {
        purchasedCachingCategory?.isVisible = viewModel.isLogin()
        purchasedCachingPreference?.isVisible = viewModel.isLogin()
        purchasedCachingDivider?.isVisible = viewModel.isLogin()
    }

    /**
     * Passes the title through the actionBarTitle named argument of the host's switcher.
     */
    private fun switchFragment(target: Fragment, title: String) = fragmentSwitcher.switchFragment(target, actionBarTitle = title)

    /**
     * Keys must match those in app_settings_preferences, or findPreference returns null and the
     * related code is skipped.
     */
    companion object {
        private const val PREF_KEY_FETCH_ALL_PURCHASED_DATA_CATEGORY = "fetch_all_purchased_data_category"
        private const val PREF_KEY_FETCH_ALL_PURCHASED_DATA_SETTING = "fetch_all_purchased_data_setting"
        private const val PREF_KEY_FETCH_ALL_PURCHASED_DATA_DIVIDER = "fetch_all_purchased_data_divider"
        private const val PREF_KEY_PASS_CODE_LOCK_SETTING = "passcode_lock"
        private const val PREF_KEY_FINGERPRINT_AUTH_SETTING = "fingerprint_auth"
        private const val PREF_KEY_ADULT_CONTENT_LIMITED = "adult_content_limited"
        private const val PREF_KEY_ST_WITH_WIFI_ONLY = "st_with_wifi_only"
        private const val PREF_KEY_DL_WITH_WIFI_ONLY = "dl_with_wifi_only"
        private const val PREF_KEY_DL_DESTINATION_DIALOG_SETTING = "dl_destination_dialog_setting"
        private const val PREF_KEY_PURCHASED_VIEW_TYPE_DIALOG_SETTING = "purchased_view_type_dialog_setting"
        private const val PREF_KEY_VR_CONTENT_LIMITED_SETTING = "vr_content_limited"

        private const val ARG_FROM_MOBILE_NETWORK_USAGE_ALERT_DIALOG = "from_mobile_network_usage_dialog"

        // Given to the dialog builder and compared in onDialogResult to recognise that dialog's
        // result.
        private const val REQ_NO_FINGERPRINT_DIALOG = 100
        private const val TAG_NO_FINGERPRINT_DIALOG = "NO_FINGERPRINT_DIALOG"

        // Always sets arguments, so the flag read in onCreatePreferences defaults to false when
        // omitted.
        fun newInstance(fromMobileNetworkUsageDialog: Boolean = false) = SettingFragment().apply {
            arguments = Bundle().also {
                it.putBoolean(ARG_FROM_MOBILE_NETWORK_USAGE_ALERT_DIALOG, fromMobileNetworkUsageDialog)
            }
        }
    }

    /**
     * Cancelable, with OK and Cancel. Only OK leads onDialogResult to open the security settings.
     */
    private fun showNoFingerprintDialog() {
        SimpleAlertDialogFragment.SimpleAlertDialogBuilder()
            .setMessage(R.string.msg_no_fingerprint_registered)
            .setPositiveButton(android.R.string.ok)
            .setNegativeButton(android.R.string.cancel)
            .setRequestCode(REQ_NO_FINGERPRINT_DIALOG)
            .setCancelable(true)
            .build().show(childFragmentManager, TAG_NO_FINGERPRINT_DIALOG)
    }

    /**
     * Reads the stored view type again, so the summary can be refreshed after the switcher changes
     * it. NORMAL_LIST gives the normal summary, and anything else gives the grid summary.
     */
    fun updatePurchasedViewTypeSummary() {
        val viewType = PurchasedViewSwitcherUtil.getViewType(requireContext())
        purchasedViewTypeDialogPreference?.summary = if (viewType == PurchasedViewSwitcherUtil.NORMAL_LIST)
            getString(R.string.app_setting_purchased_view_type_summary_normal)
        else
            getString(R.string.app_setting_purchased_view_type_summary_grid)
    }

    /**
     * When the fragment has no context the event is silently dropped. Otherwise the string
     * resource id is resolved to the event name before sending.
     */
    private fun sendLogEvent(eventId: Int, bundle: Bundle?) {
        context?.let { AnalyticsUtil.sendLogEvent(it, getString(eventId), bundle) }
    }
}
