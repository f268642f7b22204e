/*
 * Holds an organisation record that Gson fills from JSON keys of the same names, and picks a
 * display name for the device's default locale language. It is Serializable so it can be carried
 * inside a SignRequest.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class Organisation(
    @SerializedName("id")
    val id: Long,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameKz")
    val nameKz: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?
): Serializable{

    // Falls back to the Russian name when the locale has no matching translation
    fun getLocalizedOrganisation(): String {
        // A missing Russian name gives an empty string even when the Kazakh or English name is
        // set.
        if (nameRu == null) {
            return ""
        } else {
            return when (Locale.getDefault().language) {
                "KK", "kk" -> nameKz ?: nameRu
                "EN", "en" -> nameEn ?: nameRu
                else -> nameRu
            }
        }
    }

}
