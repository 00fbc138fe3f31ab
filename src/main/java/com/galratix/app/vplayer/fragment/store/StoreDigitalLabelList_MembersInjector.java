/*
 * Injects a StoreDigitalLabelList by taking a DMMAuthHostService from its provider and writing it
 * into the instance's dmmAuthHostService field.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDigitalLabelList_MembersInjector implements MembersInjector<StoreDigitalLabelList> {

    /**
     * Held unresolved; get() is called only inside injectMembers, once per injected instance.
     */
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

    public StoreDigitalLabelList_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    }

    public static MembersInjector<StoreDigitalLabelList> create(Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        return new StoreDigitalLabelList_MembersInjector(dmmAuthHostServiceProvider);
    }

    @Override
    public void injectMembers(StoreDigitalLabelList instance) {
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay accessible from this package; it can also
     * be called on its own to set the value without a provider.
     */
    public static void injectDmmAuthHostService(StoreDigitalLabelList instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

}
