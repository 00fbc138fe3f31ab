/*
 * Registers with Dagger a subcomponent that can inject a SettingFragment, and binds that
 * subcomponent's factory into the injector map under the key SettingFragment.class, where a
 * dispatching Android injector finds it by the fragment's class.
 */
package com.galratix.app.digital.settings.ui.settings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link AndroidInjector.Factory<SettingFragment>}
 */
@dagger.Module(subcomponents = SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent.class)
public abstract class SettingFragmentModule_SettingFragment {
  /**
   * Never instantiated; the class exists only to carry bindings.
   */
  private SettingFragmentModule_SettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Factory builder);

  /**
   * @see SettingFragment
   */
  @Subcomponent
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SettingFragment> {}
  }
}
