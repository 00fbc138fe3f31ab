/*
 * Fills PurchasedFragment's loginViewModelFactory field from a Provider. injectMembers calls the
 * provider's get once per injection and hands the result to the static setter, which can also be
 * used alone.
 */
package com.galratix.app.vplayer.fragment.purchased;

import com.galratix.app.vplayer.activity.LoginViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedFragment_MembersInjector implements MembersInjector<PurchasedFragment> {
  private final Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  public PurchasedFragment_MembersInjector(
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
  }

  public static MembersInjector<PurchasedFragment> create(
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    return new PurchasedFragment_MembersInjector(loginViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PurchasedFragment instance) {
    // A value is taken from the provider on every call, so each fragment instance is injected
    // separately.
    injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
  }

  public static void injectLoginViewModelFactory(PurchasedFragment instance,
      LoginViewModelFactory loginViewModelFactory) {
    // Writes the package-private field directly, which works only because this class is in the
    // fragment's package.
    instance.loginViewModelFactory = loginViewModelFactory;
  }
}
