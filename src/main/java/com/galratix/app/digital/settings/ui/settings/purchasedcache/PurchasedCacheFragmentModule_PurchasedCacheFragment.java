/*
 * Registers with Dagger a subcomponent for injecting PurchasedCacheFragment and places its factory
 * in the injector map keyed by PurchasedCacheFragment.class, so a dispatching Android injector can
 * pick that factory when handed a fragment of this class.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link AndroidInjector.Factory<PurchasedCacheFragment>}
 */
@dagger.Module(subcomponents = PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent.class)
public abstract class PurchasedCacheFragmentModule_PurchasedCacheFragment {
  private PurchasedCacheFragmentModule_PurchasedCacheFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PurchasedCacheFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchasedCacheFragmentSubcomponent.Factory builder);

  /**
   * @see PurchasedCacheFragment
   */
  @Subcomponent
  public interface PurchasedCacheFragmentSubcomponent extends AndroidInjector<PurchasedCacheFragment> {
    /**
     * The factory receives the fragment instance and creates the subcomponent that injects it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PurchasedCacheFragment> {}
  }
}
