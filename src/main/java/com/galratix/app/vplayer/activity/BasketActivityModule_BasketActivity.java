/*
 * Declares a Dagger Android subcomponent for BasketActivity and binds its factory into the
 * class-keyed injector map, so the dispatching injector can find it when a BasketActivity is
 * injected.
 */
package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BasketActivityModule_BasketActivity.BasketActivitySubcomponent.class)
public abstract class BasketActivityModule_BasketActivity {
  /**
   * Private because the module is only read through its annotations and is never instantiated.
   */
  private BasketActivityModule_BasketActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BasketActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasketActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BasketActivitySubcomponent extends AndroidInjector<BasketActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BasketActivity> {}
  }
}
