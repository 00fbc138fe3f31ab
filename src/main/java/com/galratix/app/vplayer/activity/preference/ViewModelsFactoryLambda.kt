/*
 * Supplies a ViewModelProvider.Factory. It uses the default factory of the owner from
 * ownerProducer when that owner has one, and otherwise falls back to the fragment's own default
 * factory. The producer is called again on every invoke.
 */
package com.galratix.app.vplayer.activity.preference

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelsFactoryLambda(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val thisViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: thisViewModels.defaultViewModelProviderFactory
}
