/*
 * Fills the two injectable fields of CastExpandedControllerActivity from Dagger providers.
 * injectMembers asks each provider for a value on every call and passes it to a static setter that
 * writes the field directly, so those activity fields must be visible to this package. Whether the
 * activity receives a new or a shared instance depends on how each provider is scoped.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller;

import com.galratix.app.digital.passcode.PassCodeLibraryWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastExpandedControllerActivity_MembersInjector implements MembersInjector<CastExpandedControllerActivity> {
  private final Provider<CastExpandedControllerViewModelFactory.Provider> providerProvider;

  private final Provider<PassCodeLibraryWrapper> passCodeLibraryProvider;

  public CastExpandedControllerActivity_MembersInjector(
      Provider<CastExpandedControllerViewModelFactory.Provider> providerProvider,
      Provider<PassCodeLibraryWrapper> passCodeLibraryProvider) {
    this.providerProvider = providerProvider;
    this.passCodeLibraryProvider = passCodeLibraryProvider;
  }

  public static MembersInjector<CastExpandedControllerActivity> create(
      Provider<CastExpandedControllerViewModelFactory.Provider> providerProvider,
      Provider<PassCodeLibraryWrapper> passCodeLibraryProvider) {
    return new CastExpandedControllerActivity_MembersInjector(providerProvider, passCodeLibraryProvider);
  }

  @Override
  public void injectMembers(CastExpandedControllerActivity instance) {
    // The view-model factory provider is set before the passcode wrapper, and each get() runs at
    // injection time, not when this injector is created.
    injectProvider(instance, providerProvider.get());
    injectPassCodeLibrary(instance, passCodeLibraryProvider.get());
  }

  public static void injectProvider(
      CastExpandedControllerActivity instance,
      CastExpandedControllerViewModelFactory.Provider provider) {
    instance.provider = provider;
  }

  public static void injectPassCodeLibrary(
      CastExpandedControllerActivity instance,
      PassCodeLibraryWrapper passCodeLibrary) {
    instance.passCodeLibrary = passCodeLibrary;
  }
}
