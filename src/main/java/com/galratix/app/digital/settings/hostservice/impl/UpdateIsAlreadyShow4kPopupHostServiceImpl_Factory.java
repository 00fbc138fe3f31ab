/*
 * Builds UpdateIsAlreadyShow4kPopupHostServiceImpl objects for Dagger. A single Provider of
 * SettingPreferencesRepository is held. get() pulls a repository from it and passes it on to
 * newInstance, which calls the one-argument constructor. create wraps a provider in a new factory,
 * and newInstance covers callers that supply the repository themselves.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateIsAlreadyShow4kPopupHostServiceImpl_Factory implements Factory<UpdateIsAlreadyShow4kPopupHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public UpdateIsAlreadyShow4kPopupHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public UpdateIsAlreadyShow4kPopupHostServiceImpl get() {
    // Every get() returns a new service; any sharing of the underlying repository comes only from
    // how the provider was scoped.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static UpdateIsAlreadyShow4kPopupHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new UpdateIsAlreadyShow4kPopupHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static UpdateIsAlreadyShow4kPopupHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new UpdateIsAlreadyShow4kPopupHostServiceImpl(settingPreferencesRepository);
  }
}
