/*
 * A Function0 that always returns the fragment it was constructed with.
 */
package com.galratix.app.vplayer.activity.preference

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ViewModelsFragmentLambda(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke() = thisViewModels
}
