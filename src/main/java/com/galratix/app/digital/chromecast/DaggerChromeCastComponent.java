/*
 * Wires the Chromecast object graph for Dagger. The builder collects the cast context,
 * application, pass-code library, analytics component and seek-thumbnail service, then creates a
 * ChromeCastComponentImpl that keeps them as state shared with its children. inject fills a
 * ModuleHasDispatchingAndroidInjector with a DispatchingAndroidInjector whose map routes
 * CastExpandedControllerActivity to a subcomponent, and that subcomponent injects the activity's
 * view-model provider and pass-code library. hostServiceComponent returns a child that builds the
 * two media-router host services over use cases bound to the cast context.
 */
package com.galratix.app.digital.chromecast;

import android.app.Application;

import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivity;
import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivityModule_CastExpandedControllerActivity;
import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivity_MembersInjector;
import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerViewModelFactory;
import com.galratix.app.common.player.FetchSeekThumbnailHostService;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.galratix.app.digital.chromecast.hostservice.impl.MediaRouterAreDevicesNearByHostServiceImpl;
import com.galratix.app.digital.chromecast.hostservice.impl.MediaRouterIsDeviceConnectedHostServiceImpl;
import com.galratix.app.digital.chromecast.usecase.impl.MediaRouterAreDevicesNearByUseCaseImpl;
import com.galratix.app.digital.chromecast.usecase.impl.MediaRouterIsDeviceConnectedUseCaseImpl;
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper;
import com.google.android.gms.cast.framework.CastContext;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated, and builder is its only entry point.
 */
public final class DaggerChromeCastComponent {
  private DaggerChromeCastComponent() {
  }

  /**
   * Returns a new, empty builder on each call, so separate components never share collected
   * bindings.
   */
  public static ChromeCastComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every setter returns the same builder for chaining, and a value set twice keeps the last one.
   */
  private static final class Builder implements ChromeCastComponent.Builder {
    /**
     * Unlike the other fields, castContext is stored without a null check and not verified in
     * build, so it may stay null and reach the use cases as null.
     */
    private CastContext castContext;

    private Application application;

    private PassCodeLibraryWrapper passCodeLibrary;

    private AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private FetchSeekThumbnailHostService fetchSeekThumbnailHostService;

    @Override
    public Builder castContext(CastContext castContext) {
      this.castContext = castContext;
      return this;
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull rejects a null application at once with a NullPointerException instead of
      // deferring the failure to build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder passCodeLibrary(PassCodeLibraryWrapper passCodeLibrary) {
      this.passCodeLibrary = Preconditions.checkNotNull(passCodeLibrary);
      return this;
    }

    @Override
    public Builder analyticsHostServiceComponent(
        AnalyticsHostServiceComponent analyticsHostServiceComponent) {
      this.analyticsHostServiceComponent = Preconditions.checkNotNull(analyticsHostServiceComponent);
      return this;
    }

    @Override
    public Builder fetchSeekThumbnailHostService(
        FetchSeekThumbnailHostService fetchSeekThumbnailHostService) {
      this.fetchSeekThumbnailHostService = Preconditions.checkNotNull(fetchSeekThumbnailHostService);
      return this;
    }

    @Override
    public ChromeCastComponent build() {
      // Each of these four bindings must have been set: if one is still null,
      // checkBuilderRequirement throws IllegalStateException naming the missing class. castContext
      // is not checked.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(passCodeLibrary, PassCodeLibraryWrapper.class);
      Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(fetchSeekThumbnailHostService, FetchSeekThumbnailHostService.class);
      // The caller never supplies a UseAnalyticsHostServiceModule, so build creates a fresh one,
      // and each build call yields an independent component.
      return new ChromeCastComponentImpl(new UseAnalyticsHostServiceModule(), castContext, application, passCodeLibrary, analyticsHostServiceComponent, fetchSeekThumbnailHostService);
    }
  }

  /**
   * Root component whose final fields are the shared state read by the activity subcomponent and
   * the host-service component through the back-reference they receive.
   */
  private static final class ChromeCastComponentImpl implements ChromeCastComponent {
    private final ChromeCastComponentImpl chromeCastComponentImpl = this;

