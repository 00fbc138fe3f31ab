/*
 * Puts the factory for StoreDigitalLabelList's subcomponent into Dagger's class-keyed map of
 * AndroidInjector factories, so an Android injector can inject that fragment by looking up its
 * class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.class)
abstract public class StoreDigitalLabelListModule_StoreDigitalLabelList {
    private StoreDigitalLabelListModule_StoreDigitalLabelList() {}
    
    @Binds
    @IntoMap
    @ClassKey(StoreDigitalLabelList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDigitalLabelListSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreDigitalLabelListSubcomponent extends AndroidInjector<StoreDigitalLabelList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDigitalLabelList> {}
    }
}
