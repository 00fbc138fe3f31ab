/*
 * Contract for metadata types that can be converted into Cast MediaMetadata.
 */
package com.galratix.app.digital.chromecast

import com.google.android.gms.cast.MediaMetadata

interface CcMediaMetadata {

    fun toCastMediaMetadata(): MediaMetadata
}
