/*
 * Fills RemoteControlReceiver's userSecretsHostService field in one of two ways. An instance holds
 * a provider and asks it for a service on each injectMembers call. The static method takes a
 * service that is already in hand, and the player component calls that method directly.
 */
package com.galratix.app.player.chromecast;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlReceiver_MembersInjector implements MembersInjector<RemoteControlReceiver> {
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public RemoteControlReceiver_MembersInjector(Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<RemoteControlReceiver> create(Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new RemoteControlReceiver_MembersInjector(userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(RemoteControlReceiver instance) {
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectUserSecretsHostService(RemoteControlReceiver instance,
      UserSecretsHostService userSecretsHostService) {
    // This is a direct field write, so the field must stay visible within this package.
    instance.userSecretsHostService = userSecretsHostService;
  }
}
