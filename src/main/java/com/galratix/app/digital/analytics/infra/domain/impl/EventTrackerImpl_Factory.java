/*
 * Builds EventTrackerImpl objects for dependency injection, each one constructed from the
 * Application that a provider supplies.
 */
package com.galratix.app.digital.analytics.infra.domain.impl;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTrackerImpl_Factory implements Factory<EventTrackerImpl> {
  private final Provider<Application> applicationProvider;

  public EventTrackerImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventTrackerImpl get() {
    // The provider is asked for the Application on every call and a new tracker is constructed, so
    // this factory caches nothing.
    return newInstance(applicationProvider.get());
  }

  public static EventTrackerImpl_Factory create(Provider<Application> applicationProvider) {
    return new EventTrackerImpl_Factory(applicationProvider);
  }

  public static EventTrackerImpl newInstance(Application application) {
    return new EventTrackerImpl(application);
  }
}
