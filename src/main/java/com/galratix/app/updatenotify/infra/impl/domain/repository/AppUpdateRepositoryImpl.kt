/*
 * Decides whether an update notice should be shown, and records which version the user was last
 * reminded about. fetchAppUpdateData runs on the IO dispatcher and returns null at the first check
 * that fails: no network, no remote document, no new release according to AppUpdateReleaseChecker,
 * and then either a direct version comparison or AppUpdateConverter's rules. The remind version it
 * reads is stored in the default shared preferences under the same key that setRemindAppVersion
 * writes.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import android.content.Context
import androidx.preference.PreferenceManager
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.domain.AppUpdateRepository
import com.galratix.app.util2.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.swiftzer.semver.SemVer

class AppUpdateRepositoryImpl @Inject constructor(
    private val appUpdateRequiredData: AppUpdateRequiredData,
    private val appUpdateReleaseChecker: AppUpdateReleaseChecker,
    private val context: Context
) : AppUpdateRepository {

    /*
     * リモートから取得したバージョンと現在利用中のバージョンを比較して、
     * アップデート通知を表示するかどうかを判定します。
     */
    override suspend fun fetchAppUpdateData(isIgnoreRemindAppVersion: Boolean): AppUpdateNotify? {
        // Every path returns from this block, so a null result means one of the checks below
        // rejected the notice.
        return withContext(Dispatchers.IO) {
            // インターネット接続がない場合
            if (!NetworkUtil.isOnline(context)) {
                return@withContext null
            }

            // firestoreから取得
            val data = appUpdateRequiredData.fetchFireStoreData() ?: return@withContext null

            // 現在利用中のバージョン
            val currentVersion: String = appUpdateRequiredData.fetchCurrentVersion(context)

            // 最新バージョンがリリースされていない場合
            if (!appUpdateReleaseChecker.hasNewVersionReleased(context, data.versionCode)) {
                // The release check comes before both branches, so even when the remind version is
                // ignored, nothing is shown until the checker reports the remote versionCode as
                // released.
                return@withContext null
            }

            // リマインドバージョンを無視する場合は、リモートのバージョンが新しければ表示する
            if (isIgnoreRemindAppVersion) {
                // 利用中のアプリバージョンが、リモートのアプリバージョンと比較して小さい時のみ表示
                if (SemVer.parse(data.version).ignore() > SemVer.parse(currentVersion).ignore()) {
                    // When the remind version is ignored, the notice can always be closed,
                    // whatever forceUpdateVersion says. For example, remote 1.2.0 over current
                    // 1.1.0 shows it, while equal versions return null.
                    return@withContext AppUpdateNotify(
                        isShowClosedButton = true,
                        title = data.title,
                        description = data.message,
                        url = data.url,
                        updateVersion = data.version
                    )
                } else {
                    return@withContext null
                }
            }

            // 前回のリマインドバージョン
            val previousRemindAppVersion: String = appUpdateRequiredData.fetchRemindAppVersion(context)

            // フェッチしたデータをもとにダイアログの表示条件を算出
            val shouldShowDialog = AppUpdateConverter.shouldShowDialog(
                version = data.version,
                forceUpdateVersion = data.forceUpdateVersion,
                currentVersion = currentVersion,
                remindAppVersion = previousRemindAppVersion
            )

            if (!shouldShowDialog) {
                return@withContext null
            }

            // 利用中のバージョンと強制アップデートバージョンの大小比較を行い、クローズボタンの表示非表示を判定
            val showClosedButton =
                AppUpdateConverter.shouldShowClosedButton(
                    forceUpdateVersion = data.forceUpdateVersion,
                    currentVersion = currentVersion
                )
            // The remind version only decides whether the dialog appears. Close-button visibility
            // depends only on forceUpdateVersion compared with the current version.
            return@withContext AppUpdateNotify(
                isShowClosedButton = showClosedButton,
                title = data.title,
                description = data.message,
                url = data.url,
                updateVersion = data.version
            )
        }
    }

    /*
    * アップデートを促す対象のバージョンを登録します。
    * nullが設定されている場合はリモートのバージョンを登録します。
    */
    override suspend fun setRemindAppVersion(version: String?) {
        withContext(Dispatchers.IO) {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)

            // An explicit version takes priority. The remote document is fetched only when the
            // version is null, and if that fetch also fails, nothing is written and the previous
            // remind version stays.
            val remindVersion = version
                ?: appUpdateRequiredData.fetchFireStoreData()?.version // nullの場合は通信で取得してみる

            // nullでない場合抽出したversionを登録
            remindVersion?.let { v ->
                sharedPreferences.edit().putString(PREF_KEY_UPDATE_VERSION_NAME, v).apply()
            }
        }
    }
}

/**
 * Must equal the key that fetchRemindAppVersion reads in AppUpdateRequiredData, because each file
 * keeps its own copy of this string.
 */
private const val PREF_KEY_UPDATE_VERSION_NAME = "update_version_name"
