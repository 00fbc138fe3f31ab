/*
 * Dagger module that binds NavigationRepositoryImpl as the NavigationRepository implementation.
 */
package com.galratix.app.vplayer.repository

import dagger.Binds
import dagger.Module

@Module
abstract class InfraModule {

    @Suppress("unused")
    @Binds
    abstract fun provideNavigationRepository(impl: NavigationRepositoryImpl): NavigationRepository
}
