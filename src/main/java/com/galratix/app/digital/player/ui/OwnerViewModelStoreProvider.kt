/*
 * Returns the ViewModelStore of the owner produced at call time. The producer runs on every
 * invoke, so the owner is resolved lazily.
 */
package com.galratix.app.digital.player.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwnerのViewModelStoreを返すProvider。
 */
class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
