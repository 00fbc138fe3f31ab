/*
 * A Dagger module that binds the injector factory for MonthlySearchListFragmentImpl into the
 * multibound map keyed by class. The subcomponent declared here creates the injector that the
 * fragment's injection call uses.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.class)
public abstract class MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl {
  private MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl() {}

  /**
   * Maps the MonthlySearchListFragmentImpl class key to the subcomponent's Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MonthlySearchListFragmentImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthlySearchListFragmentImplSubcomponent.Factory builder);

  /**
   * Injects only MonthlySearchListFragmentImpl.
   */
  @Subcomponent
  public interface MonthlySearchListFragmentImplSubcomponent extends AndroidInjector<MonthlySearchListFragmentImpl> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlySearchListFragmentImpl> {}
  }
}
