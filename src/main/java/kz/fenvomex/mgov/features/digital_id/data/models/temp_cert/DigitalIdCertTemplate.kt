/*
 * Parsed response with a description, a success flag and UcertificateTemplate entries; Gson fills
 * each field from its SerializedName key.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.temp_cert

import com.google.gson.annotations.SerializedName

data class DigitalIdCertTemplate(
    @SerializedName("description")
    val description: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("ucertificateTemplates")
    val ucertificateTemplates: List<UcertificateTemplate?>?
)
