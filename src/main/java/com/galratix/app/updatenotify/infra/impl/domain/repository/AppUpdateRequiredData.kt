/*
 * Collects the inputs the update check compares: the remote notice document from Firestore, the
 * installed version name from PackageManager, and the last reminded version from the default
 * shared preferences. Each source falls back instead of throwing: null for a failed or absent
 * document, an empty string for a missing version name, and "0.0.0" when nothing is stored.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import android.content.Context
import android.content.pm.PackageManager
import androidx.preference.PreferenceManager
import com.galratix.app.updatenotify.infra.UpdateNotifyDto
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppUpdateRequiredData @Inject constructor() {

    //  Firestoreから取得
    suspend fun fetchFireStoreData(): UpdateNotifyDto? {
        // Both listener branches call resume exactly once, so the suspension ends on success and
        // on failure alike. A document that does not exist converts to null through toObject.
        return suspendCoroutine { continuation ->
            val mFireStore = FirebaseFirestore.getInstance()
            mFireStore.collection(COLLECTION_ID)
                .document(DOCUMENT_ID)
                .get()
                .addOnCompleteListener { task: Task<DocumentSnapshot?> ->
                    if (task.isSuccessful && task.result != null) {
                        // 通信結果をUpdateNotifyDtoに変換して返却
                        continuation.resume(task.result?.toObject(UpdateNotifyDto::class.java))
                    } else {
                        continuation.resume(null)
                    }
                }
        }
    }

    // 現在利用しているバージョン名を取得する
    fun fetchCurrentVersion(context: Context): String {
        val pm = context.packageManager
        // Callers get this empty string when the package is not found or has no versionName, and
        // it is passed to version comparison unchanged.
        var currentVersion = ""

        try {
            val info = pm.getPackageInfo(context.packageName, 0)
            currentVersion = info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return currentVersion
    }

    // 前回リマインドしたバージョンを取得する
    fun fetchRemindAppVersion(context: Context): String {
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        // "0.0.0" is returned both when no value is stored and when the stored entry is null, so
        // callers always receive a version string.
        return sharedPreferences.getString(PREF_KEY_UPDATE_VERSION_NAME, "0.0.0") ?: "0.0.0"
    }
}

private const val COLLECTION_ID = "dmm_update"

private const val DOCUMENT_ID = "update_data"

private const val PREF_UPDATE_NOTICE = "UpdateNotice"

private const val PREF_KEY_UPDATE_VERSION_NAME = "update_version_name"
