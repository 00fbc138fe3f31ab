/*
 * Lifecycle observer that sets the releasable passcode flag to true when its owner is created and
 * again each time it stops, so the wrapper's request-code start check can open the lock on return.
 */
package com.galratix.app.digital.passcode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * パスコードロックを自動的にオンにするクラス
 */
class PassCodeAutoLocker(
    private val passCodeLibrary: PassCodeLibraryWrapper
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        passCodeLibrary.setReleasablePassCodeLock(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        // バックグランドに移行時にパスコードを有効にする
        passCodeLibrary.setReleasablePassCodeLock(true)
    }
}
