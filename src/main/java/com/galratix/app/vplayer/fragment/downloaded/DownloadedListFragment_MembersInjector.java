/*
 * Dagger members injector that fills three host-service fields of DownloadedListFragment from
 * providers. injectMembers calls each provider once per injection, in field order, and hands the
 * result to a static setter that writes the field directly.
 */
package com.galratix.app.vplayer.fragment.downloaded;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The setters assign fields on the fragment directly, so those fields must be visible from this
 * package.
 */
public final class DownloadedListFragment_MembersInjector implements MembersInjector<DownloadedListFragment> {
  private final Provider<DeleteSeekThumbnailCacheHostService> deleteSeekThumbnailCacheHostServiceProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public DownloadedListFragment_MembersInjector(
      Provider<DeleteSeekThumbnailCacheHostService> deleteSeekThumbnailCacheHostServiceProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.deleteSeekThumbnailCacheHostServiceProvider = deleteSeekThumbnailCacheHostServiceProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<DownloadedListFragment> create(
      Provider<DeleteSeekThumbnailCacheHostService> deleteSeekThumbnailCacheHostServiceProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new DownloadedListFragment_MembersInjector(deleteSeekThumbnailCacheHostServiceProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  /**
   * Each call asks every provider for a value afresh; whether that gives a new object or a shared
   * one depends on how the provider is bound.
   */
  @Override
  public void injectMembers(DownloadedListFragment instance) {
    injectDeleteSeekThumbnailCacheHostService(instance, deleteSeekThumbnailCacheHostServiceProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Static so generated components can inject a single field without building this injector.
   */
  public static void injectDeleteSeekThumbnailCacheHostService(DownloadedListFragment instance,
      DeleteSeekThumbnailCacheHostService deleteSeekThumbnailCacheHostService) {
    instance.deleteSeekThumbnailCacheHostService = deleteSeekThumbnailCacheHostService;
  }

  public static void injectDmmAuthHostService(DownloadedListFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(DownloadedListFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
