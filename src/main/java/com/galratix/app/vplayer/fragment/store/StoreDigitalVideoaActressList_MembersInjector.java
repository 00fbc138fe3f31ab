/*
 * Injects a StoreDigitalVideoaActressList by taking a DMMAuthHostService from its provider and
 * writing it into the instance's dmmAuthHostService field.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDigitalVideoaActressList_MembersInjector implements MembersInjector<StoreDigitalVideoaActressList> {

    /**
     * Held unresolved; get() is called only inside injectMembers, once for each instance injected.
     */
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

    public StoreDigitalVideoaActressList_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    }

    public static MembersInjector<StoreDigitalVideoaActressList> create(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        return new StoreDigitalVideoaActressList_MembersInjector(dmmAuthHostServiceProvider);
    }

    @Override
    public void injectMembers(StoreDigitalVideoaActressList instance) {
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    }

    /**
     * Assigns the field directly, so that field must stay accessible from this package; it can
     * also be called alone to set a value without the provider.
     */
    public static void injectDmmAuthHostService(StoreDigitalVideoaActressList instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

}
