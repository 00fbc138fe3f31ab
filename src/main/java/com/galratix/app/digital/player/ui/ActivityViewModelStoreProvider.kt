/*
 * Returns the hosting activity's ViewModelStore, so a fragment can share ViewModels with its
 * activity. Call it only while the fragment is attached.
 */
package com.galratix.app.digital.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ActivityのViewModelStoreを返すProvider。
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
