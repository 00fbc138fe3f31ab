/*
 * Receives download progress and cancel, failure or success results as WorkManager Data.
 */
package com.galratix.app.download

import androidx.work.Data

interface OnDownloadStateListener {
    fun onProgress(progress: Data)
    fun onCancel(output: Data)
    fun onFailed(output: Data)
    fun onSuccess(output: Data)
}
