/*
 * Builds and maintains the app's settings screen from a preference XML, keeping its account
 * section, purchased-cache entries and notification toggles in step with login state and other
 * asynchronous results. At creation, initPreferences looks up every entry, wires click and change
 * listeners, and removes the entries that the current login state should hide. Later results (the
 * CSAM fetch, login, app update and notice data from the view models, and purchased-cache
 * broadcasts) call checkLogin, initPurchasedCaching and initPurchasedListStyle to add or remove
 * entries and rewrite their summaries. Clicks either start other activities with request codes or
 * open dialogs. onActivityResult uses those codes to update preferences or to finish the host
 * activity with a result.
 */
package com.galratix.app.vplayer.activity.preference

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.app_notice.domain.AppNotice
import com.galratix.app.common.DmmCommonUtil
import com.galratix.app.digital.api.data.CSAMInfo
import com.galratix.app.digital.api.data.FetchCSAMInfoResult
import com.galratix.app.digital.auth.domain.RegisterListener
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.factory2.ProgressDialogFactory
import com.galratix.app.passcode2.LoadPasscodeCallBack
import com.galratix.app.passcode2.LoadPasscodeTask
import com.galratix.app.passcode2.PassCodeLibrary
import com.galratix.app.passcode2.activity.PassCodeSettingActivity
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.util2.ToastUtil
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.activity.BasketConfirmActivity
import com.galratix.app.vplayer.activity.CSAMViewModel
import com.galratix.app.vplayer.activity.CSAMViewModelFactory
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity
import com.galratix.app.vplayer.activity.DisplaySettingActivity
import com.galratix.app.vplayer.activity.GuidanceActivity
import com.galratix.app.vplayer.activity.LicenseActivity
import com.galratix.app.vplayer.activity.PurchasedCacheActivity
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus
import com.galratix.app.vplayer.fragment.SwitchPurchasedViewDialogFragment
import com.galratix.app.vplayer.notification.DMMNotificationManager
import com.galratix.app.vplayer.parts.auth.ResumeLoginData
import com.galratix.app.vplayer.parts.auth.ResumeLoginType
import com.galratix.app.vplayer.parts.autodownload.AutoDownloadApkWorker
import com.galratix.app.vplayer.preference.AgreementPreferenceDialogFragment
import com.galratix.app.vplayer.utility.FirebaseUtil
import com.galratix.app.vplayer.utility.LoginUtil
import com.galratix.app.vplayer.utility.NotificationUtil
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SettingPreferenceFragment: PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Created in onViewCreated and shown only while the delayed overlay check on Android 8.0/8.1
     * runs; onPause dismisses it if it is still showing.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Set once DisplaySettingActivity returns. From then on, back finishes the activity with
     * RESULT_CHANGE_DISPLAY_ADULT_SETTING instead of finishing plainly.
     */
    private var isChangeDisplay = false

    /**
     * The account entries below are looked up once in initPreferences and kept here because
     * checkLogin removes and re-adds them. A removed preference cannot be found again through
     * findPreference.
     */
    private lateinit var mMemberRegistrationPreferenceScreen: PreferenceScreen
    private lateinit var mLoginPreferenceScreen: PreferenceScreen
    private lateinit var mDigitalBasketPreferenceScreen: PreferenceScreen
    private lateinit var mFavoriteListPreferenceScreen: PreferenceScreen
    private lateinit var mCustomerInformationPreferenceScreen: PreferenceScreen
    private lateinit var mLogoutPreferenceScreen: PreferenceScreen
    private lateinit var mPasscodeCheckBoxPreference : CheckBoxPreference
    private lateinit var mPushNotificationCheckBoxPreference: CheckBoxPreference
    private lateinit var mDownloadPreferenceScreen: PreferenceScreen
    private lateinit var mPurchasedCachePreferenceScreen: PreferenceScreen
    private lateinit var mPurchasedListStylePreferenceScreen: PreferenceScreen

    @Inject
    lateinit var dmmAuthHostService: DMMAuthHostService
    /**
     * True while the register screen is open. onResume then skips its login re-check, because the
     * register callback calls checkLogin itself.
     */
    private var mIsMemberRegistering: Boolean = false
    private lateinit var mPcLibrary: PassCodeLibrary
    private lateinit var mNotificationManager: DMMNotificationManager

    /**
     * Stays null until the CSAM fetch succeeds or falls back. While it is null, checkLogin adds
     * neither the basket nor the favourite-list entry.
     */
    private var csamInfo: CSAMInfo? = null

    @Inject
    lateinit var csamViewModelFactory: CSAMViewModelFactory

    /**
     * Created in onCreatePreferences from the injected factory. It must exist before
     * initPreferences, because initLogin calls fetch on it.
     */
    lateinit var csamViewModel: CSAMViewModel

    @Inject
    lateinit var provider: SettingViewModelFactory.Provider

    /**
     * Created lazily on first access through the injected provider, so it is only usable after
     * onAttach has injected that field.
     */
    private val settingPreferenceViewModel: SettingPreferenceViewModel by viewModels(
        factoryProducer = { provider.provide() }
    )

    override fun onAttach(context: Context) {
        // Injection must come before anything reads the @Inject fields. onCreatePreferences and
        // initPreferences call dmmAuthHostService and csamViewModelFactory straight away.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?
    ): RecyclerView {
        // Turning off the item and layout animations stops the list from animating the frequent
        // removeAll/addPreference rebuilds done by checkLogin and initPurchasedListStyle.
        val view = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        // Recycler View のアニメーションを無効化する
        view.itemAnimator = null
        view.layoutAnimation = null
        return view
    }

    /**
     * Runs before onViewCreated. mPcLibrary, mNotificationManager and csamViewModel are set up
     * first because initPreferences reads all three (passcode state, R18 notification state, and
     * the CSAM fetch in initLogin).
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_setting, rootKey)

        mPcLibrary = PassCodeLibrary(context)
        mNotificationManager = DMMNotificationManager.getInstance(context)
        csamViewModel = ViewModelProvider(this, csamViewModelFactory)[CSAMViewModel::class.java]

        initPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgressDialog = ProgressDialogFactory(activity)
                .create(R.string.loading, true)

        // The callback is tied to this fragment's lifecycle, so it only intercepts back while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Observers are attached before fetchUpdateData is triggered, so the update result reaches
        // the information entry.
        observe()

        settingPreferenceViewModel.fetchUpdateData()
    }

    /**
     * Each return to the screen refreshes the account section. If logged out, the layout is
     * rebuilt for a logged-out user at once. If logged in, connAuthIsLogin runs and its CSAM fetch
     * result later calls checkLogin.
     */
    override fun onResume() {
        super.onResume()

        if (!mIsMemberRegistering) {
            if (!dmmAuthHostService.isLogin()) {
                checkLogin(true)
            } else {
                connAuthIsLogin()
            }
        }

        // The registration here must stay paired with the unregistration in onPause. Unregistering
        // a receiver that is not registered throws IllegalArgumentException.
        with(IntentFilter()) {
            this.addAction(FETCH_PURCHASED_PROGRESS)
            this.addAction(FETCH_PURCHASED_DONE)
            this.addAction(FETCH_PURCHASED_FAILED)
            this.addAction(FETCH_PURCHASED_CANCEL)
            requireActivity().registerReceiver(fetchPurchasedReceiver, this)
        }
    }

    override fun onPause() {
        super.onPause()

        requireActivity().unregisterReceiver(fetchPurchasedReceiver)
        mProgressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Any ListPreference is shown with AgreementPreferenceDialogFragment and this fragment as its
     * target, instead of the default list dialog. Other preference types keep the default
     * handling.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is ListPreference) {
            activity?.let {
                val key = preference.key
                AgreementPreferenceDialogFragment.newInstance(key)
                        .apply { setTargetFragment(this@SettingPreferenceFragment, 0) }
                        .show(it.supportFragmentManager, "AgreementPreferenceDialogFragment")
            }
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    /**
     * Dispatches on the clicked key by comparing it with string resources. It returns false only
     * for keys it does not know, so the framework can still handle those, and it returns true for
     * every matched key.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        // initPurchasedCaching replaces this fragment as the cache entry's click listener with its
        // own lambda. This branch is therefore only reached before that has run, and it swallows
        // the click.
        if (getString(R.string.setting_purchased_caching_sub_title) == preference.key) {
            return true
        } else if (getString(R.string.setting_my_page_member_registration_sub_title) == preference.key) {
            mIsMemberRegistering = true
            // The register intent is stored under "resume_login_data" before the register screen
            // opens. The callback removes it whether registration succeeded or not.
            val data = ResumeLoginData(ResumeLoginType.REGISTER)
            val json = Gson().toJson(data)
            PreferencesUtil.putString(context, "resume_login_data", json)
            dmmAuthHostService.showRegisterScreen(true, object : RegisterListener {
                override fun onRegisterResult(result: Boolean) {
                    PreferencesUtil.remove(context, "resume_login_data")
                    mIsMemberRegistering = false
                    // A successful registration passes false, so the logged-in layout is built. A
                    // failed one passes true, so the logged-out layout is restored.
                    checkLogin(!result)
                }
            })
        } else if (getString(R.string.setting_my_page_login_sub_title) == preference.key) {
            loginClick()
        } else if (getString(R.string.setting_my_page_digital_basket_sub_title) == preference.key) {
            val intent = Intent(context, BasketConfirmActivity::class.java)
            startActivityForResult(intent, REQ_SETTING_MY_PAGE)
        } else if (getString(R.string.setting_my_page_favorite_list_sub_title) == preference.key) {
            val intent = Intent(context, DigitalBookMarkListActivity::class.java)
            startActivityForResult(intent, REQ_SETTING_PURCHASED_MY_PAGE)
        } else if (getString(R.string.setting_my_page_customer_information_sub_title) == preference.key) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/my/-/top/"))
            startActivityForResult(intent, REQ_OTHER_BROWSER)
        } else if (getString(R.string.setting_my_page_logout_sub_title) == preference.key) {
            logoutClick()
        } else if (getString(R.string.setting_purchased_view_style_title) == preference.key) {
            if (isAdded) {
                // The first-time flag is only ever written from true to false, so every click
                // after the first leaves it alone. The style dialog opens on every click.
                val pref = context!!.getSharedPreferences("IsFirstTimeShowPurchasedAfterCache", Context.MODE_PRIVATE)
                if (pref.getBoolean("IsFirstTimeShowPurchasedAfterCache", true)) {
                    pref.edit().putBoolean("IsFirstTimeShowPurchasedAfterCache", false).apply()
                }
                SwitchPurchasedViewDialogFragment.show(childFragmentManager)
            }
        } else if (getString(R.string.setting_display_sub_title) == preference.key) {
            val intent = Intent(context, DisplaySettingActivity::class.java)
            startActivityForResult(intent, REQ_SETTING_DISPLAY)
        } else if (getString(R.string.setting_guidance_title) == preference.key) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.for_guidance_url_general)))
            startActivityForResult(intent, REQ_OTHER_BROWSER)
        } else if (getString(R.string.setting_support_information) == preference.key) {
            settingPreferenceViewModel.fetchAppNotice()
        } else if (getString(R.string.setting_support_inquiry) == preference.key) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.vendor.example/form/436"))
            startActivityForResult(intent, REQ_OTHER_BROWSER)
        } else if (getString(R.string.setting_faq_sub_title) == preference.key) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.vendor.example/tv"))
            startActivityForResult(intent, REQ_OTHER_BROWSER)
        } else if (getString(R.string.setting_support_license) == preference.key) {
            val intent = Intent(context, LicenseActivity::class.java)
            startActivityForResult(intent, REQ_OTHER_BROWSER)
        } else if (getString(R.string.setting_tv_chromecast_sub_title) == preference.key) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/lod/chromecast_intro/"))
            startActivityForResult(intent, REQ_OTHER_BROWSER)
        } else if (getString(R.string.setting_support_tutorial) == preference.key) {
            startActivity(Intent(context, GuidanceActivity::class.java))
        } else if (getString(R.string.app_pref_title_downloadmanager) == preference.key) {
            startActivity(Intent(context, DlSettingPreferenceActivity::class.java))
        } else if (getString(R.string.setting_push_r18_title) == preference.key) {
            // The checkbox has already toggled by the time the click listener runs, so isChecked
            // is the new value. The overlay permission is only requested when the value has just
            // been turned on.
            if (mPushNotificationCheckBoxPreference.isChecked) {
                // 重畳許可チェック
                if (!NotificationUtil.hasDrawOverlaysPermission(context)) {
                    // ON ︎指定で 重畳許可が未許可の場合は、許可リクエストをする
                    showRequestSystemOverlayPermissionDialog()
                }
            }
            // The new value is sent even before overlay permission is settled. If permission is
            // then refused, showCancelSystemOverlayPermissionDialog sends false afterwards.
            FirebaseUtil.sendFCMAdultProperty(context, mPushNotificationCheckBoxPreference.isChecked)
        } else {
            return false
        }

        return true
    }

    /**
     * Created when the fragment is constructed, before onViewCreated registers it. The `true`
     * argument makes it enabled from the start.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isChangeDisplay) {
                val intent = Intent()
                intent.putExtra(KEY_REQUEST_CODE, REQ_SETTING_MENU)
                requireActivity().setResult(SettingPreferenceActivity.RESULT_CHANGE_DISPLAY_ADULT_SETTING, intent)
                requireActivity().finish()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Every lookup uses `!!`, so each key named here must exist in preference_setting or this
     * throws. The account section starts without the basket and favourite entries, and checkLogin
     * adds them once CSAM info is known.
     */
    private fun initPreferences() {
        mMemberRegistrationPreferenceScreen = findPreference(
                getString(R.string.setting_my_page_member_registration_sub_title))!!
        mMemberRegistrationPreferenceScreen.onPreferenceClickListener = this

        mLoginPreferenceScreen = findPreference(
                getString(R.string.setting_my_page_login_sub_title))!!
        mLoginPreferenceScreen.onPreferenceClickListener = this

        mDigitalBasketPreferenceScreen = findPreference(
            getString(R.string.setting_my_page_digital_basket_sub_title))!!
        mDigitalBasketPreferenceScreen.onPreferenceClickListener = this

        mFavoriteListPreferenceScreen = findPreference(
            getString(R.string.setting_my_page_favorite_list_sub_title))!!
        mFavoriteListPreferenceScreen.onPreferenceClickListener = this

        mCustomerInformationPreferenceScreen = findPreference(
                getString(R.string.setting_my_page_customer_information_sub_title))!!
        mCustomerInformationPreferenceScreen.onPreferenceClickListener = this

        mLogoutPreferenceScreen = findPreference(
                getString(R.string.setting_my_page_logout_sub_title))!!
        mLogoutPreferenceScreen.onPreferenceClickListener = this

        val preferenceCategory: PreferenceCategory = findPreference(
                getString(R.string.setting_my_page_title))!!

        // マイページ系初期状態 不要項目を削除
        preferenceCategory.removePreference(mDigitalBasketPreferenceScreen)
        preferenceCategory.removePreference(mFavoriteListPreferenceScreen)
        // Logged in keeps customer information and logout, and drops registration and login.
        // Logged out keeps the reverse pair.
        if (dmmAuthHostService.isLogin()) {
            preferenceCategory.removePreference(mMemberRegistrationPreferenceScreen)
            preferenceCategory.removePreference(mLoginPreferenceScreen)
        } else {
            preferenceCategory.removePreference(mCustomerInformationPreferenceScreen)
            preferenceCategory.removePreference(mLogoutPreferenceScreen)
        }

        mPushNotificationCheckBoxPreference = findPreference(
                getString(R.string.setting_push_r18_title))!!
        mPushNotificationCheckBoxPreference.onPreferenceClickListener = this
        // The checkbox is set from the notification manager, not from whatever the preference
        // itself has stored.
        mPushNotificationCheckBoxPreference.isChecked = mNotificationManager.useR18Notification()

        initPasscode()
        mDownloadPreferenceScreen = findPreference(
                getString(R.string.app_pref_title_downloadmanager))!!
        mDownloadPreferenceScreen.onPreferenceClickListener = this

        initAutoDownloadApk()

        mPurchasedCachePreferenceScreen = findPreference(
                getString(R.string.setting_purchased_caching_sub_title))!!
        mPurchasedCachePreferenceScreen.onPreferenceClickListener = this

        val preferenceCategoryBasic: PreferenceCategory = findPreference(
                getString(R.string.setting_basic_setting_title))!!
        // 購入済みキャッシュ関係非ログイン時の場合は非表示
        if (!dmmAuthHostService.isLogin()) {
            preferenceCategoryBasic.removePreference(mPurchasedCachePreferenceScreen)
        } else {
            // When logged in, this replaces the click listener set just above and fills in the
            // cache status summary.
            initPurchasedCaching(null)
        }

        val preference: PreferenceScreen = findPreference(
                getString(R.string.setting_display_sub_title))!!
        preference.onPreferenceClickListener = this

        val preferenceDisplayCategory: PreferenceCategory = findPreference(
                getString(R.string.setting_display_title_category))!!
        mPurchasedListStylePreferenceScreen = findPreference(
                getString(R.string.setting_purchased_view_style_title))!!
        mPurchasedListStylePreferenceScreen.onPreferenceClickListener = this
        // The style entry may be added or removed here and then removed again below. The check
        // below decides the final state, and only the DONE status keeps it.
        initPurchasedListStyle()
        // 購入済みキャッシュ未取得の場合リスト表示種類を非表示
        if (PurchasedCachePreferenceEntity.getStatus(context) != PurchasedCachingStatus.DONE) {
            preferenceDisplayCategory.removePreference(mPurchasedListStylePreferenceScreen)
        }

        // 成人向けコンテンツ表示の有無
        initInvisibleAdult()

        findPreference<PreferenceScreen>(getString(R.string.setting_guidance_title))!!
                .onPreferenceClickListener = this
        findPreference<PreferenceScreen>(getString(R.string.setting_support_information))!!
                .onPreferenceClickListener = this
        findPreference<PreferenceScreen>(getString(R.string.setting_support_inquiry))!!
                .onPreferenceClickListener = this

        initAgreement()

        findPreference<PreferenceScreen>(getString(R.string.setting_tv_chromecast_sub_title))!!
                .onPreferenceClickListener = this
        findPreference<PreferenceScreen>(getString(R.string.setting_support_tutorial))!!
                .onPreferenceClickListener = this
        findPreference<PreferenceScreen>(getString(R.string.setting_support_license))!!
                .onPreferenceClickListener = this

        initAppInfo()
        // initLogin comes last among the set-up steps, because its CSAM result calls checkLogin,
        // which expects every account field above to be set.
        initLogin()

        findPreference<PreferenceScreen>(getString(R.string.setting_faq_sub_title))!!
                .onPreferenceClickListener = this
    }

    private fun initAutoDownloadApk() {
        // The `!!` on context below would throw if the fragment were detached, so the method
        // returns early instead.
        if (!isAdded) return
        val preference = findPreference<CheckBoxPreference>(
                getString(R.string.app_pref_title_auto_download_apk))!!
        // Returning true lets the checkbox save the new value. The worker and APK actions below
        // only follow from that value and do not read the stored one.
        preference.setOnPreferenceChangeListener { _, newValue ->
            if (newValue is Boolean && newValue) {
                // 自動ダウンロードオンの場合は、定期ワーカーの登録
                AutoDownloadApkWorker.enqueue(context!!)

                // 自動ダウンロード設定イベントの送信
                settingPreferenceViewModel.sendAutoDownloadSettingOnEvent()
            } else {
                // APKファイル削除
                settingPreferenceViewModel.deleteDownloadedApk()

                // 自動ダウンロードオフの場合は、定期ワーカーの登録解除
                AutoDownloadApkWorker.cancelEnqueue(context!!)
            }
            return@setOnPreferenceChangeListener true
        }
    }

    /**
     * Sets the cache entry's click handling and its summary from PurchasedCachePreferenceEntity's
     * status. progress is only appended while the status is FETCHING, so it is ignored for any
     * other status.
     */
    private fun initPurchasedCaching(progress: String?) {
        // The lambda checks login and status again at click time, because both can change after
        // the listener is installed.
        mPurchasedCachePreferenceScreen.setOnPreferenceClickListener {
            // 非ログイン時は強制ログイン画面を表示
            if (!dmmAuthHostService.isLogin()) {
                loginClick()
                return@setOnPreferenceClickListener true
            }
            // 取得中の時は下記表示して遷移しない
            if (PurchasedCachePreferenceEntity.getStatus(context) == PurchasedCachingStatus.FETCHING) {
                AlertDialog.Builder(context).also {
                    it.setMessage(R.string.setting_purchased_caching_fetching_error)
                    it.setPositiveButton(android.R.string.ok) { _, _ -> }
                }.show()
                return@setOnPreferenceClickListener true
            }

            startActivityForResult(Intent(context, PurchasedCacheActivity::class.java),
                    REQ_SETTING_PURCHASED_CACHING)
            true
        }

        // summaryコントロール
        val summaryString = when (PurchasedCachePreferenceEntity.getStatus(context)) {
            PurchasedCachingStatus.DONE -> {
                val date = PurchasedCachePreferenceEntity.getLatestFetchDate(context)
                if (DmmCommonUtil.isEmpty(date)) getString(R.string.setting_purchased_caching_summary_none)
                else getString(R.string.setting_purchased_caching_summary_done, date)
            }
            PurchasedCachingStatus.FETCHING -> {
                if (progress == null) getString(R.string.setting_purchased_caching_summary_fetching)
                else getString(R.string.setting_purchased_caching_summary_fetching) + progress
            }
            PurchasedCachingStatus.FAILED -> getString(R.string.setting_purchased_caching_summary_failed)
            else -> getString(R.string.setting_purchased_caching_summary_none)
        }
        mPurchasedCachePreferenceScreen.summary = summaryString
    }

    /**
     * Every action, CANCEL included, refreshes both the list-style entry and the cache summary.
     * Only the PROGRESS action carries a progress text, and that text is read from the
     * PROGRESS_PERCENT extra as a string.
     */
    private val fetchPurchasedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var progress: String? = null
            when (intent.action) {
                FETCH_PURCHASED_PROGRESS -> progress = intent.getStringExtra(PROGRESS_PERCENT)
                FETCH_PURCHASED_DONE -> ToastUtil(context).showToast(R.string.purchased_cache_done)
                FETCH_PURCHASED_FAILED -> ToastUtil(context).showToast(R.string.purchased_cache_failed)
                FETCH_PURCHASED_CANCEL -> Unit // NOP
            }
            initPurchasedListStyle()
            initPurchasedCaching(progress)
        }
    }

    /**
     * Public and called from several places: the receiver, logout, checkLogin and initPreferences.
     * The `!!` on the category assumes the display category is still present in the hierarchy.
     */
    fun initPurchasedListStyle() {
        val preferenceDisplayCategory: PreferenceCategory? = findPreference(
            getString(R.string.setting_display_title_category))
        val isLogin = dmmAuthHostService.isLogin()
        // ログイン済かつ購入済みキャッシュが正常に完了している場合のみ表示の順番に挿入
        if (isLogin && PurchasedCachePreferenceEntity.getStatus(context)
            == PurchasedCachingStatus.DONE) {
            // When the fragment is detached, context is null and nothing is added. The else branch
            // below is not taken either, so the entry stays as it was.
            context?.let {
                preferenceDisplayCategory!!.addPreference(mPurchasedListStylePreferenceScreen)
                mPurchasedListStylePreferenceScreen.setSummary(
                    if (PurchasedViewStyle.getPurchasedViewStyle(
                            it) == PurchasedViewStyle.ViewStyleEnum.LIST)
                        R.string.setting_purchased_view_style_summary_list
                    else R.string.setting_purchased_view_style_summary_grid
                )
            }
        } else {
            preferenceDisplayCategory!!.removePreference(mPurchasedListStylePreferenceScreen)
        }
    }

    private fun initInvisibleAdult() {
        if (!isAdded) return
        val preference = findPreference<CheckBoxPreference>(
                getString(R.string.setting_display_contents_only_general))!!
        // newValue is ignored. The stored flag is read and flipped instead, and the checkbox is
        // set to match. Example: stored false becomes true, the box is checked, and "on" is
        // logged.
        preference.setOnPreferenceChangeListener { _, _ ->
            val isAdultInvisible = ContentsDisplayUtil.isAdultContentsInvisible(context!!)
            ContentsDisplayUtil.setAdultContentsInvisible(context!!, !isAdultInvisible)
            preference.isChecked = !isAdultInvisible
            // 事象送信
            val bundle = Bundle().also {
                it.putString(getString(R.string.status_select), if (!isAdultInvisible) "on" else "off")
            }
            FirebaseUtil.sendEvent(context, getString(R.string.setting_display), bundle)
            // Returning true also lets the checkbox persist the value itself, alongside the copy
            // that ContentsDisplayUtil stores.
            true
        }
        preference.isChecked = ContentsDisplayUtil.isAdultContentsInvisible(context!!)
    }

    private fun initAgreement() {
        val preference = findPreference<ListPreference>(
                getString(R.string.setting_support_agreement))!!
        // The selected entry value is opened as a URL in a browser. Returning false stops the
        // ListPreference from saving the selection, so the same item can be chosen again.
        preference.setOnPreferenceChangeListener { _, newValue ->
            if (!DmmCommonUtil.isEmpty(newValue)) {
                startActivityForResult(
                        Intent(Intent.ACTION_VIEW, Uri.parse(newValue as String)), REQ_OTHER_BROWSER)
            }
            false
        }
    }

    /**
     * ログイン並びにログアウト
     */
    private fun initLogin() {
        // Both paths end in csamViewModel.fetch: directly here, or through connAuthIsLogin after
        // autoLogin. The fetch observer in observe then builds the account section.
        if (!dmmAuthHostService.isLogin()) {
            csamViewModel.fetch()
        } else {
            connAuthIsLogin()
        }
    }

    private fun initAppInfo() {
        val preference = findPreference<PreferenceScreen>(
                getString(R.string.app_pref_title_information))
        // If package info cannot be read, the summary keeps its XML value.
        val packageInfo = getPackageInfo()
        if (packageInfo != null) {
            preference!!.summary = packageInfo.versionName
        }
    }

    private fun observe() {
        // When update data arrives, the information entry opens the update dialog on click, and
        // its summary changes to the has-update text with the installed version name.
        settingPreferenceViewModel.appUpdateNotifyLiveData.observe(
            viewLifecycleOwner
        ) { appUpdateNotify: AppUpdateNotify ->
            val preference = Preference.OnPreferenceClickListener {
                createUpdateDialog(appUpdateNotify)
                return@OnPreferenceClickListener false
            }
            val preferenceScreen = findPreference<PreferenceScreen>(
                getString(R.string.app_pref_title_information)
            )
            val packageInfo = getPackageInfo()
            preferenceScreen!!.onPreferenceClickListener = preference
            if (packageInfo != null) {
                val summary = getString(R.string.setting_has_updateversion, packageInfo.versionName)
                preferenceScreen.summary = summary
            }
        }

        settingPreferenceViewModel.appNoticeLiveData.observe(viewLifecycleOwner) { appNotice ->
            showInformationDialog(appNotice!!)
        }

        settingPreferenceViewModel.loginResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result) {
                initPurchasedCaching(null)
            }
        }

        csamViewModel.fetchCSAMInfoResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is FetchCSAMInfoResult.Login -> {
                    // A Login result uses the cached CSAM info if the view model holds one.
                    // Otherwise it uses a fixed fallback. Other result types leave csamInfo
                    // unchanged, but checkLogin still runs below.
                    csamInfo = if (csamViewModel.cachedStatus == CSAMViewModel.CachedStatus.CACHED) {
                        // CSAM情報をキャッシュに保持している場合は、キャッシュの値を利用する
                        csamViewModel.cachedCsamInfo()
                    } else {
                        CSAMInfo(false, false, false, true)
                    }
                }
                is FetchCSAMInfoResult.Success -> {
                    csamInfo = result.data
                }
                else -> {}
            }

            checkLogin(!dmmAuthHostService.isLogin())
        }

        // An error only fills in a fallback when no CSAM info has arrived yet. Info that is
        // already known is kept, and checkLogin is not called again.
        csamViewModel.errorLiveData.observe(this) {
            if (csamInfo == null) {
                csamInfo = CSAMInfo(false, false, false, false)
                checkLogin(!dmmAuthHostService.isLogin())
            }
            false
        }
    }

    private fun initPasscode() {
        mPasscodeCheckBoxPreference = findPreference(
                getString(R.string.setting_passcode_lock_sub_title))!!
        // A usePassLock of 0 marks the passcode as configured, and 1 marks it as not configured.
        // Any other value changes nothing before LoadPasscodeTask runs with passCodeCallBack.
        mPasscodeCheckBoxPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _: Preference?, _: Any? ->
            if (mPcLibrary.usePassLock == 0) {
                mPcLibrary.setPasscodeConfigured(true)
            } else if (mPcLibrary.usePassLock == 1) {
                mPcLibrary.setPasscodeConfigured(false)
            }
            LoadPasscodeTask(activity, passCodeCallBack).execute()
            true
        }
        // The box is checked for any non-zero usePassLock, not only for 1.
        mPasscodeCheckBoxPreference.isChecked = mPcLibrary.usePassLock != 0
    }

    private fun createUpdateDialog(appUpdateNotify: AppUpdateNotify) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(appUpdateNotify.title)
                .setMessage(appUpdateNotify.description.replace("\\n", "\n"))
                .setPositiveButton(R.string.update_notification_dialog_button_update) { _, _ ->
                    if (!TextUtils.isEmpty(appUpdateNotify.url)) {
                        try {
                            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateNotify.url))
                            startActivity(intent)
                            // The activity is finished only after the view intent starts. When no
                            // app can handle the URL, a toast is shown and the screen stays open.
                            activity?.finish()
                        } catch (exception: ActivityNotFoundException) {
                            Toast.makeText(context, R.string.update_notification_error_snack, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

        // The dialog is not cancelable, so without the "later" button the only way out is the
        // update button.
        if (appUpdateNotify.isShowClosedButton) {
            builder.setNegativeButton(R.string.update_notification_dialog_button_later) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                settingPreferenceViewModel.ignoreUpdateVersion(appUpdateNotify.updateVersion)
            }
        }

        builder.setCancelable(false)
            .create()
            .show()
    }

    /**
     * A getter, so each access builds a new callback object. LoadPasscodeTask receives whichever
     * one was current when the task was created.
     */
    private val passCodeCallBack: LoadPasscodeCallBack
        get() = object : LoadPasscodeCallBack {
            override fun passcodeFileLoadFailed() {
                // A failed load with no configured passcode reverts the checkbox and usePassLock
                // to off. If a passcode is configured, the setting screen opens with an empty
                // current passcode.
                if (!mPcLibrary.isPasscodeConfigured) {
                    mPasscodeCheckBoxPreference.isChecked = false
                    mPcLibrary.setUsePassLock(0)
                } else {
                    passcodeFileLoadCompletion("")
                }
            }

            override fun passcodeFileLoadCompletion(currentPasscode: String) {
                val intent = Intent(this@SettingPreferenceFragment.context,
                        PassCodeSettingActivity::class.java)
                intent.putExtra("currentPassCode", currentPasscode)
                intent.putExtra("settingPassCodeIsSettingFlag", mPcLibrary.isPasscodeConfigured)
                // On return, onActivityResult resyncs the checkbox from usePassLock if the user
                // cancelled.
                startActivityForResult(intent, REQ_SETTING_PASSCODE)
            }
        }

    private fun getPackageInfo(): PackageInfo? {
        // Returns null when the fragment is detached or the package name is not found, and callers
        // skip the summary update in that case.
        val context = getContext() ?: return null
        var packageInfo: PackageInfo? = null
        try {
            val packageManager = context.packageManager
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo
    }

    private fun loginClick() {
        settingPreferenceViewModel.login()
    }

    private fun logoutClick() {
        // While a cache fetch is running, logout waits for confirmation, and cancel leaves the
        // user logged in. Either way the same three calls follow the logout.
        if (PurchasedCachePreferenceEntity.getStatus(context) == PurchasedCachingStatus.FETCHING) {
            AlertDialog.Builder(context).also {
                it.setMessage(R.string.setting_purchased_caching_fetching_logout)
                it.setPositiveButton(android.R.string.ok) { _, _ ->
                    dmmAuthHostService.logout()
                    connAuthIsLogin()
                    initPurchasedListStyle()
                }
                it.setNegativeButton(android.R.string.cancel) { _, _ -> }
            }.show()
        } else {
            dmmAuthHostService.logout()
            connAuthIsLogin()
            initPurchasedListStyle()
        }
    }

    /**
     * The fetch runs inside the autoLogin callback, so the CSAM result, and through it checkLogin,
     * arrives after autoLogin has finished.
     */
    private fun connAuthIsLogin() {
        LoginUtil.autoLogin(dmmAuthHostService) {
            csamViewModel.fetch()
        }
    }

    /**
     * ログインチェック(非ログイン状態の場合、CSAMの場合マイページ表示を行わない)
     */
    private fun checkLogin(isLogout: Boolean) {
        // マイページのタイトルに対しpreferenceを表示
        val preferenceCategory: PreferenceCategory? = findPreference(getString(
                R.string.setting_my_page_title))
        // The account category is cleared and rebuilt from scratch each time, so calling this
        // repeatedly does not duplicate entries.
        preferenceCategory!!.removeAll()
        if (isLogout) {
            preferenceCategory.addPreference(mMemberRegistrationPreferenceScreen)
            preferenceCategory.addPreference(mLoginPreferenceScreen)
        } else {
            // Example: isCSAMCountry true with isCSAMBanRemediedUser false adds neither entry.
            // isCSAMCountry false adds both, whatever the other flag is.
            csamInfo?.let {
                /*
                 デジタルお気に入りリスト & バスケットのみ新規追加する。
                 CSAM対象で非対応ユーザーの場合は、非表示（初期から除外）
                 - 非CSAM対象国 =(true)
                 - CSAM対策済ユーザー =(true)
                 - CSAM対策NGユーザー =(false)
                 */
                if (!it.isCSAMCountry || it.isCSAMBanRemediedUser) {
                    preferenceCategory.addPreference(mDigitalBasketPreferenceScreen)
                    preferenceCategory.addPreference(mFavoriteListPreferenceScreen)
                }
            }

            preferenceCategory.addPreference(mCustomerInformationPreferenceScreen)
            preferenceCategory.addPreference(mLogoutPreferenceScreen)
        }

        // 購入済みキャッシュとリスト表示種類の表示可否はログイン状態に依存
        val preferenceCategoryBasic: PreferenceCategory = findPreference(
            getString(R.string.setting_basic_setting_title)) ?: return
        if (isLogout) {
            // 購入済みキャッシュ関係ログアウト時の場合は非表示
            preferenceCategoryBasic.removePreference(mPurchasedCachePreferenceScreen)
            initPurchasedListStyle()
        } else {
            initPurchasedCaching(null)
            initPurchasedListStyle()
            // The summary and listener are refreshed before the cache entry is added back, so it
            // reappears with its current status.
            preferenceCategoryBasic.addPreference(mPurchasedCachePreferenceScreen)
        }
    }

    private fun showInformationDialog(appNotice: AppNotice) {
        buildInformationDialog(appNotice).show()
    }

    /**
     * Public so the dialog can be built without being shown. The date and message are joined with
     * no separator before trimIndent is applied.
     */
    fun buildInformationDialog(appNotice: AppNotice): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dlg_infomation_title))
                .setMessage((appNotice.date + appNotice.message).trimIndent())
                .setPositiveButton(getString(R.string.dlg_infomation_close)) { _: DialogInterface, _: Int -> }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Tags the returned intent with the request code, so any result forwarded to the host
        // activity below carries which screen produced it.
        intent?.putExtra(KEY_REQUEST_CODE, requestCode)
        when (requestCode) {
            REQ_SETTING_PASSCODE -> if (resultCode == Activity.RESULT_CANCELED) {
                // Only a cancel needs handling. The checkbox may have toggled before the setting
                // screen opened, so it is set back to the stored usePassLock state.
                mPasscodeCheckBoxPreference.isChecked = mPcLibrary.usePassLock != 0
            }
            REQ_SETTING_DISPLAY -> {
                // This is set on every return from DisplaySettingActivity, whatever the result
                // code, so back then finishes with a result.
                isChangeDisplay = true
            }
            REQ_OVERLAY_CHECK -> {
                // 重畳許可確認リターン
                if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT ||
                        Build.VERSION_CODES.O_MR1 == Build.VERSION.SDK_INT) {
                    // Android 8.0/8.1のみ、特殊な実装。
                    // 少し待った後に、重畳許可のチェックを行う
                    if (mProgressDialog != null && !mProgressDialog!!.isShowing) mProgressDialog!!.show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (mProgressDialog != null && mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
                        if (NotificationUtil.hasDrawOverlaysPermission(context)) {
                            // 重畳許可済み
                            FirebaseUtil.sendFCMAdultProperty(context, true)
                        } else {
                            // 重畳未許可の場合は、Push通知をOFF表示にする。
                            showCancelSystemOverlayPermissionDialog()
                        }
                    }, 5000)
                } else {
                    if (NotificationUtil.hasDrawOverlaysPermission(context)) {
                        // 重畳許可済み
                        FirebaseUtil.sendFCMAdultProperty(context, true)
                    } else {
                        // 重畳未許可の場合は、Push通知をOFF表示にする。
                        showCancelSystemOverlayPermissionDialog()
                    }
                }
            }
            // 購入済みキャッシュ実行完了
            REQ_SETTING_PURCHASED_CACHING -> initPurchasedCaching(null)
            // DigitalBookMarkListActivity 閉じる
            REQ_SETTING_PURCHASED_MY_PAGE -> {
                // A cancel leaves the settings screen open. Any other result is passed on to the
                // host activity, which is then finished.
                if (resultCode == Activity.RESULT_CANCELED) return
                requireActivity().setResult(resultCode, intent)
                requireActivity().finish()
            }
            // BasketConfirmActivity 閉じる
            REQ_SETTING_MY_PAGE -> {
                if (resultCode == Activity.RESULT_CANCELED) return
                requireActivity().setResult(resultCode, intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Opens the system overlay-permission screen for this package. The answer is checked when
     * REQ_OVERLAY_CHECK returns in onActivityResult.
     */
    private fun showRequestSystemOverlayPermissionDialog() {
        if (!isAdded) return
        // The dialog is not cancelable, so the user must choose either the settings button or
        // cancel, and cancel leads to the cancel dialog.
        AlertDialog.Builder(activity, R.style.permission_dialog_theme).also {
            it.setMessage(R.string.permission_dialog_system_overlay_title)
            it.setPositiveButton(R.string.dialog_permission_setting) { dialog, _ ->
                dialog.dismiss()

                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireActivity().packageName)
                )
                startActivityForResult(intent, REQ_OVERLAY_CHECK)
            }
            it.setNegativeButton(R.string.dialog_permission_cancel) { dialog, _ ->
                dialog.dismiss()

                // キャンセル時のメッセージを表示する
                showCancelSystemOverlayPermissionDialog()
            }
        }.setCancelable(false).show()
    }

    /**
     * Its only button unchecks the push setting and sends false, so closing the dialog always
     * leaves push notifications off.
     */
    private fun showCancelSystemOverlayPermissionDialog() {
        if (!isAdded) return
        AlertDialog.Builder(activity, R.style.permission_dialog_theme).also {
            it.setMessage(R.string.permission_dialog_cancel_system_overlay_title)
            it.setPositiveButton(R.string.dialog_cancel_permission_ok) { dialog, _ ->
                dialog.dismiss()

                // 設定値をOFFにして送信する
                mPushNotificationCheckBoxPreference.isChecked = false
                FirebaseUtil.sendFCMAdultProperty(context, false)
            }
        }.setCancelable(false).show()
    }

    companion object {
        private const val REQUEST_CODE_AGREEMENT = 0

        /**
         * Extra name for the request code, added to results that are passed on to the host
         * activity.
         */
        private const val KEY_REQUEST_CODE = "req_code"
        private const val REQ_SETTING_PASSCODE = 20
        private const val REQ_SETTING_MENU = 46
        private const val REQ_SETTING_DISPLAY = 46
        private const val REQ_SETTING_PURCHASED_MY_PAGE = 47
        private const val REQ_SETTING_MY_PAGE = 48
        private const val REQ_SETTING_PURCHASED_CACHING = 49
        private const val REQ_OVERLAY_CHECK = 200
        private const val REQ_OTHER_BROWSER = 1000

        /**
         * Broadcast actions registered in onResume and handled by fetchPurchasedReceiver.
         * PROGRESS_PERCENT is the extra that holds the progress text.
         */
        private const val FETCH_PURCHASED_PROGRESS = "fetch_progress"
        private const val FETCH_PURCHASED_DONE = "fetch_done"
        private const val FETCH_PURCHASED_FAILED = "fetch_failed"
        private const val FETCH_PURCHASED_CANCEL = "fetch_cancel"
        private const val PROGRESS_PERCENT = "progress"
    }
}
