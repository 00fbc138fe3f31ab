/*
 * Backs the user-secrets host service by handing each call straight to the injected
 * UserSecretsRepository, with no caching or validation in between.
 */
package com.galratix.app.digital.auth.hostservice.impl

import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.auth.domain.repository.UserSecretsRepository
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService

import javax.inject.Inject

class UserSecretsHostServiceImpl @Inject constructor(
    private val userSecretsRepository: UserSecretsRepository
) : UserSecretsHostService {
    override fun fetchUserSecrets(): UserSecrets = userSecretsRepository.fetchUserSecrets()

    override fun getViewLimitStatus(): Int = userSecretsRepository.getViewLimitStatus()

    /**
     * The value goes through without a range check here, so any limits on it are left to the
     * repository.
     */
    override fun setViewLimitStatus(viewLimitStatus: Int) {
        userSecretsRepository.setViewLimitStatus(viewLimitStatus)
    }
}
