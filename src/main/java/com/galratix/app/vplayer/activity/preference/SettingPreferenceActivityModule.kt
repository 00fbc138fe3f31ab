/*
 * Dagger module whose generated subcomponent lets AndroidInjection.inject fill in
 * SettingPreferenceActivity.
 */
package com.galratix.app.vplayer.activity.preference

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingPreferenceActivityModule {

    @ContributesAndroidInjector
    abstract fun settingPreferenceActivity(): SettingPreferenceActivity
}
