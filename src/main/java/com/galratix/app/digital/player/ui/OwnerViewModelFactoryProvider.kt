/*
 * Resolves a ViewModel factory for whichever owner ownerProducer yields, calling the producer anew
 * on each invoke. If that owner offers no default factory, the fragment's own factory is used.
 */
package com.galratix.app.digital.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwnerのViewModelFactoryを返すProvider。
 * Ownerが持たない場合はFragmentのものを返す。
 */
class OwnerViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // The null branch exists only to trigger the fallback. An owner that implements the
        // interface always supplies its own factory.
        return (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }) ?: fragment.defaultViewModelProviderFactory
    }
}
