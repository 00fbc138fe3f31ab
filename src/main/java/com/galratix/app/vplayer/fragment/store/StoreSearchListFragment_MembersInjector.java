/*
 * Supplies StoreSearchListFragment with its auth and user-secrets host services. The injector
 * stores the providers given to its constructor or to create. On injectMembers it calls each
 * provider and routes the result through a static setter that assigns the fragment's field. These
 * direct field writes require the fields to be accessible within this package.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSearchListFragment_MembersInjector implements MembersInjector<StoreSearchListFragment> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreSearchListFragment_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreSearchListFragment> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreSearchListFragment_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreSearchListFragment instance) {
    // Both providers are queried on every injection, first auth and then user secrets. Reuse of a
    // service across fragments comes from the providers' scope.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(StoreSearchListFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  /**
   * Static, so code holding an already built service can assign it without constructing an
   * injector.
   */
  public static void injectUserSecretsHostService(StoreSearchListFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
