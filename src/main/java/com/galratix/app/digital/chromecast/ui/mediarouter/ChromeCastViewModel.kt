/*
 * Holds the one ChromeCastConnectionLiveData created at construction, so it survives configuration
 * changes along with the ViewModel.
 */
package com.galratix.app.digital.chromecast.ui.mediarouter

import android.app.Application
import androidx.lifecycle.ViewModel

internal class ChromeCastViewModel(
    val application: Application,
    factory: ChromeCastLiveDataFactory
) : ViewModel() {
    val chromeCastConnectionLiveData: ChromeCastConnectionLiveData = factory.create()
}
