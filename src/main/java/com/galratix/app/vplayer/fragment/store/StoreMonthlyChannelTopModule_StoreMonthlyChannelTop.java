/*
 * Adds the StoreMonthlyChannelTop subcomponent factory to the multibound map of AndroidInjector
 * factories, keyed by StoreMonthlyChannelTop.class. A dagger.android injector then looks the
 * factory up by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.class)
abstract public class StoreMonthlyChannelTopModule_StoreMonthlyChannelTop {
  /**
   * The private constructor stops anyone from instantiating the abstract module, which exists only
   * for its binding declarations.
   */
  private StoreMonthlyChannelTopModule_StoreMonthlyChannelTop() {}

  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyChannelTop.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreMonthlyChannelTopSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlyChannelTopSubcomponent extends AndroidInjector<StoreMonthlyChannelTop> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StoreMonthlyChannelTop> {}
  }
}
