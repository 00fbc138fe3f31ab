/*
 * Makes Dagger generate an AndroidInjector subcomponent so RemoteControlReceiver instances can be
 * member-injected.
 */
package com.galratix.app.player.chromecast

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RemoteControlReceiverModule {

    @ContributesAndroidInjector
    abstract fun remoteControlReceiver(): RemoteControlReceiver
}
