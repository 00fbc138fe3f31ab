/*
 * Registers a Dagger Android subcomponent whose factory injects StoreMonthlyRankingList, and
 * exposes it under that class as key.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.class)
public abstract class StoreMonthlyRankingListModule_StoreMonthlyRankingList {
  private StoreMonthlyRankingListModule_StoreMonthlyRankingList() {}

  /**
   * Binding the factory into the class-keyed multibound map is what lets AndroidInjector find an
   * injector from an instance's runtime class. Without this entry, injecting a
   * StoreMonthlyRankingList finds no factory and the lookup throws.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyRankingList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreMonthlyRankingListSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlyRankingListSubcomponent extends AndroidInjector<StoreMonthlyRankingList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreMonthlyRankingList> {}
  }
}
