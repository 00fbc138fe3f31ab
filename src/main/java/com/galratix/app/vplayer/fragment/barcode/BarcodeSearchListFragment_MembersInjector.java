/*
 * Fills the two host-service fields of a BarcodeSearchListFragment from Dagger providers.
 * injectMembers asks each provider for an instance and passes it to a static setter that writes
 * the field directly. Because the setters assign the fields directly, those fields must not be
 * private.
 */
package com.galratix.app.vplayer.fragment.barcode;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeSearchListFragment_MembersInjector implements MembersInjector<BarcodeSearchListFragment> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public BarcodeSearchListFragment_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<BarcodeSearchListFragment> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new BarcodeSearchListFragment_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(BarcodeSearchListFragment instance) {
    // get() is called again on every injection, so whether fragments share an instance depends on
    // how each provider is scoped.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Being static, each setter can set one field without building an injector or calling the
   * providers.
   */
  public static void injectDmmAuthHostService(BarcodeSearchListFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(BarcodeSearchListFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
