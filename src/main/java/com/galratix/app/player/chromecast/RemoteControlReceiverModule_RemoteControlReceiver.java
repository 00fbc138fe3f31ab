/*
 * Puts RemoteControlReceiver.class into the AndroidInjector.Factory map and points it at the
 * receiver's subcomponent factory, so the component's dispatching injector can find how to inject
 * a receiver by its class.
 */
package com.galratix.app.player.chromecast;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
    RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent.class
})
public abstract class RemoteControlReceiverModule_RemoteControlReceiver {
  private RemoteControlReceiverModule_RemoteControlReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(RemoteControlReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemoteControlReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface RemoteControlReceiverSubcomponent extends AndroidInjector<RemoteControlReceiver> {
    /**
     * The factory takes the receiver instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoteControlReceiver> {}
  }
}
