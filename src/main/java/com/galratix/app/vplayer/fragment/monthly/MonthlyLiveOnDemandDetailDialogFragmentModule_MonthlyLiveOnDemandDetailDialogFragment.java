/*
 * A Dagger module that registers, in the multibound map keyed by class, the injector factory for
 * MonthlyLiveOnDemandDetailDialogFragment. AndroidSupportInjection.inject in that fragment's
 * onAttach looks this factory up to create the subcomponent that fills its fields.
 */
package com.galratix.app.vplayer.fragment.monthly;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.class)
public abstract class MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment {
  private MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment() {}

  /**
   * Binds the subcomponent's Factory into the map under the fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(MonthlyLiveOnDemandDetailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory builder);

  /**
   * Its only job is to inject a MonthlyLiveOnDemandDetailDialogFragment.
   */
  @Subcomponent
  public interface MonthlyLiveOnDemandDetailDialogFragmentSubcomponent extends AndroidInjector<MonthlyLiveOnDemandDetailDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyLiveOnDemandDetailDialogFragment> {}
  }
}
