package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * Room row of the address table (ProfileDao) and the profile API's address item. type is
 * BIRTH_PLACE, REG_ADDRESS or TEMP_REG_ADDRESS.
 */
@Entity
data class Address(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("countryName") val countryName: Title?,
    @SerializedName("districtsName") val districtsName: Title?,
    @SerializedName("regionCode") val regionCode: String?,
    @SerializedName("regionName") val regionName: Title?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("flat") val flat: String?,
    @SerializedName("corpus") val corpus: String?,
    @SerializedName("beginDate") val beginDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("textValue") val textValue: Title?,
    @SerializedName("rka") val rka: String?
) {
    /** The registration date is the date the address began. */
    val registrationDate: String? get() = beginDate
}
