/*
 * Dagger module that declares a subcomponent for NavigationFragment and puts that subcomponent's
 * factory into the multibound map of injector factories keyed by the fragment class, so
 * dagger.android can find it by the fragment's class and inject it.
 */
package com.galratix.app.vplayer.parts.header.fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module of {@linkplain NavigationFragment}.
 */
@dagger.Module(
    subcomponents =
        NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent.class
)
public abstract class NavigationFragmentModule_NavigationFragment {
  /**
   * Private constructor: the module only holds abstract bindings and is never instantiated.
   */
  private NavigationFragmentModule_NavigationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NavigationFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent of {@linkplain NavigationFragment}.
   */
  @Subcomponent
  public interface NavigationFragmentSubcomponent extends AndroidInjector<NavigationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationFragment> {}
  }
}
