/*
 * Wires the player's dependencies: the builder takes an Application and an
 * AuthHostServiceComponent, both required, and build creates PlayerComponentImpl. Injecting a
 * ModuleHasDispatchingAndroidInjector gives it a DispatchingAndroidInjector whose class map holds
 * a single key, RemoteControlReceiver. That key leads to a provider of
 * RemoteControlReceiverSubcomponentFactory. When that injector handles a RemoteControlReceiver,
 * the factory makes a subcomponent that sets the receiver's userSecretsHostService. The service
 * comes from UseAuthHostServiceModule applied to the auth component, and the component keeps no
 * instance of it between calls.
 */
package com.galratix.app.player.chromecast;

import android.app.Application;

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPlayerComponent {
  // The constructor is private, so the only way to get a component is builder().
  private DaggerPlayerComponent() {}

  public static PlayerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PlayerComponent.Builder {
    /**
     * Both fields stay null until their setters run, and build checks each of them.
     */
    private Application application;

    private AuthHostServiceComponent authHostServiceComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws at the setter call, so a null argument fails here rather than later.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    @Override
    public PlayerComponent build() {
      // checkBuilderRequirement throws if the matching setter was never called; the order of the
      // two setter calls does not matter.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      // The module is created here with no arguments, so callers cannot supply their own
      // UseAuthHostServiceModule.
      return new PlayerComponentImpl(
          new UseAuthHostServiceModule(), application, authHostServiceComponent);
    }
  }

  private static final class RemoteControlReceiverSubcomponentFactory implements RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent.Factory {
    private final PlayerComponentImpl playerComponentImpl;

    private RemoteControlReceiverSubcomponentFactory(PlayerComponentImpl playerComponentImpl) {
      this.playerComponentImpl = playerComponentImpl;
    }

    @Override
    public RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent create(RemoteControlReceiver instance) {
      // A null receiver is rejected; the non-null instance is passed on but not kept, since inject
      // receives its target again.
      Preconditions.checkNotNull(instance);
      return new RemoteControlReceiverSubcomponentImpl(playerComponentImpl, instance);
    }
  }

  private static final class RemoteControlReceiverSubcomponentImpl implements RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent {
    private final PlayerComponentImpl playerComponentImpl;

    private final RemoteControlReceiverSubcomponentImpl remoteControlReceiverSubcomponentImpl = this;

    private RemoteControlReceiverSubcomponentImpl(PlayerComponentImpl playerComponentImpl,
        RemoteControlReceiver instance) {
      this.playerComponentImpl = playerComponentImpl;
    }

    @Override
    public void inject(RemoteControlReceiver instance) {
      injectRemoteControlReceiver(instance);
    }

    private RemoteControlReceiver injectRemoteControlReceiver(RemoteControlReceiver instance) {
      // userSecretsHostService() is called anew for each injection, so every receiver gets
      // whatever the module's provide method returns at that moment.
      RemoteControlReceiver_MembersInjector.injectUserSecretsHostService(instance, playerComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class PlayerComponentImpl implements PlayerComponent {
    private final UseAuthHostServiceModule useAuthHostServiceModule;

    private final AuthHostServiceComponent authHostServiceComponent;

    /**
     * This self-reference lets the anonymous Provider built in initialize hand the enclosing
     * component to each new factory.
     */
    private final PlayerComponentImpl playerComponentImpl = this;

    private Provider<RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent.Factory> remoteControlReceiverSubcomponentFactoryProvider;

    private PlayerComponentImpl(UseAuthHostServiceModule useAuthHostServiceModuleParam,
        Application applicationParam, AuthHostServiceComponent authHostServiceComponentParam) {
      this.useAuthHostServiceModule = useAuthHostServiceModuleParam;
      this.authHostServiceComponent = authHostServiceComponentParam;
      // Field initializers, including playerComponentImpl, have already run before this body, so
      // the provider created in initialize captures a non-null component.
      initialize(useAuthHostServiceModuleParam, applicationParam, authHostServiceComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UseAuthHostServiceModule useAuthHostServiceModuleParam,
        final Application applicationParam,
        final AuthHostServiceComponent authHostServiceComponentParam) {
      // Each get() builds a new RemoteControlReceiverSubcomponentFactory; factories are not shared
      // between lookups.
      this.remoteControlReceiverSubcomponentFactoryProvider = new Provider<RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent.Factory>() {
        @Override
        public RemoteControlReceiverModule_RemoteControlReceiver.RemoteControlReceiverSubcomponent.Factory get() {
          return new RemoteControlReceiverSubcomponentFactory(playerComponentImpl);
        }
      };
    }

    @Override
    public void inject(ModuleHasDispatchingAndroidInjector instance) {
      injectModuleHasDispatchingAndroidInjector(instance);
    }

    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(ModuleHasDispatchingAndroidInjector instance) {
      // A new DispatchingAndroidInjector is built on every inject call, so each target gets its
      // own injector over the same provider.
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The String-keyed map is empty, so factories can only be found by class.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map has exactly one entry, so the dispatching injector finds a factory only for
      // RemoteControlReceiver; the raw Provider cast lets the typed provider sit under the
      // AndroidInjector.Factory<?> value type.
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(RemoteControlReceiver.class, (Provider) remoteControlReceiverSubcomponentFactoryProvider);
    }

    private UserSecretsHostService userSecretsHostService() {
      // The auth component is handed to the module's static provide method on each call.
      return UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.provideUserSecretsHostService(useAuthHostServiceModule, authHostServiceComponent);
    }
  }
}
