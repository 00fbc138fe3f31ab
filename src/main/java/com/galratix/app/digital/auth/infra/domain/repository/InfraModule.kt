/*
 * Internal Dagger module that binds UserSecretsRepository to UserSecretsRepositoryImpl, which is
 * the repository the user-secrets host service receives by injection.
 */
package com.galratix.app.digital.auth.infra.domain.repository

import com.galratix.app.digital.auth.domain.repository.UserSecretsRepository

import dagger.Binds
import dagger.Module

@Module
internal abstract class InfraModule {
    @Binds
    abstract fun provideUserSecretsRepository(impl: UserSecretsRepositoryImpl): UserSecretsRepository
}
