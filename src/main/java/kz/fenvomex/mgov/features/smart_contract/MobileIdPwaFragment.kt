/*
 * Hosts a web page in a WebView, loading the target URL of the MobileIdServiceCategory passed
 * under mobile_id_data. The page runs with JavaScript and DOM storage on. PostKzClient loads every
 * link the page follows back into the same view and hides the progress bar once a page finishes. A
 * JavaScript object named mobapp lets the page ask the host activity to go back or to start the
 * session-expired screen.
 */
package kz.fenvomex.mgov.features.smart_contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.model.MobileIdServiceCategory

class MobileIdPwaFragment : BaseFragment() {
    private lateinit var webView: WebView
    private lateinit var horizontalProgress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mobile_id_pwa, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.webView)
        horizontalProgress = view.findViewById(R.id.horizontalProgress)

        Button(view.context).apply {
            setOnClickListener {

            }
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = PostKzClient()
        // WebView calls the methods it exposes to the page off the main thread, so each one posts
        // its work to the UI thread before touching the activity.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread { activity?.onBackPressed() }
            }

            @JavascriptInterface
            fun sessionExpired() {
                activity?.runOnUiThread {
                    getMGovApplication().startSessionExpiredActivity(activity)
                }
            }
        }, "mobapp")
    }

    private fun setData() {
        // With no arguments, or no entry under that key, the cast yields null and nothing is
        // loaded.
        val parcelable = arguments?.getParcelable("mobile_id_data") as MobileIdServiceCategory?
        parcelable?.let {
            webView.loadUrl(it.targetUrl ?: "")
        }
    }

    inner class PostKzClient : WebViewClient() {
        /**
         * Every navigation is consumed. The requested URL is loaded in this same view.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url?.toString() ?: "")

            return true
        }

        /**
         * Runs after each finished page load, including later navigations inside the view.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            horizontalProgress.visibility = View.GONE
        }
    }

    companion object {

        fun newInstance(data: Bundle? = null): MobileIdPwaFragment {
            return MobileIdPwaFragment().apply { arguments = data }
        }
    }
}
