/*
 * Callback receiving a formatted URL when a web view reports it has finished.
 */
package kz.valrinix.aitupay.uikit.webview

internal interface OnWebViewListener {

    fun onFinished(formattedUrl: String)
}
