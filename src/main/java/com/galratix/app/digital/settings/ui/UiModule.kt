/*
 * Dagger module that has no bindings of its own and only pulls in the five listed fragment
 * modules, so including it brings in all of their bindings.
 */
package com.galratix.app.digital.settings.ui

import com.galratix.app.digital.settings.ui.others.OtherFragmentModule
import com.galratix.app.digital.settings.ui.others.faq.FaqFragmentModule
import com.galratix.app.digital.settings.ui.others.notice.NoticeFragmentModule
import com.galratix.app.digital.settings.ui.settings.SettingFragmentModule
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheFragmentModule
import dagger.Module

@Module(
    includes = [
        OtherFragmentModule::class,
        SettingFragmentModule::class,
        NoticeFragmentModule::class,
        PurchasedCacheFragmentModule::class,
        FaqFragmentModule::class,
    ],
)
class UiModule
