/*
 * Supplies GetIsAdultContentInvisibleHostServiceImpl objects through Dagger's Factory interface.
 * Each get() pulls a SettingPreferencesRepository from the stored provider and hands it to
 * newInstance, which calls the one-argument constructor. create wraps a provider in a new factory,
 * and newInstance can also be called directly when a repository is already at hand.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsAdultContentInvisibleHostServiceImpl_Factory implements Factory<GetIsAdultContentInvisibleHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public GetIsAdultContentInvisibleHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public GetIsAdultContentInvisibleHostServiceImpl get() {
    // A new service is built on every call; whether the repository is shared depends only on the
    // provider given.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static GetIsAdultContentInvisibleHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new GetIsAdultContentInvisibleHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static GetIsAdultContentInvisibleHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new GetIsAdultContentInvisibleHostServiceImpl(settingPreferencesRepository);
  }
}
