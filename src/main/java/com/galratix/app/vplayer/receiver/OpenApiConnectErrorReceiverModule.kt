/*
 * Dagger module that lets dagger-android inject dependencies into OpenApiConnectErrorReceiver.
 */
package com.galratix.app.vplayer.receiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OpenApiConnectErrorReceiverModule {
    @ContributesAndroidInjector
    abstract fun openApiConnectErrorReceiver(): OpenApiConnectErrorReceiver
}
