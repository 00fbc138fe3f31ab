/*
 * Sets the one injected field of AcquireRightsL8Activity by pulling a UserSecretsHostService from
 * its provider whenever injectMembers runs.
 */
package com.galratix.app.digital.player.ui.download;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcquireRightsL8Activity_MembersInjector implements
    MembersInjector<AcquireRightsL8Activity> {

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public AcquireRightsL8Activity_MembersInjector(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<AcquireRightsL8Activity> create(
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new AcquireRightsL8Activity_MembersInjector(userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(AcquireRightsL8Activity instance) {
    // The provider is queried on every injection, and whether it returns a new or a shared
    // instance depends on how the binding is scoped.
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay visible to this class in the same package.
   */
  public static void injectUserSecretsHostService(AcquireRightsL8Activity instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
