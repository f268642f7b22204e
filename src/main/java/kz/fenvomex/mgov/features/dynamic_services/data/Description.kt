/*
 * Holds one text in English, Kazakh and Russian, read by Gson from locale-tagged JSON keys.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class Description(
        @SerializedName("en-US")
        val en: String?,
        @SerializedName("kk-KZ")
        val kk: String?,
        @SerializedName("ru-RU")
        val ru: String?
) : Serializable {
    fun getText(): String? {
        // Picks by the default locale's language; any other language, such as de, returns the
        // Russian text.
        return when(Locale.getDefault().language) {
            "en", "EN" -> en
            "kk", "KK" -> kk
            else -> ru
        }
    }
}
