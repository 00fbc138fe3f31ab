/*
 * Dagger module that binds each purchased-content repository interface to its Impl class, so code
 * that injects PurchasedRepository, FavoriteRepository, GetServerTimeRepository or
 * StreamProxyUrlRepository receives the matching implementation. The @Binds methods are abstract
 * and never called directly: Dagger reads their parameter and return types to build the graph, so
 * each Impl must itself be constructible by Dagger.
 */
package com.galratix.app.digital.purchased.infra

import com.galratix.app.digital.purchased.domain.repository.FavoriteRepository
import com.galratix.app.digital.purchased.domain.repository.GetServerTimeRepository
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.purchased.domain.repository.StreamProxyUrlRepository
import com.galratix.app.digital.purchased.infra.impl.domain.repository.FavoriteRepositoryImpl
import com.galratix.app.digital.purchased.infra.impl.domain.repository.GetServerTimeRepositoryImpl
import com.galratix.app.digital.purchased.infra.impl.domain.repository.PurchasedRepositoryImpl
import com.galratix.app.digital.purchased.infra.impl.domain.repository.StreamProxyUrlRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
public abstract class InfraModule {

    @Binds
    public abstract fun providePurchasedRepository(impl: PurchasedRepositoryImpl): PurchasedRepository

    @Binds
    public abstract fun provideFavoriteRepository(impl: FavoriteRepositoryImpl): FavoriteRepository


    @Binds
    public abstract fun provideGetServerTimeRepository(impl: GetServerTimeRepositoryImpl): GetServerTimeRepository

    @Binds
    public abstract fun provideStreamProxyUrlRepository(impl: StreamProxyUrlRepositoryImpl): StreamProxyUrlRepository
}
