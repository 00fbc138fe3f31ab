/*
 * Connects the local player screen to a Cast session: it exposes connection and optional playable
 * LiveData built by injected factories, sends a cast-connect analytics event, and builds and loads
 * media onto the receiver. Handing playback over is signalled through three one-shot events,
 * always set in the same order: switch to the expanded controller, release the player, close the
 * player. They fire either from startChromecastIfSameContent, when the receiver already plays the
 * same product and part, or on the first status update after a load. The CastContext is resolved
 * once at construction and may be null, so every session access is null-safe and then does
 * nothing. startChromecast needs a connected session, or its load step returns without loading.
 */
package com.galratix.app.digital.player.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.galratix.app.player.chromecast.CastContextFactory
import com.galratix.app.chromecast.CcManagerController
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.chromecast.DmmMediaMetadata
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastConnectionLiveData
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.chromecast.VoCcManager
import com.galratix.app.digital.player.domain.ChromecastPlayable
import com.galratix.app.digital.player.ui.binding.CastControllerActivityLaunchParams
import com.galratix.app.digital.result.SingleLiveEvent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * isMonthly has three states: true and false pick the sales-mode analytics parameter, and null
 * leaves it out. When launching the expanded controller, null is treated as false. A null
 * ccPlayableFactory leaves chromeCastPlayableLiveData null.
 */
