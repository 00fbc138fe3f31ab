/*
 * Binds each use case interface to its implementation, so host services receive these classes,
 * which in turn receive the trackers bound in DomainModule.
 */
package com.galratix.app.digital.analytics.usecase

import com.galratix.app.digital.analytics.usecase.impl.SendEventUseCaseImpl
import com.galratix.app.digital.analytics.usecase.impl.SendScreenNameUseCaseImpl
import com.galratix.app.digital.analytics.usecase.impl.SendUserIdUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class UseCaseModule {

    @Binds
    abstract fun provideSendEventUseCase(
        impl: SendEventUseCaseImpl
    ): SendEventUseCase

    @Binds
    abstract fun provideSendScreenNameUseCase(
        impl: SendScreenNameUseCaseImpl
    ): SendScreenNameUseCase

    @Binds
    abstract fun provideSendUserIdUseCase(
        impl: SendUserIdUseCaseImpl
    ): SendUserIdUseCase
}
