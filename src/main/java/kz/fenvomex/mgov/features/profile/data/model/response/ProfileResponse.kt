/*
 * Gson model that keeps the profile JSON object untyped, as a JsonObject, instead of binding it to
 * a model class.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse

data class ProfileResponse(

    @SerializedName("profile")
    val profile: JsonObject

): BaseResponse()
