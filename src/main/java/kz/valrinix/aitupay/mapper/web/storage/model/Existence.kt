/*
 * Gson model that serializes to a JSON object with one boolean field named exists.
 */
package kz.valrinix.aitupay.mapper.web.storage.model

import com.google.gson.annotations.SerializedName

internal data class Existence(
    @SerializedName("exists") val exists: Boolean,
)
