/*
 * Base for setting detail screens whose back action depends on whether the device is a tablet.
 */
package com.galratix.app.digital.settings.ui.settings

import androidx.fragment.app.Fragment
import com.galratix.app.digital.settings.R
import com.galratix.app.ui.FragmentSwitcher

open class SettingDetailFragment : Fragment() {

    protected val isTablet: Boolean by lazy {
        resources.getBoolean(R.bool.isTablet)
    }

    /**
     * On tablets swaps in SettingFragment through the parent FragmentSwitcher, doing nothing if
     * the parent is not one; on phones defers to the activity.
     */
    protected fun onBackPressed() {
        if (isTablet) {
            (parentFragment as? FragmentSwitcher)?.switchFragment(SettingFragment(), null)
        } else {
            activity?.onBackPressed()
        }
    }

}
