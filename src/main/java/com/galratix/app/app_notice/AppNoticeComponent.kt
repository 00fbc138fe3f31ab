/*
 * Dagger root component for app notices, built from Android injection support and the notice
 * module, which hands out the host-service subcomponent.
 */
package com.galratix.app.app_notice

import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Component(modules = [AndroidSupportInjectionModule::class, AppNoticeModule::class])
@Singleton
internal interface AppNoticeComponent {
    fun hostServiceComponent(): AppNoticeHostServiceComponent
}
