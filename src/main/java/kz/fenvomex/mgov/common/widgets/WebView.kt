/*
 * Wraps an android WebView in a ConstraintLayout that loads a URL, a Param or raw HTML and watches
 * navigation for payment outcomes. Each load call stores the DynamicViewModel that CustomClient
 * later uses. When a navigated URL carries a success or wait marker, the client asks the view
 * model to update the document status, using updateLink as the key. The request-based overload
 * also calls processTimer with the values from setTimerVariables, so that setter must run first.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Timer
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.utils.UrlWrap
import kz.fenvomex.mgov.common.utils.WebViewUtils
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

class WebView : ConstraintLayout {

	private lateinit var customWebView: android.webkit.WebView
	private lateinit var pageAfter: Page
	private lateinit var requestStatesUrl: String
	private var serviceViewModel: DynamicViewModel? = null
	private lateinit var timer: Timer
	/**
	 * Key passed to updateDocumentStatus. It is set by each load call and cleared by an
	 * err_process URL. While it is null, success URLs update nothing.
	 */
	private var updateLink: String? = null

	constructor(context: Context) : super(context) {
		init(context)
	}

	private fun init(context: Context) {
		inflate(context, R.layout.custom_web_view, this)

		customWebView = findViewById(R.id.web_view)
		customWebView.settings.javaScriptEnabled = true
		customWebView.settings.javaScriptCanOpenWindowsAutomatically = true
		customWebView.settings.domStorageEnabled = true
		customWebView.settings.allowContentAccess = true
		customWebView.settings.allowUniversalAccessFromFileURLs = false
		customWebView.settings.allowFileAccessFromFileURLs = false
		customWebView.settings.databaseEnabled = true
		customWebView.settings.allowContentAccess = true
		customWebView.settings.useWideViewPort = true
		customWebView.settings.loadWithOverviewMode = true
		customWebView.webViewClient = CustomClient()
		customWebView.webChromeClient = WebChromeClient()

	}

	fun loadUrl(link: String?, serviceViewModel: DynamicViewModel) {
		this.serviceViewModel = serviceViewModel
		link?.run {
			customWebView.loadUrl(link)
			updateLink = link
		}
	}

	fun loadHtml(html: String?, serviceViewModel: DynamicViewModel) {
		this.serviceViewModel = serviceViewModel
		html?.run {
			customWebView.loadData(html, "text/html", "UTF-8")
			updateLink = html
		}
	}

	fun loadUrl(param: Param?, serviceViewModel: DynamicViewModel) {
		this.serviceViewModel = serviceViewModel
		param?.run {
			customWebView.loadUrl(param.value as String)
			// updateLink comes from the first payload entry only when that value is a String. A
			// null or empty payload leaves the previous updateLink in place.
			if (!param.payload.isNullOrEmpty()) {
				param.payload?.first()?.let {
					updateLink = it.value as? String
				}
			}
		}
	}

	private fun showPaymentStatusPage(url: String){
		serviceViewModel?.updateDocumentStatus(url, 2)

	}

	inner class CustomClient : WebViewClient() {

		override fun onReceivedSslError(
			view: android.webkit.WebView?,
			handler: SslErrorHandler?,
			error: SslError?
		) {
			// The handler proceeds only when WebViewUtils.validateSSLError returns true for this
			// error; otherwise the load is cancelled.
			if (WebViewUtils.validateSSLError(customWebView, error)) {
				handler?.proceed()
			} else {
				handler?.cancel()
			}
		}

		override fun shouldOverrideUrlLoading(
			view: android.webkit.WebView?,
			url: String
		): Boolean {
			// URLs that UrlWrap flags are handed to another app through ACTION_VIEW. If no
			// activity can take them, the exception is sent to Crashlytics instead of crashing the
			// view.
			val wrappedUrl = UrlWrap.wrap(url)
			logger("URLAfter", url)
			if (wrappedUrl.isKaspiLink) {
				try {
					context.startActivity(
						Intent(
							Intent.ACTION_VIEW, wrappedUrl.uri
						)
					)
				} catch (e: Exception) {
					FirebaseCrashlytics.getInstance()
						.recordException(Exception("No Activity found to handle for url $url", e))
				}
				return false
			} else if (url.contains("status=successful", true) || url.contains("Wait.aspx?payCode",true)) {
				// Reached for URLs that contain status=successful (in any case) or
				// Wait.aspx?payCode. Returning true stops the WebView from loading them itself.
				updateLink?.let {
					logger("UpdateLink", it)
					showPaymentStatusPage(it)
				}
				return true
			} else if (url.contains("err_process")) {
				// Clearing updateLink stops later success URLs from triggering a status update
				// until another load sets it again.
				updateLink = null
				return true
			}
			return false
		}

		override fun shouldOverrideUrlLoading(
			view: android.webkit.WebView?,
			request: WebResourceRequest?
		): Boolean {
			// For a null request, url.toString() gives the text null, so the marker checks below
			// test that text instead of throwing.
			val wrappedUrl = UrlWrap.wrap(request?.url.toString())
			if (wrappedUrl.isKaspiLink) {
				try {
					context.startActivity(
						Intent(
							Intent.ACTION_VIEW, wrappedUrl.uri
						)
					)
				} catch (e: Exception) {
					FirebaseCrashlytics.getInstance()
						.recordException(
							Exception(
								"No Activity found to handle for url ${request?.url.toString()}",
								e
							)
						)
				}
				return true
			} else if (request?.url.toString().contains("status=successful", true) || request?.url.toString().contains("Wait.aspx?payCode",true)) {
				logger("WaitPage", request?.url.toString())
				updateLink?.let {
					logger("UpdateLink", it)
				}
				// Reads the lateinit timer fields, so it throws if setTimerVariables has not run
				// before a success URL arrives.
				serviceViewModel?.processTimer(requestStatesUrl, pageAfter, timer)
				updateLink?.let {
					showPaymentStatusPage(it)
				}
				return true
			} else if (request?.url.toString().contains("err_process")) {
				updateLink = null
				return true
			}
			return false
		}
	}


	/**
	 * Must be called before the request-based client meets a success or wait URL, because the
	 * three lateinit fields are only assigned here.
	 */
	fun setTimerVariables(timer: Timer, requestStatesUrl: String, pageAfter: Page) {
		this.timer = timer
		this.requestStatesUrl = requestStatesUrl
		this.pageAfter = pageAfter
	}
}
