/*
 * Holds one player log record as a flat set of nullable fields, each bound by Gson's
 * @SerializedName to a snake_case JSON key. With Gson's default settings, any field left null is
 * omitted from the JSON. The nested enums supply the fixed strings that go into the string fields
 * through their value property. SiteType and NetworkType can also work out their constant from raw
 * input: an int flag, a platform network type, or NetworkCapabilities.
 */
package com.galratix.app.playerlog

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a record can be built with named arguments for just the
 * fields known at that moment, and the rest can be set later through the vars.
 */
class PlayerLog(
    @SerializedName("open_id")
    var openId: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("screen")
    var screen: String? = null,
    @SerializedName("viewport")
    var viewport: String? = null,

    // Player Info
    @SerializedName("player_name")
    var playerName: String? = null,
    @SerializedName("player_version")
    var playerVersion: String? = null,

    // Content Info
    @SerializedName("trans_type")
    var transType: String? = null,     // Streaming : "ST", Download : "DL"
    @SerializedName("content_type")
    var contentType: String? = null,       // VOD or Live
    @SerializedName("site_type")
    var siteType: String? = null,        // General or Adult
    @SerializedName("content_id")
    var contentId: String? = null,
    @SerializedName("sid")
    var sid: String? = null,
    @SerializedName("stream_url")
    var streamUrl: String? = null,
    @SerializedName("decoder_type")
    var decoderType: String? = null,
    @SerializedName("network_type")
    var networkType: String? = null,

    @SerializedName("network_speed")
    var networkSpeed: Int? = null,
    @SerializedName("cpu_load")
    var cpuLoad: Double? = null,

    @SerializedName("log_level")
    var logLevel: String? = null,      // warning or error or info
    @SerializedName("event")
    var event: String? = null,         // event name
    @SerializedName("log_time")
    var logTime: String? = null,
    @SerializedName("player_uptime")
    var playerUptime: String? = null,
    @SerializedName("playing_time")
    var playingTime: String? = null,
    @SerializedName("error_message")
    var errorMessage: String? = null,

    // Player Bitrate
    @SerializedName("bitrate_mode")
    var bitrateMode: String? = null,             // (ABR) adaptive vs (CBR) non-adaptive
    @SerializedName("bitrate")
    var bitrate: Int? = null,

    @SerializedName("dropped_frames")
    var droppedFrames: Int? = null,
    @SerializedName("decoded_frames")
    var decodedFrames: Int? = null,

    @SerializedName("part")
    var part: Int? = null,

    @SerializedName("os")
    var os: String? = null,
    @SerializedName("device")
    var device: String? = null,
    @SerializedName("player_created_at")
    var playerCreatedAt: String? = null,
    @SerializedName("played_duration")
    var playedDuration: Double? = null,
    @SerializedName("resolution")
    var resolution: String? = null,

    @SerializedName("player_speed")
    var playerSpeed: Float? = null,
) {

    // The value is the short code stored in transType, so STREAMING.value is "ST".
    enum class TransType(val value: String) {
        STREAMING("ST"),
        DOWNLOAD("DL"),
    }

    // The lower-case value, not the enum name, is what goes into contentType.
    enum class ContentType(val value: String) {
        VOD("vod"),
        LIVE("live")
    }

    enum class SiteType(val value: String) {
        ADULT("adult"),
        GENERAL("general");

        companion object {
            /**
             * Only exactly 1 maps to ADULT; any other value, such as 0, 2 or -1, gives GENERAL.
             */
            fun getWith(isAdult: Int): SiteType = when (isAdult == 1) {
                true -> ADULT
                false -> GENERAL
            }
        }
    }

    enum class DecoderType(val value: String) {
        SOFTWARE("software"),
        HARDWARE("hardware"),
    }

    enum class NetworkType(val value: String) {
        WIRED("wired"),
        WIFI("wifi"),
        MOBILE("mobile"),
        OFFLINE("offline");

        companion object {
            /**
             * Only the named types are mapped; any other value, including null, gives OFFLINE.
             */
            fun getWith(type: Int?): NetworkType = when (type) {
                ConnectivityManager.TYPE_ETHERNET -> WIRED
                ConnectivityManager.TYPE_WIFI -> WIFI
                ConnectivityManager.TYPE_MOBILE -> MOBILE
                else -> OFFLINE
            }

            /**
             * A network counts as online only when it has both INTERNET and VALIDATED. A network
             * that offers internet but has not passed validation, such as one behind a captive
             * portal, reports OFFLINE, and so does a null argument.
             */
            fun getWith(nc: NetworkCapabilities?): NetworkType {
                nc ?: return OFFLINE
                val hasCapabilities = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                return when (hasCapabilities) {
                    true -> parseTransportType(nc)
                    false -> OFFLINE
                }
            }

            /**
             * The order of checks decides the result when several transports are present: a
             * network with both cellular and Wi-Fi transports gives MOBILE. A validated network
             * with none of these three transports, such as one that is only Bluetooth, still falls
             * to OFFLINE.
             */
            private fun parseTransportType(nc: NetworkCapabilities): NetworkType = when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MOBILE
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> WIRED
                else -> OFFLINE
            }
        }
    }

    // The value is the lower-case word written into logLevel.
    enum class LogLevel(val value: String) {
        ERROR("error"),
        WARNING("warning"),
        INFO("info")
    }

    // The value string, not the enum name, is what is written into the event field, so
    // STARTED_PLAYER is sent as "started player".
    enum class EventName(val value: String) {
        STARTED_PLAYER("started player"),
        ENDED_PLAYER("ended player"),
        PLAYING("playing"),
        PAUSE("pause"),
        ENDED("ended"),
        SEEKING("seeking"),
        SEEKED("seeked"),
        QUALITY_CHANGED("quality changed"),
        BUFFER_STALLED("buffer stalled"),
        DROPPED_FRAMES("dropped frames"),
        ERROR("error"),
        WARNING("warning"),
        PLAYER_SPEED_CHANGED("player_speed_changed")
    }

    // The value is written into bitrateMode; it is the same as the constant's name.
    enum class BitrateMode(val value: String) {
        ABR("ABR"),
        CBR("CBR")
    }
}
