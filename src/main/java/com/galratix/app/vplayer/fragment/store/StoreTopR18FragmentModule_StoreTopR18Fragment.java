/*
 * Provides the Dagger Android subcomponent that injects StoreTopR18Fragment and binds its factory
 * under that class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.class)
public abstract class StoreTopR18FragmentModule_StoreTopR18Fragment {
  private StoreTopR18FragmentModule_StoreTopR18Fragment() {}

  /**
   * AndroidInjector looks up this map entry by the fragment's class. If the entry is missing,
   * injecting StoreTopR18Fragment has no factory to use and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreTopR18Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreTopR18FragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreTopR18FragmentSubcomponent extends AndroidInjector<StoreTopR18Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreTopR18Fragment> {}
  }
}
