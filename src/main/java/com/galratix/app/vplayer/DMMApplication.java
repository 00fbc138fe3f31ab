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
import com.galratix.app.digital.api.client.OkHttpClientKt;
import com.galratix.app.digital.chromecast.CastLogger;
import com.galratix.app.movieplayer.utility.AppBackgroundDetector;
import com.galratix.app.playerlog.PlayerLogInitializer;
import com.galratix.app.vplayer.service.DownloadSettingMigration;
import com.galratix.app.vplayer.service.PlayerSettingMigration;
import com.galratix.app.vplayer.service.PurchasedSettingMigration;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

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
        Timber.plant(new Timber.DebugTree());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        diplayWidthPixels = metrics.widthPixels;

        new DownloadSettingMigration(this).migrateIfNeeded();
        new PlayerSettingMigration(this).migrateIfNeeded();
        new PurchasedSettingMigration(this).migrateIfNeeded();

        AppBackgroundDetector.initWith(this);
        new CastLogger(this).init();

        buildComponents();
    }

    private void buildComponents() {
        OkHttpClient defaultHttpClient =
                OkHttpClientKt.applySslSocketIfNeeded(new OkHttpClient.Builder()).build();

        AppNoticeHostServiceComponent appNoticeHostServiceComponent =
                DaggerAppNoticeComponent.create().hostServiceComponent();

        new PlayerLogInitializer(this, defaultHttpClient, PLAYER_NAME).init();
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
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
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
