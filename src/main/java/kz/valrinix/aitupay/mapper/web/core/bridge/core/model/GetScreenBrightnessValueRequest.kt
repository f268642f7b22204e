/*
 * Gson model carrying a single Float under the JSON key value.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class GetScreenBrightnessValueRequest(
    @SerializedName("value")
    val value: Float,
)
