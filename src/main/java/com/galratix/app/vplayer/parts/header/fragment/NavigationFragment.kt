/*
 * Builds the top navigation menu out of views made in code, after first settling CSAM state and,
 * where needed, a login. When the view is created, the CSAM view model is asked to fetch. A
 * success, or on error the cached info, stores csamInfo and requests the navigation item list. A
 * login result first runs a login and then a relief fetch. A successful list is stored, and
 * switchTopNavigation passes a floor-switching listener to setTopNavigationData, which sets the
 * drawable and color fields and rebuilds the container through addListTableLayout and
 * createTableLayout. Cell clicks either open a URL in an external viewer or, for in-app floor
 * URLs, call the stored listener, which switches floors on MainActivity.
 */
package com.galratix.app.vplayer.parts.header.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.galratix.app.common.DmmCommonUtil
import com.galratix.app.digital.api.data.CSAMInfo
import com.galratix.app.digital.api.data.FetchCSAMInfoResult
import com.galratix.app.digital.api.data.FetchNavigationItemResponse
import com.galratix.app.digital.api.data.NavigationApiResponse
import com.galratix.app.digital.api.data.NavigationItem
import com.galratix.app.digital.error.NetworkOfflineException
import com.galratix.app.util2.ToastUtil
import com.galratix.app.vplayer.DMMApplication
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.activity.CSAMViewModel
import com.galratix.app.vplayer.activity.CSAMViewModelFactory
import com.galratix.app.vplayer.activity.LoginViewModel
import com.galratix.app.vplayer.activity.LoginViewModelFactory
import com.galratix.app.vplayer.activity.MainActivity
import com.galratix.app.vplayer.analytics.AnalyticsManager
import com.galratix.app.vplayer.parts.header.entity.TagHolder
import com.galratix.app.vplayer.viewmodel.NavigationViewModel
import com.galratix.app.vplayer.viewmodel.NavigationViewModelFactory

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Holds the per-build drawable and color fields, which setTopNavigationData fills before the view
 * tree is built, and csamInfo and mNavigationItemList, which createTableLayout and
 * addListTableLayout read while building.
 */
@Suppress("unused")
class NavigationFragment : Fragment() {
    /**
     * Maps floor URLs to the shop names passed to MainActivity.switchFloor, and holds the path
     * constants that isAppMoveFloor also matches against.
     */
    private object NavigationFloor {
        fun convertFloorShopName(url: String): String {
            // Only the path is compared, and it must equal a constant exactly, trailing slash
            // included. For example, a URL ending in /digital/anime/ gives anime, while
            // /digital/anime without the slash, or a null path, falls through to videoa.
            // PATH_VIDEOA has no branch of its own and reaches videoa through the else.
            val floorUrl: String = Uri.parse(url).path.orEmpty()
            return when (floorUrl) {
                PATH_NIKKATSU -> "nikkatsu"
                PATH_ANIME -> "anime"
                PATH_LITE_VIDEO -> "litevideo"
                PATH_VIDEOC -> "videoc"
                PATH_MONTHLY -> "monthly"
                else -> "videoa"
            }
        }

        const val PATH_NIKKATSU = "/digital/nikkatsu/"
        const val PATH_ANIME = "/digital/anime/"
        const val LITE_VIDEO = "litevideo"
        const val PATH_LITE_VIDEO = "/${LITE_VIDEO}/"
        const val PATH_VIDEOA = "/digital/videoa/"
        const val PATH_VIDEOC = "/digital/videoc/"
        const val MONTHLY = "monthly"
        const val PATH_MONTHLY = "/${MONTHLY}/"
    }

    /**
     * Created lazily on first access with a factory from the injected provider, so it must not be
     * touched before onAttach has run the injection.
     */
    private val mNavigationViewModel: NavigationViewModel by viewModels { provider.provide() }

