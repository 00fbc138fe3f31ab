/*
 * Shows one purchased title: a header with the title, package image, dates and a favorite toggle,
 * a grid of streamable parts, and a grid of downloadable parts with a quality picker. onAttach
 * injects dependencies, creates PurchasedDetailViewModel and checks that the host implements the
 * required listeners; onCreateView then inflates the view and subscribes to the view model's
 * LiveData and events. Each purchasedDetailLiveData emission replaces bindingModel and redraws
 * both sections, and click handlers in this package call back into the internal members. Download
 * worker progress arrives through the OnDownloadStateListener callbacks and is matched onto grid
 * rows by product id, quality and part.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.Data
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModel
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.error.NetworkOfflineException
import com.galratix.app.digital.error.StreamingOnMobileNetworkException
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity
import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.databinding.FragmentPurchasedDetailBinding
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.digital.purchased.domain.Quality
import com.galratix.app.digital.purchased.ui.dialog.QualitySelector
import com.galratix.app.digital.purchased.ui.dialog.bindingmodel.QualityBindingModel
import com.galratix.app.digital.purchased.ui.dialog.bindingmodel.QualityBindingModelFactory
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService
import com.galratix.app.domain.ServerTime
import com.galratix.app.download.OnDownloadStateListener
import com.galratix.app.listener.OnBackPressedListener
import com.galratix.app.parts.DownloadBindingModel
import com.galratix.app.parts.DownloadListAdapter
import com.galratix.app.parts.FitItemDecoration
import com.galratix.app.parts.PackBindingModel
import com.galratix.app.parts.PartListAdapter
import com.galratix.app.parts.StreamingBindingModel
import com.galratix.app.ui.CellularNetworkAlertDialogListener
import com.galratix.app.ui.FragmentSwitcher
import com.galratix.app.ui.PackageImagePrinter
import com.galratix.app.ui.TitleTextDecorator
import com.galratix.app.util.ToastUtil
import com.galratix.app.view.ExpandableTextView
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Saved-state key for hasSchemeStreamPlayConsumed, so scheme-driven playback is not triggered
 * again after the fragment is recreated.
 */
private const val SCHEME_STREAM_PLAY_CONSUMED_FLAG = "SCHEME_STREAM_PLAY_CONSUMED_FLAG"

class PurchasedDetailFragment : Fragment(), OnBackPressedListener, OnDownloadStateListener {

    /**
     * The host must implement this; onAttach throws ClassCastException otherwise, and
     * StreamingItemClickHandler passes it to saveViewingHistory.
     */
    interface OnPlayStreamingListener {
        fun onPlayStreaming(myLibraryId: Int)
    }

    /**  お気に入りを更新する際に利用するリスナです。 */
    interface FavoriteUpdateListener {
        /**
         * Called from the favorite observer with viewModel.myLibraryId and the favorite state
         * reported by the view model.
         */
        fun onFavoriteUpdated(myLibraryId: Int, newStatus: Boolean)
    }

    /**
     * Set true at the first detail emission that has a context, so playSchemeStreamIfNeeded runs
     * at most once per fragment, including across recreation through onSaveInstanceState.
     */
    private var hasSchemeStreamPlayConsumed: Boolean = false

    lateinit var listener: OnPlayStreamingListener
    lateinit var switcher: FragmentSwitcher
    /**
     * Nullable so onDetach can drop the host reference; dialog buttons call it with ?. and do
     * nothing after detach.
     */
    internal var cellularNetworkAlertDialogListener: CellularNetworkAlertDialogListener? = null

    /**
     * Both adapters are recreated in every onCreateView, so they always belong to the current
     * view.
     */
    lateinit var streamingAdapter: PartListAdapter
    lateinit var downloadAdapter: DownloadListAdapter

    @Inject
    lateinit var provider: PurchasedDetailViewModelFactory.Provider
    /**
     * The factory lambda runs only on the first read of viewModel, which happens in onAttach after
     * injection. A serialized Pair from the cached newInstance wins; otherwise the view model is
     * built from the separate arguments, with a missing library id becoming -1, a missing product
     * id or shop name an empty string and a missing quality 0. With no arguments at all it throws
     * IllegalStateException.
     */
    internal val viewModel by viewModels<PurchasedDetailViewModel> {
        arguments?.let { args ->
            @Suppress("UNCHECKED_CAST")
            val cachedModel = args.getSerializable(ARG_CACHED_MODEL) as? Pair<PurchasedProduct, ServerTime>
            if (cachedModel != null) {
                provider.provide(cachedModel)
            } else {
                provider.provide(
                    MyLibraryId(arguments?.getSerializable(ARG_MY_LIBRARY_ID) as? Int ?: -1),
                    ProductId(arguments?.getSerializable(ARG_PRODUCT_ID) as? String ?: ""),
                    arguments?.getSerializable(ARG_SHOP_NAME) as? String ?: "",
                    arguments?.getSerializable(ARG_STORY_ID) as? String,
                    arguments?.getSerializable(ARG_PART_NO) as? String,
                    arguments?.getSerializable(ARG_PART_TOTAL) as? String,
                    arguments?.getInt(ARG_QUALITY) ?: 0
                )
            }
        } ?: throw IllegalStateException("arguments must be set!!")
    }

