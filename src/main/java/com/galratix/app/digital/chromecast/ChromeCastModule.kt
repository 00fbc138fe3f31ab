/*
 * An empty Dagger module that only pulls in the use case and UI modules.
 */
package com.galratix.app.digital.chromecast

import com.galratix.app.chromecast.ui.UiModule
import com.galratix.app.digital.chromecast.usecase.UseCaseModule

import dagger.Module

@Module(includes = [UseCaseModule::class, UiModule::class])
class ChromeCastModule
