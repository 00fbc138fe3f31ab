/*
 * Registers the download infrastructure implementations with Dagger.
 */
package com.galratix.app.download.infra

import com.galratix.app.download.domain.repository.DownloadProxyUrlRepository
import com.galratix.app.download.infra.impl.domain.repository.DownloadProxyUrlRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class InfraModule {
    /**
     * ダウンロード用プロキシURLリポジトリー
     */
    @Binds
    abstract fun provideDownloadProxyUrlRepository(
        impl: DownloadProxyUrlRepositoryImpl,
    ): DownloadProxyUrlRepository
}
