/*
 * Puts the factory for StoreDigitalSeriesList's subcomponent into Dagger's class-keyed map of
 * AndroidInjector factories, so an Android injector reaches it by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.class)
abstract public class StoreDigitalSeriesListModule_StoreDigitalSeriesList {
    private StoreDigitalSeriesListModule_StoreDigitalSeriesList() {}
    
    /**
     * The factory is stored under StoreDigitalSeriesList.class; binding the same key twice would
     * fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreDigitalSeriesList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDigitalSeriesListSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreDigitalSeriesListSubcomponent extends AndroidInjector<StoreDigitalSeriesList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDigitalSeriesList> {}
    }
}
