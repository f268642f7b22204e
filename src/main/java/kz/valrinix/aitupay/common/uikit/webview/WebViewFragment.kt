/*
 * Declares shared string keys for a web screen's title, viewport flag, target and redirect URLs,
 * and navigation icon and tint.
 */
package kz.valrinix.aitupay.common.uikit.webview

const val EXTRA_TITLE = "EXTRA_TITLE"
const val EXTRA_FILL_VIEW_PORT = "EXTRA_FILL_VIEW_PORT"
const val EXTRA_TARGET_URL = "EXTRA_TARGET_URL"
const val EXTRA_REDIRECT_URL = "EXTRA_REDIRECT_URL"

const val NAVIGATION_TINT_COLOR_EXTRA = "NAVIGATION_TINT_COLOR_EXTRA"
const val NAVIGATION_ICON_EXTRA = "NAVIGATION_ICON_EXTRA"
