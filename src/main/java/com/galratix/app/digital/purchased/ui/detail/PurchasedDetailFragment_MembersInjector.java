/*
 * Fills the four injectable fields of PurchasedDetailFragment: the detail view-model factory
 * provider, the Chromecast view-model factory provider, the package image printer and the
 * Wi-Fi-only streaming setting service. injectMembers reads one value from each stored supplier
 * and writes it into the fragment through the matching static inject method. Those methods assign
 * the fields directly, so the fields must stay visible to this package. The fragment must pass
 * through injectMembers before it reads any of these fields.
 */
package com.galratix.app.digital.purchased.ui.detail;

import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.ui.PackageImagePrinter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedDetailFragment_MembersInjector implements MembersInjector<PurchasedDetailFragment> {
  /**
   * Supplies PurchasedDetailViewModelFactory.Provider objects, the nested class that
   * PurchasedDetailViewModelFactory_Provider_Factory builds. It does not supply view models
   * themselves.
   */
  private final Provider<PurchasedDetailViewModelFactory.Provider> providerProvider;

  private final Provider<ChromeCastViewModelFactory.Provider> castProvider;

  private final Provider<PackageImagePrinter> packageImagePrinterProvider;

  private final Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider;

  public PurchasedDetailFragment_MembersInjector(
      Provider<PurchasedDetailViewModelFactory.Provider> providerProvider,
      Provider<ChromeCastViewModelFactory.Provider> castProvider,
      Provider<PackageImagePrinter> packageImagePrinterProvider,
      Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider) {
    this.providerProvider = providerProvider;
    this.castProvider = castProvider;
    this.packageImagePrinterProvider = packageImagePrinterProvider;
    this.getIsStreamingWithWiFiOnlyHostServiceProvider = getIsStreamingWithWiFiOnlyHostServiceProvider;
  }

  public static MembersInjector<PurchasedDetailFragment> create(
      Provider<PurchasedDetailViewModelFactory.Provider> providerProvider,
      Provider<ChromeCastViewModelFactory.Provider> castProvider,
      Provider<PackageImagePrinter> packageImagePrinterProvider,
      Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider) {
    return new PurchasedDetailFragment_MembersInjector(providerProvider, castProvider, packageImagePrinterProvider, getIsStreamingWithWiFiOnlyHostServiceProvider);
  }

  @Override
  public void injectMembers(PurchasedDetailFragment instance) {
    // Fields are assigned in this order, with one supplier read for each. If a supplier throws,
    // the fields after it are left as they were.
    injectProvider(instance, providerProvider.get());
    injectCastProvider(instance, castProvider.get());
    injectPackageImagePrinter(instance, packageImagePrinterProvider.get());
    injectGetIsStreamingWithWiFiOnlyHostService(instance, getIsStreamingWithWiFiOnlyHostServiceProvider.get());
  }

  /**
   * The static setters let a caller assign a single field without building suppliers. They do no
   * null check, so passing null leaves the field null.
   */
  public static void injectProvider(PurchasedDetailFragment instance,
      PurchasedDetailViewModelFactory.Provider provider) {
    instance.provider = provider;
  }

  public static void injectCastProvider(PurchasedDetailFragment instance,
      ChromeCastViewModelFactory.Provider castProvider) {
    instance.castProvider = castProvider;
  }

  public static void injectPackageImagePrinter(PurchasedDetailFragment instance,
      PackageImagePrinter packageImagePrinter) {
    instance.packageImagePrinter = packageImagePrinter;
  }

  /**
   * Sets the service the fragment consults for the Wi-Fi-only streaming setting, which is distinct
   * from the Wi-Fi-only download service given to the view-model provider.
   */
  public static void injectGetIsStreamingWithWiFiOnlyHostService(
      PurchasedDetailFragment instance,
      GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService) {
    instance.getIsStreamingWithWiFiOnlyHostService = getIsStreamingWithWiFiOnlyHostService;
  }
}
