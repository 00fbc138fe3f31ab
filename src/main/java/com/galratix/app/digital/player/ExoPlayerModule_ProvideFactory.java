/*
 * Supplies an OrientationPreferenceEntity to the dependency graph by passing the Application from
 * its provider to ExoPlayerModule.provide.
 */
package com.galratix.app.digital.player;

import android.app.Application;

import com.galratix.app.digital.player.infra.preferences.OrientationPreferenceEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideFactory implements Factory<OrientationPreferenceEntity> {
  private final ExoPlayerModule module;

  private final Provider<Application> applicationProvider;

  public ExoPlayerModule_ProvideFactory(ExoPlayerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrientationPreferenceEntity get() {
    // On every call it resolves the Application again and calls the module again; this class
    // caches nothing.
    return provide(module, applicationProvider.get());
  }

  public static ExoPlayerModule_ProvideFactory create(ExoPlayerModule module,
      Provider<Application> applicationProvider) {
    return new ExoPlayerModule_ProvideFactory(module, applicationProvider);
  }

  public static OrientationPreferenceEntity provide(ExoPlayerModule instance,
      Application application) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provide(application));
  }
}
