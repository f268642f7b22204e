package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

/**
 * One url under "url", used by openExternalUrl and openUrlInEgovMobile.
 */
class Url(
    @SerializedName("url")
    val url: String,
)
