/*
 * Wraps FetchAllPurchasedServiceModule so that AppComponent includes the service bindings through
 * this one entry.
 */
package com.galratix.app.vplayer

import com.galratix.app.vplayer.service.FetchAllPurchasedServiceModule

import dagger.Module

@Module(
    includes = [
        FetchAllPurchasedServiceModule::class
    ]
)
class ServiceModule
