/*
 * Supplies the same stored Fragment every time it is invoked as a function.
 */
package com.galratix.app.digital.purchased.ui.detail

import androidx.fragment.app.Fragment

internal class SpecialFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
