/*
 * Fills the injector field of a ModuleHasDispatchingAndroidInjector: injectMembers takes a value
 * from the provider on each call and passes it to the static injectInjector, which assigns the
 * field.
 */
package com.galratix.app.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModuleHasDispatchingAndroidInjector_MembersInjector implements MembersInjector<ModuleHasDispatchingAndroidInjector> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public ModuleHasDispatchingAndroidInjector_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ModuleHasDispatchingAndroidInjector> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new ModuleHasDispatchingAndroidInjector_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ModuleHasDispatchingAndroidInjector instance) {
    // The provider is read at injection time, not at construction, so each injection gets whatever
    // it supplies at that moment.
    injectInjector(instance, injectorProvider.get());
  }

  public static void injectInjector(ModuleHasDispatchingAndroidInjector instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
