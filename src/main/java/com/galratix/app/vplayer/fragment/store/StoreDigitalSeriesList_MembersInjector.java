/*
 * Injects a StoreDigitalSeriesList with two services, each taken from its own provider and written
 * directly into the matching field. injectMembers fills dmmAuthHostService first and then
 * userSecretsHostService. The two static inject methods let each field be set on its own.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDigitalSeriesList_MembersInjector implements MembersInjector<StoreDigitalSeriesList> {

    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;
    /**
     * Like the first provider, it is held unresolved until injectMembers asks it for a value.
     */
    private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

    public StoreDigitalSeriesList_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider, Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
        this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    }

    public static MembersInjector<StoreDigitalSeriesList> create(Provider<DMMAuthHostService> dmmAuthHostServiceProvider, Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        return new StoreDigitalSeriesList_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
    }

    @Override
    public void injectMembers(StoreDigitalSeriesList instance) {
        // Each provider is queried once per call, in this order; both fields are set before the
        // call returns, unless a provider throws, in which case the second field stays unset.
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
        injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
    }

    public static void injectDmmAuthHostService(StoreDigitalSeriesList instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

    /**
     * Writes the field directly, so userSecretsHostService must stay accessible from this package,
     * as must dmmAuthHostService for the method above.
     */
    public static void injectUserSecretsHostService(StoreDigitalSeriesList instance, UserSecretsHostService userSecretsHostService) {
        instance.userSecretsHostService = userSecretsHostService;
    }

}
