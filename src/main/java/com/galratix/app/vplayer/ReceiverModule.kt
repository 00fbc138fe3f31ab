/*
 * Wraps the receiver injection module so that AppComponent pulls it in through one entry.
 */
package com.galratix.app.vplayer

import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiverModule

import dagger.Module

@Module(
    includes = [
        OpenApiConnectErrorReceiverModule::class
    ]
)
class ReceiverModule
