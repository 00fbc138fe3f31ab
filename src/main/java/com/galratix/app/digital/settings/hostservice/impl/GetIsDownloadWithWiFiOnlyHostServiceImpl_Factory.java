/*
 * Makes GetIsDownloadWithWiFiOnlyHostServiceImpl objects on demand for Dagger. The stored Provider
 * of SettingPreferencesRepository is queried once per get(), and the repository it returns goes to
 * newInstance, which invokes the single-argument constructor. create wraps a provider in a
 * factory, and newInstance lets callers skip the provider entirely.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsDownloadWithWiFiOnlyHostServiceImpl_Factory implements Factory<GetIsDownloadWithWiFiOnlyHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public GetIsDownloadWithWiFiOnlyHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public GetIsDownloadWithWiFiOnlyHostServiceImpl get() {
    // No caching happens at this level: each call constructs a new service around whatever
    // repository the provider yields.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static GetIsDownloadWithWiFiOnlyHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new GetIsDownloadWithWiFiOnlyHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static GetIsDownloadWithWiFiOnlyHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new GetIsDownloadWithWiFiOnlyHostServiceImpl(settingPreferencesRepository);
  }
}
