/*
 * Registers, for dagger.android, a subcomponent whose factory builds the member injector for
 * MonthlyListFragmentImpl. The factory is bound into a map keyed by that class, which
 * AndroidSupportInjection.inject in the fragment's onAttach looks up.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.class
)
public abstract class MonthlyListFragmentImplModule_MonthlyListFragmentImpl {
  /**
   * Used only for its annotations; never instantiated.
   */
  private MonthlyListFragmentImplModule_MonthlyListFragmentImpl() {}

  @Binds
  @IntoMap
  @ClassKey(MonthlyListFragmentImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MonthlyListFragmentImplSubcomponent.Factory builder);

  @Subcomponent
  public interface MonthlyListFragmentImplSubcomponent extends AndroidInjector<MonthlyListFragmentImpl> {

    /**
     * The {@link AndroidInjector} factory for {@link MonthlyListFragmentImpl}. This interface will be
     * implemented by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyListFragmentImpl> {}
  }
}
