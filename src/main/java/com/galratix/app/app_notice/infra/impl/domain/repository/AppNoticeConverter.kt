/*
 * Maps the Firestore record to the domain notice, copying title and date and turning each literal
 * backslash-n pair in the message into a line break, so stored "a\nb" shows as two lines.
 */
package com.galratix.app.app_notice.infra.impl.domain.repository

import com.galratix.app.app_notice.domain.AppNotice
import com.galratix.app.app_notice.infra.AppNoticeDto

object AppNoticeConverter {

    fun convert(appNoticeDto: AppNoticeDto): AppNotice {
        return AppNotice(
            appNoticeDto.title,
            appNoticeDto.date,
            appNoticeDto.message.replace("\\n", "\n")
        )
    }
}
