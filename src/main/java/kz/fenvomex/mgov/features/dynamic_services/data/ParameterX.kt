/*
 * Holds one parameter of a dynamic service as parsed by Gson, with each property bound to the JSON
 * field named in its annotation. It implements Serializable so Java serialization can carry it.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.Label
import kz.fenvomex.mgov.core.model.Option

/**
 * Only key and values are var, so they can be changed after parsing while the other properties
 * stay as parsed.
 */
data class ParameterX(
    @SerializedName("constraints")
    val constraints: Constraints,

    @SerializedName("id")
    val id: String,

    @SerializedName("externalId")
    val externalId: String?,

    @SerializedName("label")
    val label: Label,

    @SerializedName("mask")
    val mask: String,

    @SerializedName("options")
    val options: List<Option>,

    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("key")
    var key: String?,

    @SerializedName("values")
    var values: List<String>?
) : Serializable
