/*
 * Supplies UserIdTrackerImpl objects to the injection graph, each built around the Application
 * that the stored provider returns.
 */
package com.galratix.app.digital.analytics.infra.domain.impl;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIdTrackerImpl_Factory implements Factory<UserIdTrackerImpl> {
  private final Provider<Application> applicationProvider;

  public UserIdTrackerImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserIdTrackerImpl get() {
    // The provider is queried here rather than in the constructor or create, so obtaining the
    // Application is deferred until a tracker is actually requested.
    return newInstance(applicationProvider.get());
  }

  public static UserIdTrackerImpl_Factory create(Provider<Application> applicationProvider) {
    return new UserIdTrackerImpl_Factory(applicationProvider);
  }

  public static UserIdTrackerImpl newInstance(Application application) {
    return new UserIdTrackerImpl(application);
  }
}
