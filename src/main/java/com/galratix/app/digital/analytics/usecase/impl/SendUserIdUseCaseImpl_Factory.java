/*
 * Creates SendUserIdUseCaseImpl objects for injection, each wrapping the UserIdTracker handed out
 * by a provider.
 */
package com.galratix.app.digital.analytics.usecase.impl;

import com.galratix.app.digital.analytics.domain.UserIdTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendUserIdUseCaseImpl_Factory implements Factory<SendUserIdUseCaseImpl> {
  private final Provider<UserIdTracker> trackerProvider;

  public SendUserIdUseCaseImpl_Factory(Provider<UserIdTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SendUserIdUseCaseImpl get() {
    // The provider is consulted only here, never in create or the constructor, so obtaining a
    // tracker waits until a use case is requested.
    return newInstance(trackerProvider.get());
  }

  public static SendUserIdUseCaseImpl_Factory create(Provider<UserIdTracker> trackerProvider) {
    return new SendUserIdUseCaseImpl_Factory(trackerProvider);
  }

  public static SendUserIdUseCaseImpl newInstance(UserIdTracker tracker) {
    return new SendUserIdUseCaseImpl(tracker);
  }
}
