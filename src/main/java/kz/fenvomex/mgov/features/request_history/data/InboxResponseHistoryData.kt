/*
 * Gson model pairing a response's ResponseInfo with the request history found under the
 * requestHistory key.
 */
package kz.fenvomex.mgov.features.request_history.data

import com.google.gson.annotations.SerializedName

data class InboxResponseHistoryData(
    @SerializedName("responseInfo")
    val responseInfo: ResponseInfo,
    @SerializedName("requestHistory")
    val requestHistory: RequestHistoryInfo
)
