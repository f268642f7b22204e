/*
 * Gson model of one form element: a parameterId, a localized description and label, detail
 * entries, an optional event, and file limits ext, minsize and maxsize.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Label

/**
 * Only parameterId is non-null. The fields ext, minsize, maxsize, ished and value are var, so they
 * can be changed after parsing, and value defaults to null.
 */
data class Element(
        @SerializedName("description")
        val description: Description?,
        @SerializedName("details")
        val details: List<Detail>?,
        @SerializedName("editMode")
        val editMode: String?,
        @SerializedName("event")
        val event: Event?,
        @SerializedName("label")
        val label: Label?,
        @SerializedName("parameterId")
        val parameterId: String,
        @SerializedName("view")
        val view: String?,
        @SerializedName("ext")
        var ext: String?,
        @SerializedName("minsize")
        var minsize: Long?,
        @SerializedName("maxsize")
        var maxsize: Long?,
        @SerializedName("ished")
        var ished: Boolean?,
        @SerializedName("value")
        var value: String? = null
) : Serializable
