/*
 * Generates a Dagger Android injector for CastExpandedControllerActivity, and UiModule includes
 * it.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CastExpandedControllerActivityModule {
    @ContributesAndroidInjector
    abstract fun castExpandedControllerActivity(): CastExpandedControllerActivity
}
