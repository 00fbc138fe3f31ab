/*
 * Has Dagger Android generate an injector subcomponent for StreamingPlayerActivity from this
 * abstract method.
 */
package com.galratix.app.digital.player.ui.streaming

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamingPlayerActivityModule {
    @ContributesAndroidInjector
    abstract fun streamingPlayerActivity(): StreamingPlayerActivity
}
