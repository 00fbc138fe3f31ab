package com.galratix.app.vplayer.parts.auth

/**
 * 再開ログイン用のクラス
 */
data class ResumeLoginData(
    val type: ResumeLoginType,
)
