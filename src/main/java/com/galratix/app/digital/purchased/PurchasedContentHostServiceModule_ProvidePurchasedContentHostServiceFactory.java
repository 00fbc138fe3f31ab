/*
 * Lets Dagger obtain a PurchasedContentHostService by delegating to
 * PurchasedContentHostServiceModule.providePurchasedContentHostService. The factory holds the
 * module instance for its whole life. It fetches a PurchasedHostServiceComponent from the provider
 * on each get() and passes it to that method.
 */
package com.galratix.app.digital.purchased;

import com.galratix.app.digital.purchased.hostservice.PurchasedContentHostService;
import com.galratix.app.digital.purchased.hostservice.PurchasedHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasedContentHostServiceModule_ProvidePurchasedContentHostServiceFactory implements Factory<PurchasedContentHostService> {
  private final PurchasedContentHostServiceModule module;

  private final Provider<PurchasedHostServiceComponent> componentProvider;

  public PurchasedContentHostServiceModule_ProvidePurchasedContentHostServiceFactory(
      PurchasedContentHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public PurchasedContentHostService get() {
    // The component is resolved per call, so each get() may receive whatever the component
    // provider currently supplies.
    return providePurchasedContentHostService(module, componentProvider.get());
  }

  public static PurchasedContentHostServiceModule_ProvidePurchasedContentHostServiceFactory create(
      PurchasedContentHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    return new PurchasedContentHostServiceModule_ProvidePurchasedContentHostServiceFactory(module, componentProvider);
  }

  public static PurchasedContentHostService providePurchasedContentHostService(
      PurchasedContentHostServiceModule instance, PurchasedHostServiceComponent component) {
    // A null returned by the module method is rejected here by
    // Preconditions.checkNotNullFromProvides instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedContentHostService(component));
  }
}
