/*
 * Shows a web page in a WebView, taking the page address from the launching intent's "url" extra.
 * The companion `start` builds the intent, copies the caller's bundle into its extras and plays
 * the opening animation. `onCreate` inflates the layout, binds the toolbar, WebView and progress
 * bar, then `setData` configures the WebView, sets cookies for the address and loads it. The
 * system back press and the toolbar's navigation icon both step back through the WebView history
 * first, and leave only when there is no history left.
 */
package kz.fenvomex.mgov.features.enbek

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openWithAnimation

class EnbekActivity : BaseActivity(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so `viewModelFactory` must already be injected by then.
     */
    private val viewModel: EnbekViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EnbekViewModel::class.java)
    }

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var eHealthWebView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_ehealth)
        // Must run after `setContentView` because it uses `findViewById`, and before `setData`,
        // which reads the lateinit WebView.
        bindViews()
        setData()
    }

    override fun onBackPressed() {
        if (eHealthWebView.canGoBack()) {
            eHealthWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun bindViews() {
        mGovToolbar = findViewById(R.id.mGovToolbar)
        mGovToolbar.title = mGovToolbar.context.getString(R.string.enbek_title)
        mGovToolbar.setNavigationOnClickListener {
            // The lambda reads `eHealthWebView` only when clicked, so assigning it a few lines
            // later is fine.
            if (eHealthWebView.canGoBack()) {
                eHealthWebView.goBack()
            } else {
                finish()
                closeWithAnimation()
            }
        }
        eHealthWebView = findViewById(R.id.eHealthWebView)
        progressBar = findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        // With this mode a cached copy is used whenever one exists, even if it is stale;
        // `clearCache(true)` below empties the cache first, so the first load goes to the network.
        eHealthWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        eHealthWebView.settings.javaScriptEnabled = true
        eHealthWebView.settings.domStorageEnabled = true
        WebView.setWebContentsDebuggingEnabled(false)
        eHealthWebView.clearCache(true)
        // A null intent or a missing extra yields an empty string, and the cookies and `loadUrl`
        // then receive that empty address.
        val eHealthUrl = intent?.getStringExtra(URL).orEmpty()
        logger("enbek_url", eHealthUrl)
        eHealthWebView.webViewClient = EnbekWebClient()
        eHealthWebView.webChromeClient = WebChromeClient()

        CookieManager.getInstance().also {
            it.setAcceptCookie(true)
            // "path=/" applies the cookie to every path on the address's host; `flush` persists
            // both cookies before the page is requested.
            it.setCookie(eHealthUrl, "device=android; path=/")
            it.setCookie(eHealthUrl, "lang=${Locale.getDefault().language}; path=/")
            it.flush()
        }
        eHealthWebView.loadUrl(eHealthUrl)
    }

    inner class EnbekWebClient : WebViewClient() {
        private val list = ArrayList<String>()
        /**
         * Loading the request in the same view and returning true keeps every link inside this
         * WebView instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The bar is hidden after the first finished page and is never shown again by this
            // class.
            progressBar.visibility = View.GONE
        }
    }

    companion object {
        private const val URL = "url"
        fun start(context: Context?, data: Bundle?) {
            // A null context makes `start` return before any intent is built or launched.
            val intent = Intent(context ?: return, EnbekActivity::class.java)
            // The caller's extras must carry the "url" key for `setData` to find an address.
            data?.let {
                intent.putExtras(it)
            }
            context?.startActivity(intent)
            (context as? BaseActivity)?.openWithAnimation()
        }
    }
}
