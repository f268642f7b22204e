package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * Room row of the marriage table (ProfileDao reads the row with id 0) and the profile API's
 * marriage record. registrationDate is epoch milliseconds.
 */
@Entity
data class Marriage(
    @SerializedName("actNumber") val actNumber: String?,
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("myLastnameBefore") val myLastnameBefore: String?,
    @SerializedName("partnerFirstname") val partnerFirstname: String?,
    @SerializedName("partnerIin") val partnerIin: String?,
    @SerializedName("partnerLastname") val partnerLastname: String?,
    @SerializedName("partnerLastnameAfter") val partnerLastnameAfter: String?,
    @SerializedName("partnerPatronymic") val partnerPatronymic: String?,
    @SerializedName("registrationDate") val registrationDate: Long?,
    @SerializedName("zagsCode") val zagsCode: String?,
    @SerializedName("zagsName") val zagsName: Title
) {
    /** Empty when the date is missing. */
    fun getParsedRegistrationDate(pattern: String = "dd MMMM yyyy"): String =
        registrationDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, pattern) }.orEmpty()
}
