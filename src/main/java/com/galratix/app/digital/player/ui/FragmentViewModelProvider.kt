/*
 * Hands back the same wrapped fragment on every call, for APIs expecting a fragment-producing
 * function.
 */
package com.galratix.app.digital.player.ui

import androidx.fragment.app.Fragment

/**
 * FragmentをProvideするクラス。
 */
class FragmentViewModelProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
