/*
 * Dagger graph for the download feature. The Builder takes app-wide objects supplied from outside,
 * the listed modules build the rest, and the component exposes a host-service subcomponent and the
 * worker factory. Every @BindsInstance setter must be called before build(), because Dagger's
 * generated builder rejects unset non-nullable instances.
 */
package com.galratix.app.download

import android.app.Application
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.digital.settings.UseSettingsHostServiceModule
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent
import com.galratix.app.download.database.DownloadContentsDao
import com.galratix.app.download.domain.WorkerBindingModule
import com.galratix.app.download.hostservice.DownloadHostServiceComponent
import com.galratix.app.error.ErrorHandler
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Component(
        modules = [
            AndroidSupportInjectionModule::class,
            DownloadModule::class,
            UseSettingsHostServiceModule::class,
            WorkerBindingModule::class,
            UseAuthHostServiceModule::class
        ]
)
@Singleton
interface DownloadComponent : AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    fun hostServiceComponent(): DownloadHostServiceComponent

    /**
     * The returned factory is created inside this graph, so its dependencies come from the bound
     * instances and the modules.
     */
    fun factory(): DownloadWorkerFactory

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun downloadContentsDao(dao: DownloadContentsDao): Builder

        @BindsInstance
        fun digitalApi(digitalApi: DigitalApi): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder

        /**
         * Components of other features are passed in as ready instances, so this graph uses them
         * but does not create them.
         */
        @BindsInstance
        fun settingHostServiceComponent(component: SettingsHostServiceComponent): Builder

        @BindsInstance
        fun errorHandler(errorHandler: ErrorHandler): Builder

        @BindsInstance
        fun authHostServiceComponent(component: AuthHostServiceComponent): Builder

        fun build(): DownloadComponent
    }
}
