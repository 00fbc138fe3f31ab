/*
 * Produces SendScreenNameUseCaseImpl objects for injection by handing each one the ScreenTracker
 * that a provider supplies.
 */
package com.galratix.app.digital.analytics.usecase.impl;

import com.galratix.app.digital.analytics.domain.ScreenTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendScreenNameUseCaseImpl_Factory implements Factory<SendScreenNameUseCaseImpl> {
  private final Provider<ScreenTracker> screenTrackerProvider;

  public SendScreenNameUseCaseImpl_Factory(Provider<ScreenTracker> screenTrackerProvider) {
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public SendScreenNameUseCaseImpl get() {
    // The tracker is fetched on every call, so each use case receives whatever instance the
    // provider returns at that moment.
    return newInstance(screenTrackerProvider.get());
  }

  public static SendScreenNameUseCaseImpl_Factory create(
      Provider<ScreenTracker> screenTrackerProvider) {
    return new SendScreenNameUseCaseImpl_Factory(screenTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold a tracker.
   */
  public static SendScreenNameUseCaseImpl newInstance(ScreenTracker tracker) {
    return new SendScreenNameUseCaseImpl(tracker);
  }
}
