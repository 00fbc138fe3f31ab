/*
 * Fills six fields of DownloadPlayerActivity: the passcode library wrapper, the screen-name
 * analytics service, the user-agent generator, and the providers of the player, setting and
 * download-player view model factories. The constructor and create only store the providers, so
 * nothing is fetched until injectMembers. That method pulls one value from each provider and
 * passes it to the matching static setter. Each setter can also be called on its own to set a
 * single field.
 */
package com.galratix.app.digital.player.ui.download;

import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService;
import com.galratix.app.digital.api.client.UserAgentGenerator;
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper;
import com.galratix.app.digital.player.ui.PlayerSettingViewModelFactory;
import com.galratix.app.digital.player.ui.PlayerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadPlayerActivity_MembersInjector implements
    MembersInjector<DownloadPlayerActivity> {

  /**
   * Despite its name, this supplies the passCodeLibrary field. It is a provider of the wrapper,
   * not of another provider.
   */
  private final Provider<PassCodeLibraryWrapper> passCodeLibraryProvider;

  private final Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider;

  private final Provider<UserAgentGenerator> userAgentGeneratorProvider;

  /**
   * The value type is the factory's nested Provider class, so get returns that provider object,
   * not a view model.
   */
  private final Provider<PlayerViewModelFactory.Provider> playerViewModelFactoryProvider;

  private final Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider;

  private final Provider<DownloadPlayerViewModelFactory.Provider> downloadPlayerViewModelFactoryProvider;

  public DownloadPlayerActivity_MembersInjector(
      Provider<PassCodeLibraryWrapper> passCodeLibraryProvider,
      Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<PlayerViewModelFactory.Provider> playerViewModelFactoryProvider,
      Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider,
      Provider<DownloadPlayerViewModelFactory.Provider> downloadPlayerViewModelFactoryProvider) {
    this.passCodeLibraryProvider = passCodeLibraryProvider;
    this.sendScreenNameHostServiceProvider = sendScreenNameHostServiceProvider;
    this.userAgentGeneratorProvider = userAgentGeneratorProvider;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
    this.settingViewModelFactoryProvider = settingViewModelFactoryProvider;
    this.downloadPlayerViewModelFactoryProvider = downloadPlayerViewModelFactoryProvider;
  }

  public static MembersInjector<DownloadPlayerActivity> create(
      Provider<PassCodeLibraryWrapper> passCodeLibraryProvider,
      Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<PlayerViewModelFactory.Provider> playerViewModelFactoryProvider,
      Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider,
      Provider<DownloadPlayerViewModelFactory.Provider> downloadPlayerViewModelFactoryProvider) {
    // Arguments are passed in the same order the constructor declares, and that order must stay
    // matched to the parameter types.
    return new DownloadPlayerActivity_MembersInjector(passCodeLibraryProvider, sendScreenNameHostServiceProvider, userAgentGeneratorProvider, playerViewModelFactoryProvider, settingViewModelFactoryProvider, downloadPlayerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadPlayerActivity instance) {
    // Fields are set one at a time in this order. If a provider's get throws, the fields after it
    // stay unset.
    injectPassCodeLibrary(instance, passCodeLibraryProvider.get());
    injectSendScreenNameHostService(instance, sendScreenNameHostServiceProvider.get());
    injectUserAgentGenerator(instance, userAgentGeneratorProvider.get());
    injectPlayerViewModelFactoryProvider(instance, playerViewModelFactoryProvider.get());
    injectSettingViewModelFactoryProvider(instance, settingViewModelFactoryProvider.get());
    injectDownloadPlayerViewModelFactoryProvider(instance, downloadPlayerViewModelFactoryProvider.get());
  }

  /**
   * Each setter assigns a package-visible field directly, with no null check, and returns nothing.
   */
  public static void injectPassCodeLibrary(DownloadPlayerActivity instance,
      PassCodeLibraryWrapper passCodeLibrary) {
    instance.passCodeLibrary = passCodeLibrary;
  }

  public static void injectSendScreenNameHostService(DownloadPlayerActivity instance,
      SendScreenNameHostService sendScreenNameHostService) {
    instance.sendScreenNameHostService = sendScreenNameHostService;
  }

  public static void injectUserAgentGenerator(DownloadPlayerActivity instance,
      UserAgentGenerator userAgentGenerator) {
    instance.userAgentGenerator = userAgentGenerator;
  }

  public static void injectPlayerViewModelFactoryProvider(DownloadPlayerActivity instance,
      PlayerViewModelFactory.Provider playerViewModelFactoryProvider) {
    instance.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
  }

  public static void injectSettingViewModelFactoryProvider(DownloadPlayerActivity instance,
      PlayerSettingViewModelFactory.Provider settingViewModelFactoryProvider) {
    instance.settingViewModelFactoryProvider = settingViewModelFactoryProvider;
  }

  /**
   * Stores the provider object itself, and the activity decides when to build its view model
   * factory from it.
   */
  public static void injectDownloadPlayerViewModelFactoryProvider(
      DownloadPlayerActivity instance,
      DownloadPlayerViewModelFactory.Provider downloadPlayerViewModelFactoryProvider) {
    instance.downloadPlayerViewModelFactoryProvider = downloadPlayerViewModelFactoryProvider;
  }
}
