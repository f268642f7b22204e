/*
 * Gson model carrying a non-null theme string under the JSON key theme.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class GetThemeResponse(
    @SerializedName("theme")
    val theme: String,
)
