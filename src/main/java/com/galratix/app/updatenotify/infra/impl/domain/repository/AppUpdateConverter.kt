/*
 * Decides update dialog behaviour by comparing semantic versions after ignore() strips pre-release
 * and build metadata. A forced version beats everything else, and a remembered reminder version
 * can suppress an ordinary prompt.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import net.swiftzer.semver.SemVer

object AppUpdateConverter {

    /**
     * 渡された引数を元に更新ダイアログを表示するかを判定して返す
     */
    fun shouldShowDialog(
        version: String,
        forceUpdateVersion: String,
        currentVersion: String,
        remindAppVersion: String
    ): Boolean {
        // With tags stripped, "1.3.0-beta" compares equal to "1.3.0".
        val curVer = SemVer.parse(currentVersion).ignore()
        val versionObj = SemVer.parse(version).ignore()
        val forceVer = SemVer.parse(forceUpdateVersion).ignore()
        val remindAppSemVer = SemVer.parse(remindAppVersion).ignore()
        // 強制アップデート
        return if (forceVer > curVer) {
            true
        } else if (remindAppSemVer == versionObj) {
            // 通知済みのバージョンと現在のバージョンが一致した場合は出さない
            false
        } else {
            // 通常のアップデートダイアログ
            versionObj > curVer
        }
    }

    /**
     * 取得したバージョンコードを元に閉じるボタンを表示するかを判定して返す
     */
    fun shouldShowClosedButton(forceUpdateVersion: String, currentVersion: String): Boolean {
        val forceVer = SemVer.parse(forceUpdateVersion).ignore()
        val curVer = SemVer.parse(currentVersion).ignore()
        // This is the exact negation of the forced branch above, so a dialog is closable only when
        // it is not forced.
        return curVer >= forceVer
    }
}
