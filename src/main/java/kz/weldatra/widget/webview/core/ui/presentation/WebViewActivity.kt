/*
 * Runs the screen that Widget.Builder.VideoCall.launch opens through newIntent. onCreate builds
 * the layout in code, reads the extras, sets up the web view, and loads the URL that buildUrl
 * assembles from the url extra, the language and the call. A page permission request goes from
 * ChromeClient.onPermissionRequest either straight to grant or, when something is still missing,
 * through permissionsLauncher. permissionRequest holds the one waiting request between those two
 * steps. Load progress flows from ChromeClient to onPageLoadProgress, which drives the progress
 * bar.
 */
package kz.weldatra.widget.webview.core.ui.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import kz.weldatra.widget.webview.core.Logger
import kz.weldatra.widget.webview.core.models.Call
import kz.weldatra.widget.webview.core.models.Language
import kz.weldatra.widget.webview.core.models.User
import kz.weldatra.widget.webview.core.ui.components.WebView
import kz.weldatra.widget.webview.core.utils.IntentCompat
import kz.weldatra.widget.webview.core.utils.PermissionRequestMapper
import kz.weldatra.widget.webview.core.utils.encode
import kz.weldatra.widget.webview.core.utils.isPermissionGranted
import kz.weldatra.widget.webview.core.utils.setupActionBar

/**
 * File-private log tag; code in other files cannot reference it.
 */
private const val TAG = "WebViewActivity"

/**
 * The widget's screen: its web view loads the call page, grants the page's camera and microphone
 * requests once Android grants them, and answers the page's JavaScript callbacks on "Android".
 */
class WebViewActivity : AppCompatActivity(), WebView.Listener {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * The page's request that waits for the Android permission dialog.
     */
    private var permissionRequest: PermissionRequest? = null

    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires. The result maps each requested permission to whether it
     * was granted, and it is dropped when no request is waiting.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val request = permissionRequest ?: return@registerForActivityResult
            // Cleared before granting so a later page request starts from an empty slot.
            permissionRequest = null
            // Only the permissions the user granted reach the page.
            grant(request, PermissionRequestMapper.fromAndroidToWebClient(result.filterValues { it }))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        webView = WebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(progressBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // A zero height with weight 1 lets the web view fill whatever height the toolbar and
            // progress bar leave.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setupActionBar(toolbar) { finish() }

        // Without the extra the page falls back to Kazakh, the builder's own default; call and
        // user may stay null.
        val language = IntentCompat.getEnum<Language>(intent, EXTRA_LANGUAGE) ?: Language.KAZAKH
        val call = IntentCompat.getSerializable<Call>(intent, EXTRA_CALL)
        val user = IntentCompat.getSerializable<User>(intent, EXTRA_USER)

        // Settings and the interface are set before loadUrl so the first page load already has
        // them.
        webView.init()
        webView.addJavascriptInterface(JavaScriptCallbacks(user), JAVASCRIPT_INTERFACE_NAME)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = ChromeClient()

        // requireNotNull throws IllegalArgumentException when no url extra was put. With
        // Language.RUSSIAN and no call, the result is the url plus the parameter lang=ru.
        val url = buildUrl(requireNotNull(intent.getStringExtra(EXTRA_URL)), language, call)
        Logger.debug(TAG, "onCreate() -> url: $url")
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    override fun onPageLoadProgress(progress: Int) {
        progressBar.progress = progress
        // Progress runs up to 100: at 40 the bar shows 40 and stays visible, and at 100 it hides.
        progressBar.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }

    override fun onPermissionRequestCanceled(resources: Array<String>) {
        Logger.debug(TAG, "onPermissionRequestCanceled() -> resources: ${resources.joinToString()}")
        // With the slot empty, a permission result that arrives later finds nothing and is
        // ignored.
        permissionRequest = null
    }

    /**
     * An empty list denies the request.
     */
    private fun grant(request: PermissionRequest, resources: List<String>) {
        Logger.debug(TAG, "grant() -> resources: $resources")
        if (resources.isEmpty()) request.deny() else request.grant(resources.toTypedArray())
    }

    private inner class ChromeClient : WebChromeClient() {

        /**
         * Asks Android for what the page wants; when all of it is already granted, the page gets it
         * at once.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val permissions = PermissionRequestMapper.fromWebClientToAndroid(request.resources)
            // An empty permission list makes all return true, so no dialog appears.
            if (permissions.all { isPermissionGranted(it) }) {
                // associateWith { true } builds the same permission-to-granted map that the
                // launcher returns, so both paths share one conversion.
                grant(request, PermissionRequestMapper.fromAndroidToWebClient(permissions.associateWith { true }))
            } else {
                // Stored before launching so the launcher's result can find it.
                permissionRequest = request
                permissionsLauncher.launch(permissions.toTypedArray())
            }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            super.onPermissionRequestCanceled(request)
            this@WebViewActivity.onPermissionRequestCanceled(request.resources)
        }

        override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onPageLoadProgress(newProgress)
        }
    }

    /**
     * What the page calls on window.Android; it runs on a background thread.
     */
    private inner class JavaScriptCallbacks(private val user: User?) {

        /**
         * Returns the user as produced by encode, or the text {} when the intent carried no user.
         */
        @JavascriptInterface
        fun getUser(): String = user?.encode() ?: "{}"

        @JavascriptInterface
        fun close() {
            // JavaScript interface methods run off the main thread, so finish is posted to the UI
            // thread.
            runOnUiThread { finish() }
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_LANGUAGE = "language"
        private const val EXTRA_CALL = "call"
        private const val EXTRA_USER = "user"

        const val JAVASCRIPT_INTERFACE_NAME = "Android"

        /**
         * Language, Call and User all go in as Serializable extras, matching how onCreate reads
         * them back.
         */
        fun newIntent(context: Context, url: String, language: Language, call: Call?, user: User?): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_LANGUAGE, language)
                .putExtra(EXTRA_CALL, call)
                .putExtra(EXTRA_USER, user)

        /**
         * Adds lang and each of the call's JSON keys as query parameters; nested objects go as JSON
         * text.
         */
        private fun buildUrl(url: String, language: Language, call: Call?): String {
            val builder = Uri.parse(url).buildUpon().appendQueryParameter("lang", language.key)
            // appendQueryParameter encodes each value. For example, a call with channel c1 adds
            // channel=c1 and type=video, and it adds location and dynamic_attrs as JSON text.
            call?.toJSONObject()?.let { json ->
                json.keys().forEach { key -> builder.appendQueryParameter(key, json.get(key).toString()) }
            }
            return builder.build().toString()
        }
    }
}