    companion object {
        /**
         * Base width of one floor cell in scaled pixels. createTableLayout derives the cells per
         * row from it, and BTN_HEIGHT_RATE makes each cell half as tall as it is wide: 246 px wide
         * gives 123 px high at a scale of 3.
         */
        const val SERVICE_BT_WIDTH_DIP: Int = 82
        const val BTN_HEIGHT_RATE: Float = 0.5f
        private const val TITLE_WIDTH_DIP = 100
        private const val TITLE_TXT_SIZE_SP = 18
        private const val TXT_SERVICE_TITLE_PADDING_DIP = 5
        private const val TXT_PADDING_DIP = 6
        private const val HEAD_TXT_SIZE_SP = 14

        private const val FP = LinearLayout.LayoutParams.FILL_PARENT

        private const val WC = LinearLayout.LayoutParams.WRAP_CONTENT

        /**
         * Text sizes for floor cells. The smaller one is used for names holding the literal
         * backslash-n marker, or with a getWordCount weight of 10 or more.
         */
        private const val TXT_SIZE_DP = 12
        private const val TXT_SIZE_DP_SMALL = 10
        /**
         * Added before truncating to Int so that pixel sizes round to the nearest value instead of
         * always rounding down.
         */
        private const val ROUND_PARAM = 0.5f

        private val SERVICE_BTN_ID_R18 = R.drawable.btn_topnav_service_r18
        private val SERVICE_BTN_ID_PC_R18 = R.drawable.btn_topnav_service_pc_r18
        private val SERVICE_BTN_DISABLED_ID = R.drawable.btn_select

        private val SERVICE_BTN_ID_APP_R18 = R.drawable.btn_topnav_service_app_r18

        private val SERVICE_BTN_ID_MONTHLY_APP_R18 = R.drawable.btn_topnav_service_monthly_app_r18

        /**
         * Category used both for the screen name and for every click event sent from this menu;
         * GA_LABEL is the label of each event.
         */
        private const val GA_CATEGORY = "navigation"
        private const val GA_LABEL = "NavigationMenu"

        @JvmStatic
        fun newFragment(): NavigationFragment {
            return NavigationFragment()
        }
    }

    /**
     * These resource ids and colors are assigned in setTopNavigationData on each rebuild and read
     * while building cells, so they hold their zero defaults until that method has run.
     */
    private var mServiceBtnId: Int = 0
    private var mServiceBtnAppId: Int = 0
    private var mServiceMonthlyBtnAppId: Int = 0
    private var mServiceBtnIdPc: Int = 0
    private var mFontColor: Int = 0
    private var mAppFontColor: Int = 0
    /**
     * Assigned after the tables are built, but read only when an app floor cell is clicked, which
     * comes after the assignment has finished.
     */
    private lateinit var mToggleListener: View.OnClickListener
    private var mBorderResource: Int = 0
    private var mOtherServiceIcon: Int = 0
    private var mIconNext: Int = 0
    private var mSelectedServiceBtn: Int = 0
    private var mSelectedPcOtherServiceBtn: Int = 0
    private var mSelectedOtherServiceBtn: Int = 0
    private var mTitleBackgroundColor: Int = 0
    private var mIconWhiteNext: Int = 0
    /**
     * Latest items, with the first one that passes isPrimeService removed. It is null until the
     * first successful fetch, and addListTableLayout draws nothing while it is null or empty.
     */
    private var mNavigationItemList: List<NavigationItem>? = null

    /**
     * Created in onViewCreated and scoped to the fragment, so the observers registered in observe
     * can rely on it.
     */
    lateinit var loginViewModel: LoginViewModel

    lateinit var csamViewModel: CSAMViewModel

    @Inject
    lateinit var csamViewModelFactory: CSAMViewModelFactory

    @Inject
    lateinit var loginViewModelFactory: LoginViewModelFactory

    // 再ログイン実行中フラグ
    var isExecutionLogin: Boolean = false

    // CSAM_INFO
    lateinit var csamInfo: CSAMInfo

    /**
     * Supplies the factory for mNavigationViewModel. It is injected in onAttach before any access
     * to that view model.
     */
    @Inject
    lateinit var provider: NavigationViewModelFactory.Provider