    @Inject
    lateinit var getIsStreamingWithWiFiOnlyHostService: GetIsStreamingWithWiFiOnlyHostService

    @Inject
    lateinit var packageImagePrinter: PackageImagePrinter

    @Inject
    internal lateinit var castProvider: ChromeCastViewModelFactory.Provider

    lateinit var favoriteUpdateListener: FavoriteUpdateListener

    /**
     * Order matters: inject must run before viewModel is first read, because the viewModels
     * factory reads provider. The download listener is registered here, before any view exists, so
     * callbacks can arrive before bindingModel is set.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        viewModel.setDownloadStateListener(this)
        // Each of the four host interfaces is mandatory; the first one missing aborts attach with
        // ClassCastException.
        listener = context as? OnPlayStreamingListener
            ?: throw ClassCastException("$context must implements ${OnPlayStreamingListener::class}")
        switcher = context as? FragmentSwitcher
            ?: throw ClassCastException("$context must implements ${FragmentSwitcher::class}")
        favoriteUpdateListener = context as? FavoriteUpdateListener
            ?: throw ClassCastException("$context must implements ${FavoriteUpdateListener::class}")
        cellularNetworkAlertDialogListener = context as? CellularNetworkAlertDialogListener
            ?: throw ClassCastException("$context must implements ${CellularNetworkAlertDialogListener::class}")
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SCHEME_STREAM_PLAY_CONSUMED_FLAG, hasSchemeStreamPlayConsumed)
        super.onSaveInstanceState(outState)
    }

    private fun restoreSaveInstanceState(savedInstanceState: Bundle?) {
        // The first creation has no bundle, so the flag keeps its default of false.
        savedInstanceState ?: return
        hasSchemeStreamPlayConsumed =
            savedInstanceState.getBoolean(SCHEME_STREAM_PLAY_CONSUMED_FLAG, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restored before the observers below are registered, because the detail observer reads
        // the flag.
        restoreSaveInstanceState(savedInstanceState)
        initStatusBarIfNeeded()
        val binding = FragmentPurchasedDetailBinding.inflate(inflater, container, false)
        // The view model is given the current parent fragment manager and switcher on every new
        // view.
        viewModel.parentFragmentManager = parentFragmentManager
        viewModel.switcher = switcher

        streamingAdapter = PartListAdapter(context)
        binding.streamingView.streamingPartList.apply {
            // Five columns per row; setStreamingViewWith switches this to one column for pack
            // content.
            layoutManager = GridLayoutManager(context, 5)
            adapter = streamingAdapter
            // Item animations are disabled, so the frequent per-row updates from download progress
            // redraw in place.
            itemAnimator = null
        }

        // bindingModel is read at click time, so the current model and its chosen quality go to
        // the view model together with the tapped row and its position. Clicks after detach (null
        // context) are ignored.
        downloadAdapter = DownloadListAdapter(requireContext()) { _, position, item ->
            if (this.context != null) {
                viewModel.onClickDownloadPlayButton(
                    this.context!!,
                    PurchasedDetailViewModel.DownloadBindingModelSet(bindingModel, item as DownloadBindingModel, position)
                )
            }
        }
        binding.downloadView.downloadPartList.apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = downloadAdapter
            itemAnimator = null
        }

        // Each emission is a new model, so when one was already shown its selectedQuality is
        // copied onto the new one; a quality the user picked survives a later refresh and keeps
        // driving the download grid.
        viewModel.purchasedDetailLiveData.observe(viewLifecycleOwner) { purchasedDetailBindingModel ->
            if (this::bindingModel.isInitialized) {
                purchasedDetailBindingModel.selectedQuality = bindingModel.selectedQuality
            }
            bindingModel = purchasedDetailBindingModel
            setTopContentWith(binding)
            setVideoContentWith(binding)
            removeProgressView(binding)
            this.context?.let {
                if (!hasSchemeStreamPlayConsumed) {
                    hasSchemeStreamPlayConsumed = true
                    viewModel.playSchemeStreamIfNeeded(it, purchasedDetailBindingModel)
                }
            }
            // The popup is positioned from the streaming view's y and the scroll offset, so it
            // waits until the package image has been laid out before reading them.
            if (purchasedDetailBindingModel.isShow4kPopup) {
                binding.packageImage.measured {
                    UhdExplainPopupWindow().show(
                        requireActivity(),
                        binding.streamingView.info4kButton,
                        binding.uhdExplainPopupBackgroundView,
                        binding.streamingView.root.y,
                        binding.contentsBodyNestedScrollView?.scrollY ?: 0
                    )
                }
            }
        }

        // Notifies the host, re-enables the checkbox that the click handler disabled, and syncs
        // its checked state and label with the reported favorite state.
        viewModel.purchasedFavoriteLiveData.observe(viewLifecycleOwner) {
            favoriteUpdateListener.onFavoriteUpdated(viewModel.myLibraryId.id, it.isFavorite)
            binding.contentsTop.favoriteCheck.isEnabled = true
            binding.contentsTop.favoriteCheck.isChecked = it.isFavorite
            binding.contentsTop.favoriteCheck.text = if (it.isFavorite) {
                getString(R.string.favorite_remove)
            } else {
                getString(R.string.favorite_add)
            }
        }

        viewModel.offlineLiveEvent.observe(viewLifecycleOwner) {
            showOfflineToast()
        }

        viewModel.networkSettingNotSatisfiedLiveEvent.observe(viewLifecycleOwner) {
            showNetworkSettingRequireChange()
        }

        viewModel.sdCardNotInsertedLiveEvent.observe(viewLifecycleOwner) {
            showSdCardInsertedConfirmationDialog()
        }

        viewModel.downloadedSdCardNotInsertedLiveEvent.observe(viewLifecycleOwner) {
            showDownloadFileConfirmationDialog(R.string.download_message_sd_card_not_inserted, it)
        }

        viewModel.downloadedFileNotFoundLiveEvent.observe(viewLifecycleOwner) {
            showDownloadFileConfirmationDialog(R.string.download_message_file_not_found, it)
        }

        viewModel.downloadStartedLiveEvent.observe(viewLifecycleOwner) {
            downloadAdapter.updateItem(it.position, it.downloadBindingModel)
        }

        viewModel.downloadCancelRequiredLiveEvent.observe(viewLifecycleOwner) {
            showDownloadCancelRequiredDialog(it)
        }

        // Each record marks its part as downloaded. Parts are 1-based and rows 0-based, so part 3
        // updates row 2; when getItem returns null the flag is skipped.
        viewModel.downloadRecordListLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            it.forEach { downloadRecordEntity ->
                downloadAdapter.getItem(downloadRecordEntity.part - 1)?.isSuccess = true
                downloadAdapter.notifyItemChanged(downloadRecordEntity.part - 1)
            }
        }

        // After a record is deleted the download grid is rebuilt from bindingModel, which reloads
        // records and task states.
        viewModel.downloadRecordDeletionLiveEvent.observe(viewLifecycleOwner) {
            updateDownloadView(bindingModel)
        }

        viewModel.proxyUrlLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Starts the player only with a context, then resets the value to null so observing it
            // again, for example on a new view, does not start the player a second time. The part
            // is passed as 0 unless totalPart is above 1.
            context?.let { context ->
                StreamingPlayerActivity.startActivityForPurchased(
                    context,
                    Uri.parse(it.redirectUrl),
                    it.title,
                    it.productId.id,
                    it.shopName,
                    it.myLibraryId.id,
                    it.isPast,
                    it.bitrate,
                    it.contentId.id,
                    if (it.totalPart > 1) it.part else 0,
                    it.isLiveContent,
                    it.isStageLive,
                    viewModel.purchasedDetailLiveData.value?.isAdult ?: false,
                    viewModel.getChromeCastThumbnailUrl(),
                    it.totalPart,
                    it.parentProductId?.id ?: ""
                )
                viewModel.proxyUrlLiveData.value = null
            }
        }

        // Returns true for the two error types handled here, and offline errors show nothing at
        // this point; any other error is treated as a failed favorite update.
        viewModel.errorLiveData
            .observe(this) { error ->
                when (error) {
                    is NetworkOfflineException -> {
                        return@observe true
                    }
                    is StreamingOnMobileNetworkException -> {
                        this.context?.let {
                            val message = R.string.streaming_cellular_network_setting_msg_official
                            AlertDialog.Builder(it)
                                .setMessage(message)
                                .setPositiveButton(R.string.download_network_setting_msg_yes) { _, _ ->
                                    cellularNetworkAlertDialogListener?.onClickSetting()
                                }
                                .setNegativeButton(R.string.download_network_setting_msg_no, null)
                                .show()
                        }
                        return@observe true
                    }
                }

                // Undoes the optimistic toggle: the click already flipped isChecked, so flipping
                // it back restores the earlier state (unchecked, tapped to checked, failed, back
                // to unchecked), and the checked-change listener resets the label.
                binding.contentsTop.favoriteCheck.isEnabled = true
                val isChecked = binding.contentsTop.favoriteCheck.isChecked
                binding.contentsTop.favoriteCheck.isChecked = !isChecked
                return@observe false
            }

        // Shows the play error's message as a toast when it has one, and always returns true.
        viewModel.dlPlayErrorLiveData
            .observe(this) {
                it.message?.apply {
                    ToastUtil(requireContext()).showToast(this)
                }
                return@observe true
            }

        setChromeCast(binding)
        setListener(binding)

        return binding.root
    }

    /**
     * The screen name is reported on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendScreenName(
            requireActivity(),
            getString(R.string.screen_name_purchased_detail),
            PurchasedDetailFragment::class.java.name
        )
    }

    /**
     * Unregistering the download listener stops worker callbacks from reaching a detached
     * fragment; the host dialog listener is dropped for the same reason.
     */
    override fun onDetach() {
        viewModel.setDownloadStateListener(null)
        viewModel.purchasedDetailLiveData.clearCache()
        cellularNetworkAlertDialogListener = null
        super.onDetach()
    }

