/*
 * Shows the screen that starts a fresh fetch of all purchased content. Dagger injects the factory
 * in onAttach, and onCreateView uses that factory to get a PurchasedCacheViewModel and binds it to
 * the layout. The fetch button calls fetchAll and then leaves the screen. Messages the ViewModel
 * posts to errorLiveData are shown as long toasts.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.settings.databinding.FragmentPurchasedCacheBinding
import com.galratix.app.digital.settings.ui.settings.SettingDetailFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * 購入済みコンテンツページの新規取得をするフラグメントです
 */
class PurchasedCacheFragment : SettingDetailFragment() {

    @Inject
    lateinit var viewModelFactory: PurchasedCacheViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentPurchasedCacheBinding =
            FragmentPurchasedCacheBinding.inflate(inflater, container, false)

        // The ViewModel is scoped to this fragment, so the factory's create runs only when no
        // instance is stored yet.
        val viewModel: PurchasedCacheViewModel =
            ViewModelProvider(this, viewModelFactory).get(PurchasedCacheViewModel::class.java)

        binding.run {
            isTablet = this@PurchasedCacheFragment.isTablet
            this.viewModel = viewModel

            icBack.setOnClickListener {
                onBackPressed()
            }

            purchasedCacheButton.setOnClickListener {
                viewModel.fetchAll()
                onBackPressed()
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, which
        // prevents duplicate toasts after the view is recreated. A Throwable with a null message
        // shows nothing.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { throwable: Throwable ->
            throwable.message?.let {
                showToast(message = it)
            }
        }

        return binding.root
    }

    private fun showToast(message: String) {
        // context is null once the fragment is detached, and then the toast is skipped.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }
}
