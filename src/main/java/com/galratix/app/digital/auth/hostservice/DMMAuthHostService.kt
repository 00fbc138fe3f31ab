package com.galratix.app.digital.auth.hostservice

import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.app.digital.auth.SessionPublishListener
import com.galratix.app.digital.auth.domain.LoginCancelError
import com.galratix.app.digital.auth.domain.LoginFailure
import com.galratix.app.digital.auth.domain.RegisterListener
import com.galratix.app.digital.auth.domain.SessionPublishResult

/**
 * 外部公開用の認証処理用のインターフェイス。
 */
public interface DMMAuthHostService {

  /**
   * ログイン画面を起動する
   *
   * @param isGeneral trueの場合は、ゲストユーザーでも扱えるようにhasPayValueがgeneralとして返されます。
   * @return ログイン画面遷移の成否
   */
  @Throws(LoginFailure::class, LoginCancelError::class)
  public suspend fun showLoginScreen(isGeneral: Boolean): Boolean

  /**
   * 新規登録画面を起動する。
   *
   * @param isGeneral trueの場合は、ゲストユーザーでも扱えるようにhasPayValueがgeneralとして返されます。
   * @param listener Activityライフサイクル中のコールバック
   */
  public fun showRegisterScreen(
    isGeneral: Boolean,
    listener: RegisterListener,
  )

  /**
   * ログアウトを実行する。
   * ログアウト時にデータ削除が必要な場合はこの処理は利用しないこと、
   * ただし、ログアウト時に保存データ削除などの処理諸条件が出てくると繁雑になるので基本利用しないこと
   */
  public fun logout()

  /**
   * リフレッシュトークンからアクセストークンを取得する。
   *
   * @param listener リフレッシュ結果を受け取るリスナー
   */
  public fun refreshToken(listener: TokenEventListener)

  /**
   * リフレッシュトークンからアクセストークンを取得する。
   *
   * リフレッシュトークン取得時に dmm_authcode が取得できなかったときに利用します。
   *
   * @param authCode 認証コード
   * @param listener リフレッシュ結果を受け取るリスナー
   * @see [refreshToken]
   */
  public fun refreshToken(
    authCode: String,
    listener: TokenEventListener,
  )

  /**
   * ステータス確認（ログインがされているかの判定）
   */
  public fun isLogin(): Boolean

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
}
