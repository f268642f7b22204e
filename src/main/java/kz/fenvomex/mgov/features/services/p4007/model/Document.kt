/*
 * Groups one document's data as Gson maps it from JSON: an actual flag, several dates as Long
 * values, invalidity, type, issuing organization and status objects, a Name, series and number.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Name

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null; giveToPersonDate is a String, unlike the other date fields.
 */
data class Document(
        @SerializedName("actual") val actual: Boolean? = null,
        @SerializedName("beginDate") val beginDate: Long? = null,
        @SerializedName("birthDate") val birthDate: Long? = null,
        @SerializedName("documentInvalidity") val documentInvalidity: DocumentInvalidity? = null,
        @SerializedName("documentType") val documentType: DocumentType? = null,
        @SerializedName("endDate") val endDate: Long? = null,
        @SerializedName("giveToPersonDate") val giveToPersonDate: String? = null,
        @SerializedName("invalidityDate") val invalidityDate: Long? = null,
        @SerializedName("issueOrganization") val issueOrganization: IssueOrganization? = null,
        @SerializedName("name") val name: Name? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("series") val series: String? = null,
        @SerializedName("status") val status: Status? = null
)
