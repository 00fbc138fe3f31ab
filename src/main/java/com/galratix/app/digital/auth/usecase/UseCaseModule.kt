/*
 * Dagger module that binds DMMAuthUseCaseImpl as the implementation injected wherever
 * DMMAuthUseCase is requested.
 */
package com.galratix.app.digital.auth.usecase

import com.galratix.app.digital.auth.usecase.impl.DMMAuthUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    @Binds
    abstract fun provideDmmAuthUseCase(impl: DMMAuthUseCaseImpl): DMMAuthUseCase
}
