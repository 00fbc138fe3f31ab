/*
 * Binds each tracker interface to its Firebase Analytics implementation, so classes injected with
 * EventTracker, ScreenTracker or UserIdTracker receive these implementations.
 */
package com.galratix.app.digital.analytics.infra.domain

import com.galratix.app.digital.analytics.domain.EventTracker
import com.galratix.app.digital.analytics.domain.ScreenTracker
import com.galratix.app.digital.analytics.domain.UserIdTracker
import com.galratix.app.digital.analytics.infra.domain.impl.EventTrackerImpl
import com.galratix.app.digital.analytics.infra.domain.impl.ScreenTrackerImpl
import com.galratix.app.digital.analytics.infra.domain.impl.UserIdTrackerImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class DomainModule {

    /**
     * Neither these bindings nor the implementation classes declare a scope, so each injection
     * point gets a new tracker instance.
     */
    @Binds
    abstract fun provideEventTracker(
        impl: EventTrackerImpl
    ): EventTracker

    @Binds
    abstract fun provideScreenTracker(
        impl: ScreenTrackerImpl
    ): ScreenTracker

    @Binds
    abstract fun provideUserIdTracker(
        impl: UserIdTrackerImpl
    ): UserIdTracker
}
