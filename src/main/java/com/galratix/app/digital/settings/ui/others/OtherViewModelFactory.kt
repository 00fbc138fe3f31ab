/*
 * Builds OtherViewModel instances for ViewModelProvider. The injectable Provider holds the
 * dependencies and hands out a factory carrying them. Each create call wraps errorHandler in a new
 * ErrorLiveData, so every view model it builds gets its own error stream.
 */
package com.galratix.app.digital.settings.ui.others

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import javax.inject.Inject

class OtherViewModelFactory(
    private val application: Application,
    private val fetchAppUpdateDataService: FetchAppUpdateDataService,
    private val dmmAuthHostService: DMMAuthHostService,
    private val errorHandler: ErrorHandler,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so the result is always an OtherViewModel cast to T. Asking for any
     * other class fails at the cast or where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OtherViewModel(
            application,
            fetchAppUpdateDataService,
            dmmAuthHostService,
            ErrorLiveDataFactory(errorHandler).create()
        ) as T
    }

    /**
     * Dependency injection builds this Provider, and each call to provide returns a new factory
     * that shares the same injected dependencies.
     */
    class Provider @Inject constructor(
        private val application: Application,
        private val fetchAppUpdateDataService: FetchAppUpdateDataService,
        private val dmmAuthHostService: DMMAuthHostService,
        private val errorHandler: ErrorHandler,
    ) {
        fun provide(): OtherViewModelFactory {
            return OtherViewModelFactory(
                application,
                fetchAppUpdateDataService,
                dmmAuthHostService,
                errorHandler
            )
        }
    }
}