    /**
     * Logs the same event as the close button, closes through the view model and always returns
     * true.
     */
    override fun onBackPressed(): Boolean {
        val event = getString(R.string.purchased_detail_back)
        viewModel.sendEvent(event)
        viewModel.onClose()
        return true
    }

    /**
     * Success and failure both end the downloading state; only success marks the row as done.
     */
    override fun onSuccess(output: Data) {
        updateViewWithDownloadTask(output, isDownloading = false, isSuccess = true)
    }

    override fun onFailed(output: Data) {
        updateViewWithDownloadTask(output, isDownloading = false, isSuccess = false)
    }

    /**
     * Progress keeps the row in the downloading state with the reported progress and maximum.
     */
    override fun onProgress(progress: Data) {
        updateViewWithDownloadTask(progress, isDownloading = true, isSuccess = false)
    }

    /**
     * Cancellation changes nothing here; confirming the cancel dialog resets the row itself.
     */
    override fun onCancel(output: Data) {
    }

    /**
     * Needs API 23 because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons,
     * exists only from that level; older versions leave the window unchanged.
     */
    private fun initStatusBarIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Assigning systemUiVisibility replaces every other visibility flag on the decor
                // view.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Called after each detail emission; hides the loading spinner and the covering curtain.
     */
    private fun removeProgressView(binding: FragmentPurchasedDetailBinding?) {
        binding?.progressBar?.visibility = View.GONE
        binding?.curtain?.visibility = View.GONE
    }

