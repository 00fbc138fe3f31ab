/*
 * Builds NavigationViewModel instances for ViewModelProvider; the nested Provider receives the
 * dependencies by injection and passes them to a new factory, and create wraps the error handler
 * in a fresh ErrorLiveData for each view model.
 */
package com.galratix.app.vplayer.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import com.galratix.app.vplayer.repository.NavigationRepository
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class NavigationViewModelFactory(
    private val application: Application,
    private val navigationRepository: NavigationRepository,
    private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: the result is always a NavigationViewModel cast to T, so callers
     * must request that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NavigationViewModel(
            application,
            navigationRepository,
            ErrorLiveDataFactory(errorHandler).create()
        ) as T
    }

    class Provider @Inject constructor(
        private val application: Application,
        private val navigationRepository: NavigationRepository,
        private val errorHandler: ErrorHandler
    ) {
        fun provide(): NavigationViewModelFactory {
            return NavigationViewModelFactory(
                application,
                navigationRepository,
                errorHandler
            )
        }
    }
}
