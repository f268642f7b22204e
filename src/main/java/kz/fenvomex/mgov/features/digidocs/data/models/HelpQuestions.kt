/*
 * Gson-mapped help question with a link and a title in three languages, chosen by the default
 * locale's language.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class HelpQuestions(
    @SerializedName("id")
    val id: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("nameKz")
    val nameKz: String,
    @SerializedName("nameRu")
    val nameRu: String,
    @SerializedName("nameEn")
    val nameEn: String,
) {
    fun getQuestionTitle(): String {
        val currentLang = Locale.getDefault().language ?: return nameRu
        // All fields are non-null, so there is no fallback; Kazakh reads nameKz, and every
        // language other than English or Kazakh gets nameRu.
        return when (currentLang) {
            "en", "EN" -> nameEn
            "KK", "kk" -> nameKz
            "RU", "ru" -> nameRu
            else -> nameRu
        }
    }
}
