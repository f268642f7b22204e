/*
 * Gson-mapped event payload; validation needs a non-blank html or url and a non-empty backRef.
 */
package kz.valrinix.aitupay.mapper.web.backref.model

import com.google.gson.annotations.SerializedName

data class BackRefRequest(
    @SerializedName("html") val html: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("backRef") val backRef: String
)
