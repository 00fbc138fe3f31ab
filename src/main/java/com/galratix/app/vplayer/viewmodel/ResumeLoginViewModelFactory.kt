/*
 * Lets ViewModelProvider create ResumeLoginViewModel with an injected auth host service; the
 * nested Provider is built by injection and returns a new factory on each provide call.
 */
package com.galratix.app.vplayer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ResumeLoginViewModelFactory(
    private val dmmAuthHostService: DMMAuthHostService
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this factory must only be asked for ResumeLoginViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResumeLoginViewModel(dmmAuthHostService) as T
    }

    class Provider @Inject constructor(
        private val dmmAuthHostService: DMMAuthHostService
    ) {
        fun provide(): ResumeLoginViewModelFactory {
            return ResumeLoginViewModelFactory(dmmAuthHostService)
        }
    }
}
