/*
 * Builds LoginViewModel from Dagger-supplied services. Each create call makes a fresh
 * purchased-content clearing use case and fresh error live data, so view models share no such
 * state.
 */
package com.galratix.app.vplayer.activity

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import com.galratix.app.vplayer.usecase.ClearPurchasedContentUsecaseImpl
import javax.inject.Inject

class LoginViewModelFactory
@Inject
constructor(
        private val application: Application,
        private val dmmAuthHostService: DMMAuthHostService,
        private val userSecretsHostService: UserSecretsHostService,
        private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {

    // modelClass is ignored, so request only LoginViewModel; any other type fails with a
    // ClassCastException where the result is used.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(
                application,
                dmmAuthHostService,
                userSecretsHostService,
                ClearPurchasedContentUsecaseImpl(application, userSecretsHostService),
                ErrorLiveDataFactory(errorHandler).create()
        ) as T
    }
}
