/*
 * Domain value for one notice: title, date and message, all plain strings.
 */
package com.galratix.app.app_notice.domain

data class AppNotice(
    val title: String,
    val date: String,
    val message: String
)
