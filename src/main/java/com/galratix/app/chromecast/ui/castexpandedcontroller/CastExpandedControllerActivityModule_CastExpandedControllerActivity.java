/*
 * Dagger module that declares a subcomponent able to inject CastExpandedControllerActivity and
 * adds that subcomponent's factory to the multibound map keyed by the activity's class, where
 * dagger.android looks up the injector for an activity instance.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent.class)
public abstract class CastExpandedControllerActivityModule_CastExpandedControllerActivity {
  /**
   * Private constructor, since the module holds only an abstract binding and nested types and is
   * never instantiated.
   */
  private CastExpandedControllerActivityModule_CastExpandedControllerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CastExpandedControllerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CastExpandedControllerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CastExpandedControllerActivitySubcomponent extends AndroidInjector<CastExpandedControllerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CastExpandedControllerActivity> {}
  }
}
