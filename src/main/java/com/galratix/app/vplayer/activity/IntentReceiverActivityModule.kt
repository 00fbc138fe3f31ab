/*
 * Dagger module that generates an Android injector so IntentReceiverActivity receives injected
 * members.
 */
package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class IntentReceiverActivityModule {
    @ContributesAndroidInjector
    abstract fun intentReceiverActivity(): IntentReceiverActivity
}
