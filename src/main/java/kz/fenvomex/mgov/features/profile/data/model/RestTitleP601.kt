/*
 * Gives the title for the device locale: the Kazakh name for kk and the Russian name for every
 * other language. There is no fallback when the chosen name is null.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class RestTitleP601(
    @SerializedName("nameRus")
    val nameRu: String?,
    @SerializedName("nameKaz")
    val nameKaz: String?
) {
    val titleLang: String?
        get() = when (Locale.getDefault().language) {
            "ru" -> nameRu
            "RU" -> nameRu
            "kk" -> nameKaz
            "KK" -> nameKaz
            else -> nameRu
        }
}
