/*
 * Creates ScreenTrackerImpl objects for injection, passing in the Application obtained from a
 * provider.
 */
package com.galratix.app.digital.analytics.infra.domain.impl;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenTrackerImpl_Factory implements Factory<ScreenTrackerImpl> {
  private final Provider<Application> applicationProvider;

  public ScreenTrackerImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScreenTrackerImpl get() {
    // Each call yields a separate tracker, so any reuse of one instance has to come from whatever
    // supplies or wraps this factory.
    return newInstance(applicationProvider.get());
  }

  public static ScreenTrackerImpl_Factory create(Provider<Application> applicationProvider) {
    return new ScreenTrackerImpl_Factory(applicationProvider);
  }

  /**
   * Direct construction path for callers that already hold the Application.
   */
  public static ScreenTrackerImpl newInstance(Application application) {
    return new ScreenTrackerImpl(application);
  }
}
