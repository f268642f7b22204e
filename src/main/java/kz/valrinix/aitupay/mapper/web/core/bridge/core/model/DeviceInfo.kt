/*
 * Gson model of the device model and OS version; os is android unless a caller passes another
 * value.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class DeviceInfo(
    @SerializedName("model")
    val model: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("os")
    val os: String = "android",
)
