/*
 * Produces GetIsAlreadyShow4kPopupHostServiceImpl instances for Dagger. The factory keeps one
 * Provider of SettingPreferencesRepository. Each get() asks that provider for a repository and
 * forwards it to newInstance, which runs the one-argument constructor. create builds a factory
 * around a provider, while newInstance serves callers that already hold a repository.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsAlreadyShow4kPopupHostServiceImpl_Factory implements Factory<GetIsAlreadyShow4kPopupHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public GetIsAlreadyShow4kPopupHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public GetIsAlreadyShow4kPopupHostServiceImpl get() {
    // The service is never cached here, so every get() returns a fresh object; any sharing of the
    // repository comes from the provider.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static GetIsAlreadyShow4kPopupHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new GetIsAlreadyShow4kPopupHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static GetIsAlreadyShow4kPopupHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new GetIsAlreadyShow4kPopupHostServiceImpl(settingPreferencesRepository);
  }
}
