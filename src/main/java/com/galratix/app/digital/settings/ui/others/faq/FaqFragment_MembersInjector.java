/*
 * Injects FaqFragment's single provider field. injectMembers asks the held provider for a
 * FaqViewModelFactory.Provider and stores it through injectProvider, which assigns the fragment
 * field directly.
 */
package com.galratix.app.digital.settings.ui.others.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<FaqViewModelFactory.Provider> providerProvider;

  public FaqFragment_MembersInjector(Provider<FaqViewModelFactory.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<FaqViewModelFactory.Provider> providerProvider) {
    return new FaqFragment_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice overwrites the
    // field with the newer value.
    injectProvider(instance, providerProvider.get());
  }

  public static void injectProvider(FaqFragment instance, FaqViewModelFactory.Provider provider) {
    instance.provider = provider;
  }
}
