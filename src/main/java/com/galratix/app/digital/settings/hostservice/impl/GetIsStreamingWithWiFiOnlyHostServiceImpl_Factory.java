/*
 * Creates GetIsStreamingWithWiFiOnlyHostServiceImpl objects for Dagger. It holds a Provider of
 * SettingPreferencesRepository. Every get() fetches a repository from it and hands it to
 * newInstance, which calls the one-argument constructor. create is the way to build a factory from
 * a provider, and newInstance takes a ready repository directly.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsStreamingWithWiFiOnlyHostServiceImpl_Factory implements Factory<GetIsStreamingWithWiFiOnlyHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public GetIsStreamingWithWiFiOnlyHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public GetIsStreamingWithWiFiOnlyHostServiceImpl get() {
    // Each call yields a distinct service object; the provider alone decides whether the same
    // repository is reused between calls.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static GetIsStreamingWithWiFiOnlyHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new GetIsStreamingWithWiFiOnlyHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static GetIsStreamingWithWiFiOnlyHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new GetIsStreamingWithWiFiOnlyHostServiceImpl(settingPreferencesRepository);
  }
}
