/*
 * Registers a subcomponent factory in Dagger's AndroidInjector factory map under the
 * StoreMonthlyLabelList class key, so that AndroidSupportInjection.inject in the fragment's
 * onAttach can find and build an injector for it.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.class)
public abstract class StoreMonthlyLabelListModule_StoreMonthlyLabelList {
  private StoreMonthlyLabelListModule_StoreMonthlyLabelList() {}

  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyLabelList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreMonthlyLabelListSubcomponent.Factory builder);

  /**
   * The subcomponent injects a StoreMonthlyLabelList instance, and its nested Factory is the type
   * that the map binding above exposes.
   */
  @Subcomponent
  public interface StoreMonthlyLabelListSubcomponent extends AndroidInjector<StoreMonthlyLabelList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreMonthlyLabelList> {}
  }
}
