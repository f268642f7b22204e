package kz.weldatra.widget.webview.core.ui.presentation

/**
 * File-private log tag; code in other files cannot reference it.
 */
private const val TAG = "WebViewActivity"
