/*
 * Sets the two injectable fields of a FreeVideoDetailFragment. The injector keeps a Provider for
 * each of the two host services. injectMembers takes a value from each provider in turn and routes
 * it through the matching static setter, which writes the fragment field directly.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeVideoDetailFragment_MembersInjector implements MembersInjector<FreeVideoDetailFragment> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public FreeVideoDetailFragment_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<FreeVideoDetailFragment> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new FreeVideoDetailFragment_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(FreeVideoDetailFragment instance) {
    // Each get happens during this call, not at construction. Injecting the same fragment twice
    // therefore asks the providers again and overwrites both fields.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * This is exposed statically so code holding a ready DMMAuthHostService can assign it without a
   * provider. The assignment needs the field to be visible from this package.
   */
  public static void injectDmmAuthHostService(FreeVideoDetailFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(FreeVideoDetailFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
