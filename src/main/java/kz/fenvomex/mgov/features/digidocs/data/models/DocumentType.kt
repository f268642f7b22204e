/*
 * Gson-mapped, Serializable document type with an id, a code and names in three languages,
 * localized by the default locale's language.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class DocumentType(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("nameRu")
    var nameRu: String? = null,
    @SerializedName("nameKk")
    var nameKk: String? = null,
    @SerializedName("nameEn")
    var nameEn: String? = null

) : Serializable {
    fun getLocalizedName(): String? {
        val currentLang = Locale.getDefault().language ?: return nameRu
        // Unlike DocumentName there is no empty-string fallback: for example, locale "kk" with
        // nameKk and nameRu both null returns null.
        return when (currentLang) {
            "en", "EN" -> nameEn ?: nameRu
            "KK", "kk" -> nameKk ?: nameRu
            else -> nameRu
        }
    }
}
