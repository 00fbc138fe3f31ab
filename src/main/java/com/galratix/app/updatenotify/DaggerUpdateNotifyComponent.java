/*
 * Wires the update-notification feature. A builder collects a Context, an OkHttpClient and an
 * analytics component, and build returns a component whose hostServiceComponent hands out the
 * fetch, ignore-version and download services. Nothing is cached, so each hostServiceComponent
 * call, each service request and each repository inside it creates fresh objects from the three
 * stored inputs. Only the download service uses the HTTP client and analytics, which it reaches
 * through DownloadApkRepositoryImp.
 */
package com.galratix.app.updatenotify;

import android.content.Context;

import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.updatenotify.hostservice.DownloadApkService;
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;
import com.galratix.app.updatenotify.hostservice.impl.DownloadApkServiceImpl;
import com.galratix.app.updatenotify.hostservice.impl.FetchAppUpdateDataServiceImpl;
import com.galratix.app.updatenotify.hostservice.impl.IgnoreUpdateVersionServiceImpl;
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateReleaseChecker;
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRepositoryImpl;
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRequiredData;
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownloadApkRepositoryImp;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DaggerUpdateNotifyComponent {

  private DaggerUpdateNotifyComponent() { }

  /**
   * Returns a new builder each time; all three setters must be called before build.
   */
  public static UpdateNotifyComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements UpdateNotifyComponent.Builder {

    private Context context;

    private OkHttpClient okHttpClient;

    private AnalyticsHostServiceComponent analyticsHostServiceComponent;

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException at once, so a null input fails here rather than
      // later in build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public Builder analyticsHostServiceComponent(
        AnalyticsHostServiceComponent analyticsHostServiceComponent) {
      this.analyticsHostServiceComponent = Preconditions.checkNotNull(analyticsHostServiceComponent);
      return this;
    }

    @Override
    public UpdateNotifyComponent build() {
      // Each check throws IllegalStateException if its setter was never called, so a partly filled
      // builder cannot produce a component.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
      // The analytics module is created here rather than taken from the caller; it is used only to
      // derive the SendEventHostService.
      return new UpdateNotifyComponentImpl(new UseAnalyticsHostServiceModule(), context, okHttpClient, analyticsHostServiceComponent);
    }
  }

  private static final class UpdateNotifyHostServiceComponentImpl implements UpdateNotifyHostServiceComponent {

    private final UpdateNotifyComponentImpl updateNotifyComponentImpl;

    private final UpdateNotifyHostServiceComponentImpl updateNotifyHostServiceComponentImpl = this;

    private UpdateNotifyHostServiceComponentImpl(UpdateNotifyComponentImpl updateNotifyComponentImpl) {

      this.updateNotifyComponentImpl = updateNotifyComponentImpl;
    }

    private FetchAppUpdateDataServiceImpl fetchAppUpdateDataServiceImpl(
        ) {
      return new FetchAppUpdateDataServiceImpl(updateNotifyComponentImpl.appUpdateRepositoryImpl());
    }

    private IgnoreUpdateVersionServiceImpl ignoreUpdateVersionServiceImpl(
        ) {
      return new IgnoreUpdateVersionServiceImpl(updateNotifyComponentImpl.appUpdateRepositoryImpl());
    }

    private DownloadApkServiceImpl downloadApkServiceImpl(
        ) {
      // Gets its own AppUpdateRepositoryImpl and DownloadApkRepositoryImp, each built with a
      // separate AppUpdateRequiredData, so these collaborators are distinct instances from those
      // given to the fetch and ignore services.
      return new DownloadApkServiceImpl(updateNotifyComponentImpl.appUpdateRepositoryImpl(), updateNotifyComponentImpl.downloadApkRepositoryImp(), updateNotifyComponentImpl.context);
    }

    @Override
    public FetchAppUpdateDataService provideFetchAppUpdateDataService() {
          return fetchAppUpdateDataServiceImpl();
        }

    @Override
    public IgnoreUpdateVersionService provideIgnoreUpdateVersionService() {
          return ignoreUpdateVersionServiceImpl();
        }

    @Override
    public DownloadApkService provideDownloadApkService() {
          return downloadApkServiceImpl();
        }
  }

  private static final class UpdateNotifyComponentImpl implements UpdateNotifyComponent {

    private final Context context;

    private final OkHttpClient okHttpClient;

    private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

    private final UpdateNotifyComponentImpl updateNotifyComponentImpl = this;

    private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private UpdateNotifyComponentImpl(UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
        Context contextParam, OkHttpClient okHttpClientParam,
        AnalyticsHostServiceComponent analyticsHostServiceComponentParam) {
      this.context = contextParam;
      this.okHttpClient = okHttpClientParam;
      this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModuleParam;
      this.analyticsHostServiceComponent = analyticsHostServiceComponentParam;
    }

    private AppUpdateRepositoryImpl appUpdateRepositoryImpl() {
      // A new repository with new AppUpdateRequiredData and AppUpdateReleaseChecker is built on
      // every call, so no two services share one.
      return new AppUpdateRepositoryImpl(new AppUpdateRequiredData(), new AppUpdateReleaseChecker(), context);
    }

    private SendEventHostService sendEventHostService() {
      return UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory.provideSendEventHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    private DownloadApkRepositoryImp downloadApkRepositoryImp() {
      // Combines the stored context and HTTP client with the analytics sender; this is also a new
      // instance per call.
      return new DownloadApkRepositoryImp(context, okHttpClient, new AppUpdateRequiredData(), sendEventHostService());
    }

    @Override
    public UpdateNotifyHostServiceComponent hostServiceComponent(
        ) {
      // Passing this component gives the child access to the stored context and the repository
      // builders above; a new child is returned per call.
      return new UpdateNotifyHostServiceComponentImpl(updateNotifyComponentImpl);
    }
  }
}
