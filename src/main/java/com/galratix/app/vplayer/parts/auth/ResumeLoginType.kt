/*
 * Says whether a resumed login follows registration or returns to main.
 */
package com.galratix.app.vplayer.parts.auth

enum class ResumeLoginType {
    /** 新規登録時のログイン */
    REGISTER,
    /** メイン画面に戻る認証 */
    MAIN

}
