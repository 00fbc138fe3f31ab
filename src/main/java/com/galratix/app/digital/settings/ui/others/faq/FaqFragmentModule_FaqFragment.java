/*
 * Registers FaqFragment with dagger.android. A subcomponent is declared for the fragment, and its
 * factory is bound into a map keyed by FaqFragment.class, letting an injector find the right
 * factory from the fragment's class.
 */
package com.galratix.app.digital.settings.ui.others.faq;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent.class
)
public abstract class FaqFragmentModule_FaqFragment {
  /**
   * The abstract class with a private constructor exists only to carry binding declarations.
   */
  private FaqFragmentModule_FaqFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FaqFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqFragment> {}
  }
}
