/*
 * Dagger members injector for NavigationFragment. It keeps one provider per injected field, and
 * injectMembers calls get on each provider at injection time and writes the result straight into
 * the fragment's field, in the order provider, CSAM factory, login factory. The static inject
 * methods set one field each and can be called on their own.
 */
package com.galratix.app.vplayer.parts.header.fragment;

import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.viewmodel.NavigationViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  /**
   * Provides NavigationViewModelFactory.Provider, a nested type of that factory, not
   * javax.inject.Provider; the outer Provider wraps it.
   */
  private final Provider<NavigationViewModelFactory.Provider> providerProvider;

  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  private final Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  public NavigationFragment_MembersInjector(
      Provider<NavigationViewModelFactory.Provider> providerProvider,
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    this.providerProvider = providerProvider;
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
  }

  public static MembersInjector<NavigationFragment> create(
      Provider<NavigationViewModelFactory.Provider> providerProvider,
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    return new NavigationFragment_MembersInjector(providerProvider, csamViewModelFactoryProvider, loginViewModelFactoryProvider);
  }

  /**
   * get is called on every injection, so whether two fragments share an instance depends on how
   * each binding is scoped.
   */
  @Override
  public void injectMembers(NavigationFragment instance) {
    injectProvider(instance, providerProvider.get());
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
  }

  public static void injectProvider(NavigationFragment instance,
      NavigationViewModelFactory.Provider provider) {
    // Assigns the field directly, so the fragment's fields must be visible from this package.
    instance.provider = provider;
  }

  public static void injectCsamViewModelFactory(NavigationFragment instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectLoginViewModelFactory(NavigationFragment instance,
      LoginViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }
}
