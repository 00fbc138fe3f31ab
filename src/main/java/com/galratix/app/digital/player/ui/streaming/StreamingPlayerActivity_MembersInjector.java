/*
 * Fills six fields of a StreamingPlayerActivity instance from injected Providers. The constructor
 * or the static create stores one Provider per field. injectMembers then calls get() on each
 * Provider in turn and hands the value to a static inject method that writes the field directly,
 * so those fields must be non-private and visible from this package. The static inject methods can
 * also be called on their own to set a single field.
 */
package com.galratix.app.digital.player.ui.streaming;

import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService;
import com.galratix.app.digital.api.client.UserAgentGenerator;
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper;
import com.galratix.app.digital.player.ui.PlayerSettingViewModelFactory;
import com.galratix.app.digital.player.ui.PlayerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class StreamingPlayerActivity_MembersInjector implements MembersInjector<StreamingPlayerActivity> {
  /**
   * Providers are held rather than values, so get() runs on every injectMembers call, and the
   * binding's scope decides whether each activity gets a fresh instance or a shared one.
   */
  private final Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider;

  private final Provider<PassCodeLibraryWrapper> passCodeLibraryProvider;

  private final Provider<UserAgentGenerator> userAgentGeneratorProvider;

  /**
   * Supplies a PlayerViewModelFactory.Provider, which the activity keeps in its field named
   * provider.
   */
  private final Provider<PlayerViewModelFactory.Provider> providerProvider;

  private final Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider;

  /**
   * Supplies the OkHttpClient qualified with the name "streaming player", not the unqualified
   * client.
   */
  private final Provider<OkHttpClient> streamingPlayerHttpClientProvider;

  public StreamingPlayerActivity_MembersInjector(
      Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider,
      Provider<PassCodeLibraryWrapper> passCodeLibraryProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<PlayerViewModelFactory.Provider> providerProvider,
      Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider,
      Provider<OkHttpClient> streamingPlayerHttpClientProvider) {
    this.sendScreenNameHostServiceProvider = sendScreenNameHostServiceProvider;
    this.passCodeLibraryProvider = passCodeLibraryProvider;
    this.userAgentGeneratorProvider = userAgentGeneratorProvider;
    this.providerProvider = providerProvider;
    this.settingViewModelFactoryProvider = settingViewModelFactoryProvider;
    this.streamingPlayerHttpClientProvider = streamingPlayerHttpClientProvider;
  }

  /**
   * Static alternative to the constructor that takes the same six Providers in the same order.
   */
  public static MembersInjector<StreamingPlayerActivity> create(
      Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider,
      Provider<PassCodeLibraryWrapper> passCodeLibraryProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<PlayerViewModelFactory.Provider> providerProvider,
      Provider<PlayerSettingViewModelFactory.Provider> settingViewModelFactoryProvider,
      Provider<OkHttpClient> streamingPlayerHttpClientProvider) {
    return new StreamingPlayerActivity_MembersInjector(sendScreenNameHostServiceProvider, passCodeLibraryProvider, userAgentGeneratorProvider, providerProvider, settingViewModelFactoryProvider, streamingPlayerHttpClientProvider);
  }

  @Override
  public void injectMembers(StreamingPlayerActivity instance) {
    // Each get() is called here, at injection time rather than at construction, and in this order;
    // a Provider that throws stops injection and leaves the later fields unset.
    injectSendScreenNameHostService(instance, sendScreenNameHostServiceProvider.get());
    injectPassCodeLibrary(instance, passCodeLibraryProvider.get());
    injectUserAgentGenerator(instance, userAgentGeneratorProvider.get());
    injectProvider(instance, providerProvider.get());
    injectSettingViewModelFactoryProvider(instance, settingViewModelFactoryProvider.get());
    injectStreamingPlayerHttpClient(instance, streamingPlayerHttpClientProvider.get());
  }

  /**
   * Writes the field with no null check, so a null value is stored as is.
   */
  public static void injectSendScreenNameHostService(StreamingPlayerActivity instance,
      SendScreenNameHostService sendScreenNameHostService) {
    instance.sendScreenNameHostService = sendScreenNameHostService;
  }

  public static void injectPassCodeLibrary(StreamingPlayerActivity instance,
      PassCodeLibraryWrapper passCodeLibrary) {
    instance.passCodeLibrary = passCodeLibrary;
  }

  public static void injectUserAgentGenerator(StreamingPlayerActivity instance,
      UserAgentGenerator userAgentGenerator) {
    instance.userAgentGenerator = userAgentGenerator;
  }

  public static void injectProvider(StreamingPlayerActivity instance,
      PlayerViewModelFactory.Provider provider) {
    instance.provider = provider;
  }

  public static void injectSettingViewModelFactoryProvider(StreamingPlayerActivity instance,
      PlayerSettingViewModelFactory.Provider settingViewModelFactoryProvider) {
    instance.settingViewModelFactoryProvider = settingViewModelFactoryProvider;
  }

  @Named("streaming player")
  public static void injectStreamingPlayerHttpClient(StreamingPlayerActivity instance,
      OkHttpClient streamingPlayerHttpClient) {
    instance.streamingPlayerHttpClient = streamingPlayerHttpClient;
  }
}
