/*
 * Dagger module that binds each host service interface to its injectable implementation, so the
 * subcomponent can return them without naming concrete classes.
 */
package com.galratix.app.digital.auth.hostservice

import com.galratix.app.digital.auth.hostservice.impl.DMMAuthHostServiceImpl
import com.galratix.app.digital.auth.hostservice.impl.UserSecretsHostServiceImpl

import dagger.Binds
import dagger.Module

/**
 * 実装クラスと紐づけるためのモジュール
 */
@Module
public abstract class HostServiceModule {
  @Binds
  public abstract fun provideDmmAuthHostService(impl: DMMAuthHostServiceImpl): DMMAuthHostService

  @Binds
  public abstract fun provideUserSecretsHostService(impl: UserSecretsHostServiceImpl): UserSecretsHostService
}
