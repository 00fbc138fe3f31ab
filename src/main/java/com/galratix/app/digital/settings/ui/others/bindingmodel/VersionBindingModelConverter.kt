/*
 * Builds the VersionBindingModel for the version row. The version name is read from the package
 * manager for this app's own package, and existsNewVersion is true exactly when a non-null update
 * notice is passed.
 */
package com.galratix.app.digital.settings.ui.others.bindingmodel

import android.content.Context
import com.galratix.app.updatenotify.domain.AppUpdateNotify

/**
 * バージョン表示用bindingModelのコンバーター
 */
object VersionBindingModelConverter {
    /**
     * バージョン表示用bindingModelの取得
     *
     * @param context Context
     * @param data AppUpdateNotify
     * @return VersionBindingModel
     */
    fun convert(context: Context, data: AppUpdateNotify?): VersionBindingModel {
        return VersionBindingModel(
            getVersionName(context),
            data != null,
            data
        )
    }

    /**
     * バージョン取得
     */
    private fun getVersionName(context: Context): String {
        val applicationContext = context.applicationContext
        // アプリパッケージ名を取得
        val packageName = applicationContext.packageName
        val info = applicationContext.packageManager.getPackageInfo(
            packageName, 0
        )
        // The !! throws if the package info carries no versionName.
        val versionName: String = info.versionName!!
        return versionName
    }
}
