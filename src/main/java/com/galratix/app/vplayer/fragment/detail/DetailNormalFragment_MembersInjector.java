/*
 * Fills the three injected fields of DetailNormalFragment: a view-model factory, an auth host
 * service and a user secrets host service. The providers passed to the constructor or to create
 * are kept, and each injectMembers call pulls one value from each provider and hands it to the
 * matching static setter. The setters assign the fragment's fields directly, so they can be used
 * alone, for example to put a hand-built service into a fragment without building a provider.
 */
package com.galratix.app.vplayer.fragment.detail;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailNormalFragment_MembersInjector implements MembersInjector<DetailNormalFragment> {
    private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;
    private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

    public DetailNormalFragment_MembersInjector(Provider<CSAMViewModelFactory> csamViewModelFactoryProvider, Provider<DMMAuthHostService> dmmAuthHostServiceProvider, Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
        this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    }

    public static MembersInjector<DetailNormalFragment> create(Provider<CSAMViewModelFactory> csamViewModelFactoryProvider, Provider<DMMAuthHostService> dmmAuthHostServiceProvider, Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        return new DetailNormalFragment_MembersInjector(csamViewModelFactoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
    }

    @Override
    public void injectMembers(DetailNormalFragment instance) {
        injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
        injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
    }

    /**
     * Assigning from this class requires the fragment's fields to be non-private; making them
     * private breaks this injector.
     */
    public static void injectCsamViewModelFactory(DetailNormalFragment instance, CSAMViewModelFactory csamViewModelFactory) {
        instance.csamViewModelFactory = csamViewModelFactory;
    }

    public static void injectDmmAuthHostService(DetailNormalFragment instance, DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

    public static void injectUserSecretsHostService(DetailNormalFragment instance, UserSecretsHostService userSecretsHostService) {
        instance.userSecretsHostService = userSecretsHostService;
    }
}
