/*
 * Fills five fields of a MainActivity from Dagger providers: the main, CSAM and login view model
 * factories, the nested Provider type of the cast view model factory, and the
 * download-over-WiFi-only host service. The constructor or create stores the providers.
 * injectMembers reads each one with get() and passes the value to a static inject method that
 * writes a single field on the activity. The static methods can be called on their own to set one
 * field.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModelFactory> mainViewModelFactoryProvider;
  /**
   * Two Provider types meet here: the outer one is javax.inject.Provider, while the inner one is a
   * nested type named Provider inside the cast view model factory class, and that inner object is
   * what ends up in the activity field.
   */
  private final Provider<ChromeCastViewModelFactory.Provider> chromeCastViewModelFactoryProvider;
  private final Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider;
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;
  private final Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  public MainActivity_MembersInjector(Provider<MainViewModelFactory> mainViewModelFactoryProvider, Provider<ChromeCastViewModelFactory.Provider> chromeCastViewModelFactoryProvider, Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider, Provider<CSAMViewModelFactory> csamViewModelFactoryProvider, Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.chromeCastViewModelFactoryProvider = chromeCastViewModelFactoryProvider;
    this.getIsDownloadWithWiFiOnlyHostServiceProvider = getIsDownloadWithWiFiOnlyHostServiceProvider;
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainViewModelFactory> mainViewModelFactoryProvider, Provider<ChromeCastViewModelFactory.Provider> chromeCastViewModelFactoryProvider, Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider, Provider<CSAMViewModelFactory> csamViewModelFactoryProvider, Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    return new MainActivity_MembersInjector(mainViewModelFactoryProvider, chromeCastViewModelFactoryProvider, getIsDownloadWithWiFiOnlyHostServiceProvider, csamViewModelFactoryProvider, loginViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() happens right before its assignment, in the order listed; a provider that throws
    // leaves every later field unset.
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectChromeCastViewModelFactoryProvider(instance, chromeCastViewModelFactoryProvider.get());
    injectGetIsDownloadWithWiFiOnlyHostService(instance, getIsDownloadWithWiFiOnlyHostServiceProvider.get());
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
  }

  public static void injectMainViewModelFactory(MainActivity instance, MainViewModelFactory mainViewModelFactory) {
    // All writes are plain field assignments, so each target field in MainActivity must be visible
    // to this package, that is, not private.
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectChromeCastViewModelFactoryProvider(MainActivity instance, ChromeCastViewModelFactory.Provider chromeCastViewModelFactoryProvider) {
    // The value stored is the object returned by get(), not a javax.inject.Provider, so the
    // activity holds that one object rather than a way to fetch new ones.
    instance.chromeCastViewModelFactoryProvider = chromeCastViewModelFactoryProvider;
  }

  public static void injectGetIsDownloadWithWiFiOnlyHostService(
          MainActivity instance,
          GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService) {
    instance.getIsDownloadWithWiFiOnlyHostService = getIsDownloadWithWiFiOnlyHostService;
  }

  public static void injectCsamViewModelFactory(MainActivity instance, CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectLoginViewModelFactory(MainActivity instance, LoginViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }
}
