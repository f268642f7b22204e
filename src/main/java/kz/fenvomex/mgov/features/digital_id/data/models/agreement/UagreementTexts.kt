/*
 * Holds Kazakh and Russian versions of two agreement texts parsed by Gson, and exposes each one as
 * a single string chosen by the device locale.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.agreement

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class UagreementTexts(
    @SerializedName("changeStatusByUserKk")
    val changeStatusByUserKk: String?,
    @SerializedName("changeStatusByUserRu")
    val changeStatusByUserRu: String?,
    @SerializedName("revokeByUserKk")
    val revokeByUserKk: String?,
    @SerializedName("revokeByUserRu")
    val revokeByUserRu: String?
) {
    val changeStatusByUser: String
        get() {
            // Only the exact language "ru" picks Russian; any other language, such as "en", falls
            // back to Kazakh, and a missing text becomes "" rather than null.
            return if (Locale.getDefault().language == "ru") {
                changeStatusByUserRu ?: ""
            } else {
                changeStatusByUserKk ?: ""
            }
        }

    val revokeByUser: String
        get() {
            return if (Locale.getDefault().language == "ru") {
                revokeByUserRu ?: ""
            } else {
                revokeByUserKk ?: ""
            }
        }
}
