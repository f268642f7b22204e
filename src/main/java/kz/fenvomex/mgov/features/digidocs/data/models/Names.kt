/*
 * Gson-mapped name in three languages, with a getName property resolved by the default locale's
 * language.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Names(
    @SerializedName("nameRu")
    var nameRu: String? = null,
    @SerializedName("nameKk")
    var nameKk: String? = null,
    @SerializedName("nameEn")
    var nameEn: String? = null
) {
    val getName: String?
        get() {
            val currentLang = Locale.getDefault().language ?: return this.nameRu
            // English and Russian both yield nameRu; Kazakh yields nameKk with no fallback, so it
            // is null when nameKk is missing.
            return when (currentLang) {
                "EN", "en" -> this.nameRu
                "RU", "ru" -> this.nameRu
                "KK", "kk" -> this.nameKk
                else -> this.nameRu
            }
        }
}
