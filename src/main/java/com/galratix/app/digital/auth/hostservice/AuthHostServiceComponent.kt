/*
 * Dagger subcomponent that hands out the two host services, whose implementations come from the
 * bindings in HostServiceModule.
 */
package com.galratix.app.digital.auth.hostservice

import dagger.Subcomponent

@Subcomponent(modules = [HostServiceModule::class])
public interface AuthHostServiceComponent {
  /**
   * UserSecrets情報の取得をしたい場合に利用する。
   */
  public fun UserSecretsHostService(): UserSecretsHostService

  /**
   * DMM認証シーケンス（ログイン・ゲスト、セッション生成・セッション無効化）の処理
   */
  public fun dmmAuthHostService(): DMMAuthHostService
}
