/*
 * Registers a Dagger subcomponent whose factory builds member injectors for DetailNormalFragment,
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

@Module(subcomponents = DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.class)
public abstract class DetailNormalFragmentModule_DetailNormalFragment {
    private DetailNormalFragmentModule_DetailNormalFragment() {
    }

    /**
     * Keyed by DetailNormalFragment.class, so a lookup for that fragment class in the multibound
     * map returns this subcomponent's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DetailNormalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailNormalFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DetailNormalFragmentSubcomponent extends AndroidInjector<DetailNormalFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailNormalFragment> {
        }
    }
}
