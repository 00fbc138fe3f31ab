/*
 * Assembles the authentication object graph by hand. A builder collects the Application and an
 * analytics host-service component, and build() returns an AuthComponent that hands out
 * AuthHostServiceComponent instances, which in turn create the DMM auth and user-secrets host
 * services. Nothing is scoped or cached, so every request rebuilds repositories, use cases and
 * host services from the stored inputs.
 */
package com.galratix.app.digital.auth;

import android.app.Application;

import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendUserIdHostServiceFactory;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.auth.hostservice.impl.DMMAuthHostServiceImpl;
import com.galratix.app.digital.auth.hostservice.impl.UserSecretsHostServiceImpl;
import com.galratix.app.digital.auth.infra.domain.repository.UserSecretsRepositoryImpl;
import com.galratix.app.digital.auth.usecase.impl.DMMAuthUseCaseImpl;

import dagger.internal.Preconditions;

public final class DaggerAuthComponent {
    private DaggerAuthComponent() {
    }

    /**
     * A new builder is returned per call, so settings never carry over from one component to
     * another.
     */
    public static AuthComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the two builder inputs plus one module instance for the component's whole life; its
     * private methods derive everything else from them.
     */
    private static final class AuthComponentImpl implements AuthComponent {
        private final AuthComponentImpl authComponentImpl = this;
        private final Application applicationContext;
        private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;
        private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

        private AuthComponentImpl(UseAnalyticsHostServiceModule useAnalyticsHostServiceModule,
                Application applicationContext, AnalyticsHostServiceComponent analyticsHostServiceComponent) {
            this.applicationContext = applicationContext;
            this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModule;
            this.analyticsHostServiceComponent = analyticsHostServiceComponent;
        }

        private UserSecretsRepositoryImpl userSecretsRepositoryImpl() {
            return new UserSecretsRepositoryImpl(applicationContext);
        }

        private SendUserIdHostService sendUserIdHostService() {
            // Goes through the generated module factory with the stored module and analytics
            // component, so user-id reporting is drawn from the separate analytics graph.
            return UseAnalyticsHostServiceModule_ProvideSendUserIdHostServiceFactory.provideSendUserIdHostService(
                    useAnalyticsHostServiceModule, analyticsHostServiceComponent);
        }

        private DMMAuthUseCaseImpl dMMAuthUseCaseImpl() {
            // A fresh repository and user-id host service are built for each use case, so two use
            // cases do not share a repository instance.
            return new DMMAuthUseCaseImpl(applicationContext, userSecretsRepositoryImpl(), sendUserIdHostService());
        }

        @Override
        public AuthHostServiceComponent hostServiceComponent() {
            // Returns a new subcomponent on each call, all backed by this same parent.
            return new AuthHostServiceComponentImpl(authComponentImpl);
        }
    }

    private static final class AuthHostServiceComponentImpl implements AuthHostServiceComponent {
        private final AuthHostServiceComponentImpl authHostServiceComponentImpl = this;
        private final AuthComponentImpl authComponentImpl;

        private AuthHostServiceComponentImpl(AuthComponentImpl authComponentImpl) {
            this.authComponentImpl = authComponentImpl;
        }

        private DMMAuthHostServiceImpl dMMAuthHostServiceImpl() {
            // Each call rebuilds the whole DMM chain through the parent: use case, repository and
            // user-id host service.
            return new DMMAuthHostServiceImpl(authComponentImpl.dMMAuthUseCaseImpl());
        }

        private UserSecretsHostServiceImpl userSecretsHostServiceImpl() {
            // Gets its own repository instance, separate from the one inside any DMM auth service.
            return new UserSecretsHostServiceImpl(authComponentImpl.userSecretsRepositoryImpl());
        }

        @Override
        public DMMAuthHostService dmmAuthHostService() {
            return dMMAuthHostServiceImpl();
        }

        @Override
        public UserSecretsHostService UserSecretsHostService() {
            return userSecretsHostServiceImpl();
        }
    }

    private static final class Builder implements AuthComponent.Builder {
        private AnalyticsHostServiceComponent analyticsHostServiceComponent;
        private Application applicationContext;

        @Override
        public Builder applicationContext(Application application) {
            // Rejects null at once, so a missing Application surfaces at the setter rather than
            // later.
            applicationContext = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder analyticsHostServiceComponent(AnalyticsHostServiceComponent component) {
            analyticsHostServiceComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public AuthComponent build() {
            // Skipping either setter makes build() throw here instead of producing a component
            // holding a null input.
            Preconditions.checkBuilderRequirement(applicationContext, Application.class);
            Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
            // The analytics-usage module takes no arguments, so it is created here rather than
            // supplied by callers.
            return new AuthComponentImpl(new UseAnalyticsHostServiceModule(), applicationContext,
                    analyticsHostServiceComponent);
        }
    }
}
