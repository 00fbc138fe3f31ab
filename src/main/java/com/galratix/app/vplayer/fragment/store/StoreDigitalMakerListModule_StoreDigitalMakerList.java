/*
 * Puts the factory for StoreDigitalMakerList's subcomponent into Dagger's class-keyed map of
 * AndroidInjector factories, so an Android injector finds it by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.class)
abstract public class StoreDigitalMakerListModule_StoreDigitalMakerList {
    private StoreDigitalMakerListModule_StoreDigitalMakerList() {}
    
    /**
     * The factory is stored under StoreDigitalMakerList.class; a second binding under that key
     * would fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreDigitalMakerList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDigitalMakerListSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreDigitalMakerListSubcomponent extends AndroidInjector<StoreDigitalMakerList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDigitalMakerList> {}
    }
}
