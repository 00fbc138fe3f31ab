/*
 * Every launch argument travels in the fragment's Bundle, written by the companion's newInstance
 * helpers and read back through getters with defaults for absent keys. The player and setting view
 * models are fetched from the activity's store with factories built from those arguments, while
 * the cast view model is kept in this fragment's own store. onViewCreated binds the controller
 * layout that sits inside the PlayerView, wires LiveData from the view models to views and sends
 * clicks back to the view models. The setting view model's open signals drive showSheet, which
 * keeps at most one settings sheet open, and onDestroyView detaches the player and drops the
 * binding.
 */
package com.galratix.app.digital.player.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivity
import com.galratix.app.digital.api.client.UserAgentGenerator
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.base.FullOpenBottomSheetDialogFragment
import com.galratix.app.digital.player.bitrate.BitrateListView
import com.galratix.app.digital.player.databinding.FragmentPlayerBinding
import com.galratix.app.digital.player.databinding.PlayerControllerBinding
import com.galratix.app.digital.player.databinding.ViewPlayerControlsBinding
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.orientation.OrientationListView
import com.galratix.app.digital.player.part.PartListAdapter
import com.galratix.app.digital.player.part.PartListItem
import com.galratix.app.digital.player.playspeed.PlayerSpeedListView
import com.galratix.app.digital.player.preference.PreferenceListView
import com.galratix.app.digital.player.ui.streaming.NetworkStatusLiveData
import com.galratix.app.player.chromecast.CastContextFactory
import com.galratix.app.player.model.ActivityOrientationFree
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The player screen of one playback: the ExoPlayer view of the player its activity owns, the
 * controller with title, skip buttons, seek thumbnails, settings and cast buttons, the part list,
 * and the settings sheets (quality, speed, screen rotation). The view models live in the
 * activity, so they outlast a fragment that is made again on rotation.
 */
class PlayerFragment : Fragment() {
    @Inject
    internal lateinit var userAgentGenerator: UserAgentGenerator

    /**
     * Builds the PlayerViewModel factory from the arguments; like the other injected fields it is
     * set in onAttach, and reading it earlier throws.
     */
    @Inject
    internal lateinit var provider: PlayerViewModelFactory.Provider

    @Inject
    internal lateinit var settingViewModelFactoryProvider: PlayerSettingViewModelFactory.Provider

    /**
     * Offers three factory variants; castViewModel picks one by the cast kind argument.
     */
    @Inject
    internal lateinit var castProvider: ChromeCastViewModelFactory.Provider

    /**
     * Non-null only from onCreateView to onDestroyView; binding throws outside that span.
     */
    private var _binding: FragmentPlayerBinding? = null
    private val binding get() = _binding!!

    /**
     * requireArguments throws if the fragment was made without a Bundle; the companion helpers
     * always set one.
     */
    private val args: Bundle get() = requireArguments()
    /**
     * Every helper stores a PlayType, so the cast holds for them; a missing key makes the non-null
     * cast throw.
     */
    private val playType: PlayType get() = args.getSerializable(PLAY_TYPE_KEY) as PlayType
    /**
     * Null only when the key is absent; each helper sets it: true for monthly, false for
     * purchased, the caller's value for the no-cast helper.
     */
    private val isMonthly: Boolean? get() = if (args.containsKey(IS_MONTHLY_KEY)) args.getBoolean(IS_MONTHLY_KEY) else null

