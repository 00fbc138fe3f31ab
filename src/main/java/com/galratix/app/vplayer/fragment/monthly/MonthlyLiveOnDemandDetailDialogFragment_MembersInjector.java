/*
 * Fills the injectable field of MonthlyLiveOnDemandDetailDialogFragment with a
 * UserSecretsHostService obtained from a Provider. injectMembers asks the provider for an instance
 * each time it runs and writes it straight into the package-visible field. The fragment reads that
 * field while building its stream rows.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyLiveOnDemandDetailDialogFragment_MembersInjector implements MembersInjector<MonthlyLiveOnDemandDetailDialogFragment> {
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public MonthlyLiveOnDemandDetailDialogFragment_MembersInjector(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<MonthlyLiveOnDemandDetailDialogFragment> create(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyLiveOnDemandDetailDialogFragment_MembersInjector(userSecretsHostServiceProvider);}

  @Override
  public void injectMembers(MonthlyLiveOnDemandDetailDialogFragment instance) {
    // The provider decides whether each call returns a new or a shared service.
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Assigns the field directly, which is why the field is package-visible and not private.
   */
  public static void injectUserSecretsHostService(MonthlyLiveOnDemandDetailDialogFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
