/*
 * Injects a StoreDigitalMakerList by taking a DMMAuthHostService from its provider and writing it
 * into the instance's dmmAuthHostService field.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDigitalMakerList_MembersInjector implements MembersInjector<StoreDigitalMakerList> {

    /**
     * Held unresolved; get() runs only when injectMembers is called, once per instance injected.
     */
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

    public StoreDigitalMakerList_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    }

    public static MembersInjector<StoreDigitalMakerList> create(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        return new StoreDigitalMakerList_MembersInjector(dmmAuthHostServiceProvider);
    }

    @Override
    public void injectMembers(StoreDigitalMakerList instance) {
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    }

    /**
     * Writes the field directly, so it must stay accessible from this package; callers may use it
     * alone to set a value without going through the provider.
     */
    public static void injectDmmAuthHostService(StoreDigitalMakerList instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

}
