package com.galratix.app.vplayer;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.DelegatingWorkerFactory;

import com.galratix.app.app_notice.DaggerAppNoticeComponent;
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.di.ModuleAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.digital.analytics.DaggerAnalyticsComponent;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.api.client.DigitalApiFactory;
import com.galratix.app.digital.api.client.OkHttpClientKt;
import com.galratix.app.digital.api.client.SeekThumbnailApiFactory;
import com.galratix.app.digital.api.client.SimultaneousWatchApiFactory;
import com.galratix.app.digital.api.client.UserAgentGeneratorFactory;
import com.galratix.app.digital.api.client.VideoApiFactory;
import com.galratix.app.digital.auth.DaggerAuthComponent;
import com.galratix.app.digital.auth.LoginProperties;
import com.galratix.app.digital.auth.SdkInit;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.chromecast.CastLogger;
import com.galratix.app.digital.chromecast.ChromeCastComponent;
import com.galratix.app.digital.chromecast.DaggerChromeCastComponent;
import com.galratix.app.digital.common.log.CrashReportingTree;
import com.galratix.app.digital.hostservice.impl.FetchAllPurchasedServiceImpl;
import com.galratix.app.digital.hostservice.impl.GetPurchasedCacheLatestFetchDateServiceImpl;
import com.galratix.app.digital.hostservice.impl.GetPurchasedCachingStatusServiceImpl;
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper;
import com.galratix.app.digital.passcode.PassCodeLibraryWrapperImpl;
import com.galratix.app.digital.player.DaggerExoPlayerComponent;
import com.galratix.app.digital.player.ExoPlayerComponent;
import com.galratix.app.digital.player.chromecast.CastPositionSaverRegister;
import com.galratix.app.digital.player.infra.dao.PlayerDatabase;
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapperImpl;
import com.galratix.app.digital.purchased.DaggerPurchasedComponent;
import com.galratix.app.digital.purchased.PurchasedComponent;
import com.galratix.app.digital.settings.DaggerSettingsComponent;
import com.galratix.app.digital.settings.SettingsComponent;
import com.galratix.app.download.DaggerDownloadComponent;
import com.galratix.app.download.DownloadComponent;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedDatabase;
import com.galratix.app.movieplayer.utility.AppBackgroundDetector;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.DaggerPlayerComponent;
import com.galratix.app.playerlog.PlayerLogInitializer;
import com.galratix.app.playerlog.PlayerLogManager;
import com.galratix.app.updatenotify.DaggerUpdateNotifyComponent;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;
import com.galratix.app.vplayer.error.ErrorHandlerImpl;
import com.galratix.app.vplayer.hostservice.impl.FetchSeekThumbnailHostServiceImpl;
import com.galratix.app.digital.api.client.NavigationApiFactory;
import com.galratix.app.vplayer.parts.autodownload.AutoDownloadApkComponent;
import com.galratix.app.vplayer.parts.autodownload.DaggerAutoDownloadApkComponent;
import com.galratix.app.vplayer.receiver.DownloadBroadcastReceiver;
import com.galratix.app.vplayer.repository.DaggerNavigationComponent;
import com.galratix.app.vplayer.service.DownloadSettingMigration;
import com.galratix.app.vplayer.service.PlayerSettingMigration;
import com.galratix.app.vplayer.service.PurchasedSettingMigration;
import com.galratix.app.vplayer.utility.ActivityLifecycleHandler;
import com.galratix.lib.auth.Settings;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.cast.framework.CastContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * The application: builds each module's component in the order of their dependencies, hands their
 * injectors out through androidInjector(), gives WorkManager the modules' worker factories and
 * keeps the values that the screens share.
 */
public class DMMApplication extends Application implements HasAndroidInjector, Configuration.Provider {

    /** The player name that the player log reports. */
    private static final String PLAYER_NAME = "ExoPlayer";

    /**
     * The server's time as "yyyy-MM-dd HH:mm:ss". Screens set it from the server; until then it
     * holds the device's time at start.
     */
    public static String serverTime =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(new Date());

    /** The display width in pixels, read at start. */
    public static int diplayWidthPixels;

    private static float density = 1f;

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    private final ModuleAndroidInjector moduleAndroidInjector = new ModuleAndroidInjector();

