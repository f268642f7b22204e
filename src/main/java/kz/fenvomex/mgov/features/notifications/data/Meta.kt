/*
 * Gson model of a name/value pair with an optional file payload. toMetaV1 copies only name and
 * value, so file is dropped.
 */
package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    val file: String? = null
) {
    fun toMetaV1(): kz.fenvomex.mgov.features.cms_web_sign.data.Meta {
        return kz.fenvomex.mgov.features.cms_web_sign.data.Meta(
            name, value
        )
    }
}
