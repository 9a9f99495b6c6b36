/*
 * Shows a web page in a WebView, taking its address and a "secured" flag from the arguments bundle
 * that the companion builds. When secured is set and the credentials token is non-blank, the token
 * goes out as the Authorization header on the first load. Links with the listed schemes are handed
 * to another app instead of loading in the view. Back presses step through page history first, and
 * the header's back button goes through the activity's back handling, so it follows the same path.
 */
package cyvizo.worker.ui.legal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.databinding.FragmentLegalBaseBinding
import cyvizo.worker.ui.base.BaseFragment
import org.koin.android.ext.android.inject

class BaseLegalFragment : BaseFragment(R.layout.fragment_legal_base) {

    private lateinit var binding: FragmentLegalBaseBinding

    private val credentialsProvider by inject<ICredentialsProvider>()
    private val preferences by inject<AppPreferences>()

    /**
     * Returns true when it used the back press to step back in page history; false leaves the
     * press to the caller.
     */
    override fun handleBackPress(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    override fun isBottomBarShowed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLegalBaseBinding.bind(view)

        val secured = requireArguments().getBoolean("secured", false)
        // The header map goes only with the loadUrl call below, so pages reached afterwards by
        // navigation do not carry the token.
        val header = credentialsProvider.token.let {
            if (secured && it.isNotBlank()) mapOf("Authorization" to it) else emptyMap()
        }

        val schemes = listOf("tg", "telegram")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                for (scheme in schemes) {
                    // The comparison ignores case, so "TG" also matches; a URL without a scheme
                    // never matches and loads in the view.
                    if (request.url.scheme.equals(scheme, ignoreCase = true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, request.url)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app installed to open the link
                        }
                        // Returns true even when no app could open the link, so the WebView never
                        // tries to load the custom scheme itself.
                        return true
                    }
                }
                return false
            }

        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true

            // forceDark exists only from API 29; on older devices the page keeps its own colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                forceDark = when (preferences.getDayNightMode()) {
                    AppPreferences.DayNightMode.AUTO -> WebSettings.FORCE_DARK_AUTO
                    AppPreferences.DayNightMode.DAY -> WebSettings.FORCE_DARK_OFF
                    AppPreferences.DayNightMode.NIGHT -> WebSettings.FORCE_DARK_ON
                }
            }
        }

        // url() throws NullPointerException if the arguments lack "url".
        binding.webView.loadUrl(url(requireArguments()), header)

        binding.legalBaseHeader.setBackClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        private fun url(args: Bundle): String = args.getString("url")!!

        /**
         * secured defaults to false, so no token is sent unless the caller asks for it.
         */
        fun newInstance(url: String, secured: Boolean = false) = BaseLegalFragment().apply {
            arguments = args(url, secured)
        }

        @Deprecated(message = "comment")
        fun args(url: String, secured: Boolean = false): Bundle = bundleOf(
            "url" to url,
            "secured" to secured
        )
    }

}
