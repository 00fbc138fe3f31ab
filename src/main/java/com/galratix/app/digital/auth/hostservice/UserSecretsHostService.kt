/*
 * Outward-facing access to saved login secrets and the view-limit status; the bound implementation
 * forwards each call unchanged to UserSecretsRepository.
 */
package com.galratix.app.digital.auth.hostservice

import com.galratix.app.digital.auth.domain.UserSecrets

public interface UserSecretsHostService {

  /**
   * ゲームログイン処理時に保存した情報を取得する。
   */
  public fun fetchUserSecrets(): UserSecrets

  /**
   * ユーザーの状態情報が保存された変数の値を取得する。
   */
  public fun getViewLimitStatus(): Int

  /**
   * ユーザーの状態情報が保存された変数の値を設定する。
   */
  public fun setViewLimitStatus(viewLimitStatus: Int)
}
