/*
 * Gson model of a whole dynamic service view: an id, a lastUpdate string, a header, and lists of
 * actions, pages and parameters.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so callers must null-check each list before iterating.
 */
data class DynamicDataView(
        @SerializedName("actions")
        val actions: List<Action>?,
        @SerializedName("header")
        val header: DynamicHeader?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("lastUpdate")
        val lastUpdate: String?,
        @SerializedName("pages")
        val pages: List<Page>?,
        @SerializedName("parameters")
        val parameters: List<Parameter>?
) : Serializable
