/*
 * Tells dagger.android how to build an injector for FreeVideoAdultTopFragment. The module declares
 * a subcomponent for that fragment and binds the subcomponent's factory into the injector-factory
 * map, keyed by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.class
)
public abstract class FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment {
  /**
   * The private constructor stops anyone creating the abstract module; Dagger reads only its
   * annotations.
   */
  private FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FreeVideoAdultTopFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeVideoAdultTopFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FreeVideoAdultTopFragmentSubcomponent extends AndroidInjector<FreeVideoAdultTopFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FreeVideoAdultTopFragment> {}
  }
}
