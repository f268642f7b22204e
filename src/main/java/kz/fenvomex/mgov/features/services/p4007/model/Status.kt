/*
 * Plain Gson-mapped holder of four nullable strings for a status, and unlike its neighbours it is
 * not Parcelable.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("changeDate") val changeDate: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("nameKz") val nameKz: String? = null,
    @SerializedName("nameRu") val nameRu: String? = null
)
