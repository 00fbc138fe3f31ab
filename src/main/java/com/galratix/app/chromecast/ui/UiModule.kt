/*
 * Dagger module that only aggregates CastExpandedControllerActivityModule, so its bindings join
 * any graph including this one.
 */
package com.galratix.app.chromecast.ui

import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivityModule
import dagger.Module

@Module(
    includes = [CastExpandedControllerActivityModule::class]
)
class UiModule