    private final DelegatingWorkerFactory workerFactory = new DelegatingWorkerFactory();

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new CrashReportingTree());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        diplayWidthPixels = metrics.widthPixels;

        new DownloadSettingMigration(this).migrateIfNeeded();
        new PlayerSettingMigration(this).migrateIfNeeded();
        new PurchasedSettingMigration(this).migrateIfNeeded();

        AppBackgroundDetector.initWith(this);
        new CastLogger(this).init();
        // A tap on a download notification is a broadcast (DownloadBroadcaster); this receiver
        // opens the main screen for it.
        DownloadBroadcastReceiver.registerTo(this, new DownloadBroadcastReceiver());

        buildComponents();
    }

    private void buildComponents() {
        OkHttpClient defaultHttpClient =
                OkHttpClientKt.applySslSocketIfNeeded(new OkHttpClient.Builder()).build();

        AnalyticsHostServiceComponent analyticsHostServiceComponent = DaggerAnalyticsComponent.builder()
                .applicationContext(this)
                .build()
                .hostServiceComponent();

        initSignIn();
        AuthHostServiceComponent authHostServiceComponent = DaggerAuthComponent.builder()
                .applicationContext(this)
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .build()
                .hostServiceComponent();

        UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent = DaggerUpdateNotifyComponent.builder()
                .context(this)
                .okHttpClient(defaultHttpClient)
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .build()
                .hostServiceComponent();

        AppNoticeHostServiceComponent appNoticeHostServiceComponent =
                DaggerAppNoticeComponent.create().hostServiceComponent();

        ErrorHandler errorHandler = new ErrorHandlerImpl();
        DigitalApi digitalApi = DigitalApiFactory.create(this, defaultHttpClient);
        // The purchased module answers these two once its component is built.
        GetPurchasedCachingStatusServiceImpl cachingStatusService = new GetPurchasedCachingStatusServiceImpl();
        GetPurchasedCacheLatestFetchDateServiceImpl latestFetchDateService =
                new GetPurchasedCacheLatestFetchDateServiceImpl();
        SettingsComponent settingsComponent = DaggerSettingsComponent.builder()
                .application(this)
                .digitalApi(digitalApi)
                .errorHandler(errorHandler)
                .updateNotifyHostServiceComponent(updateNotifyHostServiceComponent)
                .appNoticeHostServiceComponent(appNoticeHostServiceComponent)
                .authHostServiceComponent(authHostServiceComponent)
                .fetchAllPurchasedService(new FetchAllPurchasedServiceImpl())
                .getPurchasedCachingStatusService(cachingStatusService)
                .getPurchasedCacheLatestFetchDateService(latestFetchDateService)
                .build();
        addInjector(settingsComponent);

        PassCodeLibraryWrapper passCodeLibrary = new PassCodeLibraryWrapperImpl(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(passCodeLibrary));
        // No Cast host (no Play services) leaves the cast context null; the components take null.
        CastContext castContext;
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (Throwable th) {
            castContext = null;
        }
        // The player module answers the seek thumbnails once its component is built.
        FetchSeekThumbnailHostServiceImpl fetchSeekThumbnailHostService = new FetchSeekThumbnailHostServiceImpl();
        ChromeCastComponent chromeCastComponent = DaggerChromeCastComponent.builder()
                .application(this)
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .passCodeLibrary(passCodeLibrary)
                .castContext(castContext)
                .fetchSeekThumbnailHostService(fetchSeekThumbnailHostService)
                .build();
        addInjector(chromeCastComponent);

        new PlayerLogInitializer(this, defaultHttpClient, PLAYER_NAME).init();
        ExoPlayerComponent exoPlayerComponent = DaggerExoPlayerComponent.builder()
                .application(this)
                .castContext(castContext)
                .seekThumbnailApi(SeekThumbnailApiFactory.create(this, defaultHttpClient))
                .digitalApi(digitalApi)
                .simultaneousWatchApi(SimultaneousWatchApiFactory.create(defaultHttpClient))
                .purchasedContentViewsDao(PurchasedDatabase.getInstance(this).purchasedContentViewsDao())
                .resumeContentsDao(new ResumePositionDaoWrapperImpl(this))
                .accessTimeOfSeekThumbnailCacheDao(PlayerDatabase.getInstance(this).accessTimeOfSeekThumbnailCacheDao())
                .passCodeLibrary(passCodeLibrary)
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .settingHostServiceComponent(settingsComponent.hostServiceComponent())
                .chromeCastHostServiceComponent(chromeCastComponent.hostServiceComponent())
                .playerLogManager(PlayerLogManager.getInstance())
                .okHttpClient(defaultHttpClient)
                .userAgentGenerator(UserAgentGeneratorFactory.create(this))
                .errorHandler(errorHandler)
                .authHostServiceComponent(authHostServiceComponent)
                .build();
        addInjector(exoPlayerComponent);
        fetchSeekThumbnailHostService.setHostService(exoPlayerComponent.hostServiceComponent().fetchSeekThumbnailHostService());
        CastPositionSaverRegister.register(exoPlayerComponent.hostServiceComponent().savePlaybackPositionHostService());

        DownloadComponent downloadComponent = DaggerDownloadComponent.builder()
                .application(this)
                .downloadContentsDao(new DownloadContentsDao(this))
                .digitalApi(digitalApi)
                .okHttpClient(defaultHttpClient)
                .settingHostServiceComponent(settingsComponent.hostServiceComponent())
                .errorHandler(errorHandler)
                .authHostServiceComponent(authHostServiceComponent)
                .build();
        addInjector(downloadComponent);
        workerFactory.addFactory(downloadComponent.factory());

        PurchasedDatabase purchasedDatabase = PurchasedDatabase.getInstance(this);
        PurchasedComponent purchasedComponent = DaggerPurchasedComponent.builder()
                .application(this)
                .downloadHostServiceComponent(downloadComponent.hostServiceComponent())
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .authHostServiceComponent(authHostServiceComponent)
                .digitalApi(digitalApi)
                .videoApi(VideoApiFactory.create(authHostServiceComponent.UserSecretsHostService(), defaultHttpClient))
                .errorHandler(errorHandler)
                .purchasedContentDao(purchasedDatabase.purchasedContentDao())
                .purchasedItemInfoDao(purchasedDatabase.purchasedItemInfoDao())
                .purchasedSearchViewItemDao(purchasedDatabase.purchasedSearchViewItemDao())
                .purchasedSearchInfoDao(purchasedDatabase.purchasedSearchInfoDao())
                .purchasedContentDaoV2(purchasedDatabase.purchasedContentDao_v2())
                .purchasedContentViewsDao(purchasedDatabase.purchasedContentViewsDao())
                .castContext(castContext)
                .chromeCastHostServiceComponent(chromeCastComponent.hostServiceComponent())
                .settingHostServiceComponent(settingsComponent.hostServiceComponent())
                .build();
        addInjector(purchasedComponent);
        cachingStatusService.setGetPurchasedCachingStatusService(
                purchasedComponent.hostServiceComponent().getPurchasedCachingStatusService());
        latestFetchDateService.setGetPurchasedCacheLatestFetchDateService(
                purchasedComponent.hostServiceComponent().getPurchasedCacheLatestFetchDateService());

        addInjector(DaggerNavigationComponent.builder()
                .application(this)
                .navigationApi(NavigationApiFactory.create(defaultHttpClient))
                .errorHandler(errorHandler)
                .authHostServiceComponent(authHostServiceComponent)
                .build());

        addInjector(DaggerPlayerComponent.builder()
                .application(this)
                .authHostServiceComponent(authHostServiceComponent)
                .build());
        // The legacy players and the remote screen take the cast manager made here.
        ChromecastManager.getInstance(this, authHostServiceComponent.UserSecretsHostService());

        AutoDownloadApkComponent autoDownloadApkComponent = DaggerAutoDownloadApkComponent.builder()
                .updateNotifyHostServiceComponent(updateNotifyHostServiceComponent)
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .build();
        addInjector(autoDownloadApkComponent);
        workerFactory.addFactory(autoDownloadApkComponent.factory());

        addInjector(DaggerAppComponent.builder()
                .application(this)
                .playerHostServiceComponent(exoPlayerComponent.hostServiceComponent())
                .updateNotifyHostServiceComponent(updateNotifyHostServiceComponent)
                .appNoticeHostServiceComponent(appNoticeHostServiceComponent)
                .downloadHostServiceComponent(downloadComponent.hostServiceComponent())
                .settingHostServiceComponent(settingsComponent.hostServiceComponent())
                .chromeCastHostServiceComponent(chromeCastComponent.hostServiceComponent())
                .analyticsHostServiceComponent(analyticsHostServiceComponent)
                .authHostServiceComponent(authHostServiceComponent)
                .castContext(castContext)
                .errorHandler(errorHandler)
                .build());
    }

    /** Sets up both sign-in libraries with the app's client (strings_start.xml). */
    private void initSignIn() {
        String clientId = getString(R.string.sign_in_client_id);
        String clientSecret = getString(R.string.sign_in_client_secret);
        String redirectUri = getString(R.string.sign_in_redirect_uri);
        int timeout = getResources().getInteger(R.integer.sign_in_timeout_millis);
        SdkInit.init(new LoginProperties(clientId, clientSecret, redirectUri,
                getString(R.string.sign_in_secret_key), getPackageName(),
                getString(R.string.sign_in_resume_login_class), timeout, timeout,
                getResources().getBoolean(R.bool.sign_in_ignore_ssl),
                getResources().getBoolean(R.bool.sign_in_official),
                getResources().getBoolean(R.bool.sign_in_session_sharing),
                getResources().getBoolean(R.bool.sign_in_extend_token_automatically)));
        // LoginActivity and the token calls read these back; the "product" environment is release.
        Settings.initialize(this, redirectUri, clientId, clientSecret, Settings.ENV_RELEASE);
    }

    /** Injects a component's dispatching injector into a holder and adds it to androidInjector(). */
    private void addInjector(AndroidInjector<ModuleHasDispatchingAndroidInjector> component) {
        ModuleHasDispatchingAndroidInjector holder = new ModuleHasDispatchingAndroidInjector();
        component.inject(holder);
        moduleAndroidInjector.addInjector(holder);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return moduleAndroidInjector;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The app runs in its package's own process; WorkManager schedules work only in that one.
        return new Configuration.Builder().setWorkerFactory(workerFactory)
                .setDefaultProcessName(getPackageName()).build();
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId,
                    GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId)));
        }
        return mTrackers.get(trackerId);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getDensity() {
        return density;
    }
}
