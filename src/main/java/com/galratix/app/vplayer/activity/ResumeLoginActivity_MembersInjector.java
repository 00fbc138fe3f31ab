/*
 * Fills the provider field of ResumeLoginActivity with a ResumeLoginViewModelFactory.Provider.
 * injectMembers takes one from the outer javax Provider on each call and assigns it through the
 * static injectProvider, which writes the field directly from this package.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.vplayer.viewmodel.ResumeLoginViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeLoginActivity_MembersInjector
    implements MembersInjector<ResumeLoginActivity> {
  private final Provider<ResumeLoginViewModelFactory.Provider> providerProvider;

  public ResumeLoginActivity_MembersInjector(
      Provider<ResumeLoginViewModelFactory.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ResumeLoginActivity> create(
      Provider<ResumeLoginViewModelFactory.Provider> providerProvider) {
    return new ResumeLoginActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(ResumeLoginActivity instance) {
    // Calls get() anew for every injection, so the object received depends on the binding's scope.
    injectProvider(instance, providerProvider.get());
  }

  public static void injectProvider(
      ResumeLoginActivity instance, ResumeLoginViewModelFactory.Provider provider) {
    instance.provider = provider;
  }
}
