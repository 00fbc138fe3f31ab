/*
 * Dagger module that places an injector factory for StoreDigitalActorList in the class-keyed
 * multibinding map, so dagger.android can find the subcomponent that injects that type.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.class
)
public abstract class StoreDigitalActorListModule_StoreDigitalActorList {
  /**
   * Private constructor; the module is used only through its abstract binding.
   */
  private StoreDigitalActorListModule_StoreDigitalActorList() {}

  /**
   * Binds the subcomponent factory under the StoreDigitalActorList class key.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreDigitalActorList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreDigitalActorListSubcomponent.Factory builder
  );

  @Subcomponent
  public interface StoreDigitalActorListSubcomponent extends AndroidInjector<StoreDigitalActorList> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StoreDigitalActorList> {}
  }
}
