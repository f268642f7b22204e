package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * A licence of the user (profile licences section). Validity dates are epoch milliseconds; the
 * parsed forms are null when the date is missing.
 */
data class License(
    @SerializedName("globalUniqueNumber") val globalUniqueNumber: String?,
    @SerializedName("activityType") val activityType: Title?,
    @SerializedName("status") val status: Title?,
    @SerializedName("licensiar") val licensiar: Title?,
    @SerializedName("validityStartDate") val validityStartDate: Long?,
    @SerializedName("validityEndDate") val validityEndDate: Long?
) {
    fun parsedValidityStartDate(): String? =
        validityStartDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy") }

    fun parsedValidityEndDate(): String? =
        validityEndDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy") }
}
