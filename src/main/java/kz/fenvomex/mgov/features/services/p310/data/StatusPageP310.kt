/*
 * Holds the status response of the p310 service as Gson parses it. Each property is filled from
 * the JSON key in its @SerializedName, so a property can be renamed in Kotlin without breaking
 * parsing. Only resultsForDownload is mapped to a typed list; declaration, approvals,
 * paymentInformation and the other composite-looking fields stay as strings.
 */
package kz.fenvomex.mgov.features.services.p310.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the response leaves null instead of failing to
 * parse. Callers must null-check every field, including completed, which is null rather than false
 * when absent.
 */
data class StatusPageP310(
    @SerializedName("status")
    val status: String?,
    @SerializedName("bpmProcessStatus")
    val bpmProcessStatus: String?,
    @SerializedName("completed")
    val completed: Boolean?,
    @SerializedName("declarantIdentificationNumber")
    val declarantIdentificationNumber: String?,
    @SerializedName("declarantName") val declarantName: String?,
    @SerializedName("applicationCode") val applicationCode: String?,
    @SerializedName("nameRu") val nameRu: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("appCreationDate") val appCreationDate: Long?,
    @SerializedName("updatedDate") val updatedDate: Long?,
    @SerializedName("declaration") val declaration: String?,
    @SerializedName("resultsForDownload") val resultsForDownload: List<ResultsForDownload>?,
    @SerializedName("availableActions") val availableActions: String?,
    @SerializedName("operatorIin") val operatorIin: String?,
    @SerializedName("operatorName")val operatorName: String?,
    @SerializedName("recipientUin")val recipientUin: String?,
    @SerializedName("recipientFullName")val recipientFullName: String?,
    @SerializedName("approvals")val approvals: String?,
    @SerializedName("paymentInformation")val paymentInformation: String?,
    @SerializedName("approvalProcessInfos")val approvalProcessInfos: String?,
    @SerializedName("serializedApplication")val serializedApplication: String?
)