    /**
     * The cast view model is scoped to this fragment; the route button is shown only while devices
     * are nearby and appears selected while connected, and CastButtonFactory wires it to the Cast
     * framework with the application context.
     */
    private fun setChromeCast(binding: FragmentPurchasedDetailBinding) {
        val chromeCastViewModel by viewModels<ChromeCastViewModel> { castProvider.provide() }
        chromeCastViewModel.chromeCastConnectionLiveData.observe(viewLifecycleOwner) {
            binding.mediaRouteButton.apply {
                visibility = if (it.areDevicesNearBy) View.VISIBLE else View.GONE
                isSelected = it.isConnected
            }
        }

        context?.applicationContext?.let {
            CastButtonFactory.setUpMediaRouteButton(
                it,
                binding.mediaRouteButton as MediaRouteButton
            )
        }

        binding.mediaRouteButton.setOnClickListener {
            val event = getString(R.string.purchased_detail_cast)
            viewModel.sendEvent(event)
        }
    }

    /**
     * The close button behaves like back: it logs the event and closes through the view model.
     */
    private fun setListener(binding: FragmentPurchasedDetailBinding) {
        binding.closeDetail.apply {
            setOnClickListener {
                val event = getString(R.string.purchased_detail_back)
                viewModel.sendEvent(event)
                viewModel.onClose()
            }
        }

        binding.contentsTop.favoriteCheck.apply {
            setOnClickListener {
                val event = getString(R.string.purchased_detail_favorite)
                viewModel.sendEvent(event)
                // The click has already toggled isChecked, so the new state goes to updateMarking;
                // the box stays disabled until the favorite result or an error re-enables it.
                isEnabled = false
                viewModel.updateMarking(isChecked)
            }
        }

        binding.streamingView.info4kButton.apply {
            setOnClickListener {
                val event = getString(R.string.purchased_detail_4k_info)
                viewModel.sendEvent(event)
                val popup = UhdExplainPopupWindow()
                popup.show(
                    requireActivity(),
                    this,
                    binding.uhdExplainPopupBackgroundView,
                    binding.streamingView.root.y,
                    binding.contentsBodyNestedScrollView?.scrollY ?: 0
                )
            }
        }
    }

