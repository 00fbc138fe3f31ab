/*
 * Lets Dagger generate an injector for SettingFragment through dagger.android's
 * ContributesAndroidInjector.
 */
package com.galratix.app.digital.settings.ui.settings

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingFragmentModule {

    @ContributesAndroidInjector
    abstract fun settingFragment(): SettingFragment
}
