/*
 * Base for responses whose JSON may carry responseInfo and updateInfo; both default to null.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

abstract class BaseResponse {

    @SerializedName("responseInfo")
    var responseInfo: ResponseInfo? = null

    @SerializedName("updateInfo")
    var updateInfo: UpdateInfo? = null

}
