/*
 * Holds one text in English, Kazakh and Russian and returns the one matching the default locale's
 * language.
 */
package kz.fenvomex.mgov.features.request_history.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class Content (
    @SerializedName("enText")
    val enText: String,
    @SerializedName("kkText")
    val kkText: String,
    @SerializedName("ruText")
    val ruText: String
) : Serializable{
    fun getText(): String {
        // Any language other than en or kk, such as de, falls back to ruText, the same as ru.
        return when (Locale.getDefault().language) {
            "en", "EN" -> {
                enText
            }
            "kk", "KK" -> {
                kkText
            }
            "ru", "RU" -> {
                ruText
            }
            else -> {
                ruText
            }
        }

    }
}
