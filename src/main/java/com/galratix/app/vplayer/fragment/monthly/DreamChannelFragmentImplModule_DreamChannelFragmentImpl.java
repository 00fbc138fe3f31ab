package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the subcomponent factory into the injector map under DreamChannelFragmentImpl.
 * AndroidSupportInjection.inject looks it up there in onAttach.
 */
@dagger.Module(
  subcomponents = DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.class
)
public abstract class DreamChannelFragmentImplModule_DreamChannelFragmentImpl {
  /**
   * Holds only binding declarations and is never instantiated.
   */
  private DreamChannelFragmentImplModule_DreamChannelFragmentImpl() {}

  @Binds
  @IntoMap
  @ClassKey(DreamChannelFragmentImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DreamChannelFragmentImplSubcomponent.Factory builder);

  @Subcomponent
  public interface DreamChannelFragmentImplSubcomponent extends
                  AndroidInjector<DreamChannelFragmentImpl> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DreamChannelFragmentImpl> {}
  }
}
