package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the PurchasedActivity injector factory into the map keyed by activity class, where Dagger
 * Android injection looks it up.
 */
@Module(subcomponents = PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent.class)
public abstract class PurchasedActivityModule_PurchasedActivity {
  private PurchasedActivityModule_PurchasedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PurchasedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchasedActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PurchasedActivitySubcomponent extends AndroidInjector<PurchasedActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PurchasedActivity> {}
  }
}
