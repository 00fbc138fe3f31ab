/*
 * Extends the Cast SDK mini controller so its slot buttons are hidden while the receiver is
 * buffering and removed for stage-live content, and tapping the current-item area opens the
 * expanded controller activity. onResume applies the current player state and then registers a
 * RemoteMediaClient callback that reapplies it on status and preload updates. onPause unregisters
 * that callback, so updates reach the fragment only while it is resumed.
 */
package com.galratix.app.digital.player.chromecast

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivity
import com.galratix.app.digital.player.R
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class MiniControllerFragment : com.google.android.gms.cast.framework.media.widget.MiniControllerFragment() {

    private var remoteCallback: RemoteMediaClient.Callback? = null
    private val voCcManager: VoCcManager = VoCcManager.getInstance()

    /**
     * Looked up on each access rather than cached; when it is null, every buffering check compares
     * null with the buffering state and yields false.
     */
    private val remoteClient: RemoteMediaClient?
        get() = uiMediaController?.remoteMediaClient

    /**
     * Missing metadata or a null flag counts as not stage live.
     */
    private val isStageLive: Boolean
        get() = voCcManager.dmmMediaMetadata?.isStageLive
            ?: false

    private fun toggleSlotButtons(isBuffering: Boolean) {
        for (i in 0 until buttonSlotCount) {
            // Buffering takes precedence: INVISIBLE keeps each button's space, while GONE for
            // stage live removes the button from the layout.
            getButtonImageViewAt(i)?.visibility = when {
                isBuffering -> View.INVISIBLE
                isStageLive -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no container_current view.
        val extraInfoLayout = view.findViewById<View>(R.id.container_current)!!
        extraInfoLayout.setOnClickListener {
            val intent = Intent(context, CastExpandedControllerActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        val isBuffering = remoteClient?.playerState == MediaStatus.PLAYER_STATE_BUFFERING
        toggleSlotButtons(isBuffering)
        registerRemoteCallback()
    }

    override fun onPause() {
        super.onPause()
        unregisterRemoteCallback()
    }

    private fun registerRemoteCallback() {
        // Removing any earlier callback first keeps at most one registered, so repeated resumes do
        // not stack listeners.
        unregisterRemoteCallback()

        remoteCallback = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                val isBuffering = remoteClient?.playerState == MediaStatus.PLAYER_STATE_BUFFERING
                toggleSlotButtons(isBuffering)
            }

            override fun onPreloadStatusUpdated() {
                val isBuffering = remoteClient?.playerState == MediaStatus.PLAYER_STATE_BUFFERING
                toggleSlotButtons(isBuffering)
            }
        }

        remoteClient?.registerCallback(remoteCallback!!)
    }

    private fun unregisterRemoteCallback() {
        remoteCallback?.let { callback ->
            remoteClient?.unregisterCallback(callback)
            // Cleared even if the client was null, so a later register starts fresh.
            remoteCallback = null
        }
    }
}
