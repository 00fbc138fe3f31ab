/*
 * Fills the two host-service fields of a StoreMonthlyRankingList from the providers it holds.
 * create builds an injector around the providers. injectMembers then reads each provider once and
 * passes the value to a static inject method, which assigns the field on the instance directly.
 * Because of that direct assignment, the target fields must stay visible to this package and
 * cannot be private.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyRankingList_MembersInjector implements MembersInjector<StoreMonthlyRankingList> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyRankingList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyRankingList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyRankingList_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyRankingList instance) {
    // get() runs on every call, so each injected fragment sees whatever its provider yields at
    // that moment. Whether that is a shared or a new service depends on the binding's scope, not
    // on this class.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Kept static so a caller that already holds a resolved service can set the field without
   * building an injector.
   */
  public static void injectDmmAuthHostService(StoreMonthlyRankingList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreMonthlyRankingList instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
