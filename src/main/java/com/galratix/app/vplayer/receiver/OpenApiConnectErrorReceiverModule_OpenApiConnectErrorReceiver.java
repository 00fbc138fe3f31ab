/*
 * Dagger module that registers an injector for OpenApiConnectErrorReceiver. The @Binds @IntoMap
 * entry, keyed by the receiver's class, maps to the subcomponent's factory. dagger.android looks
 * this factory up when asked to inject that receiver.
 */
package com.galratix.app.vplayer.receiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.class)
public abstract class OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver {
  /**
   * The private constructor blocks instantiation; the module is used only through its abstract
   * binding.
   */
  private OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(OpenApiConnectErrorReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OpenApiConnectErrorReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface OpenApiConnectErrorReceiverSubcomponent extends AndroidInjector<OpenApiConnectErrorReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenApiConnectErrorReceiver> {
    }
  }
}
