/*
 * Returns the ViewModelStore of whatever ownerProducer yields; a null or non-ViewModelStoreOwner
 * result makes the hard cast throw.
 */
package com.galratix.app.digital.purchased.ui.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SpecialViewModelStoreProvider(private val ownerProducer: () -> Any?): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (this.ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
