/*
 * Fills the two @Inject fields of StoreMonthlyMakerList from providers. Each injectMembers call
 * takes a new value from each provider and assigns it to the fragment in a fixed order. The static
 * inject methods can assign the fields directly because the fields are package-private and this
 * class is in the same package.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyMakerList_MembersInjector implements MembersInjector<StoreMonthlyMakerList> {
  /**
   * Providers are held rather than values, so each injection asks them again for an instance.
   */
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyMakerList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyMakerList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    // The factory method only wraps the two providers in a new injector.
    return new StoreMonthlyMakerList_MembersInjector(
        dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyMakerList instance) {
    // The authentication service is assigned first, then the user secrets service.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(
      StoreMonthlyMakerList instance, DMMAuthHostService dmmAuthHostService) {
    // This direct assignment relies on the field having no access modifier, so renaming it or
    // making it private would break this code.
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(
      StoreMonthlyMakerList instance, UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
