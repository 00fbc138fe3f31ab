/*
 * Runs the store screen: a floor selector strip (floorFlickArea) sits above a child container that
 * holds either StoreFragment or StoreMonthlyFragment. Floor taps come in through onClick, and app
 * broadcasts come in through broadcastReceiver. Both change the floor, the strip's visibility or
 * the monthly screens. Container swaps are not committed directly: they are posted as
 * ConcreteHandler messages and run in processMessage. The handler is paused in onViewCreated and
 * onPause, and it gets this fragment as its processor and is resumed only in onResume. The
 * receiver is registered in onViewCreated and unregistered in onDestroyView.
 */
package com.galratix.app.vplayer.fragment.store

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.galratix.app.digital.databinding.FragmentStoreMainBinding
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.handler.ConcreteHandler
import com.galratix.app.vplayer.parts.store.FloorData
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver

class StoreMainFragment : Fragment(), FloorFlickAreaView.OnClickListener, ConcreteHandler.MessageProcessor {

    /**
     * Set in onCreateView and nulled in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentStoreMainBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Looks up the current child of the container and casts it to both types, so at most one of
     * storeTopFragment and monthlyFragment is non-null. The action comes from the
     * "broadcast_action" extra, and any other value is ignored.
     */
    private val broadcastReceiver = object : VplayerBroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val fragment = childFragmentManager.findFragmentById(R.id.store_group_fragment_container)
            val storeTopFragment = fragment as? StoreFragment
            val monthlyFragment = fragment as? StoreMonthlyFragment

            when (intent.getStringExtra("broadcast_action")) {
                "show_store_floor_top" -> {
                    val navi1 = intent.getStringExtra("navi1")
                    val shopName = intent.getStringExtra("shop_name")
                    val isShowSameFloorTop = intent.getBooleanExtra("is_show_same_floor_top", false)

                    // A null result, from an unknown navi1 and shopName pair, causes no floor
                    // click, but the monthly branch below can still run.
                    val selectedFloor = selectFloorType(navi1, shopName)
                    if (selectedFloor != null) {
                        // Skip when the floor is already shown, unless a re-show was requested
                        val tappedFloor = if (selectedFloor == binding.floorFlickArea.getCurrentArea() && (!isShowSameFloorTop)) {
                            null
                        } else {
                            selectedFloor
                        }

                        if (tappedFloor != null) {
                            performClickWithFloorType(tappedFloor)
                        }
                    }

                    // monthlyFragment was looked up before the click above, so it reflects the
                    // child that was shown when the broadcast arrived, not one that the click
                    // requests.
                    if (navi1 != null && navi1 == "monthly") {
                        val storeMonthlyFragment: StoreMonthlyFragment? = monthlyFragment

                        // when store channel list do not show by shop_name.
                        if (storeMonthlyFragment != null && !storeMonthlyFragment.isShowChannelTop(shopName)) {
                            // The back stack is cleared even when shopName is null or empty. In
                            // that case nothing is shown afterwards.
                            storeMonthlyFragment.clearBackStack()
                            if (!shopName.isNullOrEmpty()) {
                                storeMonthlyFragment.showChannelTop(shopName)
                            }
                        }
                    }
                }

                "show_monthly_channel_top" -> {
                    // The MONTHLY floor is clicked only when it is not already current, which
                    // avoids re-selecting the shown floor.
                    if (FloorFlickAreaView.FloorType.MONTHLY != binding.floorFlickArea.getCurrentArea()) {
                        performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY)
                    }

                    // If the monthly child already exists it is updated now. Otherwise the same
                    // steps are deferred until a StoreMonthlyFragment attaches, because the
                    // container swap is committed asynchronously. extras cannot be null here,
                    // because the action string was just read from them.
                    if (monthlyFragment != null) {
                        hideFloorFlickArea()
                        monthlyFragment.clearRootViewMargin()
                        monthlyFragment.showChannelTop(intent.extras!!)
                    } else {
                        attachStoreMonthlyFragment {
                            hideFloorFlickArea()
                            it.clearRootViewMargin()
                            it.showChannelTop(intent.extras!!)
                        }
                    }
                }

                "toggle_adult_display" -> {
                    // Redraws the strip, then clears whichever child's back stack exists (the
                    // other reference is null) and makes the strip visible again.
                    binding.floorFlickArea.showWithType()
                    storeTopFragment?.clearBackStack()
                    monthlyFragment?.clearBackStack()
                    showFloorFlickArea()
                }

                "show_monthly_dream" -> {
                    if (FloorFlickAreaView.FloorType.MONTHLY != binding.floorFlickArea.getCurrentArea()) {
                        performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY)
                    }

