/*
 * Declares the navigation operations an implementer provides: swapping in a fragment, optionally
 * with a shared element view and title, and showing login or tutorial screens.
 */
package com.galratix.app.ui

import android.view.View

import androidx.fragment.app.Fragment

interface FragmentSwitcher {

    fun switchFragment(fragment: Fragment, sharedElement: View? = null, actionBarTitle: String? = null)

    fun switchDetailFragment(fragment: Fragment, sharedElement: View? = null)

    fun switchPurchasedSearch(isShowPurchasedSearch: Boolean)

    fun showLogin()

    fun showPurchasedTutorial()

}
