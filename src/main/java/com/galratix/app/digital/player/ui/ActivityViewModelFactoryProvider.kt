/*
 * Returns the hosting activity's default ViewModel factory when invoked, so ViewModels can be
 * built at activity scope. The fragment must be attached when this runs.
 */
package com.galratix.app.digital.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * ActivityのViewModelFactoryを返すProvider。
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
