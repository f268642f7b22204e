/*
 * Shows the postal web service in a WebView, logged in through cookies built from the user's sso
 * value, and connects the page to the app. onViewCreated sets up the WebView and loads the page.
 * onResume registers a JavaScript object named mobapp that the page can call for back navigation
 * and link logging. File inputs on the page go through the chrome client, which stores the page's
 * callback in one of two fields and opens an image picker. onActivityResult later delivers the
 * chosen URI or null and clears that field. The web client hides the progress bar when a page
 * finishes.
 */
package kz.fenvomex.mgov.features.post

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger

import timber.log.Timber

class PostKzFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * This request code links the picker result in onActivityResult to the stored file
         * callback.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 1124
        fun newInstance(data: Bundle? = null): PostKzFragment {
            val fragment = PostKzFragment()
            fragment.arguments = data
            return fragment
        }
    }

    private lateinit var postKzWebView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Holds the single-URI callback from the openFileChooser variants. It is set before the picker
     * opens and cleared after one delivery.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Holds the multi-URI callback from onShowFileChooser. It wins over uploadMessage when both
     * are set.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, which happens in loadUrl, so viewModelFactory must already be injected
     * by then.
     */
    private val viewModel: PostKzViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[PostKzViewModel::class.java]
    }

    private val mainUrl = "https://mgov.post.kz/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_kz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        loadUrl()
    }

    /**
     * The bridge is registered again on every resume. This runs after onViewCreated has already
     * started loading the page.
     */
    override fun onResume() {
        super.onResume()
        addJavaScriptInterface()
    }

    private fun bindViews(view: View) {
        postKzWebView = view.findViewById(R.id.postKzWebView)

        postKzWebView.settings.javaScriptEnabled = true
        postKzWebView.settings.javaScriptCanOpenWindowsAutomatically = true

        postKzWebView.settings.domStorageEnabled = true
        postKzWebView.settings.useWideViewPort = true
        postKzWebView.settings.allowContentAccess = true
        postKzWebView.settings.allowFileAccess = true
        postKzWebView.settings.loadWithOverviewMode = true
        // Clears cached resources, disk files included, so the page is fetched fresh each time the
        // view is built.
        postKzWebView.clearCache(true)

        postKzWebView.webViewClient = PostKzWebClient()
        postKzWebView.webChromeClient = PostKzChromeClient()

        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun addJavaScriptInterface() {
        // Page scripts can call each method below as mobapp plus the method name. These calls
        // arrive off the main thread, which is why they switch to the UI thread.
        postKzWebView.addJavascriptInterface(object {

            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }


            @JavascriptInterface
            fun shareDocument(link: String, callBack: String) {
                activity?.runOnUiThread {
                    // Only logs the link and the callback name, joined by a newline.
                    logger("share_link", "$link\n$callBack")
                }
            }

            @JavascriptInterface
            fun showActionBar() {

            }

            @JavascriptInterface
            fun hideActionBar() {

            }

        }, "mobapp")
    }

    private fun loadUrl() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The same sso value is sent under two cookie names. All cookies are set and flushed
        // before loadUrl, so the first request carries them.
        cookieManager.setCookie(mainUrl, "sso_token=${viewModel.sso}; path=/")
        cookieManager.setCookie(mainUrl, "SSO=${viewModel.sso}; path=/;")
        cookieManager.setCookie(mainUrl, "device=android; path=/")
        cookieManager.setCookie(mainUrl, "lang=${Locale.getDefault().language}; path=/")
        cookieManager.setCookie(mainUrl, "platformType=Android; path=/")
        cookieManager.setCookie(mainUrl, "appVersion=1060091; path=/")
        cookieManager.setCookie(mainUrl, "X-Egov-Frame-Type=MOBILE; path=/")
        cookieManager.setAcceptThirdPartyCookies(postKzWebView, true)
        cookieManager.flush()
        postKzWebView.loadUrl(mainUrl)
    }

    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(
            Intent.createChooser(i, "Image Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores the result when no file callback is waiting.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (uploadMessage == null && uploadMessageAboveL == null) return
            // A cancelled picker or missing data gives null, and null still completes the
            // single-URI callback.
            val result: Uri? = if (data == null || resultCode != RESULT_OK)
                null
            else
                data.data

            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return
        var results: Array<Uri>? = null

        // A result that is not OK, or a null intent, leaves results null. That null is still
        // passed to the callback, so the page's file request completes.
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString: String? = intent.dataString
                val clipData: ClipData? = intent.clipData
                // When both clip items and a data string exist, the data string wins. For example,
                // three clip items plus a data string end up as a one-element array.
                if (clipData != null) {
                    results = Array<Uri>(clipData.itemCount) {
                        clipData.getItemAt(it).uri
                    }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }
        // Clearing the field after delivery lets the next file request store a new callback.
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    inner class PostKzWebClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Timber.tag("digi_url").d(request?.url?.toString())
            // Returning false lets the WebView load every navigation itself; the target URL is
            // also logged.
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hidden whenever any page finishes; nothing shown here makes it visible again.
            progressBar.visibility = View.GONE
        }
    }

    inner class PostKzChromeClient: WebChromeClient() {
        /**
         * Both openFileChooser variants store a single-URI callback and open the same image
         * picker. The accept type and capture hints are not used.
         */
        fun openFileChooser(valueCallback: ValueCallback<Uri>) {
            uploadMessage = valueCallback
            openImageChooserActivity()
        }

        override fun openFileChooser(
            valueCallback: ValueCallback<Uri>,
            acceptType: String?,
            capture: String?
        ) {
            uploadMessage = valueCallback
            openImageChooserActivity()
        }

        /**
         * Returning true tells the WebView that the app will answer filePathCallback, which
         * happens in onActivityResultAboveL. fileChooserParams is not read, so only images are
         * offered.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            uploadMessageAboveL = filePathCallback
            openImageChooserActivity()
            return true
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // The page's script waits until result.confirm runs. The dialog cannot be cancelled,
            // so pressing OK is the only way to confirm.
            context?.let {
                AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        result?.confirm()
                        dialog?.dismiss()
                    }
                    .create()
                    .show()
            }
            // True means the app handles the alert instead of the WebView's default dialog.
            return true
        }
    }
}
