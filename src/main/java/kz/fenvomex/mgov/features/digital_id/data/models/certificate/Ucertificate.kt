/*
 * One certificate entry in the digital ID response; pem holds the Base64 text that
 * DigitalIdCertificate decodes, and the type is named by utemplateTypeAlias or the nested
 * utemplateType.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.certificate

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.features.digital_id.data.models.temp_cert.UtemplateType

data class Ucertificate(
    @SerializedName("keyId")
    val keyId: String?,
    @SerializedName("pem")
    val pem: String?,
    @SerializedName("referenceNumber")
    val referenceNumber: Any?,
    @SerializedName("serialNumber")
    val serialNumber: String?,
    @SerializedName("ucertificateTemplateAlias")
    val ucertificateTemplateAlias: Any?,
    @SerializedName("utemplateType")
    val utemplateType: UtemplateType?,
    @SerializedName("utemplateTypeAlias")
    val utemplateTypeAlias: String?
)
