/*
 * Bundles the infra, use-case, UI and purchase service modules, so PurchasedComponent installs all
 * of them by listing this one module.
 */
package com.galratix.app.digital.purchased

import com.galratix.app.digital.purchased.infra.InfraModule
import com.galratix.app.digital.purchased.ui.UiModule
import com.galratix.app.digital.purchased.usecase.UseCaseModule
import com.galratix.app.movieplayer.service.purchase.ServiceModule

import dagger.Module

@Module(includes = [
    InfraModule::class,
    UseCaseModule::class,
    UiModule::class,
    ServiceModule::class
])
class PurchasedModule
