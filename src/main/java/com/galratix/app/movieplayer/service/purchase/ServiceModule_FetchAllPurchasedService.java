/*
 * Registers FetchAllPurchasedService with Dagger's Android injection. The nested subcomponent can
 * inject the service, and the @Binds @IntoMap method puts that subcomponent's factory into a map
 * keyed by the service class. An Android injector can then find the factory from the service's
 * class and build the subcomponent that injects it.
 */
package com.galratix.app.movieplayer.service.purchase;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.class)
public abstract class ServiceModule_FetchAllPurchasedService {
    private ServiceModule_FetchAllPurchasedService() {
    }

    /**
     * FetchAllPurchasedServiceのDispatchingAndroidInjector用のコンポーネント.
     *
     */
    @Subcomponent
    public interface FetchAllPurchasedServiceSubcomponent extends AndroidInjector<FetchAllPurchasedService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FetchAllPurchasedService> {
        }
    }

    /**
     * FetchAllPurchasedService用のinjector factoryをマップに登録する.
     *
     * @param factory service injector
     * @return service factory
     */
    @Binds
    @ClassKey(FetchAllPurchasedService.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FetchAllPurchasedServiceSubcomponent.Factory factory);
}
