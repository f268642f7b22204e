/*
 * Result returned to the caller; url is null when the load is cancelled.
 */
package kz.valrinix.aitupay.mapper.web.backref.model

import com.google.gson.annotations.SerializedName

data class BackRefResponse(
    @SerializedName("url") val url: String?
)
