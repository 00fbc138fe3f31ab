/*
 * Dagger wiring for the player infrastructure: the abstract module maps each repository interface,
 * and the simultaneous-watch interface, to its implementation. The included ProvidesModule derives
 * two named singleton OkHttp clients from the client named "default" through newBuilder, so they
 * keep that client's settings and connection pool but get their own timeouts.
 */
package com.galratix.app.digital.player.infra

import com.galratix.app.digital.api.client.applySslSocketIfNeeded
import com.galratix.app.digital.player.domain.SimultaneousWatch
import com.galratix.app.digital.player.domain.repository.PartThumbnailRepository
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.domain.repository.ProxyUrlRepository
import com.galratix.app.digital.player.domain.repository.SeekThumbnailRepository
import com.galratix.app.digital.player.domain.repository.SimultaneousWatchRepository
import com.galratix.app.digital.player.infra.impl.domain.PartThumbnailRepositoryImpl
import com.galratix.app.digital.player.infra.impl.domain.PlayerRepositoryImpl
import com.galratix.app.digital.player.infra.impl.domain.ProxyUrlRepositoryImpl
import com.galratix.app.digital.player.infra.impl.domain.SeekThumbnailRepositoryImpl
import com.galratix.app.digital.player.infra.impl.domain.SimultaneousWatchImpl
import com.galratix.app.digital.player.infra.impl.domain.SimultaneousWatchRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Including ProvidesModule means any component that installs InfraModule also gets both named HTTP
 * clients.
 */
@Module(includes = [InfraModule.ProvidesModule::class])
abstract class InfraModule {
    @Binds
    abstract fun proxyUrlRepository(impl: ProxyUrlRepositoryImpl): ProxyUrlRepository

    @Binds
    abstract fun playerRepository(impl: PlayerRepositoryImpl): PlayerRepository

    /**
     * Scoped, so every injection point in the component shares one SeekThumbnailRepository;
     * unannotated bindings here get no scope from this module.
     */
    @Binds
    @Singleton
    abstract fun seekThumbnailRepository(impl: SeekThumbnailRepositoryImpl): SeekThumbnailRepository

    @Binds
    abstract fun partThumbnailRepository(impl: PartThumbnailRepositoryImpl): PartThumbnailRepository

    @Binds
    @Singleton
    abstract fun simultaneousWatchRepository(impl: SimultaneousWatchRepositoryImpl): SimultaneousWatchRepository

    @Binds
    abstract fun simultaneousWatch(impl: SimultaneousWatchImpl): SimultaneousWatch


    @Module
    class ProvidesModule {
        @Provides
        @Named("seek thumbnail")
        @Singleton
        fun seekThumbnailHttpClient(@Named("default") defaultClient: OkHttpClient): OkHttpClient {
            // Only timeouts change, to 30 seconds, so interceptors and other settings of the
            // default client carry over.
            return defaultClient
                .newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .applySslSocketIfNeeded()
                .build()
        }

        @Provides
        @Named("streaming player")
        @Singleton
        fun streamingPlayerHttpClient(@Named("default") defaultClient: OkHttpClient): OkHttpClient {
            // Same derivation with 60-second timeouts, giving streaming requests twice the wait of
            // seek-thumbnail requests.
            return defaultClient
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .applySslSocketIfNeeded()
                .build()
        }
    }
}
