/*
 * Injects a UserSecretsHostService into MonthlyDetailDialogFragment by writing its field directly.
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectUserSecretsHostService, which can also be called alone with an existing instance.
 */
package com.galratix.app.vplayer.fragment;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyDetailDialogFragment_MembersInjector
    implements MembersInjector<MonthlyDetailDialogFragment> {
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public MonthlyDetailDialogFragment_MembersInjector(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<MonthlyDetailDialogFragment> create(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyDetailDialogFragment_MembersInjector(userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(MonthlyDetailDialogFragment instance) {
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectUserSecretsHostService(
      MonthlyDetailDialogFragment instance, UserSecretsHostService userSecretsHostService) {
    // Direct assignment requires the fragment's field to be visible from this package.
    instance.userSecretsHostService = userSecretsHostService;
  }
}
