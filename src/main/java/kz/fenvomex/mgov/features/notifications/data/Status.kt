/*
 * Serializable status record that Gson fills, and whose display name follows the device language
 * with Russian as the fallback.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class Status(
    @SerializedName("id")
    val id: Long,

    @SerializedName("cname")
    val cname: String,

    @SerializedName("nameRu")
    val nameRu: String?,

    @SerializedName("nameKz")
    val nameKz: String?,


    @SerializedName("nameEn")
    val nameEn: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,
): Serializable {
    /**
     * Returns "" whenever nameRu is null, even if other names are set. For kk it returns nameKz,
     * and for en it returns nameEn; either falls back to nameRu. For example, an English device
     * with a null nameEn shows nameRu.
     */
    fun getLocalizedStatus(): String {
        return if (nameRu == null) {
            ""
        } else {
            return when (Locale.getDefault().language) {
                "KK", "kk" -> {
                    nameKz ?: nameRu
                }
                "EN", "en" -> {
                    nameEn ?: nameRu
                }
                else -> nameRu
            }
        }
    }
}
