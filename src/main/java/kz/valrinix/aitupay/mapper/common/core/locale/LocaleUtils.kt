/*
 * Caches a Locale built from the app's locale string resource, and rebuilds it only when that
 * string's language changes.
 */
package kz.valrinix.aitupay.mapper.common.core.locale

import android.content.Context
import java.util.Locale
import kz.valrinix.aitupay.mapper.common.core.R

object LocaleUtils {

    private var locale = Locale.getDefault()

    private var lastLanguage = locale.language

    fun getCurrentLocale(context: Context): Locale {
        updateLocale(context)
        return locale
    }

    // Rebuilds the cached locale when the app's language resource has changed
    private fun updateLocale(context: Context) = context.getString(R.string.locale).run {
        (!equals(lastLanguage, true)).also {
            if (it) {
                lastLanguage = this
                locale = Locale(this)
            }
        }
    }
}