class ChromeCastViewModel(
    private val isMonthly: Boolean?,
    private val isLive: Boolean,
    private val application: Application,
    private val sendEventHostService: SendEventHostService,
    ccConnectionFactory: ChromeCastConnectionLiveDataFactory,
    ccPlayableFactory: ChromeCastPlayableLiveDataFactory?
) : ViewModel() {

    val chromeCastConnectionLiveData: ChromeCastConnectionLiveData
    val chromeCastPlayableLiveData: ChromeCastPlayableLiveData?

    init {
        chromeCastConnectionLiveData = ccConnectionFactory.create()
        chromeCastPlayableLiveData = ccPlayableFactory?.create()
    }

    /**
     * The Boolean pair in CastControllerActivityLaunchParams is (isMonthly ?: false, false) when
     * the receiver already plays a match, and (isMonthly ?: false, true) after a fresh load.
     */
    private val _switchExpandedControllerLiveData = SingleLiveEvent<CastControllerActivityLaunchParams>()
    val switchExpandedControllerLiveData: LiveData<CastControllerActivityLaunchParams>
        get() = _switchExpandedControllerLiveData

    private val _releasePlayerLiveData = SingleLiveEvent<Unit>()
    val releasePlayerLiveData: LiveData<Unit>
        get() = _releasePlayerLiveData

    private val _closePlayerLiveData = SingleLiveEvent<Unit>()
    val closePlayerLiveData: LiveData<Unit>
        get() = _closePlayerLiveData

    /**
     * availableCast guards the call, so getSharedInstance is never reached when that check fails;
     * a null context turns the listener and session methods into no-ops.
     */
    private val castContext: CastContext? = if (CastContextFactory.availableCast(application)) {
        CastContext.getSharedInstance(application)
    } else {
        null
    }

    /**
     * Sends one event whose sales-mode pair is passed as null when isMonthly is null. For example,
     * isMonthly=false and isLive=true send service name, sales mode purchase and play type live.
     */
    fun onChromeCastConnected() {
        sendEventHostService.execute(
            application.getString(R.string.analytics_event_player_cast_connect),
            application.getString(R.string.analytics_param_service_name) to application.getString(R.string.analytics_param_service_name_dmm),
            if (isMonthly == true) {
                application.getString(R.string.analytics_param_sales_mode) to application.getString(
                    R.string.analytics_param_sales_mode_monthly
                )
            } else if (isMonthly == false) {
                application.getString(R.string.analytics_param_sales_mode) to application.getString(
                    R.string.analytics_param_sales_mode_purchase
                )
            } else {
                null
            },
            application.getString(R.string.analytics_param_play_type) to (if (isLive) application.getString(
                R.string.analytics_param_play_type_live
            ) else application.getString(
                R.string.analytics_param_play_type_st
            ))
        )
    }

    /**
     * Listeners are registered for CastSession events only; removal needs the same listener
     * instance, and both calls do nothing while castContext is null.
     */
    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>) {
        castContext?.sessionManager?.addSessionManagerListener(listener, CastSession::class.java)
    }

    fun removeSessionManagerListener(listener: SessionManagerListener<CastSession>) {
        castContext?.sessionManager?.removeSessionManagerListener(listener, CastSession::class.java)
    }

    /**
     * Reads the customData of the media now on the receiver and, when VoCcManager.isSameContent
     * matches it to productId and part, fires the three hand-off events without loading anything.
     * With no session, no media or no customData, nothing happens.
     */
    fun startChromecastIfSameContent(productId: String, part: Int, shopName: String) {
        val customData = castSession?.remoteMediaClient?.mediaInfo?.customData
        if (customData != null && VoCcManager.getInstance().isSameContent(customData, productId, part)) {
            _switchExpandedControllerLiveData.setValue(
                CastControllerActivityLaunchParams(isMonthly ?: false, false)
            )
            _releasePlayerLiveData.setValue(Unit)
            _closePlayerLiveData.setValue(Unit)
        }
    }

    /**
     * Initialises the VoCcManager singleton and updates its resume position, prepares
     * CcManagerController with it before activating it, then builds a MediaInfo from the playable
     * and loads it at the playable's position.
     */
    fun startChromecast(chromecastPlayable: ChromecastPlayable, shopName: String) {
        val voCcManager = VoCcManager.getInstance()
        voCcManager.init(application)
        voCcManager.updateResumePosition()

        val controller = CcManagerController.getInstance(application)
        controller.prepare(voCcManager)
        controller.activate()

        // True only when shopName equals one of the shop-name constants checked in isLod.
        val isLod = isLod(shopName)

        // A null contentId becomes an empty string and a null isStageLive becomes false before the
        // metadata is built.
        val dmmMediaMetadata = DmmMediaMetadata(
            chromecastPlayable.contentId?.id ?: "",
            chromecastPlayable.productId.id,
            chromecastPlayable.part,
            chromecastPlayable.isStageLive ?: false,
            chromecastPlayable.isMonthly,
            isLod,
            chromecastPlayable.title,
            chromecastPlayable.uri,
            chromecastPlayable.imageUrl,
            chromecastPlayable.customJsonData
        )
        val mediaMetadata = dmmMediaMetadata.toCastMediaMetadata()
        // The URL comes from the metadata object, and the stream is declared buffered with the
        // Smooth Streaming content type.
        val mediaInfoBuilder = MediaInfo.Builder(dmmMediaMetadata.url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/vnd.ms-sstr+xml")
            .setMetadata(mediaMetadata)

        (dmmMediaMetadata.customData)?.let {
            // Custom data is set only when the metadata yields some; this is the value that
            // startChromecastIfSameContent later reads back from the receiver's media info.
            mediaInfoBuilder.setCustomData(it)
        }
        val resumePosition = chromecastPlayable.position

        val selectedMedia = mediaInfoBuilder.build()

        loadRemoteMediaClient(resumePosition, selectedMedia)
    }

    private fun loadRemoteMediaClient(resumePosition: Long, selectedMedia: MediaInfo) {
        // With no current session or remote client the method returns before registering a
        // callback, so no hand-off events fire.
        val remoteMediaClient = castSession?.remoteMediaClient ?: return
        // On the first status update after loading, hand over to the expanded controller and close the local player.
        remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                _switchExpandedControllerLiveData.setValue(
                    CastControllerActivityLaunchParams(isMonthly ?: false, true)
                )
                _releasePlayerLiveData.setValue(Unit)
                _closePlayerLiveData.setValue(Unit)

                // Unregistering inside the first callback keeps later status updates during
                // playback from firing the hand-off again.
                remoteMediaClient.unregisterCallback(this)
            }

            override fun onMetadataUpdated() {}
            override fun onQueueStatusUpdated() {}
            override fun onPreloadStatusUpdated() {}
            override fun onSendingRemoteMediaRequest() {}
            override fun onAdBreakStatusUpdated() {}
        })

        // The Cast API takes the play position in milliseconds, so a position of 90000 starts
        // playback 90 seconds in, and autoplay begins it at once.
        val loadOptions =
            MediaLoadOptions.Builder().setAutoplay(true).setPlayPosition(resumePosition).build()
        remoteMediaClient.load(selectedMedia, loadOptions)
    }


    /**
     * Read again on every access rather than cached, so it reflects the session at call time and
     * is null when the context or a current session is missing.
     */
    private val castSession get() = castContext?.sessionManager?.currentCastSession

    /**
     * Plain equality against thirteen constants, six prefixed shop names and seven monthly ones.
     * For example, "gakb48" and "akb48" both return true, and any other string returns false.
     */
    private fun isLod(shopName: String): Boolean {
        return SHOP_NAME_LOD_AKB == shopName
            || SHOP_NAME_LOD_SKE == shopName
            || SHOP_NAME_LOD_HKT == shopName
            || SHOP_NAME_LOD_NMB == shopName
            || SHOP_NAME_LOD_STU == shopName
            || SHOP_NAME_LOD_NGT == shopName
            || MONTHLY_SHOP_NAME_ROD == shopName
            || MONTHLY_SHOP_NAME_LOD_AKB == shopName
            || MONTHLY_SHOP_NAME_LOD_SKE == shopName
            || MONTHLY_SHOP_NAME_LOD_HKT == shopName
            || MONTHLY_SHOP_NAME_LOD_NMB == shopName
            || MONTHLY_SHOP_NAME_LOD_STU == shopName
            || MONTHLY_SHOP_NAME_LOD_NGT == shopName

    }

}
