/*
 * Dagger module that declares a subcomponent for injecting PlayerFragment and binds its factory
 * into the AndroidInjector factory map under the PlayerFragment class key, so dagger.android can
 * find the matching injector when that fragment is injected.
 */
package com.galratix.app.digital.player.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PlayerFragmentModule_PlayerFragment.PlayerFragmentSubcomponent.class
)
public abstract class PlayerFragmentModule_PlayerFragment {
  private PlayerFragmentModule_PlayerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlayerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PlayerFragmentSubcomponent extends AndroidInjector<PlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerFragment> {}
  }
}
