/*
 * Gson model of a reply that carries one GcvpReport601 object, read from the JSON key
 * gcvpReport601, and extends BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.GcvpReport601

data class Pension6mountResponse(

    @SerializedName("gcvpReport601")
    val gcvpReport601: GcvpReport601
) : BaseResponse()
