/*
 * Gson-mapped, Serializable document name in three languages, with a picker for the default
 * locale's language.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class DocumentName(
    @SerializedName("nameRu")
    var nameRu: String? = null,
    @SerializedName("nameKk")
    var nameKk: String? = null,
    @SerializedName("nameEn")
    var nameEn: String? = null
) : Serializable {
    fun getLocalizedName(): String? {
        val currentLang = Locale.getDefault().language ?: return this.nameRu ?: ""
        // English or Kazakh fall back to nameRu, which can still be null; any other language gives
        // nameRu or an empty string.
        return when (currentLang) {
            "en", "EN" -> this.nameEn ?: this.nameRu
            "KK", "kk" -> this.nameKk ?: this.nameRu
            else -> this.nameRu ?: ""
        }
    }
}
