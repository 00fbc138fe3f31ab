/*
 * Fills the fragment's two @Inject fields. injectMembers asks each Provider for a value at call
 * time and hands it to a static helper that writes the field directly, which works because those
 * fields are package-private rather than private. The auth service is set before the user secrets
 * service.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyBookMarkListFragmentImpl_MembersInjector implements MembersInjector<MonthlyBookMarkListFragmentImpl> {
  /**
   * Providers are held rather than resolved at construction, so each injectMembers call gets its
   * values when injection happens.
   */
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public MonthlyBookMarkListFragmentImpl_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  /**
   * Static factory with the same two providers as the constructor.
   */
  public static MembersInjector<MonthlyBookMarkListFragmentImpl> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyBookMarkListFragmentImpl_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(MonthlyBookMarkListFragmentImpl instance) {
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(MonthlyBookMarkListFragmentImpl instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(MonthlyBookMarkListFragmentImpl instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
