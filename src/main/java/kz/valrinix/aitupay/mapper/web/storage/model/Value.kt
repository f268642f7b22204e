/*
 * Gson model carrying one nullable string under the JSON name value.
 */
package kz.valrinix.aitupay.mapper.web.storage.model

import com.google.gson.annotations.SerializedName

internal data class Value(
    @SerializedName("value") val value: String?,
)
