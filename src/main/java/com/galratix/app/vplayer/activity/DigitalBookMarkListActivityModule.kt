/*
 * Dagger module that generates an Android injector so DigitalBookMarkListActivity receives
 * injected members.
 */
package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DigitalBookMarkListActivityModule {
    @ContributesAndroidInjector
    abstract fun digitalBookMarkListActivity(): DigitalBookMarkListActivity
}
