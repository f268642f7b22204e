/*
 * Internal Gson model carrying a nullable link under the JSON key deepLink, spelled with a capital
 * L.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

internal class StartupParametersResponse(
    @SerializedName("deepLink")
    val deepLink: String?,
)
