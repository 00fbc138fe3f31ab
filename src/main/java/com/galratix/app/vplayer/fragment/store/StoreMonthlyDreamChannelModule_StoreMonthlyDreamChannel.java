/*
 * Registers the injector factory for StoreMonthlyDreamChannel in Dagger's map keyed by fragment
 * class, which lets AndroidSupportInjection.inject in the fragment's onAttach find it. The
 * subcomponent's Factory builds the AndroidInjector that fills the fragment's @Inject fields.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.class
)
public abstract class StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel {
  /**
   * The private constructor keeps this abstract module from being instantiated; it holds only
   * abstract bindings.
   */
  private StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel() {}

  /**
   * Binds the subcomponent Factory as the map value under the StoreMonthlyDreamChannel class key.
   */
  @Binds
  @IntoMap
  @ClassKey(StoreMonthlyDreamChannel.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreMonthlyDreamChannelSubcomponent.Factory builder);

  @Subcomponent
  public interface StoreMonthlyDreamChannelSubcomponent extends AndroidInjector<StoreMonthlyDreamChannel> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreMonthlyDreamChannel> {}
  }
}
