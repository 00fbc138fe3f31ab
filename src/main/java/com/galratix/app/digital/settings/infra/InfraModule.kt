/*
 * Tells Dagger to supply SettingPreferencesRepositoryImpl wherever SettingPreferencesRepository is
 * injected. That implementation is built through its own @Inject constructor, which takes the
 * Application.
 */
package com.galratix.app.digital.settings.infra

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.infra.impl.domain.repository.SettingPreferencesRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class InfraModule {
    @Binds
    abstract fun provideSettingPreferencesRepository(impl: SettingPreferencesRepositoryImpl): SettingPreferencesRepository
}
