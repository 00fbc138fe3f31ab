/*
 * Creates its NoticeLiveData once, so it lives as long as the ViewModel.
 */
package com.galratix.app.digital.settings.ui.others.notice

import androidx.lifecycle.ViewModel

class NoticeViewModel(noticeLiveDataFactory: NoticeLiveDataFactory) : ViewModel() {

    val noticeLiveData = noticeLiveDataFactory.create()

}
