/*
 * Binds each sender interface to its Impl class, so the subcomponent returns those
 * implementations; the module is internal and visible only within its Kotlin module.
 */
package com.galratix.app.digital.analytics.hostservice

import com.galratix.app.digital.analytics.hostservice.impl.SendEventHostServiceImpl
import com.galratix.app.digital.analytics.hostservice.impl.SendScreenNameHostServiceImpl
import com.galratix.app.digital.analytics.hostservice.impl.SendUserIdHostServiceImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class HostServiceModule {

    @Binds
    abstract fun provideSendEventHostService(
        impl: SendEventHostServiceImpl
    ): SendEventHostService

    @Binds
    abstract fun provideSendScreenNameHostService(
        impl: SendScreenNameHostServiceImpl
    ): SendScreenNameHostService

    @Binds
    abstract fun provideSendUserIdHostService(
        impl: SendUserIdHostServiceImpl
    ): SendUserIdHostService
}
