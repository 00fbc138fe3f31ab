/*
 * Shows a menu list of settings, info, legal and account items and routes each tap to a detail
 * screen. On tablets the detail screen goes into this fragment's own other_detail_fragment pane;
 * on phones it is passed to the host's FragmentSwitcher, captured in onAttach. onCreateView builds
 * the adapter, wires the click listener and starts observing the view model's version and login
 * LiveData. Login state is cached in isLoggedIn, updated on login results and logout, and checked
 * again in onResume so the list follows changes made elsewhere.
 */
package com.galratix.app.digital.settings.ui.others

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.FragmentOtherBinding
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType
import com.galratix.app.digital.settings.ui.others.bindingmodel.VersionBindingModelConverter
import com.galratix.app.digital.settings.ui.others.faq.FaqFragment
import com.galratix.app.digital.settings.ui.others.license.LicenseFragment
import com.galratix.app.digital.settings.ui.others.notice.NoticeFragment
import com.galratix.app.digital.settings.ui.others.terms.TermsDetailFragment
import com.galratix.app.digital.settings.ui.others.terms.TermsListFragment
import com.galratix.app.digital.settings.ui.settings.SettingFragment
import com.galratix.app.movieplayer.utility.AnalyticsUtil
import com.galratix.app.ui.FragmentSwitcher
import com.galratix.app.updatenotify.ui.updatedialog.AppUpdateDialogFragment
import com.galratix.app.util.LoginUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OtherFragment : Fragment(), FragmentSwitcher {
    /**
     * Lazy because resources can only be read once the fragment is attached; this flag decides
     * between the in-fragment pane and delegating to the host.
     */
    private val isTablet: Boolean by lazy { resources.getBoolean(R.bool.isTablet) }

    /**
     * Set in onAttach and used only on the phone path of both switch methods.
     */
    private lateinit var fragmentSwitcher: FragmentSwitcher

    @Inject
    lateinit var dmmAuthHostService: DMMAuthHostService

    @Inject
    lateinit var provider: OtherViewModelFactory.Provider

    /**
     * Built from the injected provider, so injection in onAttach must happen before the first
     * access.
     */
    private val viewModel: OtherViewModel by viewModels { provider.provide() }

    private lateinit var adapter: OtherAdapter

    /**
     * Cached login state, compared with the view model in onResume to detect a login or logout
     * made outside this screen.
     */
    private var isLoggedIn: Boolean = false

    override fun onAttach(context: Context) {
        // Injection runs first so that dmmAuthHostService and provider are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // A host that does not implement FragmentSwitcher fails here at attach time rather than on
        // the first tap.
        fragmentSwitcher = context as? FragmentSwitcher
            ?: throw ClassCastException("$context must implements ${FragmentSwitcher::class}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOtherBinding.inflate(inflater, container, false)
        // Safe before the adapter is assigned because LiveData delivers only once the view
        // lifecycle is started, by which time the adapter below exists.
        observe()

        adapter = OtherAdapter(
            requireContext(),
            dmmAuthHostService,
        )
        adapter.onClickOtherItemListener = object : OnClickOtherItemListener {
            override fun onClick(otherItemType: OtherItemType) {
                // The tapped row is marked selected before routing, even for items that open
                // nothing on this device type.
                this@OtherFragment.adapter.setSelectedItem(otherItemType)
                when (otherItemType) {
                    is OtherItemType.AppSetting -> {
                        switchFragment(otherItemType)
                    }
                    is OtherItemType.Information -> {
                        switchFragment(otherItemType)
                    }
                    is OtherItemType.Faq -> {
                        // Faq is the only item with an explicit title; the others fall back to
                        // their own nameResId.
                        switchFragment(otherItemType, R.string.other_item_faq_action_bar_title)
                    }
                    is OtherItemType.License -> {
                        switchFragment(otherItemType)
                    }
                    is OtherItemType.Terms -> {
                        // On tablets a Terms tap only changes the selection.
                        if (!isTablet) {
                            switchFragment(otherItemType)
                        }
                    }
                    is OtherItemType.TermsOfUse -> {
                        // The URL goes into the new TermsDetailFragment's arguments under
                        // key_terms_detail_url; on phones this item opens nothing.
                        if (isTablet) {
                            switchFragment(
                                otherItemType,
                                bundle = bundleOf(
                                    "key_terms_detail_url" to getString(R.string.terms_of_use_url),
                                )
                            )
                        }
                    }
                    is OtherItemType.PrivacyPolicy -> {
                        if (isTablet) {
                            switchFragment(
                                otherItemType,
                                bundle = bundleOf(
                                    "key_terms_detail_url" to getString(R.string.privacy_policy_url),
                                )
                            )
                        }
                    }
                    is OtherItemType.Version -> {
                        // The update dialog opens only when a version model is present, a newer
                        // version exists and its update notice is non-null.
                        otherItemType.versionBindingModel?.let {
                            val notify = it.appUpdateNotify
                            if (it.existsNewVersion && notify != null) {
                                AppUpdateDialogFragment.show(childFragmentManager, notify, false)
                            }
                        }
                    }
                    is OtherItemType.Login -> {
                        callLoginActivity()
                    }
                    is OtherItemType.Logout -> {
                        showLogoutConfirmDialog()
                    }
                }
            }
        }
        // Snapshot taken before the list is built so that onResume compares against the state the
        // list was drawn with.
        isLoggedIn = viewModel.isLogin()
        adapter.initList()
        // Tablets open the app settings screen in the detail pane by default.
        if (isTablet) {
            switchFragment(OtherItemType.AppSetting(true))
        }
        binding.otherRecyclerView.adapter = adapter
        return binding.root
    }

    private fun observe() {
        viewModel.versionLiveData.observe(viewLifecycleOwner) {
            adapter.updateVersionStatus(VersionBindingModelConverter.convert(requireContext(), it))
        }
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { isLogin ->
            (activity as? OnLoginActivityResultListener)?.onLoggedInResult(isLogin)

            // A failed login is only reported to the activity; the list and cached state stay
            // unchanged.
            if (!isLogin) return@observe

            isLoggedIn = true
            adapter.updateLoginStatus()
            context?.let {
                AnalyticsUtil.sendLogEvent(it, getString(R.string.event_name_login), bundleOf())
            }
        }
        viewModel.errorLiveData.observe(this)
    }

    /**
     * Maps an item type to a new detail fragment and picks the title, for example Faq with
     * other_item_faq_action_bar_title uses that string, while License with null uses getString of
     * its nameResId.
     */
    private fun switchFragment(
        otherItemType: OtherItemType,
        @StringRes actionBarTitle: Int? = null,
        bundle: Bundle? = null
    ) {
        // Version, Login and Logout reach the else branch and throw, but the click handler never
        // passes them here.
        val fragment = when (otherItemType) {
            is OtherItemType.AppSetting -> SettingFragment()
            is OtherItemType.Information -> NoticeFragment()
            is OtherItemType.Faq -> FaqFragment()
            is OtherItemType.License -> LicenseFragment()
            is OtherItemType.Terms -> TermsListFragment()
            is OtherItemType.TermsOfUse,
            is OtherItemType.PrivacyPolicy -> TermsDetailFragment()
            else -> throw IllegalArgumentException("Unexpected page named $otherItemType")
        }
        // A null bundle leaves the new fragment with no arguments.
        fragment.arguments = bundle
        switchFragment(
            fragment = fragment,
            actionBarTitle = actionBarTitle?.let { getString(it) } ?: getString(otherItemType.nameResId)
        )
    }

    override fun onResume() {
        super.onResume()
        // ログイン状態が変わっていればリストの表示を更新する
        if (isLoggedIn != viewModel.isLogin()) {
            // The two values differ, so negating the cache equals the current state.
            isLoggedIn = !isLoggedIn
            adapter.updateLoginStatus()
        }
    }

    /**
     * Rebuilds the list and, on tablets, resets the pane to app settings, the same as initial view
     * creation.
     */
    fun reload() {
        adapter.initList()

        if (isTablet) {
            switchFragment(OtherItemType.AppSetting(true))
        }
    }

    override fun switchDetailFragment(fragment: Fragment, sharedElement: View?) {
        if (isTablet) {
            // Unlike switchFragment below, this replacement is added to the back stack, so Back
            // returns to the previous detail screen.
            childFragmentManager.beginTransaction()
                .replace(R.id.other_detail_fragment, fragment, fragment.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
        } else {
            // Only the fragment is forwarded; sharedElement is not passed on.
            fragmentSwitcher.switchDetailFragment(fragment)
        }
    }

    override fun switchFragment(fragment: Fragment, sharedElement: View?, actionBarTitle: String?) {
        if (isTablet) {
            // Replaces the pane without a back stack entry, so Back leaves the screen rather than
            // returning to the previous pane.
            childFragmentManager.beginTransaction()
                .replace(R.id.other_detail_fragment, fragment, fragment.javaClass.simpleName)
                .commit()
        } else {
            fragmentSwitcher.switchFragment(fragment, actionBarTitle = actionBarTitle)
        }
    }

    /**
     * Refreshes the purchased-works entry only when the pane currently holds a SettingFragment; on
     * phones nothing is done.
     */
    private fun reloadPurchasedCachingCategoryInAppSetting() {
        if (isTablet) {
            // 詳細欄にアプリ内設定画面が表示されていれば「購入済み作品」の項目を更新する
            val settingFragment =
                childFragmentManager.findFragmentById(R.id.other_detail_fragment)
            if (settingFragment is SettingFragment) {
                settingFragment.updatePurchasedCachingCategory()
            }
        }
    }

    private fun callLoginActivity() {
        // The outcome comes back through loginResultLiveData in observe.
        viewModel.login()
    }

    private fun showLogoutConfirmDialog() {
        context?.let {
            val dialog = LogoutConfirmDialog()
            // On confirm the view model logs out, registered logout listeners are notified, then
            // the cache, list and settings pane are refreshed before the event is logged.
            dialog.onPositiveButtonClickListener = object : LogoutConfirmDialog.OnButtonClickListener {
                override fun onClick() {
                    viewModel.logout()
                    LoginUtil.callbackOnLogoutListeners()
                    isLoggedIn = false
                    adapter.updateLoginStatus()
                    reloadPurchasedCachingCategoryInAppSetting()
                    AnalyticsUtil.sendLogEvent(
                        it,
                        dialog.getString(R.string.event_name_logout),
                        bundleOf()
                    )
                }
            }
            // Shown through the child fragment manager under a fixed tag.
            dialog.show(
                childFragmentManager,
                "LogoutConfirmDialog",
            )
        }
    }

    override fun showLogin() {
        TODO("Not yet implemented")
    }

    override fun switchPurchasedSearch(isShowPurchasedSearch: Boolean) {
        // 何もしない
    }

    override fun showPurchasedTutorial() {
        TODO("Not yet implemented")
    }
}
