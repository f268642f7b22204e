/*
 * Describes one digital document as Gson maps it from JSON, and is Serializable; getTitleDate
 * formats issuedDate through TimeUtils for use as a title date.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.utils.TimeUtils

data class DigitalDocument(
    @SerializedName("documentType")
    val documentType: DocumentType,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("isTemplateNeedUpdate")
    val isTemplateNeedUpdate: Boolean?,
    @SerializedName("issuedDate")
    val issuedDate: String?,
    @SerializedName("number")
    val number: String,
    @SerializedName("owner")
    val owner: Owner?,
    @SerializedName("title")
    val title: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("documentName")
    val documentName: DocumentName?,

    ) : Serializable {

    /**
     * A null issuedDate is passed on as an empty string, so the formatter always receives a
     * non-null value.
     */
    fun getTitleDate(): String = TimeUtils.formatTimestampISO_p1818(issuedDate ?: "")
}
