/*
 * Update notice read from Firestore under snake_case field names.
 */
package com.galratix.app.updatenotify.infra

import com.google.firebase.firestore.PropertyName
import java.io.Serializable

/**
 * Every property has a default so Firestore can build it through a no-arg constructor.
 * Serializable lets the whole notice be passed as one serialized value.
 */
data class UpdateNotifyDto(
    @PropertyName("version")
    val version: String = "",
    @PropertyName("version_code")
    @get:PropertyName("version_code")
    val versionCode: Int = 0,
    @get:PropertyName("force_update_version")
    @set:PropertyName("force_update_version")
    var forceUpdateVersion: String = "",
    @PropertyName("title")
    val title: String = "",
    @PropertyName("message")
    val message: String = "",
    @PropertyName("url")
    val url: String = ""
) : Serializable
