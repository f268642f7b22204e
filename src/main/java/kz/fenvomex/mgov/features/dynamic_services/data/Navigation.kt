/*
 * Describes a navigation step from JSON: a type string, a target page id and a list of action ids.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Navigation(
    @SerializedName("actionsIds")
    var actionsIds: List<String>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("pageId")
    var pageId: String?
) : Serializable
