/*
 * Supplies the dagger.android binding for FreeVideoListFragment. The module declares a
 * subcomponent for the fragment and binds that subcomponent's factory into the injector-factory
 * map under the fragment's class key.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.class
)
public abstract class FreeVideoListFragmentModule_FreeVideoListFragment {
  private FreeVideoListFragmentModule_FreeVideoListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FreeVideoListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeVideoListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FreeVideoListFragmentSubcomponent extends AndroidInjector<FreeVideoListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FreeVideoListFragment> {}
  }
}
