/*
 * Gson-mapped model of one signing request, holding its ids, read flag, raw timestamps and nested
 * status, organisation and document objects. Its only logic, parsedExpiryDate, rebuilds display
 * text from the raw expiry_date string on every call.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.TimeZone

import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * Содержит данные об организации и пр.
 */

data class SignRequestDetail(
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
    val isRead: Boolean,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    @SerializedName("status")
    val status: Status,

    @SerializedName("organisation")
    val organisation: Organisation,

    @SerializedName("document")
    val document: Document,
) {


    /**
     * Parses expiryDate as UTC, expecting milliseconds and a trailing Z. Any failure, such as text
     * missing the millisecond part, returns an empty string instead of throwing.
     */
    fun parsedExpiryDate(): String {
        return try {
            // The quoted 'Z' matches a literal character, so the parser's zone is set to UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val date = sdf.parse(expiryDate)
            TimeUtils.formatMillisecondsToTimestamp(date.time,"HH:mm, dd MMM yyyy")
        } catch (e: Exception) {
            ""
        }
    }
}
