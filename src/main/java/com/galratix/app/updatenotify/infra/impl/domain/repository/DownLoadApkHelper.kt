/*
 * Manages a downloaded update APK under the app's external files directory. The APK is stored in
 * update_vplayer/<version with dots replaced by underscores>/, and a copy is placed at the
 * update_vplayer root for installation. saveApk clears the whole folder before writing, so it
 * leaves one version directory. downloadedApkVersion recovers the version from that directory's
 * name. installedApkUri copies the APK to the root and returns a FileProvider Uri on Android N and
 * later, or a file Uri below that.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * DownLoadHelper
 *
 * app_id/files/ から一つのフォルダをDirectoryとして持つようにする
 *
 *　environment-x/files/update_vplayer/1_0_1/DMMPlayer.apk
 */
object DownLoadApkHelper {

    const val apkUrl: String = "http://downloads.example/player/Player.apk"

    private const val directoryName: String = "update_vplayer"

    private const val apkName: String = "DMMPlayer.apk"

    private const val path: String = "/$directoryName/"

    fun isSavedApk(context: Context, versionName: String): Boolean {
        val basePath = context.getExternalFilesDir(null)?.path ?: return false
        // For example, version 1.0.1 maps to update_vplayer/1_0_1/. Only existence is checked, not
        // size or content.
        val file = File("$basePath$path${versionName.replace('.', '_')}/$apkName")
        return file.exists()
    }

    /**
     * okHttp3のresponseBodyを元に外部ファイル領域にapkを保存する
     *
     * @param context
     * @param versionName 保存するapkのバージョン名
     * @param body releaseApk response
     * @return successかfailを返却します。失敗したときはdeleteAllItemInDirectory()を実行
     */
    fun saveApk(context: Context, versionName: String, body: ResponseBody): Boolean {
        // Clearing old versions first keeps the single-directory lookup in downloadedApkVersion
        // unambiguous. After an IOException, the partly written file is removed the same way.
        deleteAllItemInDirectory(context)

        val basePath = context.getExternalFilesDir(null)?.path ?: return false
        val file = File("$basePath$path${versionName.replace('.', '_')}")
        file.mkdirs()
        val apk = File(file, apkName)
        try {
            writeFile(apk.sink().buffer(), body.source())
        } catch (e: IOException) {
            deleteAllItemInDirectory(context)
            return false
        }
        return true
    }

    /**
     * apkの保存領域のデータを削除します。
     *
     * @param context
     */
    fun deleteAllItemInDirectory(context: Context) {
        val basePath = context.getExternalFilesDir(null)?.path ?: return
        val deleteFile = File("$basePath$path")
        deleteFile.deleteRecursively()
    }

    /**
     * ダウンロード済みapkのバージョン名を返却します。見つからない場合は空文字を返却します。
     *
     * @param context
     */
    fun downloadedApkVersion(context: Context): String {
        val basePath = context.getExternalFilesDir(null)?.path ?: return ""
        val directory = File("$basePath$path")

        // Takes the first directory that listFiles yields, so one version directory is expected.
        // 1_0_1 becomes 1.0.1, and a directory without the APK gives an empty string.
        val versionDirectories = directory.listFiles() ?: return ""
        val versionDirectory = versionDirectories.find { it.isDirectory } ?: return ""

        val apk = File(versionDirectory, apkName)
        val versionName = versionDirectory.name
        return if (apk.exists()) versionName.replace('_', '.') else ""
    }

    /**
     * 最後のダウンロードしたapkのuri
     *
     * @param context
     * @param applicationId fileProviderのauthorityに使用するアプリケーションID
     */
    fun installedApkUri(
        context: Context,
        applicationId: String
    ): Uri? {
        // The copy has to run first, because the returned Uri points at the APK at the
        // update_vplayer root, not at the versioned file.
        copyApk(context)

        val basePath = context.getExternalFilesDir(null)?.path
        val apkPath: String = basePath?.let { "$it$path$apkName" } ?: return null

        val file = File(apkPath)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority is the application ID plus ".fileprovider". A path or authority
                // the FileProvider does not cover throws IllegalArgumentException, which becomes
                // null here.
                FileProvider.getUriForFile(context, "$applicationId.fileprovider", file)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * ダウンロード済みバージョンのディレクトリにあるapkを
     * update_vplayer 直下にコピーする
     */
    private fun copyApk(context: Context) {
        val basePath = context.getExternalFilesDir(null)?.path ?: return

        // Nothing is copied when no downloaded version is found. Any old root copy is deleted
        // first, and a failed copy is removed so no partial APK remains.
        downloadedApkVersion(context).ifEmpty { null }?.let { version ->
            // 元々のapkが残っているかどうか見る
            val orig = File("$basePath$path${version.replace('.', '_')}/$apkName")
            if (orig.exists()) {
                val directory = File("$basePath$path")
                val origin = File(directory, apkName)

                // コピー先のファイルが存在した場合は削除する
                if (origin.exists()) origin.delete()

                try {
                    writeFile(
                        // sink コピー先
                        to = origin.sink().buffer(),
                        // source コピー元
                        from = orig.source()
                    )
                } catch (e: IOException) {
                    origin.delete()
                }
            }
        }
    }

    /**
     * Both ends are closed even when writing throws, and the exception still reaches the caller's
     * IOException handler.
     */
    private fun writeFile(to: BufferedSink, from: Source) {
        try {
            to.writeAll(from)
            to.flush()
        } finally {
            to.close()
            from.close()
        }
    }

    /**
     * update_vplayer ディレクトリに、ダウンロード済みバージョンのディレクトリがあり、
     * その中にapkだけが保存されているかを判定する
     */
    fun isDownloadedAPKDirectory(context: Context, directory: File): Boolean {
        if (!directory.isDirectory || directory.name != directoryName) return false

        val versionDirectories = directory.listFiles() ?: return false
        val currentVersionDirectory = run {
            versionDirectories.forEach { f ->
                if (f.isDirectory && f.name == downloadedApkVersion(context).replace('.', '_')) {
                    return@run f
                }
            }
            return@run null
        } ?: return false

        val children = currentVersionDirectory.listFiles()

        // Returns true only when the version directory holds exactly one entry and that entry is
        // the APK. The root copy does not count, because only the version directory's children are
        // listed.
        if (children != null && children.size == 1) {
            return children.any { file ->
                file.name == apkName
            }
        }

        return false
    }
}
