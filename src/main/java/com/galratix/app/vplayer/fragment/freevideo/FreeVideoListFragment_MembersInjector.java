/*
 * Gives a FreeVideoListFragment its one injected dependency. The injector stores a Provider for
 * the user secrets host service. injectMembers asks that provider for a value and assigns it to
 * the fragment's field through the static setter.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeVideoListFragment_MembersInjector implements MembersInjector<FreeVideoListFragment> {
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public FreeVideoListFragment_MembersInjector(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<FreeVideoListFragment> create(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new FreeVideoListFragment_MembersInjector(userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(FreeVideoListFragment instance) {
    // The provider is queried on each call, so the fragment receives whatever instance the
    // provider returns at that moment.
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectUserSecretsHostService(FreeVideoListFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