    /**
     * Redraws the header from bindingModel; it runs on every detail emission, so each listener set
     * here replaces the previous one rather than adding another.
     */
    private fun setTopContentWith(binding: FragmentPurchasedDetailBinding) {
        val context = requireContext()

        binding.contentsTop.title.text = TitleTextDecorator(
            context = context,
            text = bindingModel.title,
            textViewHeight = context.resources.getDimensionPixelSize(R.dimen.font_size_16),
            isHd = shouldShowHdIcon,
            is4kCast = shouldShow4kCastIcon
        ).decorate()
        binding.contentsTop.title.setOnClickListener { view ->
            val event = getString(R.string.purchased_detail_expand)
            viewModel.sendEvent(event)
            (view as ExpandableTextView).toggle()
        }

        packageImagePrinter.load(
            binding.packageImage,
            binding.contentsTop.packageImageOverlay,
            bindingModel.getPackageImageUrl()
        )
        // Opens the image pager only when a large package URL exists; otherwise the tap does
        // nothing.
        binding.contentsTop.packageImageOverlay.setOnClickListener {
            bindingModel.largePackageUrl?.let {
                val event = getString(R.string.purchased_detail_packageimage)
                viewModel.sendEvent(event)
                viewModel.openImagePager(it)
            }
        }

        binding.contentsTop.time.apply {
            text = bindingModel.getTimeText(this.context)
            // The running time is hidden for packs.
            visibility = if (bindingModel.isPack) View.GONE else View.VISIBLE
        }
        binding.contentsTop.date.text = bindingModel.getDateText(context)

        binding.contentsTop.favoriteCheck.apply {
            // The listener is installed before isChecked is set, so the label follows this
            // assignment and the revert in the error observer; assigning an unchanged value does
            // not fire it.
            setOnCheckedChangeListener { view, isChecked ->
                view.text = if (isChecked) {
                    getString(R.string.favorite_remove)
                } else {
                    getString(R.string.favorite_add)
                }
            }
            isChecked = bindingModel.isFavorite
        }

        updatePackageImageAreaMarginDependOn(binding)
    }

    /**
     * The 4K cast icon is shown whenever is4k is true.
     */
    private val shouldShow4kCastIcon: Boolean
        get() = bindingModel.is4k

    /**
     * The HD icon is shown only for HD titles that are not 4K: isHd true with is4k true shows just
     * the 4K icon, isHd true with is4k false shows HD.
     */
    private val shouldShowHdIcon: Boolean
        get() {
            if (!bindingModel.is4k) {
                if (bindingModel.isHd) {
                    return true
                }
            }
            return false
        }

    /**
     * The image container and its overlay get the same top margin, so the overlay stays aligned
     * with the image.
     */
    private fun updatePackageImageAreaMarginDependOn(binding: FragmentPurchasedDetailBinding) {
        val topMargin = resources.getDimensionPixelSize(R.dimen.detail_package_image_container_vo_top_margin)
        binding.packageImageContainer.setTopMargin(topMargin)
        binding.contentsTop.packageImageOverlay.setTopMargin(topMargin)
    }

