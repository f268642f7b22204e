/*
 * Pairs response info with a request history read from the JSON key requestHistory.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

data class BaseRequestHistoryP4008(
    @SerializedName("responseInfo")
    var responseInfo: ResponseInfo,

    @SerializedName("requestHistory")
    var requestHistoryP4008: RequestHistoryP4008
)
