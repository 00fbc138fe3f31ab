/*
 * Dagger members injector that fills four fields of an existing PlayerFragment from providers.
 * injectMembers pulls one value from each provider and assigns it through the matching static
 * helper, so those fields must stay visible to this package and must not be final. The fragment
 * itself is created elsewhere; this class only sets its fields, so it has to run before the
 * fragment reads any of them.
 */
package com.galratix.app.digital.player.ui;

import com.galratix.app.digital.api.client.UserAgentGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<UserAgentGenerator> userAgentGeneratorProvider;

  private final Provider<PlayerViewModelFactory.Provider> providerProvider;

  private final Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider;

  private final Provider<ChromeCastViewModelFactory.Provider> castProvider;

  public PlayerFragment_MembersInjector(Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<PlayerViewModelFactory.Provider> providerProvider,
      Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider,
      Provider<ChromeCastViewModelFactory.Provider> castProvider) {
    this.userAgentGeneratorProvider = userAgentGeneratorProvider;
    this.providerProvider = providerProvider;
    this.settingViewModelFactoryProvider = settingViewModelFactoryProvider;
    this.castProvider = castProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<PlayerViewModelFactory.Provider> providerProvider,
      Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider,
      Provider<ChromeCastViewModelFactory.Provider> castProvider) {
    return new PlayerFragment_MembersInjector(userAgentGeneratorProvider, providerProvider, settingViewModelFactoryProvider, castProvider);
  }

  // Fields are set in declaration order, and each provider is asked for a value on every call, so
  // injecting the same fragment twice replaces all four fields.
  @Override
  public void injectMembers(PlayerFragment instance) {
    injectUserAgentGenerator(instance, userAgentGeneratorProvider.get());
    injectProvider(instance, providerProvider.get());
    injectSettingViewModelFactoryProvider(instance, settingViewModelFactoryProvider.get());
    injectCastProvider(instance, castProvider.get());
  }

  // Each static inject helper writes exactly one field and can be used without a MembersInjector
  // instance, for example when the values are already resolved.
  public static void injectUserAgentGenerator(PlayerFragment instance,
      UserAgentGenerator userAgentGenerator) {
    instance.userAgentGenerator = userAgentGenerator;
  }

  public static void injectProvider(PlayerFragment instance, PlayerViewModelFactory.Provider provider) {
    instance.provider = provider;
  }

  public static void injectSettingViewModelFactoryProvider(PlayerFragment instance,
      PlayerSettingViewModelFactory.Provider settingViewModelFactoryProvider) {
    instance.settingViewModelFactoryProvider = settingViewModelFactoryProvider;
  }

  public static void injectCastProvider(PlayerFragment instance,
      ChromeCastViewModelFactory.Provider castProvider) {
    instance.castProvider = castProvider;
  }
}
