/*
 * Gson model of a file's MIME type and data string; toFileV1 copies both fields into the
 * cms_web_sign File model.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("mime") val mime: String,
    @SerializedName("data") val data: String
) {
    fun toFileV1(): kz.fenvomex.mgov.features.cms_web_sign.data.File {
        return kz.fenvomex.mgov.features.cms_web_sign.data.File(
            mime, data
        )
    }
}