    /**
     * Not final because it is assigned in initialize, which runs after the constructor has stored
     * every other field.
     */
    private Provider<CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent.Factory> castExpandedControllerActivitySubcomponentFactoryProvider;

    private final FetchSeekThumbnailHostService fetchSeekThumbnailHostService;

    private final Application application;

    private final PassCodeLibraryWrapper passCodeLibrary;

    private final CastContext castContext;

    private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

    private ChromeCastComponentImpl(UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
        CastContext castContextParam, Application applicationParam,
        PassCodeLibraryWrapper passCodeLibraryParam,
        AnalyticsHostServiceComponent analyticsHostServiceComponentParam,
        FetchSeekThumbnailHostService fetchSeekThumbnailHostServiceParam) {

      this.application = applicationParam;

      this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModuleParam;
      this.analyticsHostServiceComponent = analyticsHostServiceComponentParam;
      this.fetchSeekThumbnailHostService = fetchSeekThumbnailHostServiceParam;
      this.passCodeLibrary = passCodeLibraryParam;
      this.castContext = castContextParam;
      // initialize runs last, after all fields are stored, so the subcomponent factory provider it
      // creates sees a complete component.
      initialize(useAnalyticsHostServiceModuleParam, castContextParam, applicationParam, passCodeLibraryParam, analyticsHostServiceComponentParam, fetchSeekThumbnailHostServiceParam);

    }

