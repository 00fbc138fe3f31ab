/*
 * Has Dagger generate the injector used by NoticeFragment's AndroidSupportInjection.inject call.
 */
package com.galratix.app.digital.settings.ui.others.notice

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class NoticeFragmentModule {

    @ContributesAndroidInjector
    abstract fun noticeFragment(): NoticeFragment

}
