/*
 * Models one person found by a search, mapped by Gson from the JSON keys named in its annotations.
 * Unlike the parent classes, its fields are declared non-nullable and it is not Parcelable.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import com.google.gson.annotations.SerializedName

data class SearchPersonResult(
    @SerializedName("iin") val iin: String,
    @SerializedName("name") val name: FullName,
    @SerializedName("gender") val gender: String,
    @SerializedName("dateOfBirth") val dateOfBirth: Long,
    @SerializedName("status") val status: String,
    @SerializedName("capable") val capable: Boolean,
    @SerializedName("hasActualDocuments") val hasActualDocuments: Boolean,
    @SerializedName("currentAge") val currentAge: Int,
)