    /**
     * Set once the view exists, so that refreshNaviStateIfNeeded does not start a fetch before the
     * observers are registered.
     */
    private var hasInitialized = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the factories and the provider are ready
        // when the view models are first created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the static header layout is inflated here; the service list inside topNaviLlContBox
        // is filled in code after the navigation data arrives.
        return inflater.inflate(R.layout.bg_top_navigation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasInitialized = true

        // Both view models are scoped to the fragment rather than to its view, so a recreated view
        // gets the same instances back.
        csamViewModel = ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel::class.java)
        loginViewModel = ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)

        // The observers are attached first, and then fetch starts the chain: CSAM result, an
        // optional login and relief, and then the navigation list.
        observe()
        csamViewModel.fetch()
    }

    private fun observe() {
        // A success replaces the stored list and rebuilds the menu; a failure only shows a toast
        // and leaves the current menu in place.
        mNavigationViewModel.navigationItemListLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NavigationApiResponse.Success<*> -> {
                    // The cast assumes that a success from this live data carries a
                    // FetchNavigationItemResponse; any other data type throws ClassCastException.
                    val itemResponse = response.data as FetchNavigationItemResponse
                    // Copied into a mutable list so that one entry can be dropped without changing
                    // the response. Only the first item whose href passes isPrimeService is
                    // removed.
                    val items = itemResponse.items.toMutableList()

                    // Prime会員サービスは含めない
                    items.firstOrNull { isPrimeService(it.href) }
                        ?.let { items.remove(it) }
                    mNavigationItemList = items
                    // Each success rebuilds the whole menu from the new list.
                    switchTopNavigation()
                }
                is NavigationApiResponse.Failure<*> -> {
                    // Falls back to the generic system message when the failure carries an empty
                    // message.
                    var message: String = getString(R.string.error_system_message)

                    if (response.message.isNotEmpty()) {
                        message = response.message
                    }
                    ToastUtil(activity as Context?).showToast(message)
                }
            }
        }
        mNavigationViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Errors here are only shown as a toast: a NetworkOfflineException gets the network
            // message, and anything else gets the generic one.
            var message: String = getString(R.string.error_system_message)
            if (it is NetworkOfflineException) {
                message = getString(R.string.error_network_message)
            }
            ToastUtil(activity as Context?).showToast(message)
        }

        /** 再Reliefの結果（成功・失敗）は csamViewModelが通知  */
        csamViewModel.fetchCSAMInfoResultLiveData.observe(viewLifecycleOwner) { fetchCSAMInfoResult ->
            when (fetchCSAMInfoResult) {
                is FetchCSAMInfoResult.Success -> {
                    // csamInfo must be set before the list is requested, because createTableLayout
                    // reads it to filter out app floors.
                    csamInfo = fetchCSAMInfoResult.data
                    mNavigationViewModel.fetchNavigationItemList()
                }
                is FetchCSAMInfoResult.Login -> {
                    // Marks a re-login as in progress; the login result observer clears the flag
                    // whatever the outcome.
                    isExecutionLogin = true
                    loginViewModel.login()
                }
            }
        }

        /**
         * ログインの結果を通知
         */
        loginViewModel.loginResultLiveData.observe(viewLifecycleOwner) {
            isExecutionLogin = false
            if (it) {
                // A successful login asks for the relief fetch, while a failed one backs out
                // through MainActivity.isOnBackPressed.
                csamViewModel.fetchCSAMRelief()
            } else {
                (activity as? MainActivity)?.isOnBackPressed()
            }
        }

        // 取得に失敗した場合はキャッシュ済みのCSAM情報で表示する
        csamViewModel.errorLiveData.observe(this) {
            // Using the cached info lets the menu still be built when the CSAM fetch fails.
            csamInfo = csamViewModel.cachedCsamInfo()
            mNavigationViewModel.fetchNavigationItemList()
            true
        }

        // A login error backs out of the menu through MainActivity, the same as a failed login
        // result.
        loginViewModel.errorLiveData.observe(this) {
            (activity as? MainActivity)?.isOnBackPressed()
            false
        }
    }

    /**
     * Returns true only when the host equals the fixed host and the path is exactly
     * /monthly/prime/. A null href or a parse exception gives false.
     */
    private fun isPrimeService(href: String?): Boolean {
        if (href == null) {
            return false
        }
        val uri = try {
            Uri.parse(href)
        } catch (e: Exception) {
            return false
        }
        return "www.dmm.co.jp" == uri.host && "/monthly/prime/" == uri.path
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // The category doubles as the screen name and is sent on every resume, not only the
            // first one.
            val application = it.application as DMMApplication
            val analytics = AnalyticsManager.getInstance(application)
            analytics.sendScreenName(GA_CATEGORY)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // Showing the fragment again restarts the chain from the CSAM fetch, so the menu is
            // rebuilt with fresh CSAM state; hiding it does nothing.
            csamViewModel.fetch()
        }
    }

    /**
     * Reloads only the navigation list and reuses the current csamInfo; it does nothing before
     * onViewCreated has run.
     */
    fun refreshNaviStateIfNeeded() {
        if (!hasInitialized) {
            return
        }

        mNavigationViewModel.fetchNavigationItemList()
    }

    /**
     * ナビゲーションの設定表示
     */
    private fun switchTopNavigation() {
        // FLOOR UI SETTINGS
        setTopNavigationData(View.OnClickListener { v ->
            val activity = activity as? MainActivity ?: return@OnClickListener
            // The activity's back handling runs before the floor switch. Only the monthly shop
            // name uses the three-argument switchFloor, with monthly as the floor.
            activity.isOnBackPressed()
            // The tag must be a TagHolder, which createTableLayout sets on each floor cell before
            // this listener can be reached.
            val tagHolder = v.tag as TagHolder
            if (tagHolder.shopName == NavigationFloor.MONTHLY) {
                activity.switchFloor(
                    NavigationFloor.MONTHLY,
                    tagHolder.shopName,
                    false
                )
            } else {
                activity.switchFloor(
                    tagHolder.shopName
                )
            }
        })
    }

    /**
     * ナビゲーション初期化(r18)
     *
     * @param toggleListener メインボタンタップ時
     */
    private fun setTopNavigationData(toggleListener: View.OnClickListener) {
        // Returns early when the fragment has no view; in that case none of the fields below are
        // set either.
        val view = view ?: return

        // Both header buttons get the same shadow, and a text size of HEAD_TXT_SIZE_SP that is
        // applied as dip rather than sp.
        val topBtn = (view.findViewById<View>(R.id.topNaviBtTotops) as Button).apply {
            setShadowLayer(1f, 2f, 2f, Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, HEAD_TXT_SIZE_SP.toFloat())
        }
        val helpBtn = (view.findViewById<View>(R.id.topNaviBtHelp) as Button).apply {
            setShadowLayer(1f, 2f, 2f, Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, HEAD_TXT_SIZE_SP.toFloat())
        }

        // Only the r18 resource set is assigned. These fields are read while the lists are built,
        // so they must be set before the addListTableLayout call below.
        mServiceBtnId = SERVICE_BTN_ID_R18
        mServiceBtnAppId = SERVICE_BTN_ID_APP_R18
        mServiceMonthlyBtnAppId = SERVICE_BTN_ID_MONTHLY_APP_R18
        mServiceBtnIdPc = SERVICE_BTN_ID_PC_R18

        mBorderResource = R.drawable.line_r18

        mFontColor = ContextCompat.getColor(view.context, R.color.navServiceNameTextR18)
        mAppFontColor = ContextCompat.getColor(view.context, R.color.white)

        mOtherServiceIcon = R.drawable.btn_topnav_other_service_r18
        mIconNext = R.drawable.ico_next_r18
        mSelectedServiceBtn = R.drawable.lnav_tri_pressed_r18
        mSelectedPcOtherServiceBtn = R.drawable.lnav_pressed_r18
        mSelectedOtherServiceBtn = R.drawable.lnav_pressed_r18
        mTitleBackgroundColor = R.drawable.bg_topnav_title_r18

        mIconWhiteNext = R.drawable.icon_servicemenu_rightarrow_white

        // Each header button logs its own event action and then opens its URL, taken from
        // resources, through startBrowser.
        topBtn.setOnClickListener { v: View? ->
            activity?.let {
                val application = it.application as DMMApplication
                val analytics = AnalyticsManager.getInstance(application)
                analytics.sendEvent(GA_CATEGORY, "top", GA_LABEL)
            }

            startBrowser(getString(R.string.navigation_header_top_url))
        }
        helpBtn.setOnClickListener { v: View? ->
            activity?.let {
                val application = it.application as DMMApplication
                val analytics = AnalyticsManager.getInstance(application)
                analytics.sendEvent(GA_CATEGORY, "help", GA_LABEL)
            }

            startBrowser(getString(R.string.navigation_header_help_url))
        }

        // The lists are built before mToggleListener is stored. This order works because the
        // listener is read at click time, not during building.
        addListTableLayout()
        mToggleListener = toggleListener
    }

    /**
     * ナビゲーションステータス追加処理r18
     */
    private fun addListTableLayout() {
        // Clears and refills topNaviLlContBox. For each item it adds either a header with a floor
        // table or a single full-width link row, followed by a border line.
        val view = view ?: return

        val container =
            (view.findViewById<View>(R.id.topNaviLlContBox) as LinearLayout).apply {
                // Clearing first keeps repeated rebuilds from stacking duplicate rows.
                removeAllViews()
            }

        // ナビゲーション幅を取得
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = resources.displayMetrics
        // scaledDensity includes the user's font scale, so every size below grows with larger
        // system fonts. At a scale of 3, titleWeightRate is 300 px, titleWidth is 246 px and
        // navWidth is 18 px.
        val scale = displayMetrics.scaledDensity

        val titleWeightRate = (TITLE_WIDTH_DIP * scale + ROUND_PARAM).toInt()

        val titleWidth =
            (SERVICE_BT_WIDTH_DIP * scale + ROUND_PARAM).toInt()

        val navWidth = (TXT_PADDING_DIP * scale + ROUND_PARAM).toInt()

        // Window width in pixels: the display width below Android R, and the current window bounds
        // from R on. Left paddings and row widths below are fractions of it.
        val maxWidth: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            windowManager.defaultDisplay.width
        } else {
            windowManager.currentWindowMetrics.bounds.width()
        }

        val navigationItems = mNavigationItemList
        // When there are no items, nothing is drawn and the container stays empty after the clear
        // above.
        if (navigationItems.isNullOrEmpty()) {
            return
        }

        for (navigationItem in navigationItems) {
            val subTableLayout = LinearLayout(view.context)
            subTableLayout.orientation = LinearLayout.VERTICAL

            val headTextView = TextView(context)
            headTextView.isSingleLine = false
            val padding = (TXT_SERVICE_TITLE_PADDING_DIP * scale + ROUND_PARAM).toInt()
            // At a window width of 1080 px, the header's left padding is 1080 / 45 = 24 px.
            val headPaddingLeft = maxWidth / 45
            headTextView.setPadding(headPaddingLeft, padding, padding, padding)

            val rowLayout = LinearLayout(context)

            var floorTableLayout: LinearLayout? = null
            // An item without floors becomes one clickable row whose tag carries the item's href
            // and name. An item with floors gets a table from createTableLayout and a fixed 20 px
            // vertical header padding instead.
            if (navigationItem.floors.isNullOrEmpty()) {
                val shopName = if (navigationItem.href != null) {
                    NavigationFloor.convertFloorShopName(navigationItem.href!!)
                } else {
                    ""
                }
                val tagHolder = TagHolder(navigationItem.href, navigationItem.name, shopName)
                rowLayout.tag = tagHolder
            } else {
                floorTableLayout = createTableLayout(
                    navigationItem, maxWidth, titleWidth, navWidth
                )
                headTextView.setPadding(headPaddingLeft, 20, 0, 20)
            }

            // Drops the literal backslash-n marker from the header; in cells, createTableLayout
            // turns the same marker into a real line break.
            headTextView.text = navigationItem.name?.replace("\\n", "")
            headTextView.width = titleWeightRate
            headTextView.gravity = Gravity.START
            headTextView.setTextColor(mFontColor)
            headTextView.setShadowLayer(1f, 2f, 2f, Color.WHITE)
            headTextView.typeface = Typeface.DEFAULT_BOLD
            headTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TXT_SIZE_SP.toFloat())
            subTableLayout.gravity = Gravity.CENTER_VERTICAL
            subTableLayout.addView(headTextView)
            if (floorTableLayout != null) {
                subTableLayout.addView(floorTableLayout)
            }

            // The second check alone decides this: a null or empty floor list takes the link-row
            // branch.
            if (navigationItem.floors != null && !navigationItem.floors.isNullOrEmpty()) {
                container.addView(subTableLayout)
            } else {
                // FLOOR
                subTableLayout.layoutParams = RelativeLayout.LayoutParams(WC, WC)
                // The link text spans the width minus a twenty-fifth, for example 1080 - 43 = 1037
                // px, which leaves room for the arrow icon on the right.
                subTableLayout.layoutParams.width = (maxWidth - (maxWidth / 25))
                // リンク
                rowLayout.addView(subTableLayout)
                // ICON
                val iconParams = RelativeLayout.LayoutParams(WC, WC)
                iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                // The arrow sits a fiftieth of the width in from the right edge, 21 px at a width
                // of 1080.
                iconParams.rightMargin = maxWidth / 50
                val icon = ImageView(context)
                icon.layoutParams = iconParams
                icon.setImageResource(mIconNext)
                rowLayout.setBackgroundResource(mTitleBackgroundColor)
                // listener
                rowLayout.setOnClickListener { v ->
                    val tagHolder = v.tag as TagHolder
                    // Logs the item name as the event action, then opens the href stored in the
                    // row's tag.
                    activity?.let {
                        val application = activity?.application as DMMApplication
                        val analytics = AnalyticsManager.getInstance(application)
                        analytics.sendEvent(GA_CATEGORY, tagHolder.serviceName, GA_LABEL)
                    }
                    startBrowser(tagHolder.url)
                }
                // icon view
                val relativeLayout = RelativeLayout(context)
                val mLayoutParams = RelativeLayout.LayoutParams(WC, WC)
                mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                relativeLayout.addView(icon)
                relativeLayout.layoutParams = mLayoutParams
                rowLayout.addView(relativeLayout)
                rowLayout.gravity = Gravity.CENTER_VERTICAL
                container.addView(rowLayout)
            }
            // Each item is followed by a border about two scaled pixels high, which is 6 px at a
            // scale of 3.
            val borderView = View(context)
            borderView.setBackgroundResource(mBorderResource)
            borderView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (scale * 2 + ROUND_PARAM).toInt()
            )
            container.addView(borderView)
        }
    }

    /**
     * サブナビゲーションテーブル作成
     *
     * @param navigationItem ナビゲーションアイテム
     * @param maxWidth       最大幅
     * @return テーブルレイアウト
     */
    private fun createTableLayout(
        navigationItem: NavigationItem,
        maxWidth: Int,
        celWidth: Int,
        padding: Int
    ): LinearLayout {
        // Lays out the floors of one item in rows: celWidth sets the cell size, padding sets the
        // row insets, and maxWidth decides how many cells fit in a row.
        val tableLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        //CSAMユーザかつ救済済みでないユーザの場合は、AppURLを除外する
        var floor = navigationItem.floors
        // For a user in a CSAM country who is not yet remedied, floors with an in-app floor URL
        // are dropped before layout, so every count below uses the filtered list.
        if (csamInfo.isCSAMCountry && !csamInfo.isCSAMBanRemediedUser) {
            floor = floor?.filterNot { isAppMoveFloor(it.href) }
        }

        if (floor != null) {
            // Cells per row start as the integer quotient, and drop by one when the cells plus 10
            // px for each gap, both edges included, exceed the width. For example, 1080 / 246
            // gives 4, and 984 + 50 = 1034 fits; 1000 / 246 also gives 4, but 1034 > 1000 leaves
            // 3.
            var cellCount = (maxWidth / celWidth).toDouble()
            if (maxWidth < celWidth * cellCount + ((cellCount + 1) * 10)) {
                cellCount -= 1
            }

            // Rows are rounded up, so 10 floors in 4 cells need 3 rows. The count is raised later
            // when long names take two cells.
            var rowCount = Math.ceil(floor.size / cellCount)

            if (isOtherService(navigationItem.name)) {
                // The general-service item always uses two cells per row, so 5 floors give 3 rows.
                cellCount = 2.0
                rowCount = Math.ceil(floor.size / cellCount)
            }

            // floorCount counts cell slots rather than floors. It grows by one for each
            // double-width name so that rowCount keeps pace.
            var floorCount = floor.size
            var rowNumber = 0
            // 行をまたいで進むフロアの位置
            var floorIndex = 0
            // floorIndex carries across rows, so each row continues where the previous one
            // stopped; the loop ends when rowNumber reaches rowCount.
            while (rowNumber.toDouble() < rowCount) {
                val tableRow = LinearLayout(context)
                val tableRowProp = TableLayout.LayoutParams(FP, WC)
                // Top padding goes only on the first row and bottom padding only on the last, and
                // a single row gets bottom padding only. General-service rows have no right
                // padding, and later rows are pulled up 4 px so their cells touch.
                if (isOtherService(navigationItem.name)) {
                    if (rowNumber == 0 && rowNumber.toDouble() == rowCount - 1) {
                        tableRow.setPadding(padding, 0, 0, padding)
                    } else if (rowNumber == 0) {
                        tableRow.setPadding(padding, padding, 0, 0)
                    } else if (rowNumber.toDouble() == rowCount - 1) {
                        tableRow.setPadding(padding, -4, 0, padding)
                    } else {
                        tableRow.setPadding(padding, -4, 0, 0)
                    }
                    tableRow.layoutParams = tableRowProp
                } else {
                    if (rowNumber == 0 && rowNumber.toDouble() == rowCount - 1) {
                        tableRow.setPadding(padding, 0, padding, padding)
                    } else if (rowNumber == 0) {
                        tableRow.setPadding(padding, padding, padding, 0)
                    } else if (rowNumber.toDouble() == rowCount - 1) {
                        tableRow.setPadding(padding, 0, padding, padding)
                    } else {
                        tableRow.setPadding(padding, 0, padding, 0)
                    }
                    tableRow.layoutParams = tableRowProp
                }

                var cellNumber = 0
                while (cellNumber.toDouble() < cellCount) {
                    // Filling stops when the floors run out, so the last row may hold fewer cells.
                    if (floor.size <= floorIndex) {
                        break
                    }
                    val target = floor[floorIndex]
                    val cellHeight =
                        (celWidth * BTN_HEIGHT_RATE).toInt()
                    val textView = TextView(context)
                    textView.text = target.name?.replace("\\n", "\n")
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val name: String = target.name ?: ""
                    // Names with the literal backslash-n marker wrap at it and use the small size.
                    // Other names stay on a single line and use the small size only at a
                    // getWordCount weight of 10 or more; five full-width characters, for example,
                    // weigh 10.
                    val tagTextSize: Int = if (name.contains("\\n")) {
                        TXT_SIZE_DP_SMALL
                    } else {
                        textView.isSingleLine = true
                        if (getWordCount(target.name?.replace("\\n", "")) >= 10) {
                            TXT_SIZE_DP_SMALL
                        } else {
                            TXT_SIZE_DP
                        }
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tagTextSize.toFloat())
                    textView.width = celWidth
                    textView.height = cellHeight
                    val cellLayout = LinearLayout(context)
                    // General-service cells have left-aligned text over the other-service
                    // background, and every cell after the first is shifted 4 px left.
                    if (isOtherService(navigationItem.name)) {
                        if (cellNumber == 0) {
                            cellLayout.setPadding(0, 0, 0, 0)
                        } else {
                            cellLayout.setPadding(-4, 0, 0, 0)
                        }
                        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        textView.setPadding(20, 0, 0, 0)
                        textView.setTextColor(mFontColor)
                        textView.setBackgroundResource(mOtherServiceIcon)
                    } else {
                        cellLayout.setPadding(5, 5, 5, 5)
                        textView.setPadding(2, 0, 2, 0)
                        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        // In-app floor URLs get the app button background and the app font color;
                        // other hrefs get the normal service button.
                        if (isAppMoveFloor(target.href)) {
                            textView.setTextColor(mAppFontColor)
                            textView.setBackgroundResource(mServiceBtnAppId)
                        } else {
                            textView.setTextColor(mFontColor)
                            textView.setBackgroundResource(mServiceBtnId)
                        }
                    }
                    textView.typeface = Typeface.DEFAULT_BOLD
                    // The tag's shop name is derived from the href for switchFloor; a null href
                    // leaves it empty.
                    if (target.href != null) {
                        textView.tag = TagHolder(
                            target.href,
                            target.name,
                            NavigationFloor.convertFloorShopName(target.href!!)
                        )
                    } else {
                        textView.tag = TagHolder(target.href, target.name, "")
                    }
                    // In-app floors are handled inside the app: after logging, the stored toggle
                    // listener switches floors using this cell's tag.
                    if (isAppMoveFloor(target.href)) {
                        textView.isClickable = true
                        textView.setOnClickListener { v ->
                            activity?.let {
                                val application = activity?.application as DMMApplication
                                val analytics = AnalyticsManager.getInstance(application)
                                analytics.sendEvent(GA_CATEGORY, target.name, GA_LABEL)
                            }
                            mToggleListener.onClick(v)
                        }
                    } else {
                        // Other non-empty hrefs open in an external viewer through startBrowser.
                        if (!DmmCommonUtil.isEmpty(target.href)) {
                            textView.isClickable = true
                            textView.setOnClickListener { v ->
                                val tagHolder = v.tag as TagHolder
                                activity?.let {
                                    val application = activity?.application as DMMApplication
                                    val analytics = AnalyticsManager.getInstance(application)
                                    analytics.sendEvent(GA_CATEGORY, target.name, GA_LABEL)
                                }
                                startBrowser(tagHolder.url)
                            }
                        } else {
                            // Without an href, the cell is not clickable and takes the btn_select
                            // background, replacing the one set above.
                            textView.isClickable = false
                            textView.setBackgroundResource(R.drawable.btn_select)
                        }
                    }
                    if (isOtherService(navigationItem.name)) {
                        // General-service cells split the width in two, for example (1080 - 36) /
                        // 2 = 522 px each. The second cell's layout is 4 px narrower to match its
                        // -4 px left padding.
                        val rowWidth = (maxWidth - (padding * 2)) / 2
                        textView.width = rowWidth
                        val iconParams = RelativeLayout.LayoutParams(WC, WC)
                        iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                        iconParams.rightMargin = maxWidth / 50
                        val icon = ImageView(context)
                        icon.layoutParams = iconParams
                        icon.setImageResource(mIconNext)
                        // ICON VIEW
                        val relativeButtonLayout = RelativeLayout(context)
                        val relativeLayout = RelativeLayout(context)
                        val mLayoutParams = RelativeLayout.LayoutParams(WC, WC)
                        mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                        relativeLayout.addView(icon)
                        relativeLayout.layoutParams = mLayoutParams
                        relativeButtonLayout.addView(textView)
                        relativeButtonLayout.addView(relativeLayout)
                        relativeButtonLayout.layoutParams = mLayoutParams
                        val linearLayoutParams: LinearLayout.LayoutParams
                        linearLayoutParams = LinearLayout.LayoutParams(WC, WC)
                        if (cellNumber == 0) {
                            linearLayoutParams.width = rowWidth
                        } else {
                            linearLayoutParams.width = rowWidth - 4
                        }
                        cellLayout.layoutParams = linearLayoutParams
                        cellLayout.addView(relativeButtonLayout)
                        tableRow.addView(cellLayout)
                    } else {
                        // 長い名称は2セル分の幅で表示する
                        if (getWordCount(target.name?.replace("\\n", "")) > 12) {
                            // A name weighing more than 12 that would start in the last cell is
                            // deferred. The row breaks before floorIndex advances, so the same
                            // floor starts the next row, and one slot is added to floorCount.
                            if (cellNumber.toDouble() == (-1 + cellCount)) {
                                tableRow.setPadding(padding, 0, padding, 0)
                                floorCount++
                                rowCount = Math.ceil(floorCount / cellCount)
                                break
                            }
                            // Otherwise the cell takes two widths plus 10 px, 502 px at a cell
                            // width of 246, and uses up two cell numbers and one extra slot in
                            // floorCount.
                            val tableRowParams = TableRow.LayoutParams(WC, WC)
                            textView.layoutParams = tableRowParams
                            textView.width = celWidth * 2 + 10
                            cellLayout.addView(textView)
                            tableRow.addView(cellLayout, tableRowParams)
                            cellNumber++
                            floorCount++
                            rowCount = Math.ceil(floorCount / cellCount)
                        } else {
                            cellLayout.addView(textView)
                            tableRow.addView(cellLayout)
                        }
                    }
                    // Reached only for cells actually placed, so a deferred long name is retried
                    // at the start of the next row.
                    floorIndex++
                    cellNumber++
                }
                // Every row is added at full width, including a row that ended early because of a
                // deferred long name.
                rowNumber++
                tableLayout.addView(
                    tableRow, TableLayout.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        return tableLayout
    }

    /**
     * Matches the general-service item by its exact display name; any other name, or null, gives
     * false.
     */
    private fun isOtherService(serviceName: String?): Boolean {
        return "一般向けサービス（DMM.com）" == serviceName
    }

    /**
     * アプリ遷移可否
     *
     * @param href URL
     * @return true アプリ遷移可能 false アプリ遷移不可
     */
    private fun isAppMoveFloor(href: String?): Boolean {
        var ret: Boolean
        if (href == null) {
            ret = false
        } else {
            try {
                val uri = Uri.parse(href)
                // True only when the host equals the fixed host and the path exactly matches one
                // of the six floor paths. A null href, another host or a parse exception gives
                // false.
                ret = ("www.dmm.co.jp" == uri.host.orEmpty()) && when (uri.path.orEmpty()) {
                    NavigationFloor.PATH_NIKKATSU,
                    NavigationFloor.PATH_ANIME,
                    NavigationFloor.PATH_LITE_VIDEO,
                    NavigationFloor.PATH_VIDEOA,
                    NavigationFloor.PATH_VIDEOC,
                    NavigationFloor.PATH_MONTHLY -> true
                    else -> false
                }
            } catch (e: Exception) {
                ret = false
            }
        }

        return ret
    }

    private fun getWordCount(words: String?): Int {
        if (words == null) {
            return 0
        }
        // Each character outside U+0000 to U+00FF is replaced by two characters, so full-width
        // text counts double: AB followed by one full-width character gives 4, and null gives 0.
        val regex = "[^\\x00-\\xff]".toRegex()
        return words.replace(regex, "**").length
    }

    private fun startBrowser(url: String) {
        val activity = activity ?: return
        val intent = Intent()
        intent.apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }

        // Started from the activity with request code 1000, so any result goes to the activity
        // rather than to this fragment; nothing happens when the fragment is detached.
        activity.startActivityForResult(intent, 1000)
    }
}
