/*
 * Dagger module that binds a subcomponent factory for StoreMonthlyTop into the class-keyed
 * AndroidInjector.Factory multibinding map. Through that map, dagger.android can look up the
 * factory by the fragment's class and build the subcomponent that injects the fragment's members.
 */
package com.galratix.app.vplayer.activity.store;

import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.class
)
public abstract class StoreMonthlyTopModule_StoreMonthlyTop {
  private StoreMonthlyTopModule_StoreMonthlyTop() {}

  /**
   * Exposes the subcomponent's factory under the StoreMonthlyTop class key; Dagger rejects a
   * second binding for the same key in this map.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyTop.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreMonthlyTopSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlyTopSubcomponent extends AndroidInjector<StoreMonthlyTop> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreMonthlyTop> {}
  }
}
