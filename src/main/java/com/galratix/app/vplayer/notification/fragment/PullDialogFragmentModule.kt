/*
 * Has Dagger generate an Android injector so PullDialogFragment can receive injected members.
 */
package com.galratix.app.vplayer.notification.fragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PullDialogFragmentModule{
    @ContributesAndroidInjector()
    abstract fun pullDialogFragment(): PullDialogFragment
}
