/*
 * Builds FaqViewModel from injected auth and error-handling dependencies, and the injectable
 * Provider gives FaqFragment a new factory on each call to provide().
 */
package com.galratix.app.digital.settings.ui.others.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import javax.inject.Inject

class FaqViewModelFactory(
    private val dmmAuthHostService: DMMAuthHostService,
    private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FaqViewModel(
            dmmAuthHostService = dmmAuthHostService,
            errorLiveData = ErrorLiveDataFactory(errorHandler).create()
        ) as T
    }

    /**
     * Injected into FaqFragment so that the fragment does not have to construct the factory's
     * dependencies itself.
     */
    class Provider @Inject constructor(
        private val dmmAuthHostService: DMMAuthHostService,
        private val errorHandler: ErrorHandler
    ) {

        fun provide(): FaqViewModelFactory {
            return FaqViewModelFactory(dmmAuthHostService, errorHandler)
        }
    }
}
