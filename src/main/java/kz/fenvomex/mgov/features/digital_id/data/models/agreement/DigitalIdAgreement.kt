/*
 * Gson-mapped agreement response: a success flag, a description and the agreement texts, each of
 * which may be absent.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.agreement

import com.google.gson.annotations.SerializedName

data class DigitalIdAgreement(
    @SerializedName("description")
    val description: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("uagreementTexts")
    val uagreementTexts: UagreementTexts?
)
