/*
 * Picks a ViewModel factory: the default factory of whatever ownerProducer yields when it has one,
 * otherwise the stored fragment's default factory.
 */
package com.galratix.app.digital.purchased.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ChromeCastViewModelFactoryProvider(private val ownerProducer: () -> Any?, private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (this.ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
