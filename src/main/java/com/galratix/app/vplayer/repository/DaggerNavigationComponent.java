/*
 * Builds the object graph that injects a NavigationFragment. A builder collects four required
 * objects, build() wraps them in NavigationComponentImpl, and that component injects a
 * ModuleHasDispatchingAndroidInjector with a DispatchingAndroidInjector. The injector maps
 * NavigationFragment.class to a provider of NavigationFragmentSubcomponentFactory, so each
 * fragment that asks to be injected gets its own subcomponent, which fills its three factory
 * fields. Each injection creates a new repository and new view-model factories from the
 * component's stored fields. All four builder setters must be called before build(), in any order.
 */
package com.galratix.app.vplayer.repository;

import android.app.Application;

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.api.client.NavigationApi;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.parts.header.fragment.NavigationFragment;
import com.galratix.app.vplayer.parts.header.fragment.NavigationFragmentModule_NavigationFragment;
import com.galratix.app.vplayer.parts.header.fragment.NavigationFragment_MembersInjector;
import com.galratix.app.vplayer.viewmodel.NavigationViewModelFactory;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerNavigationComponent {
  private DaggerNavigationComponent() {
  }

  /**
   * Returns a new, empty builder on each call; a component can only be obtained through its
   * build().
   */
  public static NavigationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields start as null and stay null until their setter runs, so a missing value is only
   * detected when build() checks it.
   */
  private static final class Builder implements NavigationComponent.Builder {
    private Application application;

    private NavigationApi navigationApi;

    private ErrorHandler errorHandler;

    private AuthHostServiceComponent authHostServiceComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException right away, so a null argument fails at the
      // setter rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder navigationApi(NavigationApi navigationApi) {
      this.navigationApi = Preconditions.checkNotNull(navigationApi);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    @Override
    public NavigationComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called;
      // for example, omitting errorHandler(...) fails at the third check even when application and
      // navigationApi are set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(navigationApi, NavigationApi.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      // The UseAuthHostServiceModule is created here for each component; callers cannot supply
      // their own.
      return new NavigationComponentImpl(new UseAuthHostServiceModule(), application, navigationApi, errorHandler, authHostServiceComponent);
    }
  }

  /**
   * Held in the dispatching map; create() ties one fragment to a new subcomponent that reads the
   * parent component's fields.
   */
  private static final class NavigationFragmentSubcomponentFactory implements NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent.Factory {
    private final NavigationComponentImpl navigationComponentImpl;

    private NavigationFragmentSubcomponentFactory(NavigationComponentImpl navigationComponentImpl) {
      this.navigationComponentImpl = navigationComponentImpl;
    }

    @Override
    public NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent create(
        NavigationFragment navigationFragment) {
      Preconditions.checkNotNull(navigationFragment);
      return new NavigationFragmentSubcomponentImpl(navigationComponentImpl, navigationFragment);
    }
  }

  /**
   * Keeps only a reference to the parent component and builds each injected object from the
   * parent's fields on demand.
   */
  private static final class NavigationFragmentSubcomponentImpl implements NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent {
    private final NavigationComponentImpl navigationComponentImpl;

    private final NavigationFragmentSubcomponentImpl navigationFragmentSubcomponentImpl = this;

    private NavigationFragmentSubcomponentImpl(NavigationComponentImpl navigationComponentImpl,
        NavigationFragment navigationFragment) {
      this.navigationComponentImpl = navigationComponentImpl;

    }

    /**
     * Built anew on each call, wrapping a new NavigationRepositoryImpl around the parent's
     * NavigationApi.
     */
    private NavigationViewModelFactory.Provider provider() {
      return new NavigationViewModelFactory.Provider(navigationComponentImpl.application, navigationComponentImpl.navigationRepositoryImpl(), navigationComponentImpl.errorHandler);
    }

    /**
     * The CSAM and login factories take the same four arguments; both host services are fetched
     * through the module on every call.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(navigationComponentImpl.application, navigationComponentImpl.dMMAuthHostService(), navigationComponentImpl.userSecretsHostService(), navigationComponentImpl.errorHandler);
    }

    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(navigationComponentImpl.application, navigationComponentImpl.dMMAuthHostService(), navigationComponentImpl.userSecretsHostService(), navigationComponentImpl.errorHandler);
    }

    @Override
    public void inject(NavigationFragment navigationFragment) {
      injectNavigationFragment(navigationFragment);
    }

    /**
     * Sets the provider, the CSAM factory and the login factory in that order; injecting the same
     * fragment again replaces all three with new objects.
     */
    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      NavigationFragment_MembersInjector.injectProvider(instance, provider());
      NavigationFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      NavigationFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      return instance;
    }
  }

  /**
   * Stores the builder's values as final fields before initialize() runs, so the provider it
   * creates can rely on them.
   */
  private static final class NavigationComponentImpl implements NavigationComponent {
    private final Application application;

    private final NavigationApi navigationApi;

    private final ErrorHandler errorHandler;

    private final UseAuthHostServiceModule useAuthHostServiceModule;

    private final AuthHostServiceComponent authHostServiceComponent;

    private final NavigationComponentImpl navigationComponentImpl = this;

    /**
     * Assigned once in initialize() during construction, which happens before any inject call can
     * read it through the map.
     */
    private Provider<NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private NavigationComponentImpl(UseAuthHostServiceModule useAuthHostServiceModuleParam,
        Application applicationParam, NavigationApi navigationApiParam,
        ErrorHandler errorHandlerParam, AuthHostServiceComponent authHostServiceComponentParam) {
      this.application = applicationParam;
      this.navigationApi = navigationApiParam;
      this.errorHandler = errorHandlerParam;
      this.useAuthHostServiceModule = useAuthHostServiceModuleParam;
      this.authHostServiceComponent = authHostServiceComponentParam;
      initialize(useAuthHostServiceModuleParam, applicationParam, navigationApiParam, errorHandlerParam, authHostServiceComponentParam);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw Provider cast is needed because a Provider of the subcomponent factory type is not
      // assignable to Provider<AndroidInjector.Factory<?>> under Java generics; the map has
      // exactly one entry.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(NavigationFragment.class, (Provider) navigationFragmentSubcomponentFactoryProvider);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is empty, so only a class lookup can succeed, and any type other than
      // NavigationFragment finds no factory.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private NavigationRepositoryImpl navigationRepositoryImpl() {
      return new NavigationRepositoryImpl(navigationApi);
    }

    private DMMAuthHostService dMMAuthHostService() {
      return UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory.provideDmmAuthHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    private UserSecretsHostService userSecretsHostService() {
      return UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.provideUserSecretsHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    private void initialize(final UseAuthHostServiceModule useAuthHostServiceModuleParam,
        final Application applicationParam, final NavigationApi navigationApiParam,
        final ErrorHandler errorHandlerParam,
        final AuthHostServiceComponent authHostServiceComponentParam) {
      // get() returns a new factory on each call, and every such factory points back at this same
      // component.
      this.navigationFragmentSubcomponentFactoryProvider = new Provider<NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent.Factory>() {
        @Override
        public NavigationFragmentModule_NavigationFragment.NavigationFragmentSubcomponent.Factory get(
            ) {
          return new NavigationFragmentSubcomponentFactory(navigationComponentImpl);
        }
      };
    }

    @Override
    public void inject(ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
      injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
    }

    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      // A new DispatchingAndroidInjector, with a new map, is built for each inject call.
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
