package kz.valrinix.aitupay.mapper.web.storage.model

import com.google.gson.annotations.SerializedName

/**
 * The single key of hasKey and getValue, read from "key".
 */
internal data class Key(
    @SerializedName("key") val key: String,
)
