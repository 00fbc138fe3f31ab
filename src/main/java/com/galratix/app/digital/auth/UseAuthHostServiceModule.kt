/*
 * Dagger module that provides the two host services of an AuthHostServiceComponent, so other
 * graphs can inject them directly.
 */
package com.galratix.app.digital.auth

import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import dagger.Module
import dagger.Provides

@Module
class UseAuthHostServiceModule {
    /**
     * This provider has no scope annotation, so Dagger asks the component again on each injection
     * rather than caching the result.
     */
    @Provides
    fun provideDmmAuthHostService(
            component: AuthHostServiceComponent
    ): DMMAuthHostService =
            component.dmmAuthHostService()

    @Provides
    fun provideUserSecretsHostService(
            component: AuthHostServiceComponent
    ): UserSecretsHostService =
            component.UserSecretsHostService()
}
