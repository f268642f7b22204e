/*
 * Models a Gson-parsed sync reply with a person's names, iin, status, message, string totals and
 * payments. Its two dates are stored as epoch milliseconds and turned into day.month.year text
 * only when one of the two format methods is called.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.utils.TimeUtils

data class P601SyncResponseData(
    @SerializedName("status")
    val status: String?,
    @SerializedName("iin")
    val iin: String?,
    @SerializedName("applicationId")
    val applicationId: String? = null,
    @SerializedName("allTotal")
    val allTotal: String? = null,
    @SerializedName("periodTotal")
    val periodTotal: String? = null,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageDate")
    val messageDate: Long = 0L,
    @SerializedName("birthDate")
    val birthDate: Long = 0L,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("secondName")
    val secondName: String?,
    @SerializedName("payments")
    val payments: Payments?

) {
    /**
     * Passes messageDate and the pattern dd.MM.yyyy to TimeUtils and returns its text; an absent
     * messageDate stays 0 and is formatted as is.
     */
    fun formattedMessageDate(): String {
       return TimeUtils.formatMillisecondsToTimestampLK(messageDate, "dd.MM.yyyy")
    }

    /**
     * Same formatting as formattedMessageDate but for birthDate; neither method checks for the 0
     * default.
     */
    fun formattedBirthDate(): String {
       return TimeUtils.formatMillisecondsToTimestampLK(birthDate, "dd.MM.yyyy")
    }
}
