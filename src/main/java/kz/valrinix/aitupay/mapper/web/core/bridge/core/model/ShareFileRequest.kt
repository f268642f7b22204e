/*
 * Internal Gson model of a file to share: an optional name, a required extension and the content
 * as a string.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

internal class ShareFileRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("extension")
    val extension: String,
    @SerializedName("content")
    val content: String,
)
