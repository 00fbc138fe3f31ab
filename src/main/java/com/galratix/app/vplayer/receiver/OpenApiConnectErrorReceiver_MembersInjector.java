/*
 * Injects the DMMAuthHostService dependency into an OpenApiConnectErrorReceiver. On each call,
 * injectMembers asks the provider for an instance and hands it to the static helper. The helper
 * writes the receiver's mDmmAuthHostService field directly, so that field must be accessible from
 * this package.
 */
package com.galratix.app.vplayer.receiver;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenApiConnectErrorReceiver_MembersInjector implements MembersInjector<OpenApiConnectErrorReceiver> {
  private final Provider<DMMAuthHostService> mDmmAuthHostServiceProvider;

  public OpenApiConnectErrorReceiver_MembersInjector(
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider) {
    this.mDmmAuthHostServiceProvider = mDmmAuthHostServiceProvider;
  }

  public static MembersInjector<OpenApiConnectErrorReceiver> create(
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider) {
    return new OpenApiConnectErrorReceiver_MembersInjector(mDmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(OpenApiConnectErrorReceiver instance) {
    // Calls get on every injection; whether that yields a new or shared instance depends on the
    // provider's binding.
    injectMDmmAuthHostService(instance, mDmmAuthHostServiceProvider.get());
  }

  public static void injectMDmmAuthHostService(OpenApiConnectErrorReceiver instance,
      DMMAuthHostService mDmmAuthHostService) {
    instance.mDmmAuthHostService = mDmmAuthHostService;
  }
}
