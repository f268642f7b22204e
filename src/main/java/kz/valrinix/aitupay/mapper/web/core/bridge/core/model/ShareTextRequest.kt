package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

/**
 * The text to share is read from "content".
 */
class ShareTextRequest(
    @SerializedName("content")
    val content: String,
)
