/*
 * Language-only Russian and Kazakh Locale constants, created lazily on first access.
 */
package kz.valrinix.aitupay.mapper.profile.domain.locale

import java.util.Locale

object SupportedLocales {
    val RU by lazy { Locale("ru") }
    val KK by lazy { Locale("kk") }
}
