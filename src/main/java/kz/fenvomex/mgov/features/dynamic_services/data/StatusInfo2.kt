/*
 * Gson-mapped item with id, title, type and a Param payload; value is typed Any, so Gson fills it
 * with a string, number, boolean, list or map, depending on the JSON.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StatusInfo2(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: Any?,
    @SerializedName("payload")
    var payload: List<Param>?) : Serializable
