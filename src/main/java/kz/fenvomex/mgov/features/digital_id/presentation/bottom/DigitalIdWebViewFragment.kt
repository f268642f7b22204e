/*
 * Hosts a WebView that runs an OAuth authorization-code sign-in and turns its result into either a
 * returned IIN or a hand-off to EDS creation. The page comes from the URL built below. The
 * WebViewClient checks each navigation for a "code" query parameter and passes it to the view
 * model, whose states this fragment observes. An AccessToken state triggers checkIdp. A UserInfo
 * state either finishes the activity with the IIN, when the VERIFY_DID argument is set, or opens
 * EDS creation and hides the bottom sheet after a short delay.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.bottom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

private const val BASE_URL = "https://auth.example/"
private const val CLIENT_ID = "YOUR_CLIENT_ID"
/**
 * Navigations starting with this prefix that carry no code close the bottom sheet in
 * shouldOverrideUrlLoading.
 */
private const val ORIGINAL_REDIRECT_URI = "https://app.example/mobile/redirect-page/"
/**
 * Authorization request for a code with the ID_CARD and PHONE scopes, the space encoded as %20;
 * the state value EGOV is returned with the redirect, as OAuth requires.
 */
private const val URL =
    "${BASE_URL}oauth?response_type=code&client_id=$CLIENT_ID&scope=ID_CARD%20PHONE&utm_source=mgov&redirect_uri=$ORIGINAL_REDIRECT_URI&state=EGOV"

class DigitalIdWebViewFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is injected before first use; it is scoped to requireActivity(),
     * so it is shared with the activity and must not be read before the fragment is attached.
     */
    private val viewModel: DigitalIdViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(DigitalIdViewModel::class.java) }

    private lateinit var webView: WebView


    /**
     * Used to delay hiding the bottom sheet; onDestroyView drops it, after which
     * hander?.postDelayed does nothing.
     */
    private var hander: Handler? = Handler()

    private lateinit var progressBar: ProgressBar

    /**
     * Set from the VERIFY_DID argument in bindViews; true means the flow ends by returning the IIN
     * instead of opening EDS creation.
     */
    private var verifyDid: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): DigitalIdWebViewFragment {
            return DigitalIdWebViewFragment().apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hander = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_digital_id_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews must run first, because it sets verifyDid, which the UserInfo branch in
        // setData reads, and it starts the page load.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        verifyDid = arguments?.getBoolean("VERIFY_DID") ?: false

        webView = view.findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true


        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.loadWithOverviewMode = true

        // Lets the page play media without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false


        // Clears cached resources, including disk files, so the sign-in page is fetched again.
        webView.clearCache(true)

        webView.isVerticalScrollBarEnabled = true

        webView.webChromeClient = DigitalIdWebChromeClient()
        webView.webViewClient = DigitalIdWebWebClient()

        logger("digital_id_web_view_0", URL)
        webView.loadUrl(URL)

        // The bar is bound after loadUrl; this works because onPageFinished fires asynchronously
        // on the same thread, after this method returns.
        progressBar = view.findViewById(R.id.progressBar)
    }

    private fun setData() {
        // Observed with viewLifecycleOwner, so states stop arriving once the view is destroyed.
        viewModel.digitalIdLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is DigitalIdViewModel.State.ShowLoading -> showProgress()
                is DigitalIdViewModel.State.HideLoading -> dismissProgress()

                is DigitalIdViewModel.State.AccessToken -> {
                    // The token is not read here; the fragment only asks the view model to run
                    // checkIdp.
                    viewModel.checkIdp()
                }

                is DigitalIdViewModel.State.UserInfo -> {
                    // With VERIFY_DID set, a profile without an IIN leaves the screen as it is and
                    // nothing further happens.
                    if (verifyDid) {
                        val iin = it.user.toProfileData().iin
                        if (iin != null) {
                            closeFragmentWithData(iin)
                        }
                    } else {
                        with(requireActivity() as FaceIdContainerActivity) {
                            if (it.idpCheck) {
                                openEdsCreation(it.user, it.idpCheck)
                            } else {
                                openEdsCreation(it.user, false)
                            }


                            // hideBottomSheet runs 200 ms later on this thread's looper, after
                            // openEdsCreation has been called.
                            hander?.postDelayed({
                                hideBottomSheet()
                            }, 200)
                        }
                    }
                }

                is DigitalIdViewModel.State.Error -> showToast(
                    it.error.localizedMessage ?: getString(R.string.common_error)
                )
                else -> {}
            }
        })
    }

    /**
     * Finishes the host activity with RESULT_OK and the IIN under the "iin" extra, which a caller
     * that started it for a result receives.
     */
    private fun closeFragmentWithData(stringData: String) {
        (activity as FaceIdContainerActivity).apply {
            val returnIntent = Intent()
            returnIntent.putExtra("iin", stringData)

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    inner class DigitalIdWebChromeClient : WebChromeClient() {
        /**
         * Grants every requested resource only when the origin has the same scheme and host as
         * BASE_URL; a null request returns at once, and a null or other origin is denied.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return
            val origin = request.origin
            val base = Uri.parse(BASE_URL)
            if (origin != null &&
                origin.scheme.equals(base.scheme, ignoreCase = true) &&
                origin.host.equals(base.host, ignoreCase = true)
            ) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }


    inner class DigitalIdWebWebClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL, and false lets it load. For
         * example, a URL starting with redirect-page/?code=abc&state=EGOV calls getToken("abc")
         * and returns true. A URL starting with redirect-page/?error=x returns false and also
         * closes the bottom sheet when this fragment sits inside
         * VerifyIdentityBottomSheetContainerFragment.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val loadedUrl = request?.url
            val loadedUrlScheme = request?.url?.scheme
            logger("loaded_url", "$loadedUrl ==== $loadedUrlScheme")
            return try {
                val code = request?.url?.getQueryParameter("code")
                // Logs only whether a code was present, not its value.
                logger("loaded_url", "code received: ${!code.isNullOrEmpty()}")
                if (code.isNullOrEmpty()) {
                    // Redirect URI reached without an authorization code: close the bottom sheet
                    if (loadedUrl.toString().startsWith(ORIGINAL_REDIRECT_URI) &&
                        parentFragment is VerifyIdentityBottomSheetContainerFragment
                    ) {
                        (parentFragment as VerifyIdentityBottomSheetContainerFragment).closeBottomSheet()
                    }
                    false
                } else {
                    viewModel.getToken(code)
                    true
                }
            } catch (e: Throwable) {
                // Fall back to loading the URL in the WebView directly
                logger("loaded_url", "make redirect on error: $e")
                logger("loaded_url", "redirect url: ${request?.url}")
                view?.loadUrl(request?.url?.toString() ?: "")
                false
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Logs every resource request and leaves the loading itself to the default handling.
            logger("loaded_url", "shouldInterceptRequest  ${request?.url?.toString()}")
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the spinner whenever any page finishes, including intermediate pages before
            // the redirect.
            progressBar.visibility = View.GONE
        }
    }

}
