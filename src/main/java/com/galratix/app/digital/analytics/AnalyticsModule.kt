/*
 * Groups DomainModule and UseCaseModule so that AnalyticsComponent installs both through one
 * module.
 */
package com.galratix.app.digital.analytics

import com.galratix.app.digital.analytics.infra.domain.DomainModule
import com.galratix.app.digital.analytics.usecase.UseCaseModule
import dagger.Module

@Module(
    includes = [
        DomainModule::class,
        UseCaseModule::class
    ]
)
class AnalyticsModule
