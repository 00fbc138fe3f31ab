/*
 * A Dagger Android module that declares a subcomponent for ContentsListFragment and binds that
 * subcomponent's factory into the injector map under the fragment's class key. An injection
 * request for a ContentsListFragment is therefore looked up by that key and served by this
 * subcomponent.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.class)
public abstract class ContentsListFragmentModule_ContentsListFragment {
  /**
   * Private and never called, because the module holds only abstract bindings.
   */
  private ContentsListFragmentModule_ContentsListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContentsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContentsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContentsListFragmentSubcomponent extends AndroidInjector<ContentsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentsListFragment> {}
  }
}
