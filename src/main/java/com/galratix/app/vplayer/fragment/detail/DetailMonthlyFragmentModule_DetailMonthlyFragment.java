/*
 * Registers a Dagger subcomponent whose factory builds member injectors for DetailMonthlyFragment,
 * and binds that factory into the class-keyed map of injector factories that dagger.android looks
 * up when a fragment asks to be injected.
 */
package com.galratix.app.vplayer.fragment.detail;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.class)
public abstract class DetailMonthlyFragmentModule_DetailMonthlyFragment {
    private DetailMonthlyFragmentModule_DetailMonthlyFragment() {
    }

    /**
     * Keyed by DetailMonthlyFragment.class, so a lookup for that fragment class in the multibound
     * map returns this subcomponent's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DetailMonthlyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailMonthlyFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DetailMonthlyFragmentSubcomponent extends AndroidInjector<DetailMonthlyFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailMonthlyFragment> {
        }
    }
}
