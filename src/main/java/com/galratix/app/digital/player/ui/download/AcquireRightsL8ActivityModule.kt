/*
 * Has Dagger Android generate an injector subcomponent for AcquireRightsL8Activity from this
 * abstract method.
 */
package com.galratix.app.digital.player.ui.download

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AcquireRightsL8ActivityModule {
    @ContributesAndroidInjector
    abstract fun acquireRightsL8Activity(): AcquireRightsL8Activity
}
