/*
 * Declares a Dagger Android subcomponent for StoreMonthlySeriesList and makes its factory findable
 * by that class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.class)
public abstract class StoreMonthlySeriesListModule_StoreMonthlySeriesList {
  private StoreMonthlySeriesListModule_StoreMonthlySeriesList() {}

  /**
   * The ClassKey entry is how AndroidInjector picks this factory for a StoreMonthlySeriesList
   * instance. If it is removed, injecting that fragment has no matching map entry and fails at
   * lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreMonthlySeriesList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreMonthlySeriesListSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlySeriesListSubcomponent extends AndroidInjector<StoreMonthlySeriesList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreMonthlySeriesList> {}
  }
}
