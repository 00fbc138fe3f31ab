/*
 * Binds IntentReceiverActivity's subcomponent factory into Dagger's map of injector factories,
 * keyed by the activity class, so dagger.android can find how to inject that activity. The nested
 * subcomponent and its Factory declare that injector.
 */
package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares how to create the {@link IntentReceiverActivity} injector.
 */
@Module(
  subcomponents = IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.class
)
public abstract class IntentReceiverActivityModule_IntentReceiverActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private IntentReceiverActivityModule_IntentReceiverActivity() {}

  @Binds
  @IntoMap
  @ClassKey(IntentReceiverActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntentReceiverActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface IntentReceiverActivitySubcomponent extends AndroidInjector<IntentReceiverActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntentReceiverActivity> {}
  }
}