    /**
     * The factory is used only when the activity has no PlayerViewModel yet; once one exists,
     * later fragments in the activity get it back and their own arguments are ignored. Absent keys
     * fall back to an empty string, 0, false or, for adult, true, while shop name and category
     * come back null; category is set only by the monthly helper, so a purchased fragment passes
     * null.
     */
    private val viewModel: PlayerViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            provider.provide(
                requireActivity(),
                args.getString(PROXY_URL_KEY, ""),
                args.getString(TITLE_KEY, ""),
                args.getString(CONTENT_ID_KEY, ""),
                args.getString(PRODUCT_ID_KEY, ""),
                args.getInt(PART_NUMBER_KEY),
                args.getInt(BITRATE_KEY),
                args.getBoolean(IS_ADULT_KEY, true),
                playType,
                args.getBoolean(IS_LIVE_KEY),
                isMonthly,
                args.getBoolean(IS_SAMPLE_KEY),
                0,
                null,
                args.getString(SHOP_NAME_KEY),
                args.getString(CATEGORY_KEY),
                args.getBoolean(IS_PAST_KEY)
            )
        ).get(PlayerViewModel::class.java)
    }

    /** Read by the settings sheets' click listeners. */
    val settingViewModel: PlayerSettingViewModel by lazy {
        // The third argument is null for a scheme live and otherwise the monthly flag with false
        // for absent, so a purchased fragment gives false and a monthly one true. Shop name
        // defaults to an empty string here, not to null as for the player view model.
        ViewModelProvider(
            requireActivity(),
            settingViewModelFactoryProvider.provide(
                args.getString(PRODUCT_ID_KEY, ""),
                args.getString(SHOP_NAME_KEY, ""),
                if (args.getBoolean(IS_SCHEME_LIVE_KEY)) null else isMonthly ?: false,
                args.getBoolean(IS_LIVE_KEY),
                playType,
                args.getBoolean(IS_SAMPLE_KEY)
            )
        ).get(PlayerSettingViewModel::class.java)
    }

    /**
     * Kept in this fragment's store rather than the activity's, so it is cleared with this
     * fragment even while the activity stays.
     */
    private val castViewModel: ChromeCastViewModel by lazy {
        val isLive = args.getBoolean(IS_LIVE_KEY)
        // A missing cast kind, as from the no-cast helper, falls to the else branch and a factory
        // for content that cannot be cast. Purchased content also passes its library id and past
        // flag; monthly passes shop name and category instead.
        val factory = when (args.getString(CAST_KIND_KEY)) {
            CAST_KIND_PURCHASED -> castProvider.provideForPurchased(
                isLive,
                args.getString(CONTENT_ID_KEY, ""),
                args.getString(PRODUCT_ID_KEY, ""),
                args.getInt(MYLIBRARY_ID_KEY),
                args.getString(TITLE_KEY, ""),
                args.getBoolean(IS_ADULT_KEY, true),
                args.getBoolean(IS_PAST_KEY),
                args.getInt(PART_NUMBER_KEY),
                args.getInt(BITRATE_KEY)
            )
            CAST_KIND_MONTHLY -> castProvider.provideForMonthly(
                isLive,
                args.getString(CONTENT_ID_KEY, ""),
                args.getString(PRODUCT_ID_KEY, ""),
                args.getString(TITLE_KEY, ""),
                args.getBoolean(IS_ADULT_KEY, true),
                args.getInt(PART_NUMBER_KEY),
                args.getInt(BITRATE_KEY),
                args.getString(SHOP_NAME_KEY, ""),
                args.getString(CATEGORY_KEY, "")
            )
            else -> castProvider.provideForNotChromecastPlayable(isLive)
        }
        ViewModelProvider(this, factory).get(ChromeCastViewModel::class.java)
    }

    /** Closes the menu sheet that is open; opening another closes the one before. */
    private var openSheet: FullOpenBottomSheetDialogFragment? = null

    private val dialogListener = object : FullOpenBottomSheetDialogFragment.OnDialogListener {
        override fun onShow(dialog: Dialog) {}
        override fun onDismiss(dialog: Dialog) {
            // Compares by identity so that a late dismissal of a sheet already replaced by
            // showSheet leaves the newer sheet in place.
            if (openSheet?.dialog === dialog) {
                openSheet = null
            }
        }

        override fun onConfigurationChange(dialog: Dialog) {}
    }

    /**
     * Kept so a second signal does not stack another dialog and so onDestroyView can close it.
     */
    private var simultaneousWatchDialog: Dialog? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit providers are set before any later
        // callback or lazy view model reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The PlayerView's exo_controller holds the inflated controller layout as its first child,
        // which is bound here; the assertion throws if the player view has no controller.
        val controllerRoot = binding.playerView.findViewById<ViewGroup>(R.id.exo_controller)!!.getChildAt(0)
        val controller = PlayerControllerBinding.bind(controllerRoot)
        val controls = ViewPlayerControlsBinding.bind(controller.playerControls)
        controller.textTitle.text = args.getString(TITLE_KEY, "")

        // Attaches whichever player the view model holds, including on a rebuilt view;
        // onDestroyView detaches it again.
        viewModel.playerLiveData.observe(viewLifecycleOwner) { binding.playerView.player = it }
        viewModel.isBufferingLiveData.observe(viewLifecycleOwner) {
            controls.bufferingProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The signal's value is ignored; any emission pauses, and nothing happens while the view
        // model holds no player.
        viewModel.pauseVideoLiveData.observe(viewLifecycleOwner) { viewModel.player?.playWhenReady = false }
        // Only true shows the dialog; false leaves an open one in place.
        viewModel.simultaneousWatchVisibilityLiveData.observe(viewLifecycleOwner) { if (it) showSimultaneousWatchDialog() }
        viewModel.errorLiveData.observe(this)
        controls.btnShortForward.setOnClickListener { viewModel.onClickShortForward() }
        controls.btnShortBackward.setOnClickListener { viewModel.onClickShortBackward() }
        controls.btnLongForward.setOnClickListener { viewModel.onClickLongForward() }
        controls.btnLongBackward.setOnClickListener { viewModel.onClickLongBackward() }
        // Network changes are watched only for streaming; a new NetworkStatusLiveData is made for
        // each view.
        if (playType == PlayType.Streaming) {
            NetworkStatusLiveData(requireContext()).observe(viewLifecycleOwner) { viewModel.onNetworkStatusChanged(it) }
        }

        setUpSeekThumbnail(controller)
        setUpPartList()
        setUpSettings(controller)
        setUpChromecast(controller)
    }

    private fun setUpSeekThumbnail(controller: PlayerControllerBinding) {
        controller.exoProgress.attachPreviewView(controller.previewFrameLayout)
        // The loader hands the scrub position to the view model, whose bitmap for it comes back
        // through seekThumbnailLiveData below.
        controller.exoProgress.setPreviewLoader { currentPosition, _ -> viewModel.onScrubMove(currentPosition) }
        viewModel.seekThumbnailLiveData.observe(viewLifecycleOwner) {
            controller.seekThumbnailImageView.setImageBitmap(it)
        }
    }

    private fun setUpPartList() {
        // Thumbnail loads and item clicks go to the view model, and the unlock callback is passed
        // through unchanged.
        val adapter = PartListAdapter(
            object : PartListAdapter.OnPartThumbnailLoadStartListener {
                override fun onPartThumbnailLoadStart(partListItem: PartListItem) {
                    viewModel.onPartThumbnailLoadStart(partListItem)
                }
            },
            object : PartListAdapter.OnPartListItemClickListener {
                override fun onPartListItemClick(partListItem: PartListItem, unlockClick: () -> Unit) {
                    viewModel.onPartListItemClick(partListItem, unlockClick)
                }
            }
        )
        binding.listPart.adapter = adapter
        viewModel.partListItemsLiveData.observe(viewLifecycleOwner) {
            // An empty list hides both the list and its heading; any item shows them again.
            val visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.listPart.visibility = visibility
            binding.textPartSelection.visibility = visibility
            adapter.submitList(it)
        }
    }

    private fun setUpSettings(controller: PlayerControllerBinding) {
        controller.buttonSetting.setOnClickListener { settingViewModel.onClickSettingButton() }
        settingViewModel.streamingQualityLiveData.observe(viewLifecycleOwner) { viewModel.onSelectQuality(it) }
        settingViewModel.orientationLiveData.observe(viewLifecycleOwner) {
            // A null orientation is sent as Unspecified.
            requireActivity().requestedOrientation = (it ?: ActivityOrientationFree.Orientation.Unspecified).parseInt()
        }
        settingViewModel.showControllerLiveData.observe(viewLifecycleOwner) {
            if (it) binding.playerView.showController() else binding.playerView.hideController()
        }
        // This and the next observer hand a new list only to an open sheet of the matching type;
        // with no sheet or another kind open, the as? cast yields null and the list is not
        // applied.
        settingViewModel.preferenceItemListLiveData.observe(viewLifecycleOwner) {
            (openSheet as? PreferenceListView)?.setList(it)
        }
        settingViewModel.bitrateItemListLiveData.observe(viewLifecycleOwner) {
            (openSheet as? BitrateListView)?.setList(it)
        }
        // Each open signal both opens and closes: true replaces whatever sheet is showing, false
        // only closes it. A new sheet is filled from the list's current value, or an empty list
        // before the first one, since the list observers above only update a sheet that already
        // exists.
        settingViewModel.openSettingListLiveData.observe(viewLifecycleOwner) { open ->
            showSheet(open) {
                PreferenceListView.newInstance(PlayerFragmentSettingItemClickListener(this), dialogListener).also {
                    it.setList(settingViewModel.preferenceItemListLiveData.value ?: emptyList())
                }
            }
        }
        settingViewModel.openQualitySettingListLiveData.observe(viewLifecycleOwner) { open ->
            showSheet(open) {
                BitrateListView.newInstance(PlayerFragmentBitrateItemClickListener(this), dialogListener).also {
                    it.setList(settingViewModel.bitrateItemListLiveData.value ?: emptyList())
                }
            }
        }
        settingViewModel.openOrientationSettingListLiveData.observe(viewLifecycleOwner) { open ->
            showSheet(open) {
                OrientationListView.newInstance(PlayerFragmentOrientationItemClickListener(this), dialogListener)
            }
        }
        settingViewModel.openPlayerSpeedSettingListLiveData.observe(viewLifecycleOwner) { open ->
            showSheet(open) {
                // The speed sheet reports straight to the player view model, while the other
                // sheets take listener classes built around this fragment.
                PlayerSpeedListView.newInstance(object : PlayerSpeedListView.OnPlayerSpeedChangeListener {
                    override fun onPlayerSpeedChange(playerSpeed: Float) {
                        viewModel.onPlayerSpeedChange(playerSpeed)
                    }
                }, dialogListener)
            }
        }
    }

    /**
     * Every call first dismisses the current sheet, so at most one is open; opening quality while
     * the settings list shows dismisses the list, then shows the quality sheet under the same tag.
     * dismissAllowingStateLoss lets this run after the state has been saved.
     */
    private fun showSheet(open: Boolean, create: () -> FullOpenBottomSheetDialogFragment) {
        openSheet?.dismissAllowingStateLoss()
        openSheet = null
        if (open) {
            openSheet = create().also { it.show(childFragmentManager, SHEET_TAG) }
        }
    }

    private fun setUpChromecast(controller: PlayerControllerBinding) {
        // Only the monthly and purchased helpers set a cast kind, so no-cast fragments always hide
        // the button; availableCast must also agree.
        val castable = args.getString(CAST_KIND_KEY) != null && CastContextFactory.availableCast(requireContext())
        if (!castable) {
            controller.buttonCast.visibility = View.GONE
            return
        }
        CastButtonFactory.setUpMediaRouteButton(requireContext().applicationContext, controller.buttonCast)
        castViewModel.chromeCastConnectionLiveData.observe(viewLifecycleOwner) {
            // Visible while connected or while a cast device is nearby; otherwise hidden.
            controller.buttonCast.visibility = if (it.isConnected || it.areDevicesNearBy) View.VISIBLE else View.GONE
        }
        // The LiveData itself may be null, in which case nothing is observed; a null value is
        // skipped, and any other marks the connection and starts casting with the shop name.
        castViewModel.chromeCastPlayableLiveData?.observe(viewLifecycleOwner) { playable ->
            playable ?: return@observe
            castViewModel.onChromeCastConnected()
            castViewModel.startChromecast(playable, args.getString(SHOP_NAME_KEY, ""))
        }
        castViewModel.switchExpandedControllerLiveData.observe(viewLifecycleOwner) {
            // Opens the expanded cast controller with the monthly flag and whether the remote
            // client has loaded media.
            CastExpandedControllerActivity.startActivityForDmm(requireContext(), it.isMonthly, it.isRemoteMediaClientLoaded)
        }
        // Stops local playback by clearing playWhenReady; the player object itself stays with the
        // view model.
        castViewModel.releasePlayerLiveData.observe(viewLifecycleOwner) { viewModel.player?.playWhenReady = false }
        castViewModel.closePlayerLiveData.observe(viewLifecycleOwner) { activity?.finish() }
    }

    override fun onResume() {
        super.onResume()
        // Same test as in setUpChromecast; the check for the same content is repeated on every
        // resume, not only the first.
        if (args.getString(CAST_KIND_KEY) != null && CastContextFactory.availableCast(requireContext())) {
            castViewModel.startChromecastIfSameContent(
                args.getString(PRODUCT_ID_KEY, ""),
                args.getInt(PART_NUMBER_KEY),
                args.getString(SHOP_NAME_KEY, "")
            )
        }
    }

    /** Another device plays this member's title: playback stops here and the screen closes on OK. */
    private fun showSimultaneousWatchDialog() {
        if (simultaneousWatchDialog?.isShowing == true) {
            return
        }
        // Not cancelable, so the only way out is OK, which finishes the activity.
        simultaneousWatchDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.player_simultaneous_watch_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
            .show()
    }

    override fun onDestroyView() {
        // The dialog is closed so it does not outlive the view; the player is detached before the
        // binding is dropped, because binding throws once _binding is null, and so the view
        // model's player keeps no link to the dead view.
        simultaneousWatchDialog?.dismiss()
        binding.playerView.player = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val SHEET_TAG = "player_setting"
        private const val PROXY_URL_KEY = "PROXY_URL"
        private const val CONTENT_ID_KEY = "CONTENT_ID"
        private const val PRODUCT_ID_KEY = "PRODUCT_ID"
        private const val SHOP_NAME_KEY = "SHOP_NAME"
        private const val CATEGORY_KEY = "CATEGORY"
        private const val MYLIBRARY_ID_KEY = "MYLIBRARY_ID"
        private const val TITLE_KEY = "TITLE"
        private const val PART_NUMBER_KEY = "PART_NUMBER"
        private const val BITRATE_KEY = "BITRATE"
        private const val IS_ADULT_KEY = "IS_ADULT"
        private const val IS_LIVE_KEY = "IS_LIVE"
        private const val IS_STAGE_LIVE_KEY = "IS_STAGE_LIVE"
        private const val IS_MONTHLY_KEY = "IS_MONTHLY"
        private const val IS_PAST_KEY = "IS_PAST"
        private const val IS_SAMPLE_KEY = "IS_SAMPLE"
        private const val IS_SCHEME_LIVE_KEY = "IS_SCHEME_LIVE"
        private const val PLAY_TYPE_KEY = "PLAY_TYPE"
        private const val CHROME_CAST_THUMBNAIL_URL = "CHROME_CAST_THUMBNAIL_URL"
        private const val CAST_KIND_KEY = "CAST_KIND"
        private const val CAST_KIND_PURCHASED = "purchased"
        private const val CAST_KIND_MONTHLY = "monthly"

        /**
         * Only String, Int, Boolean and PlayType values are stored; any other type or a null is
         * skipped, leaving the key absent so the getters' defaults apply.
         */
        private fun newInstance(vararg values: Pair<String, Any?>): PlayerFragment =
            PlayerFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    values.forEach { (key, value) ->
                        when (value) {
                            is String -> putString(key, value)
                            is Int -> putInt(key, value)
                            is Boolean -> putBoolean(key, value)
                            is PlayType -> putSerializable(key, value)
                        }
                    }
                }
            }

        /** Samples, scheme lives and downloaded files: no cast button. */
        @JvmStatic
        fun newInstanceForNoChromecast(
            proxyUrl: String,
            contentId: String,
            isSample: Boolean,
            isSchemeLive: Boolean,
            title: String,
            partNumber: Int,
            bitrate: Int,
            isAdult: Boolean,
            isMonthly: Boolean,
            isLive: Boolean,
            playType: PlayType,
            productId: String,
            shopName: String
        ): PlayerFragment = newInstance(
            PROXY_URL_KEY to proxyUrl, CONTENT_ID_KEY to contentId, IS_SAMPLE_KEY to isSample,
            IS_SCHEME_LIVE_KEY to isSchemeLive, TITLE_KEY to title, PART_NUMBER_KEY to partNumber,
            BITRATE_KEY to bitrate, IS_ADULT_KEY to isAdult, IS_MONTHLY_KEY to isMonthly, IS_LIVE_KEY to isLive,
            PLAY_TYPE_KEY to playType, PRODUCT_ID_KEY to productId, SHOP_NAME_KEY to shopName
        )

        /**
         * Fixes the monthly flag to true and the cast kind to monthly; no library id or past flag
         * is stored, so those read as 0 and false.
         */
        @JvmStatic
        fun newInstanceForMonthly(
            proxyUrl: String,
            contentId: String,
            isSample: Boolean,
            isSchemeLive: Boolean,
            productId: String,
            title: String,
            isAdult: Boolean,
            isLive: Boolean,
            isStageLive: Boolean,
            playType: PlayType,
            partNumber: Int,
            bitrate: Int,
            shopName: String,
            category: String,
            chromeCastThumbnailUrl: String
        ): PlayerFragment = newInstance(
            PROXY_URL_KEY to proxyUrl, CONTENT_ID_KEY to contentId, IS_SAMPLE_KEY to isSample,
            IS_SCHEME_LIVE_KEY to isSchemeLive, PRODUCT_ID_KEY to productId, TITLE_KEY to title,
            IS_ADULT_KEY to isAdult, IS_LIVE_KEY to isLive, IS_STAGE_LIVE_KEY to isStageLive, PLAY_TYPE_KEY to playType,
            PART_NUMBER_KEY to partNumber, BITRATE_KEY to bitrate, SHOP_NAME_KEY to shopName, CATEGORY_KEY to category,
            CHROME_CAST_THUMBNAIL_URL to chromeCastThumbnailUrl, IS_MONTHLY_KEY to true, CAST_KIND_KEY to CAST_KIND_MONTHLY
        )

        /**
         * Fixes the monthly flag to false and the cast kind to purchased; no category is stored,
         * so the player view model gets null for it.
         */
        @JvmStatic
        fun newInstanceForPurchased(
            proxyUrl: String,
            contentId: String,
            isSample: Boolean,
            isSchemeLive: Boolean,
            productId: String,
            shopName: String,
            mylibraryId: Int,
            title: String,
            isAdult: Boolean,
            isPast: Boolean,
            isLive: Boolean,
            isStageLive: Boolean,
            playType: PlayType,
            partNumber: Int,
            bitrate: Int,
            chromeCastThumbnailUrl: String
        ): PlayerFragment = newInstance(
            PROXY_URL_KEY to proxyUrl, CONTENT_ID_KEY to contentId, IS_SAMPLE_KEY to isSample,
            IS_SCHEME_LIVE_KEY to isSchemeLive, PRODUCT_ID_KEY to productId, SHOP_NAME_KEY to shopName,
            MYLIBRARY_ID_KEY to mylibraryId, TITLE_KEY to title, IS_ADULT_KEY to isAdult, IS_PAST_KEY to isPast,
            IS_LIVE_KEY to isLive, IS_STAGE_LIVE_KEY to isStageLive, PLAY_TYPE_KEY to playType,
            PART_NUMBER_KEY to partNumber, BITRATE_KEY to bitrate, CHROME_CAST_THUMBNAIL_URL to chromeCastThumbnailUrl,
            IS_MONTHLY_KEY to false, CAST_KIND_KEY to CAST_KIND_PURCHASED
        )
    }
}
