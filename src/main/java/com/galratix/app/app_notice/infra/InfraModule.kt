/*
 * Dagger bindings that satisfy requests for the domain repository with the Firestore-backed
 * implementation, built through its injected constructor.
 */
package com.galratix.app.app_notice.infra

import com.galratix.app.app_notice.domain.AppNoticeRepository
import com.galratix.app.app_notice.infra.impl.domain.repository.AppNoticeRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class InfraModule {

    @Binds
    abstract fun provideAppNoticeRepository(impl: AppNoticeRepositoryImpl): AppNoticeRepository

}
