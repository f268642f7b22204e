/*
 * Gson model of the requested theme, a non-null string under the key theme.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class SetThemeRequest(
    @SerializedName("theme")
    val theme: String,
)
