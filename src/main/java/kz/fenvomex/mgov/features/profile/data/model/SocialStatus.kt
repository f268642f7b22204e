/*
 * Holds a social status entry parsed by Gson, with its JSON name field mapped to title. Issue and
 * expiry dates are epoch milliseconds, which the two format methods turn into day.month.year text
 * through TimeUtils.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class SocialStatus (
    @SerializedName("id")
    val id: Long,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val title: Title? = null,
    @SerializedName("issueDate")
    val issueDate: Long,
    @SerializedName("expireDate")
    val expireDate: Long
){
    fun formattedIssueDate(): String {
        return TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(issueDate, "dd.MM.yyyy")
    }

    fun formattedExpireDate(): String {
        return TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(expireDate, "dd.MM.yyyy")
    }
}
