/*
 * Adds the infra, UI and use-case modules to the player graph and supplies
 * OrientationPreferenceEntity by asking its getInstance factory with the application bound in the
 * component builder.
 */
package com.galratix.app.digital.player

import android.app.Application

import com.galratix.app.digital.player.infra.InfraModule
import com.galratix.app.digital.player.infra.preferences.OrientationPreferenceEntity
import com.galratix.app.digital.player.ui.UiModule
import com.galratix.app.digital.player.usecase.UseCaseModule

import dagger.Module
import dagger.Provides

@Module(includes = [InfraModule::class, UiModule::class, UseCaseModule::class])
class ExoPlayerModule {
    /**
     * Has no scope annotation, so getInstance is called again for each injection; whether the same
     * object comes back depends on that factory.
     */
    @Provides
    fun provide(application: Application): OrientationPreferenceEntity =
        OrientationPreferenceEntity.getInstance(application)
}
