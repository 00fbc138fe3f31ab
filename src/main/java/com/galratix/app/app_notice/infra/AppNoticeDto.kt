/*
 * Firestore record for the notice document; the empty-string defaults give Kotlin the no-argument
 * constructor that Firestore object mapping needs.
 */
package com.galratix.app.app_notice.infra

import com.google.firebase.firestore.PropertyName
import java.io.Serializable

data class AppNoticeDto(
    @field:PropertyName("title") val title: String = "",
    @field:PropertyName("date") val date: String = "",
    @field:PropertyName("message") val message: String = ""
) : Serializable
