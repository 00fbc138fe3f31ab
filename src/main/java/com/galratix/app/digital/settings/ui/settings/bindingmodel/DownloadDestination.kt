/*
 * Lists the two download storage targets, each with a numeric id and a display title.
 */
package com.galratix.app.digital.settings.ui.settings.bindingmodel

enum class DownloadDestination(val id: Int, val title: String) {
    INTERNAL(id = 0, title = "内部ストレージ"),
    SD(id = 1, title = "外部SD")
}
