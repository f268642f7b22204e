/*
 * The response part of an Action holds a type string and an optional ParameterX list, each null
 * when the JSON leaves it out.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionResponse(
    @SerializedName("parameters")
    val parameters: List<ParameterX>?,
    @SerializedName("type")
    val type: String?
) : Serializable