    /**
     * Builds the class-keyed map for the dispatching injector, with a single entry mapping
     * CastExpandedControllerActivity to the provider of its subcomponent factory; a new map is
     * made on every call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw Provider cast is needed because Java generics are invariant, so a provider of the
      // specific factory type does not count as a Provider<AndroidInjector.Factory<?>>.
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(CastExpandedControllerActivity.class, (Provider) castExpandedControllerActivitySubcomponentFactoryProvider);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // The string-keyed map is empty, so the injector finds a factory only for the one activity
      // class mapped above.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Resolves the analytics event service through the module's provides method with the analytics
     * component, anew on each call.
     */
    private SendEventHostService sendEventHostService() {
      return UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory.provideSendEventHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    /**
     * Both media-router use cases are rebuilt on every call around the same castContext, which is
     * null if the builder never received one.
     */
    private MediaRouterAreDevicesNearByUseCaseImpl mediaRouterAreDevicesNearByUseCaseImpl() {
      return new MediaRouterAreDevicesNearByUseCaseImpl(castContext);
    }

    private MediaRouterIsDeviceConnectedUseCaseImpl mediaRouterIsDeviceConnectedUseCaseImpl() {
      return new MediaRouterIsDeviceConnectedUseCaseImpl(castContext);
    }

    /**
     * Only the subcomponent factory provider is set up here; the other bindings are produced on
     * demand by the helper methods.
     */
    private void initialize(final UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
        final CastContext castContextParam, final Application applicationParam,
        final PassCodeLibraryWrapper passCodeLibraryParam,
        final AnalyticsHostServiceComponent analyticsHostServiceComponentParam,
        final FetchSeekThumbnailHostService fetchSeekThumbnailHostServiceParam) {
      this.castExpandedControllerActivitySubcomponentFactoryProvider = new Provider<CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent.Factory>() {
        @Override
        public CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent.Factory get() {
          // Each get creates a new subcomponent factory tied to this root, so no factory instance
          // is shared between injections.
          return new CastExpandedControllerActivitySubcomponentFactory(chromeCastComponentImpl);
        }
      };
    }

    /**
     * Sets the injector member on an object that already exists, using a
     * DispatchingAndroidInjector built at this moment.
     */
    @Override
    public void inject(final ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
      injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
    }

    @Override
    public ChromeCastHostServiceComponent hostServiceComponent() {
      // Returns a new host-service component on each call, and since it holds only a
      // back-reference, all instances share this root's state.
      return new ChromeCastHostServiceComponentImpl(chromeCastComponentImpl);
    }

    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      // The injector is built at call time, after initialize has set the provider its map reads,
      // and the same instance is returned for chaining.
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Turns an activity instance into its subcomponent and passes along the root so the subcomponent
   * can read the shared bindings.
   */
  private static final class CastExpandedControllerActivitySubcomponentFactory implements CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent.Factory {
    private final ChromeCastComponentImpl chromeCastComponentImpl;

    private CastExpandedControllerActivitySubcomponentFactory(
        ChromeCastComponentImpl chromeCastComponentImpl) {
      this.chromeCastComponentImpl = chromeCastComponentImpl;
    }

    @Override
    public CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent create(
        CastExpandedControllerActivity instance) {
      // A null activity fails here with a NullPointerException before any subcomponent is made.
      Preconditions.checkNotNull(instance);
      return new CastExpandedControllerActivitySubcomponentImpl(chromeCastComponentImpl, instance);
    }
  }

  /**
   * Per-activity subcomponent that injects CastExpandedControllerActivity from the root
   * component's bindings.
   */
  private static final class CastExpandedControllerActivitySubcomponentImpl implements CastExpandedControllerActivityModule_CastExpandedControllerActivity.CastExpandedControllerActivitySubcomponent {
    private final CastExpandedControllerActivitySubcomponentImpl castExpandedControllerActivitySubcomponentImpl = this;

    private final ChromeCastComponentImpl chromeCastComponentImpl;

    private CastExpandedControllerActivitySubcomponentImpl(
        ChromeCastComponentImpl chromeCastComponentImpl,
        CastExpandedControllerActivity castExpandedControllerActivity) {
      this.chromeCastComponentImpl = chromeCastComponentImpl;


    }

    /**
     * Builds a new view-model factory provider from the root's application, a freshly resolved
     * analytics event service and the seek-thumbnail service.
     */
    private CastExpandedControllerViewModelFactory.Provider provider() {
      return new CastExpandedControllerViewModelFactory.Provider(chromeCastComponentImpl.application, chromeCastComponentImpl.sendEventHostService(), chromeCastComponentImpl.fetchSeekThumbnailHostService);
    }

    @Override
    public void inject(final CastExpandedControllerActivity castExpandedControllerActivity) {
      injectCastExpandedControllerActivity(castExpandedControllerActivity);
    }

    private CastExpandedControllerActivity injectCastExpandedControllerActivity(
        CastExpandedControllerActivity instance) {
      // Sets two members in this order: first a view-model provider built for this injection, then
      // the pass-code library shared from the root.
      CastExpandedControllerActivity_MembersInjector.injectProvider(instance, provider());
      CastExpandedControllerActivity_MembersInjector.injectPassCodeLibrary(instance, chromeCastComponentImpl.passCodeLibrary);
      return instance;
    }
  }

  /**
   * Child component exposing the media-router host services; each getter constructs a fresh host
   * service wrapping a fresh use case taken from the root.
   */
  private static final class ChromeCastHostServiceComponentImpl implements ChromeCastHostServiceComponent {
    private final ChromeCastComponentImpl chromeCastComponentImpl;

    private final ChromeCastHostServiceComponentImpl chromeCastHostServiceComponentImpl = this;

    private ChromeCastHostServiceComponentImpl(
        ChromeCastComponentImpl chromeCastComponentImplParam) {

      this.chromeCastComponentImpl = chromeCastComponentImplParam;
    }

    private MediaRouterAreDevicesNearByHostServiceImpl mediaRouterAreDevicesNearByHostServiceImpl(
        ) {
      // Layers the host service over a use case that comes from the root, so it is bound to the
      // root's cast context.
      return new MediaRouterAreDevicesNearByHostServiceImpl(chromeCastComponentImpl.mediaRouterAreDevicesNearByUseCaseImpl());
    }

    private MediaRouterIsDeviceConnectedHostServiceImpl mediaRouterIsDeviceConnectedHostServiceImpl(
        ) {
      return new MediaRouterIsDeviceConnectedHostServiceImpl(chromeCastComponentImpl.mediaRouterIsDeviceConnectedUseCaseImpl());
    }

    @Override
    public MediaRouterAreDevicesNearByHostService getMediaRouterAreDevicesNearByHostService() {
      return mediaRouterAreDevicesNearByHostServiceImpl();
    }

    @Override
    public MediaRouterIsDeviceConnectedHostService getMediaRouterIsDeviceConnectedHostService() {
      return mediaRouterIsDeviceConnectedHostServiceImpl();
    }
  }
}
