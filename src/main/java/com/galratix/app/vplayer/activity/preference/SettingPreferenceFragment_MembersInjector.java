/*
 * Fills three fields of SettingPreferenceFragment from Dagger providers. injectMembers takes one
 * value from each provider, in the order view-model provider, CSAM factory, then auth service, and
 * assigns each one straight to the fragment's field. Those fields have to be visible from this
 * package, because they are assigned directly and not through setters. The static inject methods
 * set one field each, so other code can inject a single dependency without a whole injector.
 */
package com.galratix.app.vplayer.activity.preference;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPreferenceFragment_MembersInjector implements MembersInjector<SettingPreferenceFragment> {
    /**
     * Supplies the SettingViewModelFactory.Provider that ends up in the fragment's provider field.
     */
    private final Provider<SettingViewModelFactory.Provider> providerProvider;

    private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

    public SettingPreferenceFragment_MembersInjector(
        Provider<SettingViewModelFactory.Provider> providerProvider,
        Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
        Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        this.providerProvider = providerProvider;
        this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    }

    public static MembersInjector<SettingPreferenceFragment> create(
        Provider<SettingViewModelFactory.Provider> providerProvider,
        Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
        Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
        return new SettingPreferenceFragment_MembersInjector(
            providerProvider, csamViewModelFactoryProvider, dmmAuthHostServiceProvider);
    }

    @Override
    public void injectMembers(SettingPreferenceFragment instance) {
        // Each provider's get runs once per call, so whether the fragment gets a shared or a fresh
        // object depends on how that provider is scoped.
        injectProvider(instance, providerProvider.get());
        injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    }

    /**
     * Assigns the field directly; it does no null check and keeps no other state.
     */
    public static void injectProvider(
        SettingPreferenceFragment instance, SettingViewModelFactory.Provider provider) {
        instance.provider = provider;
    }

    public static void injectCsamViewModelFactory(
        SettingPreferenceFragment instance, CSAMViewModelFactory csamViewModelFactory) {
        instance.csamViewModelFactory = csamViewModelFactory;
    }

    public static void injectDmmAuthHostService(
        SettingPreferenceFragment instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }
}
