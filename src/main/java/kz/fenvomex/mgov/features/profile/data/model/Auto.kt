package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * Room row of the auto table (ProfileDao) and the profile API's vehicle item. techInspection is
 * stored as JSON by TypeConverter.
 */
@Entity
class Auto {
    @PrimaryKey
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("number")
    var number: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("year")
    var year: String? = null

    @SerializedName("vinCode")
    var vinCode: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("techPassportNumber")
    var techPassportNumber: String? = null

    @SerializedName("volume")
    var volume: String? = null

    @SerializedName("power")
    var power: String? = null

    @SerializedName("techInspection")
    var techInspection: TechInspection? = null

    /** Dates are epoch milliseconds. */
    data class TechInspection(
        @SerializedName("issueDate") val issueDate: Long = 0,
        @SerializedName("expireDate") val expireDate: Long = 0
    ) {
        fun parsedIssueDate(): String = TimeUtils.formatMillisecondsToTimestamp(issueDate, "dd.MM.yyyy")

        fun parsedExpireDate(): String = TimeUtils.formatMillisecondsToTimestamp(expireDate, "dd.MM.yyyy")
    }
}
