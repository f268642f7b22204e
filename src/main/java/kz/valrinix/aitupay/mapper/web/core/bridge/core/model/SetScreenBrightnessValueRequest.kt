/*
 * Gson model that holds one Float read from the JSON key value.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class SetScreenBrightnessValueRequest(
    @SerializedName("value")
    val value: Float,
)
