/*
 * Shows the services web page. onViewCreated wires the QR button, the refreshWebView view and
 * pull-to-refresh, sets up the WebView, then loads the page. loadPage checks connectivity on every
 * call and switches between the offline placeholder and the WebView. When online, it sends the SSO
 * from the activity-scoped AllServicesViewModel as a request header. The WebView client stops the
 * refresh spinner when a page finishes, and back presses step back through the WebView history
 * first.
 */
package kz.fenvomex.mgov.features.all_services.presentations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.databinding.FragmentAllApplicationsBinding
import kz.fenvomex.mgov.features.all_services.AllServicesViewModel

/**
 * All services (SERVICES_PAGE, opened from the home screen): the services web page in a WebView,
 * with pull to refresh, a QR button and an offline placeholder. A "url" argument replaces the
 * start page.
 */
class AllServicesFragment : BaseFragment(), Injectable, FragmentBackPressed {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Shared with the other service pages of the activity. */
    private val allServicesViewModel by lazy {
        // Scoped to requireActivity(), so it survives this fragment's view being destroyed and
        // recreated; it must not be read before the fragment is attached.
        ViewModelProvider(requireActivity(), viewModelFactory)[AllServicesViewModel::class.java]
    }

    private var _binding: FragmentAllApplicationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Read once on first use; an absent argument or bundle falls back to the main page.
     */
    private val servicesUrl by lazy { arguments?.getString("url") ?: SERVICES_MAIN_PAGE_URL }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAllApplicationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            qrScannerBtn.setOnClickListener { openQrCodeScanner() }
            refreshWebView.setOnClickListener { loadPage() }
            applicationRefreshLayout.setOnRefreshListener { loadPage() }
        }
        // The settings and client are set before the first load, so that load already runs with
        // JavaScript and the refresh-stop callback.
        initWebView()
        loadPage()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.applicationWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.applicationWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Goes through _binding because a page can finish after onDestroyView has cleared
                // it.
                _binding?.applicationRefreshLayout?.isRefreshing = false
            }
        }
    }

    /** Offline shows the placeholder; online loads the page with the user's SSO. */
    private fun loadPage() {
        val online = NetworkChecker(requireContext()).isConnected()
        binding.noInternetConnectionPlaceholder.isVisible = !online
        binding.applicationWebView.isGone = !online
        if (online) {
            binding.applicationRefreshLayout.isRefreshing = true
            // A missing SSO is sent as an empty header value rather than left out.
            binding.applicationWebView.loadUrl(servicesUrl, mapOf("X-Egov-Mobile-Sso" to allServicesViewModel.getSso().orEmpty()))
        } else {
            binding.applicationRefreshLayout.isRefreshing = false
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning false hands the back press to the caller, both when no view exists and when
        // the WebView has no history.
        val webView = _binding?.applicationWebView ?: return false
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val SERVICES_MAIN_PAGE_URL = "https://m.egov.kz/m-services/"

        fun newInstance(data: Bundle? = null) = AllServicesFragment().apply { arguments = data }
    }
}
