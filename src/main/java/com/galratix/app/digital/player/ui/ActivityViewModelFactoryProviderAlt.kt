/*
 * Returns the default ViewModel factory of the fragment's activity on each call. requireActivity
 * throws if the fragment is detached at that moment.
 */
package com.galratix.app.digital.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * ActivityのViewModelFactoryを返すProvider。
 */
class ActivityViewModelFactoryProviderAlt(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
