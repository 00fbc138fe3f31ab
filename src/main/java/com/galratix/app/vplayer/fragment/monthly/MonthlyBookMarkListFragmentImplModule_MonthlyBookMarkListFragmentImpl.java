/*
 * Sets up how MonthlyBookMarkListFragmentImpl gets injected. The binding puts its subcomponent
 * factory into the multibound map under the fragment's class. AndroidSupportInjection.inject looks
 * that entry up in the fragment's onAttach to build an injector that fills the @Inject fields.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the {@link AndroidInjector} implementation for MonthlyBookMarkListFragmentImpl.
 */
@Module(subcomponents = MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.class)
public abstract class MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl {
  /**
   * The private constructor stops instantiation; the class carries only binding declarations.
   */
  private MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl() {}

  @Binds
  @IntoMap
  @ClassKey(MonthlyBookMarkListFragmentImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthlyBookMarkListFragmentImplSubcomponent.Factory builder);

  /**
   * This module declares the {@link AndroidInjector} implementation for MonthlyBookMarkListFragmentImpl.
   */
  @Subcomponent
  public interface MonthlyBookMarkListFragmentImplSubcomponent extends AndroidInjector<MonthlyBookMarkListFragmentImpl> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyBookMarkListFragmentImpl> {
    }
  }
}
