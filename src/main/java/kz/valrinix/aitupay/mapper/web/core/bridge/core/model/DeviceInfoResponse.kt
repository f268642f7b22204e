/*
 * Wraps one DeviceInfo under the JSON key info for Gson serialization.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class DeviceInfoResponse(
    @SerializedName("info")
    val info: DeviceInfo,
)
