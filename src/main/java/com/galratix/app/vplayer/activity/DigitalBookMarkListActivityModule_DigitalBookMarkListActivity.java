/*
 * Declares the Dagger Android subcomponent for DigitalBookMarkListActivity and binds its factory
 * into the class-keyed map, which the dispatching injector consults to inject an instance of that
 * activity.
 */
package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.class)
public abstract class DigitalBookMarkListActivityModule_DigitalBookMarkListActivity {
  /**
   * Private constructor: the module is read only through its annotations.
   */
  private DigitalBookMarkListActivityModule_DigitalBookMarkListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DigitalBookMarkListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DigitalBookMarkListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DigitalBookMarkListActivitySubcomponent extends AndroidInjector<DigitalBookMarkListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DigitalBookMarkListActivity> {}
  }
}
