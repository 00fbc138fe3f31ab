/*
 * Sets the two @Inject fields of StoreMonthlyDreamChannel from providers. The providers are
 * captured once, either by the constructor or through create. Each injectMembers call then asks
 * every provider for a value, which may be a new instance or a shared one depending on how the
 * component binds it. The static helpers write the fields directly, which works because the fields
 * are package-private and this class is in the same package.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyDreamChannel_MembersInjector implements MembersInjector<StoreMonthlyDreamChannel> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyDreamChannel_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyDreamChannel> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyDreamChannel_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyDreamChannel instance) {
    // The auth service is assigned before the user secrets service; the fragment reads both only
    // after inject returns in onAttach.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Can be called on its own to set just this field, without a MembersInjector instance.
   */
  public static void injectDmmAuthHostService(StoreMonthlyDreamChannel instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreMonthlyDreamChannel instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
