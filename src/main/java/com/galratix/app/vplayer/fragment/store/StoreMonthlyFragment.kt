/*
 * Hosts the monthly store screen as a container that swaps child fragments into the
 * store_monthly_root view. The public show and clear methods never touch the fragment manager
 * themselves: each posts a message code, with an optional Bundle, through ConcreteHandler, and
 * processMessage later runs the matching transaction. onResume registers this fragment as the
 * handler's processor and resumes the handler, and onPause pauses it. The toolbar buttons, the
 * search callback and the back-press callback are set on MainActivity each time the fragment
 * resumes. Back presses pop one child entry at a time and show the finish dialog at the root.
 */
package com.galratix.app.vplayer.fragment.store

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.galratix.app.common.DmmCommonUtil
import com.galratix.app.digital.databinding.FragmentStoreMonthlyBinding
import com.galratix.app.vplayer.DMMApplication
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.activity.BasketConfirmActivity
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity
import com.galratix.app.vplayer.activity.MainActivity
import com.galratix.app.vplayer.analytics.AnalyticsManager
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment
import com.galratix.app.vplayer.handler.ConcreteHandler
import com.galratix.app.vplayer.utility.ToolbarController

/**
 * 月額動画メインフラグメント
 */
class StoreMonthlyFragment : Fragment(), ConcreteHandler.MessageProcessor {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so processMessage branches that touch the root view need a live view.
     */
    private var _binding: FragmentStoreMonthlyBinding? = null
    /**
     * Created once and then only toggled: it is disabled in onPause and re-enabled in
     * addBackPressedCallback rather than registered again.
     */
    private var mBackPressedCallback: OnBackPressedCallback? = null
    private val handler = ConcreteHandler()
    /**
     * Only written, by showChannelTop(String); nothing in this class reads it.
     */
    var launchStoreMonthlyChannelTopName: String? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreMonthlyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the child manager restores its own back stack,
        // so adding the top again would stack a duplicate. The top itself is pushed, so the root
        // state has one back-stack entry.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.store_monthly_root, StoreMonthlyTop.newInstance()
            ).addToBackStack(null).commit()
        }
        // Registered again in initHeaderListener on every resume.
        setSearchClickListener()
    }

    /* 検索実行時の処理を定義する */
    private fun setSearchClickListener() {
        (activity as? MainActivity)?.setOnSearchClickListener { searchText, isAdult, navi1, navi2 ->
            if (!DmmCommonUtil.isEmpty(searchText)) {
                // Reached only for non-empty text; the four values travel as message.data of
                // STORE_SEARCH_LIST, becoming the search list's arguments or its reload data.
                val bundle = Bundle()
                bundle.putString("BUNDLE_KEY_SEARCH_TEXT", searchText)
                bundle.putBoolean("BUNDLE_KEY_IS_ADULT", isAdult)
                bundle.putString("BUNDLE_KEY_NAVI_1", navi1)
                bundle.putString("BUNDLE_KEY_NAVI_2", navi2)
                hideFloorFlickArea()
                showSearchList(bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The processor is set before the handler resumes, so resumed processing targets this
        // fragment.
        handler.setMessageProcessor(this)
        handler.resume()
        addBackPressedCallback()
        initHeaderListener()
    }

    override fun onPause() {
        handler.pause()
        super.onPause()
        // Stops this callback from handling back presses while the fragment is paused.
        mBackPressedCallback?.isEnabled = false
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun initHeaderListener() {
        // Hard cast: throws if the host is not MainActivity, unlike the safe cast in
        // setSearchClickListener.
        val activity = activity as MainActivity
        activity.toolbarController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.SETTING, View.VISIBLE)
        activity.toolbarController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE)
        activity.toolbarController.settingButtonItem(
            ToolbarController.ToolbarItemTag.SEARCH
        ) { v: View ->
            v.isSelected = !v.isSelected
            // Toggles the button's selected state and asks the activity to switch its search
            // fragment for the store screen, with NAVI1 and an empty second navi.
            activity.displaySwitchingSearchFragment(
                ToolbarController.ScreenType.STORE_SCREEN, NAVI1, ""
            )
        }
        setSearchClickListener()
        activity.toolbarController.settingButtonItem(
            ToolbarController.ToolbarItemTag.FAV_STAR
        ) { view: View? ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Taps that arrive while the fragment is below STARTED are ignored.
                return@settingButtonItem
            }
            AnalyticsManager.getInstance(activity.application as DMMApplication?).sendEvent(
                "Favorite", "r18_header", "favorite"
            )
            // Started from the activity, so the result goes to MainActivity, not to this fragment.
            activity.startActivityForResult(
                Intent(activity.application.applicationContext, DigitalBookMarkListActivity::class.java),
                BOOK_MARK_REQUEST_CODE
            )
        }
        activity.toolbarController.settingButtonItem(
            ToolbarController.ToolbarItemTag.BASKET
        ) { view: View? ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@settingButtonItem
            }
            // Closes any search or navigation overlay before the basket screen opens.
            activity.hideSearchOrNavigationFragment()
            activity.startActivityForResult(
                Intent(activity, BasketConfirmActivity::class.java),
                BASKET_REQUEST_CODE
            )
        }
    }

    private fun addBackPressedCallback() {
        if (mBackPressedCallback == null) {
            mBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (activity == null) {
                        return
                    }
                    val activity = activity as MainActivity?
                    if (activity?.isOnBackPressed() == true) {
                        // MainActivity gets the first chance; true means it consumed the press.
                        return
                    }
                    // More than one entry is needed because the root top is itself an entry.
                    // Example: top plus channel top gives a count of 2, so back pops the channel
                    // top; with only the top (count 1), the finish dialog appears.
                    if (childFragmentManager.backStackEntryCount > 1) {
                        childFragmentManager.popBackStack()
                    } else {
                        activity?.showFinishDialog()
                    }
                }
            }
            // Bound to this fragment's lifecycle, so the dispatcher only consults it while the
            // fragment is started.
            requireActivity().onBackPressedDispatcher.addCallback(this, mBackPressedCallback!!)
        } else {
            mBackPressedCallback!!.isEnabled = true
        }
    }

    /********* 親フラグメントへアクセス */ // 階数フリックを隠す
    fun hideFloorFlickArea() {
        // Does nothing when the parent is not a StoreMainFragment.
        if (parentFragment is StoreMainFragment) {
            val fragment = parentFragment as StoreMainFragment?
            fragment!!.hideFloorFlickArea()
        }
    }

    /********* メッセージを処理  */ // バックスタックをクリア
    fun clearBackStack() {
        // Pops the child stack to its root and shows the parent's floor flick area again.
        sendMessage(CLEAR_BACK_STACK_WITH_SCREEN_DELETE, null)
    }

    //ルートフレームのマージンをクリア
    fun clearRootViewMargin() {
        sendMessage(CLEAR_ROOT_VIEW_MARGIN, null)
    }

    // 指定されたショップのチャンネルトップが表示されているか
    fun isShowChannelTop(shopName: String?): Boolean {
        // Inspects whichever child is currently in the container.
        val fragment = childFragmentManager.findFragmentById(R.id.store_monthly_root)
        if (fragment is StoreMonthlyChannelTop) {
            // True only when the current child is a channel top whose mShopName equals the
            // argument; two nulls also match.
            return fragment.mShopName == shopName
        }
        return false
    }

    // チャンネルトップを表示
    fun showChannelTop(shopName: String?) {
        // Only records the name; no navigation happens here.
        launchStoreMonthlyChannelTopName = shopName
    }

    fun showChannelTop(ranking: StoreMonthlyTop.MonthlyTopRanking) {
        // The "dream" floor opens the dedicated dream channel with no data. Any other floor opens
        // the generic channel top; e.g. mFloorNameEn "anime" gives navi1 "monthly", navi2 "anime"
        // and shop_name "anime".
        if (ranking.mFloorNameEn == "dream") {
            sendMessage(STORE_MONTHLY_DREAM_CHANNEL, null)
        } else {
            val bundle = Bundle()
            bundle.putString("navi1", NAVI1)
            bundle.putString("navi2", ranking.mFloorNameEn)
            bundle.putString(
                "shop_name",
                ranking.mFloorNameEn
            )
            sendMessage(STORE_MONTHLY_CHANNEL_TOP, bundle)
        }
    }

    fun showChannelTop(detail: StoreMonthlyTop.MonthlyChannelDetail) {
        // Same routing rule as the ranking overload.
        if (detail.mFloorNameEn == "dream") {
            sendMessage(STORE_MONTHLY_DREAM_CHANNEL, null)
        } else {
            val bundle = Bundle()
            bundle.putString("navi1", NAVI1)
            bundle.putString("navi2", detail.mFloorNameEn)
            bundle.putString(
                "shop_name",
                detail.mFloorNameEn
            )
            sendMessage(STORE_MONTHLY_CHANNEL_TOP, bundle)
        }
    }

    /**
     * The bundle is forwarded unchanged; the caller supplies its keys.
     */
    fun showChannelTop(bundle: Bundle) {
        sendMessage(STORE_MONTHLY_CHANNEL_TOP, bundle)
    }

    fun showDreamChannelTop(bundle: Bundle) {
        sendMessage(STORE_MONTHLY_DREAM_CHANNEL, bundle)
    }

    //検索結果
    fun showSearchList(bundle: Bundle) {
        sendMessage(STORE_SEARCH_LIST, bundle)
    }

    // チャンネル一覧
    fun showChannelList(bundle: Bundle) {
        sendMessage(STORE_MONTHLY_CHANNEL_LIST, bundle)
    }

    // チャンネル詳細（月額）
    fun showChannelDetail(bundle: Bundle) {
        sendMessage(STORE_MONTHLY_CHANNEL_DETAIL, bundle)
    }

    private fun sendMessage(what: Int, bundle: Bundle?) {
        // Obtained from this handler, so the message targets it; without a bundle, message.data
        // reads as an empty Bundle, never null.
        val message = handler.obtainMessage(what)
        if (bundle != null) {
            message.data = bundle
        }
        handler.sendMessage(message)
    }

    override fun processMessage(message: Message) {
        val childFragmentManager = childFragmentManager
        when (message.what) {
            STORE_SEARCH_LIST -> {
                // The search list is looked up by tag so repeated searches reuse one instance.
                val fragment = childFragmentManager.findFragmentByTag("tag_fragment_store_search_list")
                val transaction = childFragmentManager.beginTransaction()
                // First search: replace the container and push an entry, so back returns to the
                // previous screen.
                if (fragment == null) {
                    val searchList = StoreSearchListFragment()
                    searchList.setArguments(message.data)
                    transaction.replace(R.id.store_monthly_root, searchList, "tag_fragment_store_search_list")
                    transaction.addToBackStack(null)
                } else {
                    // An existing but hidden list has a screen pushed over it: one entry is popped
                    // and the list shown again. In every case it is reloaded with the new search
                    // data instead of being recreated.
                    if (!fragment.isVisible) {
                        childFragmentManager.popBackStack()
                        transaction.show(fragment)
                    }
                    (fragment as StoreSearchListFragment).reload(message.data)
                }
                // The commit is asynchronous; when nothing was added, it applies an empty
                // transaction.
                transaction.commit()
            }

            STORE_MONTHLY_CHANNEL_TOP -> {
                // Zeroes only the top margin, keeping the others, then hides the parent's floor
                // flick area before replacing the child.
                val layoutParams = binding.storeMonthlyRoot.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin)
                binding.storeMonthlyRoot.layoutParams = layoutParams
                val af = parentFragment as? StoreMainFragment
                af?.hideFloorFlickArea()
                val transaction = childFragmentManager.beginTransaction()
                val fragment = StoreMonthlyChannelTop()
                fragment.arguments = message.data
                transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_store_monthly_channel_top")
                transaction.addToBackStack(null)
                transaction.commit()
            }

            STORE_MONTHLY_CHANNEL_LIST -> {
                // Same margin and flick-area handling as the channel top branch.
                val offsetTop = 0
                val layoutParams = binding.storeMonthlyRoot.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, offsetTop, layoutParams.rightMargin, layoutParams.bottomMargin)
                binding.storeMonthlyRoot.layoutParams = layoutParams
                val af = parentFragment as? StoreMainFragment
                af?.hideFloorFlickArea()
                val transaction = childFragmentManager.beginTransaction()
                val fragment = StoreMonthlyChannelList()
                fragment.arguments = message.data
                transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_store_monthly_channel_list")
                transaction.addToBackStack(null)
                transaction.commit()
            }

            STORE_MONTHLY_CHANNEL_DETAIL -> {
                // The detail screen leaves the margins and the flick area as they are.
                val transaction = childFragmentManager.beginTransaction()
                val fragment = DetailMonthlyFragment()
                fragment.arguments = message.data
                transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_detail")
                transaction.addToBackStack(null)
                transaction.commit()
            }

            // Opens the dream channel with no arguments; message.data is not read in this branch.
            STORE_MONTHLY_DREAM_CHANNEL -> {
                val layoutParams = binding.storeMonthlyRoot.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin)
                binding.storeMonthlyRoot.layoutParams = layoutParams
                val af = parentFragment as? StoreMainFragment
                af?.hideFloorFlickArea()
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.store_monthly_root,
                    StoreMonthlyDreamChannel(),
                    "tag_fragment_store_monthly_dream_channel"
                )
                transaction.addToBackStack(null)
                transaction.commit()
            }

            CLEAR_ROOT_VIEW_MARGIN -> {
                // Safe cast: if the params are not margin params, nothing changes.
                val layoutParams = binding.storeMonthlyRoot.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.storeMonthlyRoot.layoutParams = layoutParams
                }
            }

            CLEAR_BACK_STACK_WITH_SCREEN_DELETE -> {
                // Flag 0 pops everything above the first entry but keeps it. Example: top, channel
                // top, detail leaves only the top; an empty stack is left alone.
                if (childFragmentManager.backStackEntryCount > 0) {
                    val entry = childFragmentManager.getBackStackEntryAt(0)
                    childFragmentManager.popBackStack(entry.id, 0)
                }
                val af = parentFragment
                if (af is StoreMainFragment) {
                    // Restores the flick area that the channel and search screens hide.
                    af.showFloorFlickArea()
                }
            }
        }
    }

    companion object {
        /**
         * Sent as navi1 to the channel top and the search fragment.
         */
        const val NAVI1: String = "monthly"
        /**
         * Message codes matched in processMessage; each must be distinct, since a duplicate would
         * go to the first matching branch.
         */
        const val STORE_SEARCH_LIST: Int = 101
        const val CLEAR_BACK_STACK_WITH_SCREEN_DELETE: Int = 119
        const val STORE_MONTHLY_CHANNEL_DETAIL: Int = 115
        const val STORE_MONTHLY_CHANNEL_TOP: Int = 125
        const val STORE_MONTHLY_DREAM_CHANNEL: Int = 126
        const val STORE_MONTHLY_CHANNEL_LIST: Int = 128
        const val CLEAR_ROOT_VIEW_MARGIN = 134
        /**
         * Request codes for activities started by MainActivity, so their results arrive there.
         */
        private const val BOOK_MARK_REQUEST_CODE = 47
        private const val BASKET_REQUEST_CODE = 48

        // インスタンスを生成する
        @JvmStatic
        fun newInstance(): StoreMonthlyFragment {
            return StoreMonthlyFragment()
        }
    }
}
