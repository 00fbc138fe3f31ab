/*
 * Wires a Dagger Android subcomponent that injects StoreSearchListFragment and registers its
 * factory under that class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.class)
public abstract class StoreSearchListFragmentModule_StoreSearchListFragment {
  private StoreSearchListFragmentModule_StoreSearchListFragment() {}

  /**
   * This map entry keyed by StoreSearchListFragment is what AndroidInjector uses to dispatch.
   * Without it, no injector factory is found for the fragment and injection throws.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreSearchListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreSearchListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreSearchListFragmentSubcomponent extends AndroidInjector<StoreSearchListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreSearchListFragment> {}
  }
}
