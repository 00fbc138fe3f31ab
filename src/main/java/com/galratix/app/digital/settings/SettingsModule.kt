/*
 * Bundles InfraModule and UiModule so SettingsComponent installs both; it declares no bindings
 * itself.
 */
package com.galratix.app.digital.settings

import com.galratix.app.digital.settings.infra.InfraModule
import com.galratix.app.digital.settings.ui.UiModule
import dagger.Module

@Module(
    includes = [
        InfraModule::class,
        UiModule::class,
    ]
)
class SettingsModule {
}
