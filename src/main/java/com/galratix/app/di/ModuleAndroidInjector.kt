/*
 * Combines registered injectors into one AndroidInjector; inject tries them in the order they were
 * added and stops at the first one that injects.
 */
package com.galratix.app.di

import dagger.android.AndroidInjector

class ModuleAndroidInjector : AndroidInjector<Any> {

    private val injectorList = mutableListOf<HasDispatchingAndroidInjector>()

    fun addInjector(injector: HasDispatchingAndroidInjector) {
        injectorList.add(injector)
    }

    override fun inject(instance: Any) {
        val isAnyInjection = injectorList.any {
            it.dispatchingFragmentInjector().maybeInject(instance)
        }

        // Throws when no injector handled the instance, which includes the case where no injector
        // was ever added.
        if (isAnyInjection.not()) throw IllegalArgumentException("injection failed")
    }
}
