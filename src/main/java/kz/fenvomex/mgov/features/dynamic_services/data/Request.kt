/*
 * A request's method, type and ParameterX list, read from JSON by Gson and Java-serializable.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Request(
    @SerializedName("method")
    val method: String?,
    @SerializedName("parameters")
    val parameters: List<ParameterX>?,
    @SerializedName("type")
    val type: String?
) : Serializable
