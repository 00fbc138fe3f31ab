package com.galratix.app.vplayer;

import android.app.Application;

import com.galratix.app.app_notice.UseAppNoticeHostServiceModule;
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule;
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.player.UsePlayerHostServiceModule;
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.download.UseDownloadHostServiceModule;
import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketActivityModule_BasketActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivityModule_BasketConfirmActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivityModule_DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivityModule_IntentReceiverActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.MainActivityModule_MainActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivityModule_PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity_MembersInjector;
import com.galratix.app.vplayer.activity.ResumeLoginActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivityModule_ResumeLoginActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivityModule_SettingPreferenceActivity;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Preconditions;

/**
 * Applies to every nested class below and silences raw-type and unchecked-cast warnings for the
 * whole component.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent {
  // Per-activity subcomponent for PurchasedCacheActivity. It holds only the parent component, so
  // anything it injects comes from the app-wide graph rather than from state of its own.
  private static final class PurchasedCacheActivitySubcomponentImpl implements PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent {
    private final PurchasedCacheActivitySubcomponentImpl purchasedCacheActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity is accepted to match the factory's create signature. Only the parent component
     * is stored.
     */
    private PurchasedCacheActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PurchasedCacheActivity activity) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(PurchasedCacheActivity purchasedCacheActivity) {
      // The instance returned by the helper is dropped, because inject has a void contract.
      injectPurchasedCacheActivity(purchasedCacheActivity);
    }

    /**
     * The auth host service is requested from the app component at the moment of injection. Each
     * call therefore receives whatever dMMAuthHostService() yields at that time, and the same
     * activity instance is returned.
     */
    private PurchasedCacheActivity injectPurchasedCacheActivity(PurchasedCacheActivity instance) {
      PurchasedCacheActivity_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Per-activity subcomponent for SettingPreferenceActivity, tied to the same app component as the
  // others.
  private static final class SettingPreferenceActivitySubcomponentImpl implements SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent {
    private final SettingPreferenceActivitySubcomponentImpl settingPreferenceActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingPreferenceActivity activity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * No fields are set here, so calling inject leaves the activity unchanged.
     */
    @Override
    public void inject(SettingPreferenceActivity settingPreferenceActivity) {
    }
  }

  // Each factory below stores the app component and builds a new subcomponent on every create
  // call. Nothing is cached, so two activity instances never share a subcomponent.
  private static final class ResumeLoginActivitySubcomponentFactory implements ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ResumeLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent create(ResumeLoginActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is built. A bad
      // call fails here rather than later inside injection.
      Preconditions.checkNotNull(activity);
      return new ResumeLoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class PurchasedCacheActivitySubcomponentFactory implements PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedCacheActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent create(PurchasedCacheActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PurchasedCacheActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BasketConfirmActivitySubcomponentFactory implements BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BasketConfirmActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent create(BasketConfirmActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BasketConfirmActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class DigitalBookMarkListActivitySubcomponentFactory implements DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DigitalBookMarkListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent create(DigitalBookMarkListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DigitalBookMarkListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BasketActivitySubcomponentFactory implements BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BasketActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BasketActivityModule_BasketActivity.BasketActivitySubcomponent create(BasketActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BasketActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class IntentReceiverActivitySubcomponentFactory implements IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IntentReceiverActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent create(IntentReceiverActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IntentReceiverActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SettingPreferenceActivitySubcomponentFactory implements SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent create(SettingPreferenceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingPreferenceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivityModule_MainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivityModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Collects the inputs for the app component. Every setter except castContext rejects null at
  // once, and calling a setter twice keeps the last value. Each setter returns the builder itself
  // so calls can be chained.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private PlayerHostServiceComponent playerHostServiceComponent;

    private UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

    private AppNoticeHostServiceComponent appNoticeHostServiceComponent;

    private DownloadHostServiceComponent downloadHostServiceComponent;

    private SettingsHostServiceComponent settingHostServiceComponent;

    private ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private AuthHostServiceComponent authHostServiceComponent;

    private AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private CastContext castContext;

    private ErrorHandler errorHandler;

    @Override
    public Builder application(Application application) {
      // Fails at the call site with NullPointerException, so a null argument is reported where it
      // was passed instead of at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder playerHostServiceComponent(PlayerHostServiceComponent playerHostServiceComponent) {
      this.playerHostServiceComponent = Preconditions.checkNotNull(playerHostServiceComponent);
      return this;
    }

    @Override
    public Builder updateNotifyHostServiceComponent(
          UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent) {
      this.updateNotifyHostServiceComponent = Preconditions.checkNotNull(updateNotifyHostServiceComponent);
      return this;
    }

    @Override
    public Builder appNoticeHostServiceComponent(AppNoticeHostServiceComponent appNoticeHostServiceComponent) {
      this.appNoticeHostServiceComponent = Preconditions.checkNotNull(appNoticeHostServiceComponent);
      return this;
    }

    @Override
    public Builder downloadHostServiceComponent(DownloadHostServiceComponent downloadHostServiceComponent) {
      this.downloadHostServiceComponent = Preconditions.checkNotNull(downloadHostServiceComponent);
      return this;
    }

    @Override
    public Builder settingHostServiceComponent(SettingsHostServiceComponent settingHostServiceComponent) {
      this.settingHostServiceComponent = Preconditions.checkNotNull(settingHostServiceComponent);
      return this;
    }

    // Optional binding: may be null and is not checked in build()
    @Override
    public Builder castContext(CastContext castContext) {
      this.castContext = castContext;
      return this;
    }

    @Override
    public Builder chromeCastHostServiceComponent(
          ChromeCastHostServiceComponent chromeCastHostServiceComponent) {
      this.chromeCastHostServiceComponent = Preconditions.checkNotNull(chromeCastHostServiceComponent);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    @Override
    public Builder analyticsHostServiceComponent(
          AnalyticsHostServiceComponent analyticsHostServiceComponent) {
      this.analyticsHostServiceComponent = Preconditions.checkNotNull(analyticsHostServiceComponent);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    /**
     * A non-null value is checked for every required input. castContext is left out on purpose
     * because it is optional.
     */
    @Override
    public AppComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called.
      // Checks run in this order, so only the first missing input is reported even if several were
      // skipped.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(playerHostServiceComponent, PlayerHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(updateNotifyHostServiceComponent, UpdateNotifyHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(appNoticeHostServiceComponent, AppNoticeHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(downloadHostServiceComponent, DownloadHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(settingHostServiceComponent, SettingsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(chromeCastHostServiceComponent, ChromeCastHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      // New module instances are created on each build, so two components built from separate
      // builders share no module objects. The arguments are positional and must follow
      // AppComponentImpl's constructor order. That order differs from the setter order:
      // castContext sits between the settings and chrome cast components, and the analytics module
      // comes before the auth module. castContext is passed through as given, which may be null.
      return new AppComponentImpl(new UsePlayerHostServiceModule(), new UseUpdateNotifyHostServiceModule(), new UseAppNoticeHostServiceModule(), new UseDownloadHostServiceModule(), new UseSettingsHostServiceModule(), new UseChromeCastHostServiceModule(), new UseAnalyticsHostServiceModule(), new UseAuthHostServiceModule(), application, playerHostServiceComponent, updateNotifyHostServiceComponent, appNoticeHostServiceComponent, downloadHostServiceComponent, settingHostServiceComponent, castContext, chromeCastHostServiceComponent, authHostServiceComponent, analyticsHostServiceComponent, errorHandler);
    }
  }
}
