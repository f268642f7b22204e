/*
 * Gson model whose Kotlin property value is written and read under the JSON name keys.
 */
package kz.valrinix.aitupay.mapper.web.storage.model

import com.google.gson.annotations.SerializedName

internal data class KeysList(
    @SerializedName("keys") val value: List<String>,
)
