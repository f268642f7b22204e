/*
 * Holds one request-history record decoded by Gson, with each property bound to the JSON key named
 * in its SerializedName annotation. It implements Serializable, so an instance can go through Java
 * serialization, which also needs every nested object it holds to be serializable.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson builds the
 * object through it, and keys missing from the JSON keep these defaults, such as empty lists and
 * new nested objects. The data-class equality and hashCode use these mutable properties, so a
 * later change alters the hash.
 */
data class RequestHistoryP4008(
    @SerializedName("warrantFullname")
    var warrantFullname: String? = null,
    @SerializedName("operatorPatronymic")
    var operatorPatronymic: String? = null,
    @SerializedName("participants")
    var participants: ArrayList<Participants> = arrayListOf(),
    @SerializedName("paymentHistory")
    var paymentHistory: String? = null,
    @SerializedName("serviceName")
    var serviceName: ServiceName? = ServiceName(),
    @SerializedName("applicantFullname")
    var applicantFullname: String? = null,
    @SerializedName("operatorLastname")
    var operatorLastname: String? = null,
    @SerializedName("operatorIin")
    var operatorIin: String? = null,
    @SerializedName("messageHistory")
    var messageHistory: ArrayList<MessageHistory> = arrayListOf(),
    @SerializedName("serviceCode")
    var serviceCode: String? = null,
    @SerializedName("displaySystem")
    var displaySystem: DisplaySystem? = DisplaySystem(),
    @SerializedName("applicantIinbin")
    var applicantIinbin: String? = null,
    @SerializedName("modifiedDate")
    var modifiedDate: Int? = null,
    @SerializedName("read")
    var read: Boolean? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("date")
    var date: Int? = null,
    @SerializedName("warrantIinbin")
    var warrantIinbin: String? = null,
    @SerializedName("createdDate")
    var createdDate: Int? = null,
    @SerializedName("attachments")
    var attachments: ArrayList<String> = arrayListOf(),
    @SerializedName("operatorFirstname")
    var operatorFirstname: String? = null,
    @SerializedName("processID")
    var processID: String? = null,
    @SerializedName("sourceSystem")
    var sourceSystem: SourceSystem? = SourceSystem()
): Serializable
