/*
 * Holds a document title in three languages, chosen at call time from the default locale.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Title(
    @SerializedName("nameRu")
    val nameRu: String? = null,

    @SerializedName("nameKk")
    val nameKk: String? = null,

    @SerializedName("nameEn")
    val nameEn: String? = null
) {
    /**
     * Only a Kazakh locale returns nameKk; all others, English included, fall back to nameRu, so
     * "fr" returns nameRu.
     */
    fun getDocTitle(): String? {
        val locale = Locale.getDefault().language
        return when (locale) {
            "KK", "kk" -> nameKk
            "EN", "en", "RU", "ru" -> nameRu
            else -> nameRu
        }
    }
}
