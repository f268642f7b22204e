/*
 * Gson model carrying a locale string under the key locale, which may be null.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class GetLocaleResponse(
    @SerializedName("locale")
    val locale: String?,
)
