/*
 * Dagger module that registers the service's injector factory: the subcomponent's factory is bound
 * into a map keyed by FetchAllPurchasedService.class, which the service's AndroidInjection.inject
 * call relies on.
 */
package com.galratix.app.vplayer.service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link FetchAllPurchasedService} のインジェクション処理を行う。
 */
@dagger.Module(subcomponents = FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.class)
public abstract class FetchAllPurchasedServiceModule_FetchAllPurchasedService {
    /**
     * Only abstract bindings are declared, so the class is never instantiated.
     */
    private FetchAllPurchasedServiceModule_FetchAllPurchasedService() {}

    /**
     * {@link FetchAllPurchasedService} のインジェクションサブコンポーネントを構成する。
     */
    @Subcomponent
    public interface FetchAllPurchasedServiceSubcomponent extends AndroidInjector<FetchAllPurchasedService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FetchAllPurchasedService> {}
    }

    /**
     * Map entry keyed by the service class, whose value is the subcomponent factory.
     */
    @Binds @IntoMap @ClassKey(FetchAllPurchasedService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FetchAllPurchasedServiceSubcomponent.Factory factory);
}
