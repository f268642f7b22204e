/*
 * Gson model of one Urdn entry: an oid, three-language names, prefix, representation, value, and
 * editable and optional flags.
 */
package kz.fenvomex.mgov.features.digital_id.data.models.temp_cert

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing editable or optional key gives null rather than false.
 */
data class Urdn(
    @SerializedName("editable")
    val editable: Boolean?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("nameKk")
    val nameKk: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("oid")
    val oid: String?,
    @SerializedName("optional")
    val optional: Boolean?,
    @SerializedName("prefix")
    val prefix: String?,
    @SerializedName("representation")
    val representation: String?,
    @SerializedName("value")
    val value: String?
)
