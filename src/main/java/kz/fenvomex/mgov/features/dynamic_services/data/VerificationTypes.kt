/*
 * Gson wrapper that reads the JSON array under "verificationTypes" as a list of VerificationType
 * entries.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

data class VerificationTypes(
    @SerializedName("verificationTypes")
    val verificationTypes: List<VerificationType>
)
