/*
 * Wraps one marriage record parsed from the "marriage" JSON key, plus the fields inherited from
 * BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.Marriage

data class MarriageResponse(
    @SerializedName("marriage")
    val marriage: Marriage
) : BaseResponse()
