/*
 * A Dagger module that binds each purchased-content use case interface to its injected
 * implementation, so consumers depend only on the interfaces.
 */
package com.galratix.app.digital.purchased.usecase

import com.galratix.app.digital.purchased.usecase.impl.PlayDownloadedFileUseCaseImpl
import com.galratix.app.digital.purchased.usecase.impl.UpdateMarkingUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    @Binds
    abstract fun providePlayDownloadedFileUseCase(impl: PlayDownloadedFileUseCaseImpl): PlayDownloadedFileUseCase

    @Binds
    abstract fun provideUpdateMarkingUseCase(impl: UpdateMarkingUseCaseImpl): UpdateMarkingUseCase
}
