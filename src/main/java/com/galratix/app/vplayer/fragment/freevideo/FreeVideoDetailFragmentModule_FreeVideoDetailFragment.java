/*
 * Wires FreeVideoDetailFragment into dagger.android. The module names a subcomponent for that
 * fragment and publishes the subcomponent's factory in the map of injector factories, keyed by the
 * fragment's class.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.class
)
public abstract class FreeVideoDetailFragmentModule_FreeVideoDetailFragment {
  private FreeVideoDetailFragmentModule_FreeVideoDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FreeVideoDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeVideoDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FreeVideoDetailFragmentSubcomponent extends AndroidInjector<FreeVideoDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FreeVideoDetailFragment> {}
  }
}
