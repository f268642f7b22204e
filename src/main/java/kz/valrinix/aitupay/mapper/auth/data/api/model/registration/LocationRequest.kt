/*
 * Coordinates for DeviceRequest, with latitude and longitude sent as strings, not numbers.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class LocationRequest(
    @SerializedName("lat") val lat: String,
    @SerializedName("lon") val lon: String,
)
