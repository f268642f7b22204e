/*
 * BIC reference entry for the chosen bank, with an id, a code and names in four languages. Gson
 * writes each field under its SerializedName key.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BicInfo(
    @SerializedName("id") val id: String?,
    @SerializedName("nameRu") val nameRu: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("nameKk") val nameKk: String?,
    @SerializedName("code") val code: String?,
    ) : Parcelable
