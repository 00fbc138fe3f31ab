/*
 * Builds CSAMViewModel for ViewModelProvider from injected dependencies. Each create call makes a
 * new ErrorLiveData from the ErrorHandler, so every view model gets its own error stream.
 */
package com.galratix.app.vplayer.activity

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import javax.inject.Inject

class CSAMViewModelFactory @Inject constructor(
    private val application: Application,
    private val dmmAuthHostService: DMMAuthHostService,
    private val userSecretsHostService: UserSecretsHostService,
    private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, so callers must request CSAMViewModel, because the result is cast
     * to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CSAMViewModel(
            application,
            dmmAuthHostService,
            userSecretsHostService,
            ErrorLiveDataFactory(errorHandler).create()
        ) as T
    }
}
