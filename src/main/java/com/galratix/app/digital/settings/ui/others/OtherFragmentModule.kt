/*
 * Lets dagger-android generate the injector that onAttach uses for OtherFragment.
 */
package com.galratix.app.digital.settings.ui.others

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OtherFragmentModule {
    @ContributesAndroidInjector
    abstract fun otherFragment(): OtherFragment
}
