/*
 * Gson model of a reply whose pensionSavings JSON object maps to a PensionSavingsEntity; like the
 * other replies here, it extends BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.PensionSavingsEntity

data class PensionSavingsResponse(

    @SerializedName("pensionSavings")
    val pensionSavings: PensionSavingsEntity

) : BaseResponse()
