/*
 * Dagger module whose generated subcomponent provides injection for SettingPreferenceFragment
 * instances.
 */
package com.galratix.app.vplayer.activity.preference

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingPreferenceFragmentModule {

    @ContributesAndroidInjector
    abstract fun settingPreferenceFragment(): SettingPreferenceFragment
}
