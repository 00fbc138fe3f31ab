/*
 * Supplies NavigationRepositoryImpl instances for Dagger. get() resolves a NavigationApi from its
 * provider and builds a new repository on every call, while the static newInstance builds one from
 * an api that is already in hand.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.digital.api.client.NavigationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationRepositoryImpl_Factory implements Factory<NavigationRepositoryImpl> {
  private final Provider<NavigationApi> navigationApiProvider;

  public NavigationRepositoryImpl_Factory(Provider<NavigationApi> navigationApiProvider) {
    this.navigationApiProvider = navigationApiProvider;
  }

  @Override
  public NavigationRepositoryImpl get() {
    // The provider is asked again on each call, so two get() calls return two distinct
    // repositories.
    return newInstance(navigationApiProvider.get());
  }

  public static NavigationRepositoryImpl_Factory create(
      Provider<NavigationApi> navigationApiProvider) {
    return new NavigationRepositoryImpl_Factory(navigationApiProvider);
  }

  public static NavigationRepositoryImpl newInstance(NavigationApi navigationApi) {
    return new NavigationRepositoryImpl(navigationApi);
  }
}
