/*
 * Fills PullDialogFragment's two injected factory fields from providers. injectMembers takes one
 * value from each provider and hands it to a static setter, which writes the field directly. The
 * fields therefore need package visibility in the fragment.
 */
package com.galratix.app.vplayer.notification.fragment;

import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the dialog's two factory fields directly, so they must stay visible within this package.
 */
public final class PullDialogFragment_MembersInjector implements MembersInjector<PullDialogFragment> {
  /**
   * Held unresolved at construction; each injectMembers call asks the providers again, so any
   * scoping is up to them.
   */
  private final Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  public PullDialogFragment_MembersInjector(
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider,
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider) {
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PullDialogFragment> create(
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider,
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider) {
    return new PullDialogFragment_MembersInjector(loginViewModelFactoryProvider, csamViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PullDialogFragment instance) {
    // The two fields are independent of each other, so their order does not matter here.
    injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
  }

  /**
   * Static, so a component can write one field without building an injector.
   */
  public static void injectLoginViewModelFactory(PullDialogFragment instance,
      LoginViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }

  public static void injectCsamViewModelFactory(PullDialogFragment instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }
}
