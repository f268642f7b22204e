package kz.valrinix.aitupay.mapper.web.core.client

import com.google.gson.annotations.SerializedName

/**
 * Argument object for onDeepLinkOpened, serialized by gson under the key url.
 */
data class UrlData(
    @SerializedName("url") val url: String
)
