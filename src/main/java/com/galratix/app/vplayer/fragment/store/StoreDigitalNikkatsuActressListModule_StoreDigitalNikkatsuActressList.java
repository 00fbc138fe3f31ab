/*
 * Puts the factory for StoreDigitalNikkatsuActressList's subcomponent into Dagger's class-keyed
 * map of AndroidInjector factories, so an Android injector reaches it by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.class)
abstract public class StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList {
    private StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList() {}
    
    @Binds
    @IntoMap
    @ClassKey(StoreDigitalNikkatsuActressList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDigitalNikkatsuActressListSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreDigitalNikkatsuActressListSubcomponent extends AndroidInjector<StoreDigitalNikkatsuActressList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDigitalNikkatsuActressList> {}
    }
}
