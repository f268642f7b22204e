/*
 * Gson-mapped response holding response info and a numeric code; either field may be null.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.ResponseInfo

data class MbcVerifyCode(
    @SerializedName("responseInfo")
    var responseInfo: ResponseInfo?,

    @SerializedName("responseCode")
    var responseCode: Int? = null
)
