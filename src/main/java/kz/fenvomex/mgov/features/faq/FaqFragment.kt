/*
 * Shows a FAQ web page in a WebView next to a list of stories, with the page address built from
 * the fragment's arguments before any view exists. When the view is created, the views are bound
 * and the page is loaded, then stories are requested from the activity-scoped view model, its
 * state is observed, and the adapter is attached. A custom web client turns mailto links into
 * email intents. It also switches between the page and an error placeholder when a load fails
 * while the device is offline. A JavaScript object named "mobapp" lets the page ask the app to go
 * back.
 */
package kz.fenvomex.mgov.features.faq

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesAdapter
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesContainerActivity
import kz.fenvomex.mgov.features.main.MainServicesViewModel

class FaqFragment : BaseFragment(), Injectable {

    companion object {
        fun newInstance(data: Bundle? = null) =
            FaqFragment().apply {
                arguments = data
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment shares the instance with others in the same
     * activity; viewModelFactory must be injected before the first access in onViewCreated.
     */
    private val faqViewModel: MainServicesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MainServicesViewModel::class.java]
    }

    private lateinit var faqRecyclerView: RecyclerView
    private lateinit var progressbar: ProgressBar
    private lateinit var faqWebView: WebView


    private var type: String? = null
    private var urlValue: String? = null
    private var mainUrl: String? = null

    /**
     * Default page, kept only when no non-empty url_type argument arrives.
     */
    private var finalUrl: String = "https://beta.egov.kz/mgov-pwa/faq/"

    private var storiesAdapter: StoriesAdapter? = null
    private var errorView: UsualPlaceHolder? = null

    /**
     * Runs when newInstance assigns arguments, so the URL fields are final before bindViews reads
     * mainUrl.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        type = args?.getString("url_type")
        urlValue = args?.getString("url_value")
        mainUrl = args?.getString("faq_url")

        if (!type.isNullOrEmpty()) {
            logger("uri_test" , "${urlValue}")
            logger("type_test" , "${type}")

            // For example, type "social" and value "a b" give ".../faq/questions/social/a%20b",
            // since Uri.encode escapes the space.
            val encoded = Uri.encode(urlValue)
            finalUrl = "https://beta.egov.kz/mgov-pwa/faq/questions/$type/$encoded"

            logger("encoded_url", "$finalUrl\n$encoded")
        }
        // Without faq_url (the profile's FAQ entry), the page is finalUrl.
        if (mainUrl == null) mainUrl = finalUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Only starts the request; results come back through liveData, observed in setData.
        faqViewModel.getStories()
        // The observer is registered before setAdapter, which is fine because LiveData delivers
        // values only once the view lifecycle is started, after onViewCreated has created the
        // adapter.
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) = with(view) {
        faqRecyclerView = findViewById(R.id.faqRecyclerView)
        context.initRecyclerView(faqRecyclerView, nestedScrolling = false)

        progressbar = findViewById(R.id.progressBar)

        faqWebView = findViewById<WebView>(R.id.faqWebView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // This is a static switch, so it applies to every WebView in the process, not just
            // this one.
            WebView.setWebContentsDebuggingEnabled(false)

            clearCache(true)
            loadUrl(mainUrl ?: "")

            webViewClient = FaqWebClient()
            webChromeClient = WebChromeClient()

            val cookieManager = CookieManager.getInstance()
            // Both cookies use path=/ for mainUrl's host; with a default locale of Russian, the
            // second becomes "lang=ru".
            cookieManager.setCookie(mainUrl, "device=android; path=/")
            cookieManager.setCookie(mainUrl, "lang=${Locale.getDefault().language}; path=/")
            cookieManager.setAcceptCookie(true)
            cookieManager.flush()

            // Lets the web page trigger back navigation in the app
            addJavascriptInterface(object {
                // The bridge method is called on a WebView background thread, so the back press is
                // posted to the UI thread; if the fragment is detached, activity is null and
                // nothing happens.
                @JavascriptInterface
                fun onBackNavigation() {
                    activity?.runOnUiThread {
                        activity?.onBackPressed()
                    }
                }
            }, "mobapp")
        }
        errorView = findViewById<UsualPlaceHolder?>(R.id.errorView)?.apply {
            // Retrying reloads mainUrl; the placeholder is hidden again in onPageFinished if that
            // load succeeds.
            setRefreshClick { faqWebView.loadUrl(mainUrl ?: "") }
        }
    }

    private fun setData() {
        // Tied to viewLifecycleOwner so the observer is dropped with the view; loading, hide and
        // error states only drive the base class's progress helpers.
        faqViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MainServicesViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is MainServicesViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is MainServicesViewModel.State.Error -> {
                    dismissProgress()
                }
                is MainServicesViewModel.State.ShowcasesList -> {
                    storiesAdapter?.run {
                        setNewData(state.list)
                        notifyDataSetChanged()
                    }
                }
                else -> {
                    /*do nothing*/
                }
            }
        }
    }

    private fun setAdapter() {
        storiesAdapter = StoriesAdapter()
        faqRecyclerView.adapter = storiesAdapter
        storiesAdapter?.setOnItemClickListener { adapter, _, i ->
            val itemData = storiesAdapter?.getItem(i)
            // putParcelableArrayList needs an ArrayList, so the adapter's data is cast to one and
            // passed whole, along with the clicked item and its position, so the stories screen
            // can open at that item.
            val arrayList = (adapter as StoriesAdapter).data as ArrayList

            val args = Bundle()
            args.putParcelable("template", itemData)
            args.putParcelableArrayList("templates", arrayList)
            args.putInt("position", i)
            StoriesContainerActivity.start(context, args)
            // Requires the host activity to be a BaseActivity, otherwise the cast throws.
            openWithAnimation(activity as BaseActivity)
        }
    }

    private inner class FaqWebClient : WebViewClient() {

        /**
         * WebView still calls onPageFinished after an error, so this flag keeps the error view up
         * for that one finish and is then reset for the next load.
         */
        private var loadFailed = false

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (request?.url.toString().startsWith("mailto:")) {
                val mailTo = MailTo.parse(request?.url.toString())
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                emailIntent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                emailIntent.putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                emailIntent.type = "message/rfc822"
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    logger("mailto", "${e.message}")
                }
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The progress bar is hidden whether the load succeeded or failed.
            progressbar.visibility = View.GONE
            if (loadFailed) {
                loadFailed = false
                return
            }
            errorView?.visibility = View.GONE
            faqWebView.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Errors can come from any resource, including sub-resources; they are acted on only
            // when the device is offline, so errors while online leave the page visible.
            if (!NetworkChecker(requireContext()).isConnected) {
                showError()
                loadFailed = true
            }
        }
    }

    /**
     * Mirrors the success branch of onPageFinished, which swaps these two visibilities back.
     */
    private fun showError() {
        errorView?.visibility = View.VISIBLE
        faqWebView.visibility = View.GONE
    }
}
