/*
 * Adapts a field-injected DispatchingAndroidInjector to HasDispatchingAndroidInjector; the field
 * must be injected before dispatchingFragmentInjector runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.galratix.app.di

import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class ModuleHasDispatchingAndroidInjector : HasDispatchingAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun dispatchingFragmentInjector(): DispatchingAndroidInjector<Any> {
        return injector
    }
}
