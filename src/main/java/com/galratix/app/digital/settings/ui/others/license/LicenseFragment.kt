/*
 * Shows the bundled license page: the view is inflated from its binding, and a WebView inside it
 * loads an HTML file packaged with the app.
 */
package com.galratix.app.digital.settings.ui.others.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.galratix.app.digital.settings.databinding.FragmentLicenseBinding

class LicenseFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLicenseBinding.inflate(inflater, container, false)
        binding.licenseWebView.loadUrl("file:///android_asset/licenses.html")

        return binding.root
    }

}
