/*
 * Fills two fields of a SettingFragment: a SettingViewModelFactory.Provider and a service for the
 * purchased cache's latest fetch date. The constructor only stores Providers. injectMembers
 * resolves both with get and passes each result to a static setter, which assigns the fragment
 * field directly, so those fields must not be private.
 */
package com.galratix.app.digital.settings.ui.settings;

import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingViewModelFactory.Provider> viewModelFactoryProvider;

  private final Provider<GetPurchasedCacheLatestFetchDateService> getPurchasedCacheLatestFetchDateServiceProvider;

  public SettingFragment_MembersInjector(
      Provider<SettingViewModelFactory.Provider> viewModelFactoryProvider,
      Provider<GetPurchasedCacheLatestFetchDateService> getPurchasedCacheLatestFetchDateServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getPurchasedCacheLatestFetchDateServiceProvider = getPurchasedCacheLatestFetchDateServiceProvider;
  }

  /**
   * Same as the constructor; no null checks are made on the Providers.
   */
  public static MembersInjector<SettingFragment> create(
      Provider<SettingViewModelFactory.Provider> viewModelFactoryProvider,
      Provider<GetPurchasedCacheLatestFetchDateService> getPurchasedCacheLatestFetchDateServiceProvider) {
    return new SettingFragment_MembersInjector(viewModelFactoryProvider, getPurchasedCacheLatestFetchDateServiceProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Both get calls happen on every injection, so whether fragments share instances depends on
    // each Provider's scope.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectGetPurchasedCacheLatestFetchDateService(instance, getPurchasedCacheLatestFetchDateServiceProvider.get());
  }

  /**
   * Static so other injection code can set the field without an injector instance; a previous
   * value is overwritten.
   */
  public static void injectViewModelFactoryProvider(SettingFragment instance,
      SettingViewModelFactory.Provider viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectGetPurchasedCacheLatestFetchDateService(SettingFragment instance,
      GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateService) {
    instance.getPurchasedCacheLatestFetchDateService = getPurchasedCacheLatestFetchDateService;
  }
}
