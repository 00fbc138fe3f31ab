/*
 * Dagger module that lets AndroidInjection.inject fill ResumeLoginActivity's injected fields.
 */
package com.galratix.app.vplayer.activity

import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class ResumeLoginActivityModule {
    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun resumeLoginActivity(): ResumeLoginActivity
}
