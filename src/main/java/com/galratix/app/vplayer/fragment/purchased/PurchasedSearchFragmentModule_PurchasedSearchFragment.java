/*
 * Dagger module that registers an injector factory for PurchasedSearchFragment, so dagger.android
 * can inject that fragment through its own subcomponent.
 */
package com.galratix.app.vplayer.fragment.purchased;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.class)
public abstract class PurchasedSearchFragmentModule_PurchasedSearchFragment {
  private PurchasedSearchFragmentModule_PurchasedSearchFragment() {}

  /**
   * Puts the subcomponent's factory into the multibound map under the key
   * PurchasedSearchFragment.class, where the fragment's injector is looked up.
   */
  @Binds
  @IntoMap
  @ClassKey(PurchasedSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PurchasedSearchFragmentSubcomponent.Factory builder);

  /**
   * Child component declaring no methods of its own beyond injecting a PurchasedSearchFragment.
   */
  @Subcomponent
  public interface PurchasedSearchFragmentSubcomponent extends AndroidInjector<PurchasedSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchasedSearchFragment> {}
  }
}
