package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

/**
 * Room row of the realty table (ProfileDao) and the profile API's real-estate item; parcelled to
 * the property detail screen.
 */
@Parcelize
@Entity
data class Realty(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("address") val address: Title?,
    @SerializedName("streetName") val streetName: Title?,
    @SerializedName("streetTypeCode") val streetTypeCode: String?,
    @SerializedName("streetTypeName") val streetTypeName: Title?,
    @SerializedName("buildingNumber") val buildingNumber: String?,
    @SerializedName("flatNumber") val flatNumber: String?,
    @SerializedName("postIndex") val postIndex: String?,
    @SerializedName("cadastralNumber") val cadastralNumber: String?,
    @SerializedName("rca") val rca: String?,
    @SerializedName("corpusNumber") val corpusNumber: String?
) : Parcelable
