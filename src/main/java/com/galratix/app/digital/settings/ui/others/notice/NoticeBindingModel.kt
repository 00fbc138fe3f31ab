/*
 * Holds the three text values that the notice screen's layout binds to.
 */
package com.galratix.app.digital.settings.ui.others.notice

data class NoticeBindingModel(
    val title: String,
    val date: String,
    val message: String
)
