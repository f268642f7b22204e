/*
 * Gson-mapped status string plus an optional Param list; each is null when missing from the JSON.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StatusInfo(
    @SerializedName("status")
    val status: String?,
    @SerializedName("params")
    val params: List<Param>?
) : Serializable
