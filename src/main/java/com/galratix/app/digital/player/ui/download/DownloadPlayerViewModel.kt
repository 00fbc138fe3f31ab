/*
 * Relays the results of DRM rights checks from the download player to observers. A checked Uri is
 * published so the player fragment can be switched. A StartParam asks for the rights acquisition
 * screen. Errors are wrapped as AcquireRightsFailedException and sent to the shared ErrorLiveData.
 * The caller decides which callback to invoke for each outcome.
 */
package com.galratix.app.digital.player.ui.download

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.galratix.app.digital.error.AcquireRightsFailedException
import com.galratix.app.digital.result.SingleLiveEvent
import com.galratix.app.error.ErrorLiveData
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction.StartParam

class DownloadPlayerViewModel(
    val videoFileUri: Uri,
    val errorLiveData: ErrorLiveData
) : ViewModel() {
    /**
     * Reads back the last Uri set by onRightsChecked. It is null before any check and after
     * onFinishDrmAuth.
     */
    val proxyUrl: Uri?
        get() {
            return _switchPlayerFragmentLiveData.value
        }

    // プレイヤーFragment切替通知用
    private val _switchPlayerFragmentLiveData =
        SingleLiveEvent<Uri>()
    val switchPlayerFragmentLiveData: LiveData<Uri>
        get() {
            return _switchPlayerFragmentLiveData
        }

    // 許諾アクティビティ起動通知
    private val _openAcquireRightsActivity =
        SingleLiveEvent<StartParam>()
    val openAcquireRightsActivity: LiveData<StartParam>
        get() {
            return _openAcquireRightsActivity
        }

    fun onRightsChecked(uri: Uri) {
        _switchPlayerFragmentLiveData.value = uri
    }

    fun onRightsError(e: Exception) {
        // 共通エラーハンドリング
        errorLiveData.value = AcquireRightsFailedException(e)
    }

    fun onAcquireRights(startParams: StartParam) {
        _openAcquireRightsActivity.value = startParams
    }

    fun onFinishDrmAuth() {
        _switchPlayerFragmentLiveData.value = null
    }
}
