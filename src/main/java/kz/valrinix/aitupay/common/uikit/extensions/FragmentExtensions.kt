/*
 * Opens a URL in a browser custom tab whose toolbar is tinted with the theme's colorSecondary
 * attribute and which shows the page title.
 */
package kz.valrinix.aitupay.common.uikit.extensions

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kz.valrinix.aitupay.common.uikit.util.colorFromTheme
import kz.valrinix.aitupay.mapper.common.uikit.R

fun Context.showUrlInCustomTabs(url: String) {
    val uri = Uri.parse(url)
    val customTabsIntent = CustomTabsIntent.Builder()
        .setToolbarColor(colorFromTheme(R.attr.colorSecondary))
        .setShowTitle(true)
        .build()
    customTabsIntent.launchUrl(this, uri)
}
