/*
 * Registers, for dagger.android, a subcomponent whose factory builds the member injector for
 * MonthlyGeneralMovieListFragmentImpl. The @Binds @IntoMap @ClassKey method puts that factory into
 * a map keyed by the fragment class, so class-based injection of that fragment finds it.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl
          .MonthlyGeneralMovieListFragmentImplSubcomponent.class
)
public abstract class MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl {
  /**
   * The module is used only for its annotations; the private constructor keeps it from being
   * instantiated.
   */
  private MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl() {}

  @Binds
  @IntoMap
  @ClassKey(MonthlyGeneralMovieListFragmentImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MonthlyGeneralMovieListFragmentImplSubcomponent.Factory builder);

  @Subcomponent
  public interface MonthlyGeneralMovieListFragmentImplSubcomponent
      extends AndroidInjector<MonthlyGeneralMovieListFragmentImpl> {

    /**
     * The {@link AndroidInjector} factory for {@link MonthlyGeneralMovieListFragmentImpl}. This interface will be
     * implemented by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyGeneralMovieListFragmentImpl> {}
  }
}
