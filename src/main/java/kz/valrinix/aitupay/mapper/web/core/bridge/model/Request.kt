/*
 * Pairs a request id and method name with an optional JSON argument under the keys reqId, method
 * and arg.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Request(
    @SerializedName("reqId") val requestId: String,
    @SerializedName("method") val eventName: String,
    @SerializedName("arg") val data: JsonObject?,
)
