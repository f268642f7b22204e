/*
 * Pairs the status ResponseInfo with one optional ChildInfo, which is null when the JSON leaves
 * childInfo out.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.ResponseInfo

data class ChildResponse(
        @SerializedName("responseInfo")
        var responseInfo: ResponseInfo,

        @SerializedName("childInfo")
        var childInfo: ChildInfo?
)
