/*
 * Gson reads a sign method, an optional version and the documents to sign, which convert to an
 * XmlArrDto.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

data class DocumentDetail(
    @SerializedName("version")
    val version: Int?,
    @SerializedName("signMethod")
    val signMethod: String,
    @SerializedName("documentsToSign")
    val documentsToSign: List<DocumentToSign>
) {
    fun toXmlArrDto(): XmlArrDto {
        return XmlArrDto(
            documentsToSign.map { it.toDocumentSignV1() },
            signMethod
        )
    }
}
