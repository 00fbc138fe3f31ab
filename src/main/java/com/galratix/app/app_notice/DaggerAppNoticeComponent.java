/*
 * Builds the app-notice object graph by hand. builder() or create() returns an AppNoticeComponent,
 * and its hostServiceComponent() returns a child component. The child builds
 * FetchAppNoticeHostServiceImpl over a new AppNoticeRepositoryImpl, which wraps a new
 * AppNoticeRequiredData. Nothing is cached, so each provideFetchAppNoticeHostService call creates
 * a new service, repository and data object. The only state a child holds is its reference to the
 * parent.
 */
package com.galratix.app.app_notice;

import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService;
import com.galratix.app.app_notice.hostservice.impl.FetchAppNoticeHostServiceImpl;
import com.galratix.app.app_notice.infra.impl.domain.repository.AppNoticeRepositoryImpl;
import com.galratix.app.app_notice.infra.impl.domain.repository.AppNoticeRequiredData;

import dagger.internal.Preconditions;

public final class DaggerAppNoticeComponent {
  private DaggerAppNoticeComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static AppNoticeComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    /**
     * Takes a module only to reject null. The instance is never stored, so the built component
     * does not use it.
     */
    @Deprecated
    public Builder appNoticeModule(AppNoticeModule appNoticeModule) {
      Preconditions.checkNotNull(appNoticeModule);
      return this;
    }

    public AppNoticeComponent build() {
      return new AppNoticeComponentImpl();
    }
  }

  private static final class AppNoticeComponentImpl implements AppNoticeComponent {
    private final AppNoticeComponentImpl appNoticeComponentImpl = this;

    private AppNoticeComponentImpl() {


    }

    @Override
    public AppNoticeHostServiceComponent hostServiceComponent() {
      // Each call returns a new child component that calls back into this parent to get its
      // repository.
      return new AppNoticeHostServiceComponentImpl(appNoticeComponentImpl);
    }

    /**
     * Unscoped, so every call builds a new repository and required-data object, and two services
     * never share them.
     */
    private AppNoticeRepositoryImpl appNoticeRepositoryImpl() {
      return new AppNoticeRepositoryImpl(new AppNoticeRequiredData());
    }
  }

  private static final class AppNoticeHostServiceComponentImpl implements AppNoticeHostServiceComponent {
    private final AppNoticeHostServiceComponentImpl appNoticeHostServiceComponentImpl = this;

    private final AppNoticeComponentImpl appNoticeComponentImpl;

    private AppNoticeHostServiceComponentImpl(AppNoticeComponentImpl appNoticeComponentImpl) {
      this.appNoticeComponentImpl = appNoticeComponentImpl;
    }

    @Override
    public FetchAppNoticeHostService provideFetchAppNoticeHostService() {
      return fetchAppNoticeHostServiceImpl();
    }

    private FetchAppNoticeHostServiceImpl fetchAppNoticeHostServiceImpl() {
      return new FetchAppNoticeHostServiceImpl(appNoticeComponentImpl.appNoticeRepositoryImpl());
    }
  }
}
