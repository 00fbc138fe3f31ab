/*
 * Supplies UpdateIsAdultContentInvisibleHostServiceImpl instances for Dagger. The factory holds a
 * Provider of SettingPreferencesRepository. On each get() it takes one repository from that
 * provider and hands it to newInstance, which constructs the service with that single argument.
 * create wraps a provider in a factory, and newInstance is usable directly with an existing
 * repository.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateIsAdultContentInvisibleHostServiceImpl_Factory implements Factory<UpdateIsAdultContentInvisibleHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public UpdateIsAdultContentInvisibleHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public UpdateIsAdultContentInvisibleHostServiceImpl get() {
    // The repository is fetched anew on every call and a new service is built each time; the
    // factory itself keeps no instance.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static UpdateIsAdultContentInvisibleHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new UpdateIsAdultContentInvisibleHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static UpdateIsAdultContentInvisibleHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new UpdateIsAdultContentInvisibleHostServiceImpl(settingPreferencesRepository);
  }
}
