/*
 * Puts the factory for StoreDigitalVideocActressList's subcomponent into Dagger's class-keyed map
 * of AndroidInjector factories, so an Android injector reaches it by the fragment's class.
 */
package com.galratix.app.vplayer.fragment.store;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.class)
abstract public class StoreDigitalVideocActressListModule_StoreDigitalVideocActressList {
    private StoreDigitalVideocActressListModule_StoreDigitalVideocActressList() {}
    
    @Binds
    @IntoMap
    @ClassKey(StoreDigitalVideocActressList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDigitalVideocActressListSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreDigitalVideocActressListSubcomponent extends AndroidInjector<StoreDigitalVideocActressList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDigitalVideocActressList> {}
    }
}
