/*
 * Shows a payment page in a WebView and turns its navigations into app actions. onCreate reads
 * url, backUrl and is_p1805 from the arguments, and onViewCreated binds the views, configures the
 * WebView and loads url. CustomWebClient checks each navigation: external links open in other
 * activities, a portal URL opens MenuActivity, and success or error URLs end the flow. backUrl and
 * isP1805 pick the ending: the back-URL page, the status fragment, or finishing the activity with
 * a result.
 */
package kz.fenvomex.mgov.features.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.utils.UrlWrap
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class PaymentFragmentEpay : Fragment() {

	private lateinit var mGovToolbar: MGovToolbar
	private lateinit var webView: WebView
	private lateinit var progressBar: ProgressBar
	/**
	 * Loaded once in onViewCreated. A null url loads an empty string.
	 */
	private var url: String? = null
	private var backUrl: String? = null
	/**
	 * Used only when backUrl is null. When true, the activity finishes with RESULT_OK or
	 * RESULT_CANCELED instead of showing PaymentStatusFragment.
	 */
	private var isP1805: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			url = it.getString("url")
			backUrl = it.getString("backUrl")
			isP1805 = it.getBoolean("is_p1805")
		}
	}


	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?,
	): View? {
		return inflater.inflate(R.layout.fragment_payment_epay, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		bindViews(view)

		webView.settings.javaScriptEnabled = true
		webView.settings.javaScriptCanOpenWindowsAutomatically = true
		webView.settings.domStorageEnabled = true

		webView.settings.allowContentAccess = true

		webView.settings.allowUniversalAccessFromFileURLs = false
		webView.settings.allowFileAccessFromFileURLs = false
		webView.settings.databaseEnabled = true
		webView.settings.allowContentAccess = true
		webView.settings.allowFileAccess = false
		webView.settings.useWideViewPort = true
		webView.settings.loadWithOverviewMode = true

		// Downloads go to any app that can view the URL. If no app can handle it, the exception is
		// recorded in Crashlytics rather than thrown.
		webView.setDownloadListener { url, _, _, _, _ ->
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			try {
				startActivity(intent)
			} catch (e: Exception) {
				val cause = Exception("No Activity found to handle for url $url", e)
				FirebaseCrashlytics.getInstance().recordException(cause)
			}
		}

		webView.webViewClient = CustomWebClient()

		webView.loadUrl(url ?: "")
	}

	private fun bindViews(view: View) {
		mGovToolbar = view.findViewById(R.id.mGovToolbar)
		// Back steps through the WebView's history first and closes the host activity only when
		// there is no page left to go back to.
		mGovToolbar.setNavigationOnClickListener {
			if (webView.canGoBack()) {
				webView.goBack()
			} else {
				activity?.finish()
			}
		}
		mGovToolbar.setTitle(getString(R.string.payment_page))
		// webView is assigned after the listener above is set. That works because the listener
		// reads it only when clicked.
		webView = view.findViewById(R.id.epayWebView)
		progressBar = view.findViewById(R.id.horizontalProgressEpay)
	}


	private fun showStatusFragment(status: Boolean) {
		val args = Bundle().apply {
			putBoolean(PaymentStatusFragment.STATUS_PAYMENT, status)
		}

		// The cast requires the host activity to be PaymentActivityContainer.
		FragmentNavigator.openFragment(
			activity = activity as PaymentActivityContainer,
			screen = "PAYMENT_STATUS_FRAGMENT_EPAY",
			data = args,
			animation = NavigationAnimation.SLIDE_UP
		)
	}

	private fun openStatusPage(backUrl: String?) {
		// An empty backUrl stops here, so that success or error URL opens no screen.
		if (backUrl.isNullOrEmpty()) return
		val bundle = Bundle().apply {
			putString(
				"web_service_page",
				"service_back_url"
			)
			putString(
				"SCREEN",
				"WEB_SERVICES_FRAGMENT"
			)
			putString("backUrl", backUrl)

		}

		// 7222 is the request code PaymentActivityContainer.onActivityResult checks for before
		// relaying the result.
		WebViewContainerActivity.start(
			context,
			bundle,
			7222
		)
	}


	inner class CustomWebClient : WebViewClient() {
		override fun shouldOverrideUrlLoading(
			view: WebView?,
			request: WebResourceRequest?,
		): Boolean {

			val url = request?.url.toString()
			val link = UrlWrap.wrap(url)

			// Branches are tried in order, so a URL matching both the portal check and
			// status=successful opens MenuActivity. Returning true stops the WebView from loading
			// the URL itself, and false lets it load normally.
			return when {
				link.isKaspiLink -> {
					try {
						context?.startActivity(Intent(Intent.ACTION_VIEW, link.uri))
					} catch (e: Exception) {
						val cause = Exception("No Activity found to handle for url $url", e)
						FirebaseCrashlytics.getInstance().recordException(cause)
					}

					true
				}

				url.contains("https://m.egov.kz/", true) -> {
					MenuActivity.start(requireContext())

					true
				}


				// These success checks ignore case. The err_process check below is case-sensitive.
				url.contains("status=successful", true) || url.contains("Wait.aspx?payCode", true) -> {
					if (backUrl != null) {
						openStatusPage(backUrl)
					} else {
						if (isP1805.not()) {
							showStatusFragment(true)
						} else {
							logger("check_payment", "true_process")
							this@PaymentFragmentEpay.activity?.apply {
								setResult(Activity.RESULT_OK)
								finish()
							}
						}
					}
					true

				}

				url.contains("err_process") -> {
					if (backUrl != null
					) {
						openStatusPage(backUrl)

					} else {
						if (isP1805.not()) {
							showStatusFragment(false)
						} else {
							logger("check_payment", "false_err_process")
							this@PaymentFragmentEpay.activity?.apply {
								setResult(Activity.RESULT_CANCELED)
								finish()
							}
						}
					}
					true
				}

				else -> false
			}
		}

		override fun onPageFinished(view: WebView?, url: String?) {
			super.onPageFinished(view, url)
			// Hides the progress bar after the first page finishes. Nothing here shows it again.
			progressBar.visibility = View.GONE
		}

	}

	companion object {
		@JvmStatic
		fun newInstance(data: Bundle? = null) = PaymentFragmentEpay().apply {
			arguments = data
		}
	}

}
