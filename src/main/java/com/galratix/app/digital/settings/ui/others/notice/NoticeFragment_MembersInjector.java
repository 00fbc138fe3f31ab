/*
 * Injects NoticeFragment's viewModelFactory field. Unlike the other fragments here, it receives a
 * NoticeViewModelFactory itself rather than a nested Provider type. injectMembers pulls one from
 * the held provider and assigns it through injectViewModelFactory.
 */
package com.galratix.app.digital.settings.ui.others.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticeViewModelFactory> viewModelFactoryProvider;

  public NoticeFragment_MembersInjector(
      Provider<NoticeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticeViewModelFactory> viewModelFactoryProvider) {
    return new NoticeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // Each injection performs a fresh lookup. Calling this twice on one fragment replaces the
    // earlier factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NoticeFragment instance,
      NoticeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
