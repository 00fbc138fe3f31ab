/*
 * Fills two host-service fields on PurchasedListFragment from Providers. The constructor and the
 * static create method both just store the providers. injectMembers calls each provider's get in
 * turn and passes the results to static setters, which can also be called alone for a single
 * field.
 */
package com.galratix.app.vplayer.fragment.purchased;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedListFragment_MembersInjector implements MembersInjector<PurchasedListFragment> {
  /**
   * Supplies the value written to dmmAuthHostService on each injection.
   */
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  /**
   * Supplies the value written to userSecretsHostService on each injection.
   */
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public PurchasedListFragment_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<PurchasedListFragment> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new PurchasedListFragment_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(PurchasedListFragment instance) {
    // The auth host service is set first and the user secrets service second. Each provider is
    // read once per injectMembers call.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(PurchasedListFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    // Assigns straight to the field, so the field must stay visible to this package.
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(PurchasedListFragment instance,
      UserSecretsHostService userSecretsHostService) {
    // Same direct assignment for the second field; no value is checked here.
    instance.userSecretsHostService = userSecretsHostService;
  }
}
