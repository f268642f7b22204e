/*
 * Pairs a last-update time in milliseconds with a status text read by Gson from the JSON key
 * statusText.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.utils.TimeUtils

data class UpdateInfo(
    @SerializedName("lastUpdateDate")
    val lastUpdateDate: Long,
    @SerializedName("statusText")
    val status: String
) {
    /**
     * Renders lastUpdateDate through TimeUtils with the day.month.year pattern.
     */
    fun parsedDate(): String =
        TimeUtils.formatMillisecondsToTimestamp(lastUpdateDate, "dd.MM.yyyy")
}
