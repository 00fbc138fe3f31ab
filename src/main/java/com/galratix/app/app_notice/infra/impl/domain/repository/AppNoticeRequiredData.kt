/*
 * Reads one fixed Firestore document and suspends until the task completes, turning its completion
 * callback into a coroutine result. The listener resumes with the mapped record, or with null when
 * the task failed or produced no snapshot.
 */
package com.galratix.app.app_notice.infra.impl.domain.repository

import com.galratix.app.app_notice.infra.AppNoticeDto
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private const val COLLECTION_ID = "dmm_notice"
private const val DOCUMENT_ID = "notice_data"

class AppNoticeRequiredData @Inject constructor() {

    suspend fun fetchFireStoreData(): AppNoticeDto? = suspendCoroutine { continuation ->
        FirebaseFirestore.getInstance()
            .collection(COLLECTION_ID)
            .document(DOCUMENT_ID)
            .get()
            .addOnCompleteListener { task ->
                continuation.resume(
                    if (task.isSuccessful && task.result != null) {
                        // toObject also yields null when the document does not exist, so an absent
                        // document ends as null too.
                        task.result?.toObject(AppNoticeDto::class.java)
                    } else {
                        null
                    }
                )
            }
    }
}
