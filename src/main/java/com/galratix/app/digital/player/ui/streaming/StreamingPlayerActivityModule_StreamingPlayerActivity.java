/*
 * Declares a Dagger subcomponent that injects StreamingPlayerActivity and binds its factory into a
 * map keyed by that activity's class, where dagger.android looks it up.
 */
package com.galratix.app.digital.player.ui.streaming;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StreamingPlayerActivityModule_StreamingPlayerActivity.StreamingPlayerActivitySubcomponent.class
)
public abstract class StreamingPlayerActivityModule_StreamingPlayerActivity {
  private StreamingPlayerActivityModule_StreamingPlayerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StreamingPlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StreamingPlayerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface StreamingPlayerActivitySubcomponent extends AndroidInjector<StreamingPlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamingPlayerActivity> {}
  }
}
