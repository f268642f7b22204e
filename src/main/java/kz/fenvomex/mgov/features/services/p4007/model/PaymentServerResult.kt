/*
 * Holds the server's reply to a payment request, which Gson fills from the annotated JSON keys.
 * Every field defaults to null, so absent keys stay null.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class PaymentServerResult(
    @SerializedName("transactionCompletingUrl")
    val transactionCompletingUrl: String? = null,
    @SerializedName("requestNumber")
    val requestNumber: String? = null,
    @SerializedName("transactionNumber")
    val transactionNumber: String? = null,
    @SerializedName("message")
    val message: String? = null
)
