/*
 * Fills the fragment's two @Inject service fields from Dagger providers. injectMembers calls get
 * on each provider and passes the results to the static helpers, which write straight into the
 * package-private fields of StoreMonthlyLabelList. The fragment's onAttach triggers this through
 * AndroidSupportInjection, before the base class lifecycle runs.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyLabelList_MembersInjector implements MembersInjector<StoreMonthlyLabelList> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyLabelList_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyLabelList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyLabelList_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyLabelList instance) {
    // get is called on every injection, so whether each fragment receives the same service
    // instance depends on how the provider's binding is scoped.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(StoreMonthlyLabelList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreMonthlyLabelList instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
