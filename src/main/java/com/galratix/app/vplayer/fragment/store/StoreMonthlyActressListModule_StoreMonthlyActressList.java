/*
 * Adds the StoreMonthlyActressList subcomponent factory to the multibound map of AndroidInjector
 * factories, keyed by StoreMonthlyActressList.class. This lets a dagger.android injector find the
 * factory from the fragment's runtime class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.class)
abstract public class StoreMonthlyActressListModule_StoreMonthlyActressList {
  /**
   * The private constructor stops anyone from instantiating the abstract module, since it only
   * carries binding declarations.
   */
  private StoreMonthlyActressListModule_StoreMonthlyActressList() {}

  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyActressList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreMonthlyActressListSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlyActressListSubcomponent extends AndroidInjector<StoreMonthlyActressList> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StoreMonthlyActressList> {}
  }
}
