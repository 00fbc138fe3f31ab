/*
 * Shows a full-screen expanded controller for media playing on a Cast receiver, forwarding player
 * status, metadata, progress and seek-bar scrubbing from the RemoteMediaClient and UI widgets to
 * CastExpandedControllerViewModel. The view model's LiveData then drives text, thumbnails, seek
 * position, dialogs and finishing back into the views. Standard buttons, text and the background
 * image are bound through a UIMediaController created in onCreate and disposed in onDestroy. The
 * client callback and progress listener are attached in onCreate only if a cast session exists
 * then, and are removed in onDestroy.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.galratix.app.chromecast.R
import com.galratix.app.chromecast.databinding.ActivityExpandedControllerBinding
import com.galratix.app.digital.chromecast.CcMediaMetadata
import com.galratix.app.digital.chromecast.DmmMediaMetadata
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper
import com.github.rubensousa.previewseekbar.PreviewBar
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class CastExpandedControllerActivity : AppCompatActivity() {

    /**
     * Nullable backing field so onDestroy can dispose and clear it; reads go through the checked
     * uiMediaController getter.
     */
    private var _uiMediaController: UIMediaController? = null
    private lateinit var binding: ActivityExpandedControllerBinding
    private lateinit var windowInsetsController: WindowInsetsControllerCompat

    private val castContext: CastContext by lazy { CastContext.getSharedInstance(application) }

    @Inject
    internal lateinit var provider: CastExpandedControllerViewModelFactory.Provider
    /**
     * Built lazily on first access, so provider must already be injected; onCreate injects before
     * anything touches viewModel.
     */
    private val viewModel: CastExpandedControllerViewModel by viewModels {
        provider.provide(this, isMonthly())
    }

    @Inject
    internal lateinit var passCodeLibrary: PassCodeLibraryWrapper

    private val remoteCallback = object : RemoteMediaClient.Callback() {

        // Reads the client again on each update, so a session that has ended simply passes nulls
        // for both state and idle reason.
        override fun onStatusUpdated() {
            viewModel.onRemoteMediaClientStatusUpdated(
                getRemoteMediaClient()?.playerState,
                getRemoteMediaClient()?.mediaStatus?.idleReason
            )
        }

        override fun onMetadataUpdated() {
            viewModel.onRemoteMediaClientMetadataUpdated(getMediaMetadata())
        }
    }

    /**
     * Receives progress and duration in milliseconds at the 1000 ms interval set in
     * registerProgressListener.
     */
    private val progressListener = RemoteMediaClient.ProgressListener { progress, duration ->
        viewModel.onProgressUpdate(progress, duration)
    }

    private val onPreviewBarScrubListener = object : PreviewBar.OnScrubListener {
        override fun onScrubStart(previewBar: PreviewBar) {
            viewModel.onSeekBarScrubStart(previewBar.progress)
        }

        override fun onScrubMove(previewBar: PreviewBar, progress: Int, fromUser: Boolean) {
            viewModel.onSeekBarScrubMove(progress, fromUser)
        }

        override fun onScrubStop(previewBar: PreviewBar) {
            viewModel.onSeekBarScrubStop(previewBar.progress)
        }
    }

    /**
     * Throws IllegalStateException with this message when read while the backing field is null,
     * that is before onCreate assigns it or after onDestroy clears it.
     */
    private val uiMediaController: UIMediaController
        get() = checkNotNull(_uiMediaController) { "Do not access before onCreate, or after onDestroy" }

    private fun getRemoteMediaClient(): RemoteMediaClient? {
        return castContext.sessionManager?.currentCastSession?.remoteMediaClient
    }

    /**
     * Yields converted metadata only when the current item has metadata that DmmMediaMetadata
     * recognises; no session, no item or other metadata all give null.
     */
    private fun getMediaMetadata(): CcMediaMetadata? {
        return getRemoteMediaClient()?.mediaInfo?.
        takeIf { it.metadata != null && DmmMediaMetadata.isDmm(it.metadata!!) }?.
        let { DmmMediaMetadata.convertFrom(it) }
    }

    private fun isCalledRemoteMediaClientLoadMethod(): Boolean {
        // Missing extras or a missing key both read as false, so a launch not made through
        // startActivityForDmm behaves as if no load call was made.
        return intent.extras?.getBoolean("is_remote_media_client_Loaded", false) ?: false
    }

    private fun isMonthly(): Boolean {
        // getBoolean returns a non-null value whenever extras exist, so the metadata fallback is
        // reached only when the intent carries no extras at all.
        return intent.extras?.getBoolean("is_monthly", false)
            ?: (getMediaMetadata() as? DmmMediaMetadata)?.isMonthly ?: false
    }

    companion object {
        /**
         * Activity を開始します。
         *
         * @param context
         * @param isMonthly 定額プランなら true, 都度課金なら false
         * @param isRemoteMediaClientLoaded RemoteMediaClient Load メソッドを呼び出したなら true, 呼び出さないなら false
         */
        @JvmStatic
        fun startActivityForDmm(context: Context, isMonthly: Boolean, isRemoteMediaClientLoaded: Boolean) {
            // Both extras are always written, so activities started here never use the metadata
            // fallback in isMonthly.
            val expandedControllerIntent = Intent(context, CastExpandedControllerActivity::class.java)
            expandedControllerIntent.putExtra("is_monthly", isMonthly)
            expandedControllerIntent.putExtra("is_remote_media_client_Loaded", isRemoteMediaClientLoaded)
            context.startActivity(expandedControllerIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate and any viewModel access because the view model
        // factory comes from the injected provider.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Must be created before bindControllerViews, which reads it through the checked getter.
        _uiMediaController = UIMediaController(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expanded_controller)
        windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        setSupportActionBar(binding.toolbar)
        bindControllerViews()
        observeLiveData()
        // If no load call was made, metadata is pushed now; otherwise the second branch fires only
        // when savedInstanceState is non-null, i.e. on recreation. Example: a fresh launch with
        // is_remote_media_client_Loaded true skips both branches and relies on onMetadataUpdated.
        if (!isCalledRemoteMediaClientLoadMethod()) {
            viewModel.onRemoteMediaClientMetadataUpdated(getMediaMetadata())
        } else if (!isCalledRemoteMediaClientLoadMethod() || savedInstanceState != null) {
            // RemoteMediaClientのloadMethodを呼びだし、かつActivityのインスタンスを生成している場合は
            // onRemoteMediaClientListenerのonMetadataUpdatedのコールバックが走るので処理しない
            viewModel.onRemoteMediaClientMetadataUpdated(getMediaMetadata())
        }
        // Registration happens only if a session exists at this moment; no retry is made later.
        getRemoteMediaClient()?.registerCallback(remoteCallback)
        registerProgressListener()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.cc_expanded_controller, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.expanded_controller_media_route_menu_item -> viewModel.onCastConnectionButtonPressed()
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Request code 100 here is the same value that onActivityResult checks.
        passCodeLibrary.onActivityStart(this, 100)
    }

    override fun onResume() {
        super.onResume()
        // Hides the bars immediately, then delayToHideSystemBar hides them again later in case
        // they were revealed.
        hideSystemUI()
        delayToHideSystemBar()
    }

    private fun delayToHideSystemBar() {
        // Emits 1 and 2 with a 3000 ms delay before each on the IO dispatcher, while collection
        // runs on the lifecycle scope, so hideSystemUI runs about 3 s and 6 s after each resume;
        // the job is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            (1..2).asFlow()
                .onEach { delay(3000) }
                .flowOn(Dispatchers.IO)
                .collect { hideSystemUI() }
        }
    }

    override fun onDestroy() {
        // Listeners are removed before the controller is disposed so no callback reaches the view
        // model afterwards.
        getRemoteMediaClient()?.unregisterCallback(remoteCallback)
        unregisterProgressListener()
        _uiMediaController?.dispose()
        _uiMediaController = null
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the request code used in onStart clears the releasable lock
        // flag.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            passCodeLibrary.setReleasablePassCodeLock(false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun hideSystemUI() {
        // Bars reappear temporarily on swipe rather than staying shown, which is why focus changes
        // and delayed calls re-hide them.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun bindControllerViews() {
        val controller = uiMediaController
        bindBackgroundImage()
        // The views bound here are updated by UIMediaController, not by the view model observers.
        controller.bindTextViewToStreamPosition(binding.positionText, true)
        controller.bindTextViewToStreamDuration(binding.durationText, binding.liveText)
        // 30000L means each forward or rewind press moves 30 seconds.
        controller.bindViewToForward(binding.forwardButton, 30000L)
        controller.bindViewToRewind(binding.backwardButton, 30000L)
        bindImageViewToPlayPauseToggle()
        // The seek bar is not bound through UIMediaController; scrubbing goes through the view
        // model, which requests seeks via playerSeekLiveEvent.
        controller.bindTextViewToSmartSubtitle(binding.dummySubtitleView)
        binding.seekBar.addOnScrubListener(onPreviewBarScrubListener)
        binding.volumeDownButton.setOnClickListener { viewModel.onVolumeDownButtonPressed() }
        binding.volumeUpButton.setOnClickListener { viewModel.onVolumeUpButtonPressed() }
    }

    private fun bindBackgroundImage() {
        // 4: 拡張コントローラーの背景画像
        uiMediaController.bindImageViewToImageOfCurrentItem(binding.backgroundImageView,
                ImageHints(4, Int.MAX_VALUE, Int.MAX_VALUE), R.drawable.extended_controller_bg_place_holder)
    }

    private fun bindImageViewToPlayPauseToggle() {
        // Drawables are resolved against the current theme so tinting matches the activity.
        val play = ResourcesCompat.getDrawable(resources, R.drawable.ic_play_circle_filled_24dp, theme)
        val pause = ResourcesCompat.getDrawable(resources, R.drawable.ic_pause_circle_filled_24dp, theme)
        // If either drawable fails to load, the toggle is left unbound rather than bound with a
        // missing image.
        if (play == null || pause == null) return
        // The pause drawable is also used for the stop state, and the loading indicator is shown
        // while buffering.
        uiMediaController.bindImageViewToPlayPauseToggle(binding.playPauseButton,
            play, pause, pause, binding.loadingIndicator, false)
    }

    private fun hideUiForLive() {
        // INVISIBLE keeps the hidden views' space, so the layout does not shift for live streams.
        binding.seekBar.visibility = View.INVISIBLE
        binding.positionText.visibility = View.INVISIBLE
        binding.playPauseButtonWrapper.visibility = View.INVISIBLE
        binding.forwardButton.visibility = View.INVISIBLE
        binding.backwardButton.visibility = View.INVISIBLE
    }

    private fun observeLiveData() {
        viewModel.updatePlayingPositionOnScrubbingLiveData.observe(this) { formatPosition ->
            binding.positionText.text = formatPosition
        }
        viewModel.seekPositionVisibility.observe(this) { visibility ->
            binding.seekPositionView.visibility = visibility
        }
        // Sets text-based preview dimensions before updating the text; the thumbnail observer
        // below replaces them with image-based ones.
        viewModel.updateSeekPositionTextLiveData.observe(this) { formatPosition ->
            adjustPreviewLayoutForLodBy()
            binding.seekPositionView.text = formatPosition
        }
        viewModel.updateSeekThumbnailImageLiveData.observe(this) { thumbImage ->
            adjustPreviewLayoutSizeBy(thumbImage)
            binding.seekThumbnailImageView.setImageBitmap(thumbImage)
        }
        viewModel.statusLiveData.observe(this) { status ->
            binding.statusText.text = status
        }
        viewModel.titleLiveData.observe(this) { mediaTitle ->
            supportActionBar?.title = mediaTitle
        }
        viewModel.hideUiForLiveCastLiveEvent.observe(this) {
            hideUiForLive()
        }
        viewModel.showDisconnectDialogLiveEvent.observe(this) {
            showDisconnectDialog()
        }
        viewModel.finishSignalLiveEvent.observe(this) {
            finish()
        }
        viewModel.movieDurationLiveEvent.observe(this) { duration ->
            binding.seekBar.setDuration(duration)
        }
        viewModel.seekCursorPositionLiveData.observe(this) { position ->
            binding.seekBar.setPosition(position)
        }
        viewModel.playerSeekLiveEvent.observe(this) { progress ->
            uiMediaController.remoteMediaClient?.seek(progress)
        }
        viewModel.isSeekBarEnabledLiveData.observe(this) { isEnabled ->
            binding.seekBar.isEnabled = isEnabled
            binding.seekBar.isFocusable = isEnabled
        }
    }

    private fun adjustPreviewLayoutForLodBy() {
        val height = application.resources.getDimensionPixelSize(R.dimen.player_seek_position_view_height)
        // Width is the measured text width truncated to Int plus the padding dimension; for
        // example 80.6 px of text with 24 px padding gives 104 px.
        val width = Layout.getDesiredWidth(binding.seekPositionView.text, binding.seekPositionView.paint).toInt() +
            application.resources.getDimensionPixelSize(R.dimen.player_seek_position_view_padding)
        val previewFrameLayout = binding.previewFrameLayout
        previewFrameLayout.layoutParams.height = height
        previewFrameLayout.layoutParams.width = width
        // Reapplies the rounded background each time, after the height and width are set.
        previewFrameLayout.background = ResourcesCompat.getDrawable(previewFrameLayout.resources, R.drawable.shape_rounded_corners_5dp, theme)
    }

    private fun adjustPreviewLayoutSizeBy(thumbnail: Bitmap) {
        // The frame size comes from BindingConverter given the bitmap and resources, not from the
        // bitmap's raw size.
        val dmmThumbnailSize = BindingConverter.convertToDmmThumbnailSize(thumbnail, resources)
        val previewFrameLayout = binding.previewFrameLayout
        previewFrameLayout.layoutParams.width = dmmThumbnailSize.width
        previewFrameLayout.layoutParams.height = dmmThumbnailSize.height
    }

    private fun showDisconnectDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.cc_cast_end_confirm_dialog_title))
        builder.setMessage(R.string.cc_cast_end_confirm_dialog_message)
        // Only the positive button acts; the negative button just dismisses the dialog.
        builder.setPositiveButton(getString(R.string.cc_com_yes)) { _, _ ->
            viewModel.onConfirmDisconnectCast()
        }
        builder.setNegativeButton(getString(R.string.cc_com_no), null)
        builder.show()
    }

    private fun registerProgressListener() {
        // Nothing is added when there is no session; removal in onDestroy is likewise a no-op
        // then.
        getRemoteMediaClient()?.addProgressListener(
            progressListener,
            1000L
        )
    }

    private fun unregisterProgressListener() {
        getRemoteMediaClient()?.removeProgressListener(progressListener)
    }
}
