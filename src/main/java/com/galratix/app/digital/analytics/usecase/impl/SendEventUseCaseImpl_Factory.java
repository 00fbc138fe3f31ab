/*
 * Constructs SendEventUseCaseImpl objects for injection, wiring each one to the EventTracker
 * returned by a provider.
 */
package com.galratix.app.digital.analytics.usecase.impl;

import com.galratix.app.digital.analytics.domain.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEventUseCaseImpl_Factory implements Factory<SendEventUseCaseImpl> {
  private final Provider<EventTracker> trackerProvider;

  public SendEventUseCaseImpl_Factory(Provider<EventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SendEventUseCaseImpl get() {
    // The tracker is taken from the provider per call; if that provider builds anew each time, as
    // the tracker factories do, every use case gets its own tracker.
    return newInstance(trackerProvider.get());
  }

  public static SendEventUseCaseImpl_Factory create(Provider<EventTracker> trackerProvider) {
    return new SendEventUseCaseImpl_Factory(trackerProvider);
  }

  public static SendEventUseCaseImpl newInstance(EventTracker tracker) {
    return new SendEventUseCaseImpl(tracker);
  }
}