                    if (monthlyFragment != null) {
                        hideFloorFlickArea()
                        monthlyFragment.clearRootViewMargin()
                        monthlyFragment.showDreamChannelTop(intent.extras!!)
                    } else {
                        attachStoreMonthlyFragment {
                            hideFloorFlickArea()
                            it.clearRootViewMargin()
                            it.showDreamChannelTop(intent.extras!!)
                        }
                    }
                }

                "show_monthly_detail" -> {
                    if (FloorFlickAreaView.FloorType.MONTHLY != binding.floorFlickArea.getCurrentArea()) {
                        performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY)
                    }

                    if (monthlyFragment != null) {
                        hideFloorFlickArea()
                        monthlyFragment.clearRootViewMargin()
                        monthlyFragment.showChannelDetail(intent.extras!!)
                    } else {
                        attachStoreMonthlyFragment {
                            hideFloorFlickArea()
                            it.clearRootViewMargin()
                            it.showChannelDetail(intent.extras!!)
                        }
                    }
                }

                "show_store_monthly_channel_list" -> {
                    if (FloorFlickAreaView.FloorType.MONTHLY != binding.floorFlickArea.getCurrentArea()) {
                        performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY)
                    }

                    if (monthlyFragment != null) {
                        hideFloorFlickArea()
                        monthlyFragment.clearRootViewMargin()
                        monthlyFragment.showChannelList(intent.extras!!)
                    } else {
                        attachStoreMonthlyFragment {
                            hideFloorFlickArea()
                            it.clearRootViewMargin()
                            it.showChannelList(intent.extras!!)
                        }
                    }
                }
            }
        }
    }

    private var mFloorData: FloorData? = null
    private val handler = ConcreteHandler()

    /**
     * The listener removes itself on the first child attach of any type. As a result, onAttach
     * runs only if that first attached child is a StoreMonthlyFragment.
     */
    private fun attachStoreMonthlyFragment(onAttach: (StoreMonthlyFragment) -> Unit) {
        childFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                if (fragment is StoreMonthlyFragment) {
                    onAttach(fragment)
                }
                childFragmentManager.removeFragmentOnAttachListener(this)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        // Keeps the handler paused until onResume installs this fragment as its processor.
        handler.pause()
        // Priority 500 orders this receiver among receivers of ordered broadcasts.
        // RECEIVER_NOT_EXPORTED stops other apps from delivering to it.
        val intentFilter = IntentFilter("broadcast_tab_fragment")
        intentFilter.priority = 500
        ContextCompat.registerReceiver(
            requireActivity(),
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * navi1 is checked first, so navi1 = "monthly" with shopName = "videoa" gives MONTHLY. Any
     * other unmatched combination gives null.
     */
    private fun selectFloorType(navi1: String?, shopName: String?): FloorFlickAreaView.FloorType? {
        return when  {
            navi1 == "monthly" -> FloorFlickAreaView.FloorType.MONTHLY
            shopName == "videoa" -> FloorFlickAreaView.FloorType.VIDEO
            shopName == "videoc" -> FloorFlickAreaView.FloorType.AMATERUR
            shopName == "anime" -> FloorFlickAreaView.FloorType.ANIM
            shopName == "nikkatsu" -> FloorFlickAreaView.FloorType.ADULT_MOVIE
            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        // The processor is set again on each resume before resuming, so queued messages reach this
        // instance.
        handler.setMessageProcessor(this)
        handler.resume()
    }

    override fun onPause() {
        super.onPause()
        handler.pause()
    }

    override fun onDestroyView() {
        // The binding is cleared first, and the receiver is unregistered right after, so no later
        // broadcast reaches code that reads binding.
        _binding = null
        super.onDestroyView()
        requireActivity().unregisterReceiver(broadcastReceiver)
    }

    /**
     * Creates a fresh FloorData, routes strip taps to onClick, and draws the strip.
     */
    private fun init() {
        mFloorData = FloorData()
        binding.floorFlickArea.setOnClickListener(this)
        val bundle = Bundle()
        bundle.putSerializable("floordata_serializable_key", mFloorData)
        binding.floorFlickArea.showWithType()
    }

    /**
     * If a StoreFragment is already shown it is reloaded in place with the bundle. Otherwise a
     * message is posted that replaces the container with a new StoreFragment.
     */
    private fun showStoreTop(bundle: Bundle?) {
        val storeTopFragment = childFragmentManager.findFragmentById(R.id.store_group_fragment_container)

        if (storeTopFragment is StoreFragment) {
            storeTopFragment.reload(bundle)
        } else {
            sendMessage(WHAT_CHANGE_TO_TOP_TOP, bundle)
        }
    }

    /**
     * Does nothing when a StoreMonthlyFragment is already shown. Otherwise it posts the replace
     * message with an empty bundle.
     */
    fun showStoreMonthlyTop() {
        // if currentTopFragment is not MonthlyTopFragment
        val storeMonthlyFragment = childFragmentManager.findFragmentById(R.id.store_group_fragment_container)
        if (storeMonthlyFragment !is StoreMonthlyFragment) {
            sendMessage(WHAT_CHANGE_TO_MONTHLY, Bundle())
        }
    }

    /**
     * Resets the translation so the strip is fully visible, stores the tapped FloorData, and
     * routes by isMonthly.
     */
    override fun onClick(v: View, data: FloorData) {
        binding.floorFlickArea.translationY = 0f
        mFloorData = data
        val bundle = Bundle()
        bundle.putSerializable("floordata_serializable_key", mFloorData)
        if (!data.isMonthly) {
            showStoreTop(bundle)
        } else {
            showStoreMonthlyTop()
        }
    }


    /**
     * Moves the strip opposite to the scroll delta, starting from its current y. Example with the
     * header height at 0, strip height 120 and y at -10: t = 300 and oldt = 280 give distanceY =
     * 20 and -30, which stays above the floor of -120. Scrolling back with distanceY = -50 gives
     * 20, which is capped to 0. With a non-zero header height, that height replaces the strip
     * height as the floor.
     */
    fun setFloorFlickAreaTranslationY(t: Int, oldt: Int, inStoreRecyclerNewsViewPagerHeight: Int) {
        val distanceY: Int = t - oldt
        val floorFlickAreaTranslationY = if (inStoreRecyclerNewsViewPagerHeight == 0) {
            if (distanceY > 0) {
                val translationY: Int = binding.floorFlickArea.y.toInt() - distanceY
                val limitVisible: Int = -binding.floorFlickArea.height
                translationY.coerceAtLeast(limitVisible)
            } else {
                val translationY: Int = binding.floorFlickArea.y.toInt() - distanceY
                translationY.coerceAtMost(0)
            }
        } else {
            if (distanceY > 0) {
                val translationY: Int = binding.floorFlickArea.y.toInt() - distanceY
                val limitVisible: Int = -inStoreRecyclerNewsViewPagerHeight
                translationY.coerceAtLeast(limitVisible)
            } else {
                val translationY: Int = binding.floorFlickArea.y.toInt() - distanceY
                translationY.coerceAtMost(0)
            }
        }
        binding.floorFlickArea.translationY = floorFlickAreaTranslationY.toFloat()
    }

    /**
     * Sets an absolute offset, bypassing the clamping above.
     */
    fun setFloorFlickAreaTranslationY(translationY: Int) {
        binding.floorFlickArea.translationY = translationY.toFloat()
    }

    /**
     * Acts only on a VISIBLE strip, so INVISIBLE is left unchanged.
     */
    fun hideFloorFlickArea() {
        if (binding.floorFlickArea.visibility == View.VISIBLE) {
            binding.floorFlickArea.visibility = View.GONE
        }
    }

    /**
     * The translation is reset before the strip is shown, so it reappears fully in place rather
     * than at an old scrolled offset.
     */
    fun showFloorFlickArea() {
        if (binding.floorFlickArea.visibility == View.GONE) {
            binding.floorFlickArea.translationY = 0f
            binding.floorFlickArea.visibility = View.VISIBLE
        }
    }

    fun performClickWithFloorType(type: FloorFlickAreaView.FloorType?) {
        binding.floorFlickArea.performClickWithFloorType(type)
    }

    /**
     * A null bundle leaves the message data unset. processMessage then reads an empty bundle and
     * gets a null FloorData.
     */
    fun sendMessage(what: Int, bundle: Bundle?) {
        val message = handler.obtainMessage(what)
        if (bundle != null) {
            message.data = bundle
        }
        handler.sendMessage(message)
    }

    /**
     * Runs on the handler once it is resumed. Both cases replace the container and commit, and the
     * commit is applied asynchronously by the FragmentManager.
     */
    override fun processMessage(message: Message) {
        when (message.what) {
            WHAT_CHANGE_TO_TOP_TOP -> {
                // From API 33 the typed getSerializable is used, and older versions fall back to a
                // safe cast. In both cases a missing or mistyped value yields null.
                val mData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    message.data.getSerializable("floordata_serializable_key", FloorData::class.java)
                } else {
                    message.data.getSerializable("floordata_serializable_key") as? FloorData
                }

                val fragment: Fragment = StoreFragment.newInstance(mData)
                childFragmentManager.beginTransaction().replace(R.id.store_group_fragment_container, fragment).commit()
            }
            WHAT_CHANGE_TO_MONTHLY -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.store_group_fragment_container, StoreMonthlyFragment.newInstance()).commit()
            }
        }
    }

    companion object {

        /**
         * Exposes the factory as a static method for Java callers.
         */
        @JvmStatic
        fun newInstance(): StoreMainFragment = StoreMainFragment()

        /**
         * Message codes that processMessage dispatches on, one for each container swap.
         */
        private const val WHAT_CHANGE_TO_TOP_TOP = 200
        private const val WHAT_CHANGE_TO_MONTHLY = 201
    }

}
