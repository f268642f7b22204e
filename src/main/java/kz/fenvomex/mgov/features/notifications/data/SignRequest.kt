/*
 * Represents a signing request shown among the main-page notifications, with its status and
 * organisation nested in the same JSON. Each of the three date helpers builds a new
 * SimpleDateFormat and parses a UTC timestamp string. They differ only in what they return: the
 * time of day for createdAt, the time and date for expiryDate, or epoch milliseconds for sorting.
 * A parse failure is caught and turned into an empty string or zero, so none of these helpers
 * throws.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.TimeZone

import kz.fenvomex.mgov.core.utils.TimeUtils

data class SignRequest(
    @SerializedName("id")
    val id: Long,
    @SerializedName("uin")
    val uin: String?,
    @SerializedName("organisationId")
    val organisationId: Long,
    @SerializedName("statusId")
    val statusId: Long,
    @SerializedName("description")
    val description: String?,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("isRead")
    var isRead: Boolean,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("status")
    val status: Status,
    @SerializedName("organisation")
    val organisation: Organisation
) : MainPageNotification, Serializable{

    fun parsedDate(): String{
        try {
            // The quoted 'Z' is matched as a literal, so the parser's zone is set to UTC.
            // A parse failure shows an empty string.
            val originalDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(createdAt)
            return TimeUtils.formatMillisecondsToTimestamp(originalDate.time, "HH:mm")
        } catch (e: Exception){
            return ""
        }
    }

    fun parsedExpiryDate(): String{
        try {
            val originalDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(expiryDate)
            // This uses the same parsing as parsedDate, but the output adds the day, the
            // abbreviated month and the year.
            return TimeUtils.formatMillisecondsToTimestamp(originalDate.time, "HH:mm, dd MMM yyyy")
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * An unparseable or null createdAt sorts as 0, which puts that item at the epoch end of any
     * ordering.
     */
    override fun dateToSort(): Long {
        return try {
            val originalDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(createdAt)
            originalDate?.time ?: 0
        } catch (e: Exception) {
            0L
        }
    }

}
