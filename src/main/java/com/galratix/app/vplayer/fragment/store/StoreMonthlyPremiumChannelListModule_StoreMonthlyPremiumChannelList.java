/*
 * Registers StoreMonthlyPremiumChannelList with Dagger's Android injection. The nested
 * subcomponent injects that fragment, and its factory is bound into the injector-factory map under
 * the fragment's class key, which is how AndroidSupportInjection.inject in onAttach finds it.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.class)
public abstract class StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList {
  @Subcomponent
  public interface StoreMonthlyPremiumChannelListSubcomponent extends AndroidInjector<StoreMonthlyPremiumChannelList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreMonthlyPremiumChannelList> {}
  }

  /**
   * The private constructor keeps this holder of binding declarations from being instantiated.
   */
  private StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList() {}

  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyPremiumChannelList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreMonthlyPremiumChannelListSubcomponent.Factory builder);
}
