/*
 * Describes the device inside a RegisterRequest, reading its defaults from the platform each time
 * an instance is built. osVersion is the SDK level as text, so 34 becomes "34", and locale is the
 * default Locale's toString, such as "en_US".
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import android.os.Build

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class DeviceRequest(
    @SerializedName("device") val device: String = "ANDROID",
    @SerializedName("model") val model: String = Build.MODEL,
    @SerializedName("osVersion") val osVersion: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("locale") val locale: String = Locale.getDefault().toString(),
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("location") val location: LocationRequest? = null,
)
