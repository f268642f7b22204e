/*
 * Describes one input parameter as Gson reads it from JSON, and is Java-serializable. Through
 * payload, a parameter can hold further parameters, forming a tree.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Label
import kz.fenvomex.mgov.core.model.Option

/**
 * Only value, key and values are var, so they can be filled in after parsing. value is Any?, so
 * its runtime type follows the JSON; by default Gson reads numbers into it as Double. Several
 * fields lack defaults, so Gson skips the Kotlin ones, and a missing boolean key still reads as
 * false.
 */
data class Parameter(

    @SerializedName("constraints")
    val constraints: Constraints?,

    @SerializedName("id")
    val id: String,

    @SerializedName("label")
    val label: Label?,

    @SerializedName("mask")
    val mask: String?,

    @SerializedName("options")
    val options: List<Option>?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("value")
    var value: Any?,

    @SerializedName("key")
    var key: String?,

    @SerializedName("values")
    var values: List<String>?,

    @SerializedName("event")
    val event: Event?,

    @SerializedName("iconUrl")
    val iconUrl: String?,

    @SerializedName("payload")
    val payload: List<Parameter>?,

    @SerializedName("qrcode")
    val qrcode: Boolean = false,

    @SerializedName("empty_label")
    val emptyLabel: Label?,

    @SerializedName("blockSubmit")
    val blockSubmit: Boolean = false,

    @SerializedName("isSingleDate")
    val isSingleDate: Boolean = false,

    @SerializedName("startDate")
    val startDate: String?,

    @SerializedName("endDate")
    val endDate: String?

) : Serializable
