/*
 * Dagger module that only groups UseCaseModule and InfraModule for AuthComponent.
 */
package com.galratix.app.digital.auth

import com.galratix.app.digital.auth.infra.domain.repository.InfraModule
import com.galratix.app.digital.auth.usecase.UseCaseModule
import dagger.Module

@Module(
        includes = [
            UseCaseModule::class,
            InfraModule::class,
        ]
)
class AuthModule
