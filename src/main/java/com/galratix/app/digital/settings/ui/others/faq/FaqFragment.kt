/*
 * Shows the page named by url_contact_page_member in a WebView, but only once the user is logged
 * in. onCreateView wires the login-result observer, configures the WebView and starts login
 * through FaqViewModel when needed, while onResume loads the page whenever isLogin() is true. The
 * login result is passed on to the hosting activity, and a false result either reloads the parent
 * OtherFragment or backs out of the screen.
 */
package com.galratix.app.digital.settings.ui.others.faq

import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.FragmentFaqBinding
import com.galratix.app.digital.settings.ui.others.OnLoginActivityResultListener
import com.galratix.app.digital.settings.ui.others.OtherFragment
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.movieplayer.util.LogUtil
import dagger.android.support.AndroidSupportInjection
import java.net.URLEncoder
import javax.inject.Inject

class FaqFragment : Fragment() {

    @Inject
    lateinit var provider: FaqViewModelFactory.Provider

    /**
     * Lazy, so the factory lambda first runs inside observe() in onCreateView, after onAttach has
     * injected provider.
     */
    private val viewModel by viewModels<FaqViewModel> { provider.provide() }

    private lateinit var binding: FragmentFaqBinding

    override fun onAttach(context: Context) {
        // Injection has to come before the first use of viewModel, which reads provider.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFaqBinding.inflate(inflater, container, false)
        this.binding = binding
        // Registered before login() can be called below, so the posted result reaches this
        // observer.
        observe()
        binding.faqWebView.apply {
            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    LogUtil.D("FaqFragment", "onReceivedSslError :$error")
                    // Cancelling aborts the load on any certificate error, after which the user
                    // sees a toast and the screen is closed.
                    handler.cancel()
                    context?.let {
                        Toast.makeText(it, R.string.error_msg_ssl_exception, Toast.LENGTH_SHORT).show()
                    }
                    activity?.onBackPressed()
                }
            }

            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
        }

        // A user who is already logged in skips this and gets the page from onResume instead.
        if (!viewModel.isLogin()) {
            callLoginActivity()
        }
        return binding.root
    }

    private fun observe() {
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { result ->
            (activity as? OnLoginActivityResultListener)?.onLoggedInResult(result)

            // ログイン失敗時は親の OtherFragment を再読み込みし、それ以外は前の画面に戻る
            if (!result) {
                (parentFragment as? OtherFragment)?.reload()
                    ?: Handler(Looper.getMainLooper()).post {
                        this.activity?.onBackPressed()
                    }
            }
        }

        viewModel.errorLiveData.observe(this)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, because the success branch of the observer does not load the
        // page itself.
        if (viewModel.isLogin()) {
            loadFaqPage()
        }
    }

    private fun loadFaqPage() {
        try {
            // The page URL is encoded so it fits as a single argument inside the
            // to_pass_session_url format string.
            val faqUrl = URLEncoder.encode(getString(R.string.url_contact_page_member), "UTF-8")
            binding.faqWebView.loadUrlWithSession(getString(R.string.to_pass_session_url, faqUrl))
        } catch (e: Exception) {
        }
    }

    private fun callLoginActivity() {
        viewModel.login()
    }
}
