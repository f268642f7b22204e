/*
 * Maps one JSON record to a Kotlin object through Gson, using each @SerializedName key. The record
 * holds the applicant, warrant and operator details, a service code and name, message history,
 * dates, and source and display systems. Implementing Serializable lets the whole graph go through
 * Java serialization.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can build
 * from it, so keys absent from the JSON keep these defaults, such as an empty messageHistory list.
 * Java serialization also needs ServiceName, MessageHistory, DisplaySystem and SourceSystem to be
 * Serializable.
 */
data class Participants (

	@SerializedName("warrantFullname") var warrantFullname : String? = null,
	@SerializedName("operatorPatronymic") var operatorPatronymic : String? = null,
	@SerializedName("participants") var participants : String? = null,
	@SerializedName("paymentHistory") var paymentHistory : String? = null,
	@SerializedName("serviceName") var serviceName : ServiceName? = ServiceName(),
	@SerializedName("applicantFullname") var applicantFullname : String? = null,
	@SerializedName("operatorLastname") var operatorLastname : String? = null,
	@SerializedName("operatorIin") var operatorIin : String? = null,
	@SerializedName("messageHistory") var messageHistory : ArrayList<MessageHistory> = arrayListOf(),
	@SerializedName("serviceCode") var serviceCode : String? = null,
	@SerializedName("displaySystem") var displaySystem : DisplaySystem? = DisplaySystem(),
	@SerializedName("applicantIinbin") var applicantIinbin : String? = null,
	@SerializedName("modifiedDate") var modifiedDate : Int? = null,
	@SerializedName("read") var read : Boolean? = null,
	@SerializedName("id") var id : Int? = null,
	@SerializedName("number") var number : String? = null,
	@SerializedName("date") var date : Int? = null,
	@SerializedName("warrantIinbin") var warrantIinbin : String? = null,
	@SerializedName("createdDate") var createdDate : Int? = null,
	@SerializedName("attachments") var attachments : String? = null,
	@SerializedName("operatorFirstname") var operatorFirstname : String? = null,
	@SerializedName("processID") var processID : String? = null,
	@SerializedName("sourceSystem") var sourceSystem : SourceSystem? = SourceSystem()

) : Serializable
