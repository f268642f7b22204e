/*
 * Hosts the web app in a WebView and switches between loading, error and page views while it loads
 * the address taken from the injected environment. onViewCreated sets up back handling through the
 * android client, ties view visibility to the core bridge's JS-loaded flow, installs the chrome
 * and page clients, registers both containers on the WebView and then loads the index page;
 * onDestroyView unregisters the containers. File chooser requests from the page go through a
 * result launcher, and the stored WebView callback receives the chosen URIs. The page-failure flag
 * is shared between loadIndexPage and the WebViewClient callbacks.
 */
package kz.valrinix.aitupay.mapper.web.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.common.uikit.util.colorFromTheme
import kz.valrinix.aitupay.mapper.common.core.ui.navigation.popScreen
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.viewBinding
import kz.valrinix.aitupay.mapper.common.network.environment.Environment
import kz.valrinix.aitupay.mapper.web.core.bridge.core.CoreBridge
import kz.valrinix.aitupay.mapper.web.core.client.AndroidClient
import kz.valrinix.aitupay.mapper.web.core.databinding.FragmentWebBinding
import org.koin.android.ext.android.inject
import timber.log.Timber

class WebFragment : Fragment(R.layout.fragment_web) {

    companion object {

        fun create(): WebFragment = WebFragment()

    }

    private val binding by viewBinding<FragmentWebBinding>()

    private val clientContainer: ClientContainer by inject()
    private val bridgeContainer: BridgeContainer by inject()
    private val androidClient: AndroidClient by inject()
    private val coreBridge: CoreBridge by inject()
    private val environment: Environment by inject()

    /**
     * Read in a property initializer, so the injected environment is resolved when the fragment is
     * constructed and the address stays fixed for this instance.
     */
    private val indexPageUrl: String = environment.webAppAddress
    /**
     * Created in an initializer because AndroidX requires registerForActivityResult to run before
     * the fragment reaches the created state.
     */
    private var fileChooserResultLauncher: ActivityResultLauncher<Intent> = createFileChooserResultLauncher()
    /**
     * Holds the WebView's callback from the latest chooser request until the launcher's result
     * arrives.
     */
    private var fileChooserValueCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set by onReceivedError when the main page fails and cleared again by loadIndexPage.
     */
    private var isPageLoadingFailed: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle; the web side decides first and the screen is popped only
        // when it reports the press as not consumed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            androidClient.onBackPressClicked { isSystemConsumed ->
                if (!isSystemConsumed) {
                    this@WebFragment.popScreen()
                }
            }
        }

        // While JS is not loaded, the loading view shows and the WebView stays invisible; this
        // also runs alongside the visibility changes made by the page callbacks.
        viewLifecycleOwner.lifecycleScope.launch {
            coreBridge.observeIsJsLoaded().collect { isJsLoaded ->
                binding.loadingView.showLoading(isJsLoaded.not())
                binding.webView.visibility = if (isJsLoaded.not()) View.INVISIBLE else View.VISIBLE
            }
        }

        with(binding) {
            errorView.onRefreshClickListener = { loadIndexPage() }

            webView.setBackgroundColor(colorFromTheme(R.attr.colorPrimary))
            webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ): Boolean {
                    try {
                        // With null params the intent stays null, the type fallback below does
                        // nothing and the launch line returns false.
                        var intent: Intent? = null
                        if (fileChooserParams != null) {
                            intent = fileChooserParams.createIntent()
                        }
                        // Fall back to any file type when no app handles the requested one
                        if (intent?.resolveActivity(requireActivity().packageManager) == null) {
                            intent?.type = "*/*"
                        }

                        // Stored before launching so the result callback can deliver URIs to this
                        // request.
                        fileChooserValueCallback = filePathCallback
                        fileChooserResultLauncher.launch(intent ?: return false)
                        // True tells the WebView the app owns the callback and will answer it.
                        return true
                    } catch (e: ActivityNotFoundException) {
                        Timber.tag("WebView").d(e, "Unable to open a file chooser")
                    }
                    return false
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // Messages go to Timber at the mapped priority; returning false keeps the
                    // WebView's own handling.
                    consoleMessage?.let {
                        Timber.tag("WebView")
                            .log(mapLevel(it.messageLevel()), it.message())
                    }
                    return false
                }

                // Exhaustive over the enum, so TIP and LOG both log at INFO.
                private fun mapLevel(level: ConsoleMessage.MessageLevel): Int =
                    when (level) {
                        ConsoleMessage.MessageLevel.TIP,
                        ConsoleMessage.MessageLevel.LOG,
                        -> Log.INFO
                        ConsoleMessage.MessageLevel.WARNING -> Log.WARN
                        ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
                        ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
                    }
            }
            webView.webViewClient = WebViewClient()

            with(webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // A finished load after a main-page error leaves the WebView hidden so the
                    // error view stays in front.
                    if (!isPageLoadingFailed) {
                        binding.webView.visibility = View.VISIBLE

                        isPageLoadingFailed = false
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Timber.d("onReceivedError: ${error?.errorCode} - ${error?.description}")
                    }
                    // Only errors for the URL the view is currently showing count as page
                    // failures, so a failing image or script doesn't replace the page with the
                    // error view.
                    if (request?.url.toString() == view?.url) {
                        isPageLoadingFailed = true
                        binding.webView.visibility = View.INVISIBLE
                        binding.loadingView.visibility = View.GONE
                        binding.errorView.visibility = View.VISIBLE
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // False lets the WebView load every navigation itself instead of handing it to
                    // the app.
                    return false
                }
            }

            // Both containers are attached before the first load so they are already in place when
            // the page starts.
            bridgeContainer.register(webView)
            clientContainer.register(webView)

            loadIndexPage()
        }
    }

    /**
     * Used both for the first load and for the error view's refresh button, so it resets the
     * failure flag and returns to the loading state each time.
     */
    private fun loadIndexPage() {
        isPageLoadingFailed = false
        binding.errorView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.webView.loadUrl(indexPageUrl)
    }

    /**
     * Mirrors the registrations made in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        bridgeContainer.unregister()
        clientContainer.unregister()
    }

    private fun createFileChooserResultLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // For a multi-select result, each clip item becomes one URI, so three picked files
            // yield three URIs; otherwise parseResult reads the single result, and a cancelled
            // picker delivers null.
            val uris =
                if (result.resultCode == Activity.RESULT_OK) {
                    if (data?.clipData != null) {
                        val clipData = data.clipData!!
                        (0 until clipData.itemCount)
                            .map { clipData.getItemAt(it).uri }
                            .toTypedArray()
                    } else {
                        WebChromeClient.FileChooserParams.parseResult(result.resultCode, data)
                    }
                } else {
                    null
                }

            fileChooserValueCallback?.onReceiveValue(uris)
        }

}
