/*
 * Exposes a DispatchingAndroidInjector<Any>, which ModuleAndroidInjector polls when it injects an
 * instance.
 */
package com.galratix.app.di

import dagger.android.DispatchingAndroidInjector

interface HasDispatchingAndroidInjector {
    fun dispatchingFragmentInjector(): DispatchingAndroidInjector<Any>
}
