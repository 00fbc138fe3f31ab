/*
 * Assembles the player module's ExoPlayerComponent for tests from real factories and databases.
 * One OkHttpClient, one analytics component and one SettingsGraph are shared across the graph, and
 * the SettingsGraph's auth is exposed to tests. Properties initialize top to bottom, so analytics
 * exists before chromeCast, and both exist before exoPlayer. Last, init injects a
 * ModuleHasDispatchingAndroidInjector and adds it to the application's ModuleAndroidInjector. A
 * test that needs StubServer sets ServerSetting.PROPERTY before building this graph, as
 * openDownloaded does.
 */
package com.galratix.app.digital.player

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.common.player.FetchSeekThumbnailHostService
import com.galratix.app.common.player.PlayType
import com.galratix.app.di.ModuleAndroidInjector
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.DaggerAnalyticsComponent
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.api.client.SeekThumbnailApiFactory
import com.galratix.app.digital.api.client.SimultaneousWatchApiFactory
import com.galratix.app.digital.api.client.UserAgentGeneratorFactory
import com.galratix.app.digital.chromecast.DaggerChromeCastComponent
import com.galratix.app.digital.passcode.PassCodeLibraryWrapperImpl
import com.galratix.app.digital.player.infra.dao.PlayerDatabase
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapperImpl
import com.galratix.app.digital.settings.SettingsGraph
import com.galratix.app.error.ErrorHandler
import com.galratix.app.movieplayer.data.room.purchased.PurchasedDatabase
import com.galratix.app.playerlog.PlayerLogManager
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient

/**
 * The player module's graph as the application builds it (ChromeCast without a cast context, as
 * on a device without Play services), joined to the application's injector.
 */
class PlayerGraph {
    /**
     * The application must implement HasAndroidInjector with a ModuleAndroidInjector, or the casts
     * in init fail.
     */
    val app: Application = ApplicationProvider.getApplicationContext()
    private val settingsGraph = SettingsGraph()
    /**
     * Exposed so tests read user secrets from the same auth component the player uses.
     */
    val auth = settingsGraph.auth
    /**
     * Shared by every API factory and by the okHttpClient binding.
     */
    private val http = OkHttpClient()
    private val analytics = DaggerAnalyticsComponent.builder().applicationContext(app).build().hostServiceComponent()
    private val chromeCast = DaggerChromeCastComponent.builder()
        .application(app)
        .analyticsHostServiceComponent(analytics)
        .passCodeLibrary(PassCodeLibraryWrapperImpl(app))
        .fetchSeekThumbnailHostService(object : FetchSeekThumbnailHostService {
            // Neither method touches the network: prepare does nothing, and fetch returns a 1×1
            // bitmap for any position.
            override suspend fun prepare(contentId: String, partNumber: Int, playType: PlayType) {}
            override suspend fun fetch(position: Long): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        })
        .build()
    /**
     * Every dependency the builder needs is supplied here; a Dagger builder throws
     * IllegalStateException from build if one is missing.
     */
    val exoPlayer: ExoPlayerComponent = DaggerExoPlayerComponent.builder()
        .application(app)
        .seekThumbnailApi(SeekThumbnailApiFactory.create(app, http))
        .digitalApi(DigitalApiFactory.create(app, http))
        .simultaneousWatchApi(SimultaneousWatchApiFactory.create(http))
        .purchasedContentViewsDao(PurchasedDatabase.getInstance(app).purchasedContentViewsDao())
        .resumeContentsDao(ResumePositionDaoWrapperImpl(app))
        .accessTimeOfSeekThumbnailCacheDao(PlayerDatabase.getInstance(app).accessTimeOfSeekThumbnailCacheDao())
        .passCodeLibrary(PassCodeLibraryWrapperImpl(app))
        .analyticsHostServiceComponent(analytics)
        .settingHostServiceComponent(settingsGraph.settings.hostServiceComponent())
        .chromeCastHostServiceComponent(chromeCast.hostServiceComponent())
        .playerLogManager(PlayerLogManager.getInstance())
        .okHttpClient(http)
        .userAgentGenerator(UserAgentGeneratorFactory.create(app))
        .errorHandler(object : ErrorHandler() {
            // Errors are only printed, so the test keeps going and failures show through its own
            // assertions.
            override fun handle(context: Context, throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
        .authHostServiceComponent(auth)
        .build()

    init {
        // The holder receives the player's injectors, and registering it lets activities the
        // player starts be injected from this graph.
        val holder = ModuleHasDispatchingAndroidInjector().also { exoPlayer.inject(it) }
        ((app as HasAndroidInjector).androidInjector() as ModuleAndroidInjector).addInjector(holder)
    }
}
