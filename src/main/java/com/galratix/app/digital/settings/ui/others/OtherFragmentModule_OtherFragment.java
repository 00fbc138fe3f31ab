/*
 * Registers OtherFragment with dagger.android. The module declares a subcomponent for the fragment
 * and binds that subcomponent's factory into a map keyed by OtherFragment.class, so an injector
 * can look up the factory by the fragment's class.
 */
package com.galratix.app.digital.settings.ui.others;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent.class
)
public abstract class OtherFragmentModule_OtherFragment {
  /**
   * The private constructor on an abstract class means the module only carries binding
   * declarations and cannot be instantiated.
   */
  private OtherFragmentModule_OtherFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OtherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OtherFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface OtherFragmentSubcomponent extends AndroidInjector<OtherFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherFragment> {}
  }
}
