/*
 * Sets RankingFragment's three @Inject fields from Dagger Providers. The constructor and create()
 * only store the providers. Each injectMembers() call gets one value from each provider and
 * assigns them in order: view-model factory, auth host service, user-secrets service. The static
 * inject methods set one field each by writing the package-private field directly, so they work
 * only from the same package.
 */
package com.galratix.app.vplayer.fragment.ranking;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector
        implements MembersInjector<RankingFragment> {
    private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;
    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;
    private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

    public RankingFragment_MembersInjector(
            final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
            final Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
            final Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
        this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    }

    public static MembersInjector<RankingFragment> create(
            final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
            final Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
            final Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
        return new RankingFragment_MembersInjector(
                csamViewModelFactoryProvider,
                dmmAuthHostServiceProvider,
                userSecretsHostServiceProvider);
    }

    @Override
    public void injectMembers(final RankingFragment instance) {
        // get() is called on every injection, so whether fragments share one instance depends on
        // each provider's scope.
        injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
        injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
        injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
    }

    public static void injectCsamViewModelFactory(
            final RankingFragment instance,
            final CSAMViewModelFactory csamViewModelFactory) {
        // Assigns the value as given, with no null check.
        instance.csamViewModelFactory = csamViewModelFactory;
    }

    public static void injectDmmAuthHostService(
            final RankingFragment instance,
            final DMMAuthHostService dmmAuthHostService) {
        instance.dmmAuthHostService = dmmAuthHostService;
    }

    public static void injectUserSecretsHostService(
            final RankingFragment instance,
            final UserSecretsHostService userSecretsHostService) {
        instance.userSecretsHostService = userSecretsHostService;
    }
}
