/*
 * Injects a StoreDigitalNikkatsuActressList by taking a DMMAuthHostService from its provider and
 * writing it into the instance's dmmAuthHostService field.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDigitalNikkatsuActressList_MembersInjector implements MembersInjector<StoreDigitalNikkatsuActressList> {

    /**
     * Not resolved at construction; get() is called only inside injectMembers, once for each
     * instance injected.
     */
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

    public StoreDigitalNikkatsuActressList_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    }

    public static MembersInjector<StoreDigitalNikkatsuActressList> create(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        return new StoreDigitalNikkatsuActressList_MembersInjector(dmmAuthHostServiceProvider);
    }

    @Override
    public void injectMembers(StoreDigitalNikkatsuActressList instance) {
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    }

    /**
     * Assigns the field directly, which requires the field to be accessible from this package; it
     * can also be called on its own to set a value without the provider.
     */
    public static void injectDmmAuthHostService(StoreDigitalNikkatsuActressList instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

}
