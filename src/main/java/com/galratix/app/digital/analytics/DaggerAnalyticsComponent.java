/*
 * Assembles the analytics object graph by hand. A caller gets a Builder from builder(), must pass
 * a non-null Application through applicationContext, then calls build() to get a component holding
 * that Application. hostServiceComponent() returns a child component that keeps a reference to
 * this parent. Each provide method on the child builds a whole chain, host service over use case
 * over tracker, with every tracker constructed on the stored Application. Nothing is cached at any
 * level, so every call creates new objects and two calls never share a host service, use case or
 * tracker.
 */
package com.galratix.app.digital.analytics;

import android.app.Application;

import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService;
import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService;
import com.galratix.app.digital.analytics.hostservice.impl.SendEventHostServiceImpl;
import com.galratix.app.digital.analytics.hostservice.impl.SendScreenNameHostServiceImpl;
import com.galratix.app.digital.analytics.hostservice.impl.SendUserIdHostServiceImpl;
import com.galratix.app.digital.analytics.infra.domain.impl.EventTrackerImpl;
import com.galratix.app.digital.analytics.infra.domain.impl.ScreenTrackerImpl;
import com.galratix.app.digital.analytics.infra.domain.impl.UserIdTrackerImpl;
import com.galratix.app.digital.analytics.usecase.impl.SendEventUseCaseImpl;
import com.galratix.app.digital.analytics.usecase.impl.SendScreenNameUseCaseImpl;
import com.galratix.app.digital.analytics.usecase.impl.SendUserIdUseCaseImpl;

import dagger.internal.Preconditions;

public final class DaggerAnalyticsComponent {
  private DaggerAnalyticsComponent() {
  }

  public static AnalyticsComponent.Builder builder() {
    return new Builder();
  }

  private static final class AnalyticsComponentImpl implements AnalyticsComponent {
    /**
     * Same object as this; it is handed to each child component at the hostServiceComponent call.
     */
    private final AnalyticsComponentImpl analyticsComponentImpl = this;

    /**
     * Only state of the component, set once at construction and passed to all three trackers.
     */
    private final Application applicationContext;

    private AnalyticsComponentImpl(Application applicationContextParam) {
      this.applicationContext = applicationContextParam;
    }

    /**
     * Returns a new tracker on every call, so each use case built below gets its own tracker
     * rather than a shared one.
     */
    private EventTrackerImpl eventTrackerImpl() {
      return new EventTrackerImpl(applicationContext);
    }

    /**
     * Builds its tracker first and then wraps it, so one call creates two new objects.
     */
    private SendEventUseCaseImpl sendEventUseCaseImpl() {
      return new SendEventUseCaseImpl(eventTrackerImpl());
    }

    private ScreenTrackerImpl screenTrackerImpl() {
      return new ScreenTrackerImpl(applicationContext);
    }

    private SendScreenNameUseCaseImpl sendScreenNameUseCaseImpl() {
      return new SendScreenNameUseCaseImpl(screenTrackerImpl());
    }

    private UserIdTrackerImpl userIdTrackerImpl() {
      return new UserIdTrackerImpl(applicationContext);
    }

    private SendUserIdUseCaseImpl sendUserIdUseCaseImpl() {
      return new SendUserIdUseCaseImpl(userIdTrackerImpl());
    }

    @Override
    public AnalyticsHostServiceComponent hostServiceComponent() {
      // Each call makes a new child; the children hold no Application of their own and reach it
      // only through this parent.
      return new AnalyticsHostServiceComponentImpl(analyticsComponentImpl);
    }
  }

  private static final class Builder implements AnalyticsComponent.Builder {
    private Application applicationContext;

    @Override
    public Builder applicationContext(Application application) {
      // A null Application throws here at once rather than at build(), and a later call overwrites
      // the earlier value.
      this.applicationContext = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AnalyticsComponent build() {
      // Throws if applicationContext was never called, because the field is then still null.
      Preconditions.checkBuilderRequirement(applicationContext, Application.class);
      // The builder is not cleared, so calling build() again gives a separate component over the
      // same Application.
      return new AnalyticsComponentImpl(applicationContext);
    }
  }

  private static final class AnalyticsHostServiceComponentImpl implements AnalyticsHostServiceComponent {
    private final AnalyticsHostServiceComponentImpl analyticsHostServiceComponentImpl = this;

    /**
     * Parent that builds every use case, and through it every tracker, for this child.
     */
    private final AnalyticsComponentImpl analyticsComponentImpl;

    private AnalyticsHostServiceComponentImpl(AnalyticsComponentImpl analyticsComponentImplParam) {
      this.analyticsComponentImpl = analyticsComponentImplParam;
    }

    private SendEventHostServiceImpl sendEventHostServiceImpl() {
      // One call creates three objects: host service, use case and an event tracker over the
      // parent's Application.
      return new SendEventHostServiceImpl(analyticsComponentImpl.sendEventUseCaseImpl());
    }

    private SendScreenNameHostServiceImpl sendScreenNameHostServiceImpl() {
      return new SendScreenNameHostServiceImpl(analyticsComponentImpl.sendScreenNameUseCaseImpl());
    }

    private SendUserIdHostServiceImpl sendUserIdHostServiceImpl() {
      return new SendUserIdHostServiceImpl(analyticsComponentImpl.sendUserIdUseCaseImpl());
    }

    /**
     * Public entry point; it hands out a fresh host service each time it is called.
     */
    @Override
    public SendEventHostService provideSendEventHostService() {
      return sendEventHostServiceImpl();
    }

    @Override
    public SendScreenNameHostService provideSendScreenNameHostService() {
      return sendScreenNameHostServiceImpl();
    }

    @Override
    public SendUserIdHostService provideSendUserIdHostService() {
      return sendUserIdHostServiceImpl();
    }
  }
}
