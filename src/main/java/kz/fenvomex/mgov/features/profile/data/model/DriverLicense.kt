/*
 * A Gson model of a driving licence whose two millisecond dates TimeUtils turns into
 * day.month.year text.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * A driving licence of the user. issueDate and expireDate are epoch milliseconds.
 */
data class DriverLicense(
    @SerializedName("serial") val serial: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("issueDate") val issueDate: Long,
    @SerializedName("expireDate") val expireDate: Long,
    @SerializedName("categoriesList") val categoriesList: List<String> = emptyList()
) {
    /**
     * issueDate and expireDate are plain Longs, not nullable, so these helpers always format a
     * value and have no empty case.
     */
    fun parsedIssueDate(): String = TimeUtils.formatMillisecondsToTimestamp(issueDate, "dd.MM.yyyy")

    fun parsedExpireDate(): String = TimeUtils.formatMillisecondsToTimestamp(expireDate, "dd.MM.yyyy")
}
