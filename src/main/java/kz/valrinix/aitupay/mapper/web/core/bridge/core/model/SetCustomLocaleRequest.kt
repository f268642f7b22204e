/*
 * Gson model of a requested locale under the key locale; the value may be null.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class SetCustomLocaleRequest(
    @SerializedName("locale")
    val locale: String?,
)
