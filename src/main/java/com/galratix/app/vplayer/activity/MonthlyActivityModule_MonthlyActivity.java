package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the MonthlyActivity injector factory into the map keyed by activity class, where Dagger
 * Android injection looks it up.
 */
@Module(subcomponents = MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent.class)
public abstract class MonthlyActivityModule_MonthlyActivity {
  private MonthlyActivityModule_MonthlyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MonthlyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthlyActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MonthlyActivitySubcomponent extends AndroidInjector<MonthlyActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MonthlyActivity> {}
  }
}
