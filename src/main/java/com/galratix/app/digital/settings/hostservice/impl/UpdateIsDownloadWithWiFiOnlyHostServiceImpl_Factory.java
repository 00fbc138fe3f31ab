/*
 * Provides UpdateIsDownloadWithWiFiOnlyHostServiceImpl instances through Dagger's Factory. The
 * held Provider of SettingPreferencesRepository is asked for a repository on each get(), and that
 * repository is passed to newInstance, which runs the single-argument constructor. create builds a
 * factory from a provider, and newInstance takes a repository directly.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateIsDownloadWithWiFiOnlyHostServiceImpl_Factory implements Factory<UpdateIsDownloadWithWiFiOnlyHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public UpdateIsDownloadWithWiFiOnlyHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public UpdateIsDownloadWithWiFiOnlyHostServiceImpl get() {
    // The factory keeps no built service, so each call constructs a new one around the repository
    // that the provider returns at that moment.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static UpdateIsDownloadWithWiFiOnlyHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new UpdateIsDownloadWithWiFiOnlyHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static UpdateIsDownloadWithWiFiOnlyHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new UpdateIsDownloadWithWiFiOnlyHostServiceImpl(settingPreferencesRepository);
  }
}
