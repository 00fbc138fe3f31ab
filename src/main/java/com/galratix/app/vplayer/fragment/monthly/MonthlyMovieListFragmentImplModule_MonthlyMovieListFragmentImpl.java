/*
 * A Dagger module that puts the injector factory for MonthlyMovieListFragmentImpl into the
 * multibound map keyed by class. The subcomponent declared here is what creates the injector for
 * that fragment.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.class)
public abstract class MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl {
  private MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl() {}

  /**
   * Maps the MonthlyMovieListFragmentImpl class key to the subcomponent's Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MonthlyMovieListFragmentImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthlyMovieListFragmentImplSubcomponent.Factory builder);

  /**
   * Injects only MonthlyMovieListFragmentImpl.
   */
  @Subcomponent
  public interface MonthlyMovieListFragmentImplSubcomponent extends AndroidInjector<MonthlyMovieListFragmentImpl> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyMovieListFragmentImpl> {}
  }
}
