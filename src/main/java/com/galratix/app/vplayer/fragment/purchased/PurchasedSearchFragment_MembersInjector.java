/*
 * Fills the two injectable fields of a PurchasedSearchFragment. injectMembers pulls one instance
 * from each provider and assigns it through the static helpers, first the auth host service and
 * then the user secrets host service. The helpers write the fragment's fields directly, so those
 * fields must stay visible from this package.
 */
package com.galratix.app.vplayer.fragment.purchased;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasedSearchFragment_MembersInjector implements MembersInjector<PurchasedSearchFragment> {
  // Queried again on every injectMembers call, so whether a fragment gets a shared or a fresh
  // service depends on how the provider is scoped.
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public PurchasedSearchFragment_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  // Static entry point that wraps the two providers in a new injector.
  public static MembersInjector<PurchasedSearchFragment> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new PurchasedSearchFragment_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(PurchasedSearchFragment instance) {
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  // Static so that a caller holding an already obtained service can set the field without going
  // through a provider.
  public static void injectDmmAuthHostService(PurchasedSearchFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(PurchasedSearchFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }

}
