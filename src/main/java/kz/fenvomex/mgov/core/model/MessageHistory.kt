/*
 * Holds one history entry of a request, parsed by Gson from the JSON keys named in each
 * @SerializedName, and Serializable so it can be passed whole; the nested status, system and
 * property objects start as fresh empty instances.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and Gson keeps
 * these defaults for absent keys; Java serialization succeeds only if the nested types are
 * serializable too.
 */
data class MessageHistory(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("statusDetail")
    var statusDetail: StatusDetail? = StatusDetail(),
    @SerializedName("operatorPatronymic")
    var operatorPatronymic: String? = null,
    @SerializedName("operatorFirstname")
    var operatorFirstname: String? = null,
    @SerializedName("historyResource")
    var historyResource: String? = null,
    @SerializedName("approvalJson")
    var approvalJson: String? = null,
    @SerializedName("unifiedStatus")
    var unifiedStatus: String? = null,
    @SerializedName("operatorIin")
    var operatorIin: String? = null,
    @SerializedName("requestHistoryId")
    var requestHistoryId: Int? = null,
    @SerializedName("date")
    var date: Int? = null,
    @SerializedName("displaySystem")
    var displaySystem: DisplaySystem? = DisplaySystem(),
    @SerializedName("propertyList")
    var propertyList: ArrayList<PropertyList> = arrayListOf(),
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("createdDate")
    var createdDate: Int? = null,
    @SerializedName("modifiedDate")
    var modifiedDate: Int? = null,
    @SerializedName("operatorLastname")
    var operatorLastname: String? = null,
    @SerializedName("status")
    var status: Status? = Status(),
    @SerializedName("sourceSystem")
    var sourceSystem: SourceSystem? = SourceSystem(),
) : Serializable
