package kz.valrinix.aitupay.mapper.web.storage.model

import com.google.gson.annotations.SerializedName

/**
 * The pair stored by saveValue, read from "key" and "value".
 */
internal data class KeyValue(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)
