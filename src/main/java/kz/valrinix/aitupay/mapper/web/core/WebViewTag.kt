/*
 * A private top-level constant, so only code in this file can reference it.
 */
package kz.valrinix.aitupay.mapper.web.core

private const val WEB_VIEW_TAG = "WebView"
