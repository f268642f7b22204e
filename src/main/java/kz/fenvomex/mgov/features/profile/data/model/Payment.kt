/*
 * Gson-mapped payment record in which every field may be null except paymentDate, whose
 * constructor default is 0.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.utils.TimeUtils

data class Payment(
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("payerName")
    val payerName: String?,
    @SerializedName("payerBin")
    val payerBin: String?,
    @SerializedName("paymentNo")
    val paymentNo: String?,
    @SerializedName("knp")
    val knp: String?,
    @SerializedName("recipient")
    val recipient: String?,
    @SerializedName("paymentDate")
    val paymentDate: Long = 0
    ) {
    fun formattedPaymentDate(): String {
        // Formats paymentDate with TimeUtils using the day.month.year pattern dd.MM.yyyy.
        return TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(paymentDate, "dd.MM.yyyy")
    }
}
