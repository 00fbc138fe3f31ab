/*
 * Dagger binds each domain repository interface to its infra implementation, so injecting
 * DownloadApkRepository or AppUpdateRepository yields these concrete classes.
 */
package com.galratix.app.updatenotify.infra

import com.galratix.app.updatenotify.domain.AppUpdateRepository
import com.galratix.app.updatenotify.domain.DownloadApkRepository
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRepositoryImpl
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownloadApkRepositoryImp
import dagger.Binds
import dagger.Module

@Module
internal abstract class InfraModule {

    @Binds
    abstract fun provideDownloadRepository(impl: DownloadApkRepositoryImp): DownloadApkRepository

    @Binds
    abstract fun provideAppUpdateRepository(impl: AppUpdateRepositoryImpl): AppUpdateRepository
}
