/*
 * Fills the injected fields of DetailMonthlyFragment. The two providers given at construction are
 * each asked for a value on every injectMembers call, and the static setters assign those values
 * straight onto the fragment's fields. The setters can also be called alone to set one field
 * without going through a provider.
 */
package com.galratix.app.vplayer.fragment.detail;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailMonthlyFragment_MembersInjector implements MembersInjector<DetailMonthlyFragment> {
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;
    private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

    public DetailMonthlyFragment_MembersInjector(Provider<DMMAuthHostService> dmmAuthHostServiceProvider, Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
        this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    }

    public static MembersInjector<DetailMonthlyFragment> create(Provider<DMMAuthHostService> dmmAuthHostServiceProvider, Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        return new DetailMonthlyFragment_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
    }

    @Override
    public void injectMembers(DetailMonthlyFragment instance) {
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
        injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
    }

    /**
     * Writes the field directly from another class, so the fragment's field must stay non-private
     * for this to compile.
     */
    public static void injectDmmAuthHostService(DetailMonthlyFragment instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

    public static void injectUserSecretsHostService(DetailMonthlyFragment instance, UserSecretsHostService userSecretsHostService) {
        instance.userSecretsHostService = userSecretsHostService;
    }
}
