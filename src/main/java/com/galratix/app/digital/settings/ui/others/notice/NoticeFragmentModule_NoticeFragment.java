/*
 * Registers NoticeFragment with dagger.android. The module names a subcomponent for the fragment
 * and binds its factory into a map keyed by NoticeFragment.class, so an injector can find that
 * factory when given a NoticeFragment.
 */
package com.galratix.app.digital.settings.ui.others.notice;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent.class
)
public abstract class NoticeFragmentModule_NoticeFragment {
  /**
   * The abstract class with a private constructor holds only binding declarations and cannot be
   * instantiated.
   */
  private NoticeFragmentModule_NoticeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NoticeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoticeFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface NoticeFragmentSubcomponent extends AndroidInjector<NoticeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoticeFragment> {}
  }
}
