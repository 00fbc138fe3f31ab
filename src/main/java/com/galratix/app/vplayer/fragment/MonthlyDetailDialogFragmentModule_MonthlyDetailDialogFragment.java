/*
 * Declares a Dagger subcomponent whose injector serves MonthlyDetailDialogFragment. Its factory is
 * bound into the multibound map of injector factories, keyed by the fragment's class, where
 * dagger.android looks it up to inject that fragment.
 */
package com.galratix.app.vplayer.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds {@link MonthlyDetailDialogFragment}.
 */
@Module(subcomponents = {MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.class})
public abstract class MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment {
  // The class only carries annotations and abstract bindings, so the private constructor keeps it
  // from being instantiated.
  private MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MonthlyDetailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MonthlyDetailDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MonthlyDetailDialogFragmentSubcomponent
      extends AndroidInjector<MonthlyDetailDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MonthlyDetailDialogFragment> {}
  }
}
