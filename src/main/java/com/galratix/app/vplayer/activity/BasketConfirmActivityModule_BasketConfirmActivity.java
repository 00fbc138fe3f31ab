/*
 * Declares a Dagger Android subcomponent for BasketConfirmActivity and maps its factory under the
 * activity's class key, letting the dispatching injector locate it when that activity requests
 * injection.
 */
package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.class)
public abstract class BasketConfirmActivityModule_BasketConfirmActivity {
  /**
   * Private: the module exists only as annotation metadata and is never created.
   */
  private BasketConfirmActivityModule_BasketConfirmActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BasketConfirmActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasketConfirmActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BasketConfirmActivitySubcomponent extends AndroidInjector<BasketConfirmActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BasketConfirmActivity> {}
  }
}
