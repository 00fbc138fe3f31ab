/*
 * Wires PurchasedDetailFragment into dagger.android injection. The module declares a subcomponent
 * for that fragment and binds the subcomponent's factory into the map of injector factories, keyed
 * by the fragment's class.
 */
package com.galratix.app.digital.purchased.ui.detail;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent.class
)
public abstract class PurchasedDetailFragmentModule_PurchasedDetail {
  private PurchasedDetailFragmentModule_PurchasedDetail() {}

  /**
   * The ClassKey entry lets the dispatching injector find this factory when it is handed a
   * PurchasedDetailFragment. Without it, that fragment class has no injector.
   */
  @Binds
  @IntoMap
  @ClassKey(PurchasedDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PurchasedDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PurchasedDetailFragmentSubcomponent extends AndroidInjector<PurchasedDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchasedDetailFragment> {}
  }
}
