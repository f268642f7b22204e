/*
 * Holds the code, iinbin, message and requiredLvl fields of a JSON response, mapped by Gson, each
 * nullable and defaulting to null.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import com.google.gson.annotations.SerializedName

data class ResponseInfo(
    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("iinbin")
    var iinbin: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("requiredLvl")
    var requiredLvl: String? = null)
