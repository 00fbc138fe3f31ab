/*
 * Produces UpdateIsStreamingWithWiFiOnlyHostServiceImpl objects for Dagger. The factory stores a
 * Provider of SettingPreferencesRepository. Each get() draws a repository from it and forwards it
 * to newInstance, which invokes the one-argument constructor. create is the entry point for
 * wrapping a provider, while newInstance builds a service from a repository already in hand.
 */
package com.galratix.app.digital.settings.hostservice.impl;

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateIsStreamingWithWiFiOnlyHostServiceImpl_Factory implements Factory<UpdateIsStreamingWithWiFiOnlyHostServiceImpl> {
  private final Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider;

  public UpdateIsStreamingWithWiFiOnlyHostServiceImpl_Factory(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    this.settingPreferencesRepositoryProvider = settingPreferencesRepositoryProvider;
  }

  @Override
  public UpdateIsStreamingWithWiFiOnlyHostServiceImpl get() {
    // A fresh service comes back from every call; only the provider's scoping decides whether
    // consecutive services share one repository.
    return newInstance(settingPreferencesRepositoryProvider.get());
  }

  public static UpdateIsStreamingWithWiFiOnlyHostServiceImpl_Factory create(
      Provider<SettingPreferencesRepository> settingPreferencesRepositoryProvider) {
    return new UpdateIsStreamingWithWiFiOnlyHostServiceImpl_Factory(settingPreferencesRepositoryProvider);
  }

  public static UpdateIsStreamingWithWiFiOnlyHostServiceImpl newInstance(
      SettingPreferencesRepository settingPreferencesRepository) {
    return new UpdateIsStreamingWithWiFiOnlyHostServiceImpl(settingPreferencesRepository);
  }
}
