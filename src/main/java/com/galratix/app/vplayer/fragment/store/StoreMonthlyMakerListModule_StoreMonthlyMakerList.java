/*
 * Registers, with Dagger's Android support, a subcomponent that injects StoreMonthlyMakerList, and
 * binds its factory into the injector map under that class, which AndroidSupportInjection.inject
 * uses in onAttach.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * StoreMonthlyMakerList
 */
@Module(subcomponents = StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.class)
public abstract class StoreMonthlyMakerListModule_StoreMonthlyMakerList {

    /**
     * The class is only a holder for abstract bindings and is never instantiated.
     */
    private StoreMonthlyMakerListModule_StoreMonthlyMakerList() {}

    @Binds
    @IntoMap
    @ClassKey(StoreMonthlyMakerList.class)
    abstract AndroidInjector.Factory<?>bindAndroidInjectorFactory(StoreMonthlyMakerListSubcomponent.Factory builder);

    /**
     * The subcomponent and its factory create the injector for a single fragment instance.
     */
    @Subcomponent
    public interface StoreMonthlyMakerListSubcomponent extends AndroidInjector<StoreMonthlyMakerList> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreMonthlyMakerList> {}
    }
}
