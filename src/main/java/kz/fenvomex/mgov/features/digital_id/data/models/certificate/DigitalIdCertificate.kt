/*
 * Gson-mapped digital ID certificate response that can be written back to JSON. The auth and sign
 * lookups each take the first certificate whose flat type alias matches, or else the first whose
 * nested type alias matches. They then decode its Base64 pem into UTF-8 text.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.certificate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import org.apache.xerces.impl.dv.util.Base64

import kotlin.text.Charsets

data class DigitalIdCertificate(
    @SerializedName("description")
    val description: Any?,
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("ucertificateTemplateAlias")
    val ucertificateTemplateAlias: String?,
    @SerializedName("ucertificates")
    val ucertificates: List<Ucertificate>?
){
    fun toJson(): String {
        return Gson().toJson(this)
    }

    fun getAuthCert(): String? {
        // Returns null when the list, a match or its pem is missing; a flat-alias match wins even
        // if an earlier entry matches only by nested alias.
        return (ucertificates?.find { it.utemplateTypeAlias == "digital_id_fl_auth" }
                ?: ucertificates?.find { it.utemplateType?.alias == "digital_id_fl_auth" })?.pem?.let {
            String(Base64.decode(it), Charsets.UTF_8)
        }
    }
    fun getSignCert(): String? {
        return (ucertificates?.find { it.utemplateTypeAlias == "digital_id_fl_sign" }
                ?: ucertificates?.find { it.utemplateType?.alias == "digital_id_fl_sign" })?.pem?.let {
            String(Base64.decode(it), Charsets.UTF_8)
        }
    }
}
