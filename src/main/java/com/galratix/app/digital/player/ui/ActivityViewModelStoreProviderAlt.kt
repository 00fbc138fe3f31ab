/*
 * Returns the fragment's activity ViewModelStore on each call. requireActivity throws when the
 * fragment has no activity at that moment.
 */
package com.galratix.app.digital.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ActivityのViewModelStoreを返すProvider。
 */
class ActivityViewModelStoreProviderAlt(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
