/*
 * Builds SettingPreferencesRepositoryImpl objects for Dagger from a held Application provider. The
 * provider is only asked for the Application when get() runs, and newInstance lets callers skip
 * the provider when they already hold an Application.
 */
package com.galratix.app.digital.settings.infra.impl.domain.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPreferencesRepositoryImpl_Factory implements Factory<SettingPreferencesRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  public SettingPreferencesRepositoryImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingPreferencesRepositoryImpl get() {
    // Each call constructs a new repository. This class keeps no instance, so any sharing must
    // come from whatever wraps this factory.
    return newInstance(applicationProvider.get());
  }

  public static SettingPreferencesRepositoryImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new SettingPreferencesRepositoryImpl_Factory(applicationProvider);
  }

  public static SettingPreferencesRepositoryImpl newInstance(Application application) {
    return new SettingPreferencesRepositoryImpl(application);
  }
}