    /**
     * Reassigning layoutParams makes the view request a new layout, which changing the field alone
     * does not do; the cast throws if the params are not MarginLayoutParams.
     */
    private fun View.setTopMargin(margin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = margin
            layoutParams = this
        }
    }

    private fun setVideoContentWith(binding: FragmentPurchasedDetailBinding) {
        setStreamingViewWith(binding)
        setDownloadViewWith(binding)
    }

    /**
     * Set by the detail observer. Click handlers and download callbacks read it, and a read before
     * the first emission throws UninitializedPropertyAccessException, which
     * updateViewWithDownloadTask catches.
     */
    internal lateinit var bindingModel: PurchasedDetailBindingModel

    private fun setStreamingViewWith(binding: FragmentPurchasedDetailBinding) {
        // streamingContent is recomputed on every access; an empty list hides the whole streaming
        // section.
        if (streamingContent.isEmpty()) {
            binding.streamingView.root.visibility = View.GONE
            return
        }

        binding.streamingView.info4kButton.visibility = if (bindingModel.is4k) View.VISIBLE else View.GONE
        binding.streamingView.streamTitleText.text = bindingModel.getPartTitle(context)

        streamingAdapter.let {
            // viewType 0 draws pack items and 1 draws normal parts; the click handler is recreated
            // with each emission.
            it.viewType = if (bindingModel.isPack) 0 else 1
            it.listener = StreamingItemClickHandler(it, this)
            it.submitListInOrder(streamingContent)
        }

        if (bindingModel.isPack) {
            (binding.streamingView.streamingPartList.layoutManager as GridLayoutManager?)?.run {
                spanCount = 1
            }
        } else {
            val dividerDecoration =
                FitItemDecoration(
                    requireContext(),
                    R.dimen.play_view_width,
                    R.dimen.play_view_margin_side
                )
            // This runs on every emission; adding the decoration only once keeps item spacing from
            // growing with each refresh.
            if (binding.streamingView.streamingPartList.itemDecorationCount == 0) {
                binding.streamingView.streamingPartList.addItemDecoration(dividerDecoration)
            }
        }
    }

    /**
     * Packs stream at quality 0. The part is sent only for multi-part titles: totalPart 3 with
     * pack part 2 sends "2", totalPart 1 sends null.
     */
    internal fun playPackContent(context: Context, packBindingModel: PackBindingModel, bindingModel: PurchasedDetailBindingModel) {
        val partNumber = if (bindingModel.totalPart > 1) packBindingModel.partNumber.toString() else null
        viewModel.getStreamUrl(
            context = context,
            model = bindingModel,
            quality = 0,
            part = partNumber
        )
    }

    /**
     * streamPart decides whether a part is sent: streamPart 4 with item part 1 sends "1",
     * streamPart 1 sends null. The item's bitrate goes through Quality.valueOf to become the
     * requested quality.
     */
    internal fun playNormalContent(context: Context, streamingBindingModel: StreamingBindingModel, bindingModel: PurchasedDetailBindingModel) {
        val partNumber = if (bindingModel.streamPart > 1) {
            streamingBindingModel.partNumber.toString()
        } else {
            null
        }
        val bitrate = Quality.valueOf(streamingBindingModel.bitrate)
        viewModel.getStreamUrl(
            context = context,
            model = bindingModel,
            quality = bitrate,
            part = partNumber
        )
    }

    /**
     * Three sources: Aks content uses live or archive data depending on isLiveContent, stage live
     * uses its own data, and anything else gets one item per stream part with bitrate 0, so
     * streamPart 3 gives parts 1, 2 and 3 and a missing dmmContent gives a single part.
     */
    private val streamingContent: List<StreamingBindingModel>
        get() {
            return if (bindingModel.isAksContent) {
                if (bindingModel.isLiveContent) {
                    bindingModel.getAksLiveData(context)
                } else {
                    bindingModel.getAksArchiveData(context)
                }
            } else if (bindingModel.isStageLive) {
                bindingModel.getStageLiveData()
            } else {
                val size = bindingModel.dmmContent?.streamPart ?: 1
                (1..size).map { StreamingBindingModel(it, 0) }
            }
        }

    private fun setDownloadViewWith(binding: FragmentPurchasedDetailBinding) {
        // Packs, live content and stream-only titles have no download section.
        if (bindingModel.isPack || bindingModel.isLiveContent || bindingModel.isStreamOnly) {
            binding.downloadView.root.visibility = View.GONE
            return
        }
        // Downloads are keyed by the parent product when there is one, else by the product itself,
        // together with the selected quality.
        val productId = bindingModel.parentProductId ?: bindingModel.productId
        // Records arrive later through downloadRecordListLiveData, whose observer then marks
        // finished parts.
        viewModel.getDownloadRecordList(productId, bindingModel.selectedQuality.downloadQuality)

        // One row per part from 1 to totalPart (1 when dmmContent is missing); the size comes from
        // partInfo at part - 1, or 0 when partInfo is null, and the queued and running states come
        // from the view model's task lookups.
        downloadAdapter.submitList((1..(bindingModel.dmmContent?.totalPart ?: 1)).map { part ->
            DownloadBindingModel(
                part,
                0,
                0,
                bindingModel.partInfo?.get(part - 1)?.fileSize ?: 0,
                viewModel.hasEnqueueTask(
                    bindingModel.parentProductId?.id ?: bindingModel.productId.id,
                    bindingModel.selectedQuality.downloadQuality, part
                ),
                viewModel.isRunningTask(
                    bindingModel.parentProductId?.id ?: bindingModel.productId.id,
                    bindingModel.selectedQuality.downloadQuality, part
                )
            )
        })

        val dividerDecoration =
            FitItemDecoration(
                requireContext(),
                R.dimen.play_view_width,
                R.dimen.play_view_margin_side
            )
        // The same one-time decoration guard as the streaming grid.
        if (binding.downloadView.downloadPartList.itemDecorationCount == 0) {
            binding.downloadView.downloadPartList.addItemDecoration(dividerDecoration)
        }
        binding.downloadView.qualityButton.text = getString(
            R.string.selected_quality,
            bindingModel.selectedQuality.displayedQuality
        )
        binding.downloadView.qualityButton.setOnClickListener {
            // No dialog opens when downloadRateList is null; the handler applies the choice to
            // bindingModel and rebuilds this grid.
            bindingModel.downloadRateList?.let {
                val downloadRateList = QualityBindingModelFactory.createList(it)
                val dialog = QualitySelector(downloadRateList, bindingModel.selectedQuality.downloadQuality)
                dialog.setOnQualitySelectedListener(QualitySelectedHandler(dialog, this, binding))
                dialog.show(childFragmentManager, "quality")
            }
        }
    }

    /**
     * Positions are 0-based and parts 1-based, so position 0 cancels part 1. If the part finished
     * in the meantime the tap does nothing; otherwise the task is canceled and the row is reset to
     * idle with progress 0.
     */
    private fun showDownloadCancelRequiredDialog(downloadBindingModelSet: PurchasedDetailViewModel.DownloadBindingModelSet) {
        this.context?.run {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.download_cancel_dialog_title)
                setMessage(R.string.download_cancel_dialog_msg)
                setPositiveButton(R.string.dialog_ok) { _, _ ->
                    val id = downloadBindingModelSet.detailBindingModel.parentProductId ?: downloadBindingModelSet.detailBindingModel.productId
                    if (viewModel.isDownloadDone(
                            id,
                            downloadBindingModelSet.detailBindingModel.selectedQuality.downloadQuality,
                            downloadBindingModelSet.position + 1
                        )
                    ) {
                        return@setPositiveButton
                    }
                    viewModel.cancelDownload(
                        context = requireContext(),
                        model = downloadBindingModelSet.detailBindingModel,
                        productId = id,
                        bitrate = downloadBindingModelSet.detailBindingModel.selectedQuality.downloadQuality,
                        part = downloadBindingModelSet.position + 1
                    )

                    // The reset clears isEnqueued and isDownloading, so later progress callbacks
                    // for this part are dropped by updateViewWithDownloadTask.
                    val model =
                        downloadBindingModelSet.downloadBindingModel.copy(
                            progress = 0,
                            isEnqueued = false,
                            isDownloading = false,
                            isSuccess = false
                        )
                    downloadAdapter.updateItem(downloadBindingModelSet.position, model)
                }
                setNegativeButton(R.string.dialog_cancel, null)
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * Rebuilds the download grid for the given model; used after a quality change and after a
     * record is deleted.
     */
    internal fun updateDownloadView(model: PurchasedDetailBindingModel) {
        val productId = model.parentProductId ?: model.productId
        viewModel.getDownloadRecordList(productId, model.selectedQuality.downloadQuality)

        downloadAdapter.submitList((1..(model.dmmContent?.totalPart ?: 1)).map {
            DownloadBindingModel(
                it,
                0,
                0,
                bindingModel.partInfo?.get(it - 1)?.fileSize ?: 0,
                viewModel.hasEnqueueTask(
                    model.parentProductId?.id ?: model.productId.id,
                    model.selectedQuality.downloadQuality,
                    it
                ),
                viewModel.isRunningTask(
                    model.parentProductId?.id ?: model.productId.id,
                    model.selectedQuality.downloadQuality,
                    it
                )
            )
        })
    }

    /**
     * Listener callbacks can come before the first detail emission, so an unset bindingModel ends
     * the update. Data must match the shown product id, the selected quality and a positive part:
     * product "p", a bitrate equal to the selected download quality, part 2, progress 40 and
     * max_progress 100 update row 1 to 40 of 100.
     */
    private fun updateViewWithDownloadTask(data: Data, isDownloading: Boolean, isSuccess: Boolean) {
        val myContentId = 
            try {
                bindingModel.parentProductId?.id ?: bindingModel.productId.id
            } catch (exception: UninitializedPropertyAccessException) {
                return
            }
        val contentId = data.getString("productId") ?: ""
        val quality = data.getInt("bitrate", 0)
        // A missing part defaults to 0, which the part <= 0 check rejects.
        val part = data.getInt("part", 0)
        val max = data.getInt("max_progress", 0)
        val progress = data.getInt("progress", 0)
        if (contentId != myContentId || quality != bindingModel.selectedQuality.downloadQuality || part <= 0) return
        val item = downloadAdapter.getItem(part - 1) ?: return
        // Rows that are neither downloading nor queued, such as ones reset by the cancel dialog,
        // ignore further callbacks.
        if (!item.isDownloading && !item.isEnqueued) return

        // The new row is no longer marked as queued; isDownloading and isSuccess come from the
        // callback type.
        downloadAdapter.updateItem(
            part - 1,
            DownloadBindingModel(item.partNumber, progress, max, item.aboutDownloadSize, false, isDownloading, isSuccess)
        )
    }

    /**
     * Runs the action once, after the next global layout pass of this view.
     */
    private fun ImageView.measured(action: () -> Unit) {
        // The observer is captured now, and by the time the callback runs it may no longer be
        // alive.
        val viewTreeObserver = viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing from a dead observer throws IllegalStateException, so the view's
                // current observer is used instead; removal comes first, so the action runs only
                // once.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    this@measured.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                action()
            }
        })
    }

    /**
     * 「ダウンロードを実行するにはSDカードを挿入してください」の確認ダイアログを表示します。
     */
    private fun showSdCardInsertedConfirmationDialog() {
        // Needs an attached context; otherwise nothing is shown.
        this.context?.run {
            AlertDialog.Builder(this)
                .setMessage(R.string.download_message_sd_card_inserted_confirmation)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * 外部ストレージ内に保存されたファイルに対してのダイアログを表示します。
     */
    private fun showDownloadFileConfirmationDialog(messageId: Int, downloadRecordExtendSet: PurchasedDetailViewModel.DownloadRecordExtendSet) {
        // OK starts a re-download of the record set through the view model; cancel just closes the
        // dialog.
        this.context?.run {
            AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.reDownload(this, downloadRecordExtendSet) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private fun showOfflineToast() {
        Toast.makeText(context, R.string.error_msg_disconnected_network, Toast.LENGTH_LONG).show()
    }

    /**
     * The positive button forwards to the host's network settings handler while it is still
     * attached.
     */
    private fun showNetworkSettingRequireChange() {
        this.context?.run {
            val message =
                if ("unofficial" == "unofficial") {
                    R.string.download_network_setting_msg_unofficial
                } else {
                    R.string.download_cellular_network_setting_msg_official
                }
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.download_network_setting_msg_yes) { _, _ ->
                    cellularNetworkAlertDialogListener?.onClickSetting()
                }
                .setNegativeButton(R.string.download_network_setting_msg_no, null)
                .show()
        }
    }

    /**
     * Argument keys shared by newInstance and the viewModels factory.
     */
    companion object {
        private const val ARG_SHOP_NAME = "arg_shop_name"
        private const val ARG_PRODUCT_ID = "arg_product_id"
        private const val ARG_MY_LIBRARY_ID = "arg_my_library_id"
        private const val ARG_QUALITY = "arg_quality"
        private const val ARG_PART_NO = "arg_part_no"
        private const val ARG_PART_TOTAL = "arg_part_total"
        private const val ARG_STORY_ID = "arg_story_id"
        /**
         * Holds a serialized Pair of product and server time; when present it takes precedence
         * over every other key.
         */
        private const val ARG_CACHED_MODEL = "arg_purchased_product"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            shopName: String,
            myLibraryId: Int,
            productId: String,
            partNo: String? = null,
            partTotal: String? = null,
            quality: Int = 0,
            storyId: String? = null
        ) =
            PurchasedDetailFragment().apply {
                arguments = Bundle(7).apply {
                    putString(ARG_SHOP_NAME, shopName)
                    putString(ARG_PRODUCT_ID, productId)
                    putInt(ARG_MY_LIBRARY_ID, myLibraryId)
                    putString(ARG_PART_NO, partNo)
                    putString(ARG_PART_TOTAL, partTotal)
                    putInt(ARG_QUALITY, quality)
                    putString(ARG_STORY_ID, storyId)
                }
            }

        /**
         * Passes an already loaded product and server time, so the view model is built from them
         * directly.
         */
        @JvmStatic
        fun newInstance(cachedModel: Pair<PurchasedProduct, ServerTime>) =
            PurchasedDetailFragment().apply {
                arguments = Bundle(2).apply {
                    putSerializable(ARG_CACHED_MODEL, cachedModel)
                }
            }
    }
}
