/*
 * Gson fills this action from the JSON keys in the SerializedName annotations, and only url is a
 * var, so it alone can be rewritten after parsing.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
    @SerializedName("id")
    val id: String,
    @SerializedName("request")
    val request: Request?,
    @SerializedName("response")
    val response: ActionResponse?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    var url: String?
) : Serializable
