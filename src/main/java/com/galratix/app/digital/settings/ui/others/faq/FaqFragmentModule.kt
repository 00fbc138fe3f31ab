/*
 * Lets dagger-android generate the injector that AndroidSupportInjection uses to fill
 * FaqFragment's provider.
 */
package com.galratix.app.digital.settings.ui.others.faq

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FaqFragmentModule {

    @ContributesAndroidInjector()
    abstract fun faqFragment(): FaqFragment
}
