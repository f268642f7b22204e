package kz.weldatra.widget.webview.core.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import kz.weldatra.widget.webview.core.Widget

/**
 * The widget's web view: a plain android.webkit.WebView that init() sets up for a call page.
 */
class WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : android.webkit.WebView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onPageLoadProgress(progress: Int)
        fun onPermissionRequestCanceled(resources: Array<String>)
    }

    /**
     * Turns on what a call page needs: JavaScript, DOM storage and media that plays without a tap.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun init() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        setWebContentsDebuggingEnabled(Widget.isLoggingEnabled)
    }
}
