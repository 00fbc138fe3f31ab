/*
 * Puts the factory for StoreDigitalVideoaActressList's subcomponent into Dagger's class-keyed map
 * of AndroidInjector factories, so an Android injector reaches it by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.class)
abstract public class StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList {
    private StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList() {}
    
    @Binds
    @IntoMap
    @ClassKey(StoreDigitalVideoaActressList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDigitalVideoaActressListSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreDigitalVideoaActressListSubcomponent extends AndroidInjector<StoreDigitalVideoaActressList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDigitalVideoaActressList> {}
    }
}
