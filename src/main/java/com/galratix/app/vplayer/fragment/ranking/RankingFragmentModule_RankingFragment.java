/*
 * Dagger module that declares a subcomponent for injecting RankingFragment. It binds the
 * subcomponent's factory into the injector map under the RankingFragment.class key.
 * AndroidSupportInjection.inject in onAttach looks up that map.
 */
package com.galratix.app.vplayer.fragment.ranking;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * ランキングフラグメント用Injector（Subcomponent）
 */
@Module(subcomponents = RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.class)
public abstract class RankingFragmentModule_RankingFragment {
    /**
     * The module is never instantiated; its members are abstract bindings.
     */
    private RankingFragmentModule_RankingFragment() { }

    @Binds
    @IntoMap
    @ClassKey(RankingFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(final RankingFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RankingFragment> { }
    }
}
