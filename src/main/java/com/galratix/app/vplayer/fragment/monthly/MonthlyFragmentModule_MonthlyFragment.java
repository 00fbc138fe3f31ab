/*
 * Registers MonthlyFragment's subcomponent factory in the class-keyed injector map, so that
 * injecting a MonthlyFragment finds an injector for its @Inject fields.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the {@link AndroidInjector} implementation for MonthlyFragment.
 */
@Module(subcomponents = MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.class)
public abstract class MonthlyFragmentModule_MonthlyFragment {
  /**
   * Private so the class is never instantiated; only its binding declarations are used.
   */
  private MonthlyFragmentModule_MonthlyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MonthlyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthlyFragmentSubcomponent.Factory builder);

  /**
   * This module declares the {@link AndroidInjector} implementation for MonthlyFragment.
   */
  @Subcomponent
  public interface MonthlyFragmentSubcomponent extends AndroidInjector<MonthlyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyFragment> {
    }
  }
}
