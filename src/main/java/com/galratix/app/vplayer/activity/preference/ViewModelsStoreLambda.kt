/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, calling the producer again on
 * each invoke.
 */
package com.galratix.app.vplayer.activity.preference

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelsStoreLambda(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
