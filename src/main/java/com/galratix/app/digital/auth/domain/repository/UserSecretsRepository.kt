/*
 * Declares the storage contract that the user-secrets host service delegates to: saved login data,
 * session publishing and invalidation, and an integer view-limit status with a matching getter and
 * setter. Session publishing comes in both callback and suspending forms.
 */
package com.galratix.app.digital.auth.domain.repository

import com.galratix.app.digital.auth.SessionPublishListener
import com.galratix.app.digital.auth.domain.SessionPublishResult
import com.galratix.app.digital.auth.domain.UserSecrets

public interface UserSecretsRepository {
  /**
   * ゲームログイン処理時に保存した情報を取得する。
   */
  public fun fetchUserSecrets(): UserSecrets

  /**
   * セッション生成。
   * @param lister コールバック。
   */
  public fun sessionPublish(lister: SessionPublishListener)

  /**
   * セッション生成。
   * @return セッション生成結果。
   */
  public suspend fun sessionPublish(): SessionPublishResult

  /**
   * セッション破棄。
   */
  public fun sessionInvalidate()

  /**
   * ユーザーの状態情報が保存された変数の値を取得する。
   */
  public fun getViewLimitStatus(): Int

  /**
   * ユーザーの状態情報が保存された変数の値を設定する。
   */
  public fun setViewLimitStatus(viewLimitStatus: Int)
}
