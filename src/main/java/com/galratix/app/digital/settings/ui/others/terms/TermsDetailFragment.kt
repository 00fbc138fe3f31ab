/*
 * Shows one terms document in a WebView, loading the URL passed in the fragment arguments under
 * KEY_TERMS_DETAIL_URL. If an SSL error occurs while loading, the page load is cancelled, a short
 * error toast appears and the screen closes through the activity's back handling.
 */
package com.galratix.app.digital.settings.ui.others.terms

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.FragmentTermsDetailBinding
import com.galratix.app.movieplayer.util.LogUtil

class TermsDetailFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTermsDetailBinding.inflate(inflater, container, false)
        // The client is set before loadUrl so that SSL errors from the very first request reach
        // this handler.
        binding.termsDetailWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
            ) {
                LogUtil.D("TermsDetailFragment", "onReceivedSslError : $error")
                // Cancelling refuses the connection that raised the error instead of proceeding
                // with it.
                handler!!.cancel()
                Toast.makeText(activity?.applicationContext, R.string.error_msg_ssl_exception, Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }
        }
        // TermsListFragment stores null here for item types other than terms of use and privacy
        // policy, and orEmpty turns that into an empty string.
        val url = arguments?.getString(KEY_TERMS_DETAIL_URL).orEmpty()
        binding.termsDetailWebView.loadUrl(url)
        return binding.root
    }

    companion object {
        const val KEY_TERMS_DETAIL_URL = "key_terms_detail_url"
    }
}
