/*
 * Holds a subtitle in Russian, Kazakh and English and picks one by the device's default locale.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Subtitle(
    @SerializedName("nameRu")
    val nameRu: String? = null,

    @SerializedName("nameKk")
    val nameKk: String? = null,

    @SerializedName("nameEn")
    val nameEn: String? = null
) {
    /**
     * Kazakh gives nameKk; English, Russian and any other language give nameRu, so "de" yields
     * nameRu and nameEn is never returned.
     */
    fun getSubtitle(): String? {
        val locale = Locale.getDefault().language
        return when (locale) {
            "KK", "kk" -> nameKk
            "EN", "en", "RU", "ru" -> nameRu
            else -> nameRu
        }
    }
}
