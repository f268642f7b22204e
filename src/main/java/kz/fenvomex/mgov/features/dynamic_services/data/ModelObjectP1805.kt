/*
 * Holds one entry of a JSON list, which Gson fills by the serialized names. Every field is
 * nullable, so a missing key leaves null. Serializable lets it be put into a Bundle or Intent.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * P1805KnuList wraps a list of these under its items key.
 */
data class ModelObjectP1805(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameKz")
    val nameKz: String?,
    @SerializedName("parent")
    val parent: Int?,
    @SerializedName("childsCount")
    val childsCount: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("knu2")
    val knu2: String?,
    @SerializedName("tax")
    val tax: String?,
    @SerializedName("codeCon")
    val codeCon: String?,
    @SerializedName("markedToDelete")
    val markedToDelete: Boolean?
) : Serializable
