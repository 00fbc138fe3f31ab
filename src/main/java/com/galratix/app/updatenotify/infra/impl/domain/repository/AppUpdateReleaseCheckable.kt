/*
 * Decides whether a newer release exists than the version code already notified. The default
 * method switches to the IO dispatcher, short-circuits non-production builds, then asks the
 * implementer's fetch method and branches on the release type.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import android.content.Context
import com.galratix.app.updatenotify.BuildConfig
import com.galratix.app.updatenotify.infra.UpdatableReleaseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface AppUpdateReleaseCheckable {

    /**
     * True unless the build type is release and the flavor is product.
     */
    fun shouldSkipChecking(): Boolean {
        return BuildConfig.BUILD_TYPE != "release" || BuildConfig.FLAVOR != "product"
    }

    /**
     * リモートから直近の更新可能バージョンを取得する
     */
    suspend fun fetchLatestUpdatableRelease(context: Context): UpdatableReleaseDto?

    /**
     * 通知済みバージョンコードを元にリモートで新しいバージョンがリリースされているかを確認する
     */
    suspend fun hasNewVersionReleased(context: Context, notifiedVersionCode: Int): Boolean {
        // IO dispatcher, because implementations of fetchLatestUpdatableRelease may do remote I/O.
        return withContext(Dispatchers.IO) {
            if (shouldSkipChecking()) {
                // Builds other than release/product skip the fetch and always report a new
                // version.
                return@withContext true
            }
            // NOTE: リリースタグがない場合は考慮しない
            val releaseTag = fetchLatestUpdatableRelease(context) ?: return@withContext false
            when (releaseTag.appType) {
                // Example: notified 120 with latest 120 gives true; notified 121 gives false.
                UpdatableReleaseDto.AppType.OFFICIAL -> {
                    // 公式リリース版アプリの場合、通知済みバージョンが最新バージョンと同値以下であれば新しいバージョンがリリースされている
                    notifiedVersionCode <= releaseTag.latestVersionCode
                }
                UpdatableReleaseDto.AppType.UNOFFICIAL -> {
                    // 開発ビルド版アプリの場合はtrueを返す
                    true
                }
            }
        }
    }
}
