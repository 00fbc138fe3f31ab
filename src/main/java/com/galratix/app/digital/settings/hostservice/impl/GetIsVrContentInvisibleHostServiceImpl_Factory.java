/*
 * Constructs GetIsVrContentInvisibleHostServiceImpl objects for Dagger's Factory interface. get()
 * obtains a SettingPreferencesRepository from the held provider and passes it to newInstance,
 * which calls the one-argument constructor. create produces a factory bound to a given provider,
 * and newInstance builds a service from a repository the caller already owns.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsVrContentInvisibleHostServiceImpl_Factory implements Factory<GetIsVrContentInvisibleHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public GetIsVrContentInvisibleHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public GetIsVrContentInvisibleHostServiceImpl get() {
    // Nothing is stored between calls, so repeated get() calls return different services whose
    // repository depends on the provider's scoping.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static GetIsVrContentInvisibleHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new GetIsVrContentInvisibleHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static GetIsVrContentInvisibleHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new GetIsVrContentInvisibleHostServiceImpl(settingPreferencesRepository);
  }
}
