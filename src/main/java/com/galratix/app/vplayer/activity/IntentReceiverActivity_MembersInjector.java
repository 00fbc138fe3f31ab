/*
 * Fills the five injectable fields of an IntentReceiverActivity from Dagger providers. The
 * constructor or create stores one provider per dependency. injectMembers then calls get() on each
 * provider in turn and passes the result to a matching static inject method, which assigns one
 * field directly on the activity. The static methods also work alone, setting a single field
 * without touching the others. No value is checked, so whatever a provider returns, null included,
 * is stored as it is.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentReceiverActivity_MembersInjector implements MembersInjector<IntentReceiverActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again;
   * whether that yields a new object or a shared one depends on how the binding is scoped.
   */
  private final Provider<DownloadRelatedHostService> downloadRelatedHostServiceProvider;

  private final Provider<GetIsStreamingWithWiFiOnlyHostService>
      getIsStreamingWithWiFiOnlyHostServiceProvider;

  private final Provider<GetIsDownloadWithWiFiOnlyHostService>
      getIsDownloadWithWiFiOnlyHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  private final Provider<IntentReceiverViewModelFactory> intentReceiverViewModelFactoryProvider;

  public IntentReceiverActivity_MembersInjector(
      Provider<DownloadRelatedHostService> downloadRelatedHostServiceProvider,
      Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider,
      Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<IntentReceiverViewModelFactory> intentReceiverViewModelFactoryProvider) {
    this.downloadRelatedHostServiceProvider = downloadRelatedHostServiceProvider;
    this.getIsStreamingWithWiFiOnlyHostServiceProvider = getIsStreamingWithWiFiOnlyHostServiceProvider;
    this.getIsDownloadWithWiFiOnlyHostServiceProvider = getIsDownloadWithWiFiOnlyHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    this.intentReceiverViewModelFactoryProvider = intentReceiverViewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order; each parameter has a distinct
   * type, so a misordered call fails to compile.
   */
  public static MembersInjector<IntentReceiverActivity> create(
      Provider<DownloadRelatedHostService> downloadRelatedHostServiceProvider,
      Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider,
      Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<IntentReceiverViewModelFactory> intentReceiverViewModelFactoryProvider) {
    return new IntentReceiverActivity_MembersInjector(
        downloadRelatedHostServiceProvider,
        getIsStreamingWithWiFiOnlyHostServiceProvider,
        getIsDownloadWithWiFiOnlyHostServiceProvider,
        userSecretsHostServiceProvider,
        intentReceiverViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntentReceiverActivity instance) {
    // Fields are set in the order listed, each right after its provider's get(); if a provider
    // throws, the fields before it are already assigned and the ones after it stay unset.
    injectDownloadRelatedHostService(instance, downloadRelatedHostServiceProvider.get());
    injectGetIsStreamingWithWiFiOnlyHostService(instance, getIsStreamingWithWiFiOnlyHostServiceProvider.get());
    injectGetIsDownloadWithWiFiOnlyHostService(instance, getIsDownloadWithWiFiOnlyHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
    injectIntentReceiverViewModelFactory(instance, intentReceiverViewModelFactoryProvider.get());
  }

  public static void injectDownloadRelatedHostService(
      IntentReceiverActivity instance, DownloadRelatedHostService downloadRelatedHostService) {
    // This direct field access requires the target field in IntentReceiverActivity to be
    // non-private, since this class only shares its package.
    instance.downloadRelatedHostService = downloadRelatedHostService;
  }

  public static void injectGetIsStreamingWithWiFiOnlyHostService(
      IntentReceiverActivity instance,
      GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService) {
    instance.getIsStreamingWithWiFiOnlyHostService = getIsStreamingWithWiFiOnlyHostService;
  }

  public static void injectGetIsDownloadWithWiFiOnlyHostService(
          IntentReceiverActivity instance,
          GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService) {
    instance.getIsDownloadWithWiFiOnlyHostService = getIsDownloadWithWiFiOnlyHostService;
  }

  public static void injectUserSecretsHostService(
      IntentReceiverActivity instance, UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }

  public static void injectIntentReceiverViewModelFactory(
      IntentReceiverActivity instance, IntentReceiverViewModelFactory intentReceiverViewModelFactory) {
    instance.intentReceiverViewModelFactory = intentReceiverViewModelFactory;
  }
}
