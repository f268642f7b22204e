/*
 * Gson model pairing a response's ResponseInfo with the payment history found under the
 * paymentHistory key.
 */
package kz.fenvomex.mgov.features.request_history.data

import com.google.gson.annotations.SerializedName

data class InboxResponsePaymentData(
    @SerializedName("responseInfo")
    val responseInfo: ResponseInfo,
    @SerializedName("paymentHistory")
    val paymentHistory: PaymentHistoryInfo
)
