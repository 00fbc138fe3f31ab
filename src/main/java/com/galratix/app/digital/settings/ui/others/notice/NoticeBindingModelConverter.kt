/*
 * Maps a domain AppNotice to the view-side NoticeBindingModel, copying the title, date and message
 * unchanged.
 */
package com.galratix.app.digital.settings.ui.others.notice

import com.galratix.app.app_notice.domain.AppNotice

object NoticeBindingModelConverter {

    fun convertToBindingModel(notice: AppNotice): NoticeBindingModel {
        return NoticeBindingModel(
                title = notice.title,
                date = notice.date,
                message = notice.message
        )
    }

}
