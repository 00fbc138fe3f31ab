/*
 * Adds the StoreMonthlyChannelList subcomponent factory to the multibound map of AndroidInjector
 * factories, keyed by StoreMonthlyChannelList.class. A dagger.android injector can then find the
 * factory from the fragment's runtime class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.class)
abstract public class StoreMonthlyChannelListModule_StoreMonthlyChannelList {
  /**
   * The private constructor stops anyone from instantiating the abstract module, since it only
   * holds binding declarations.
   */
  private StoreMonthlyChannelListModule_StoreMonthlyChannelList() {}

  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyChannelList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreMonthlyChannelListSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlyChannelListSubcomponent extends AndroidInjector<StoreMonthlyChannelList> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StoreMonthlyChannelList> {}
  }
}
