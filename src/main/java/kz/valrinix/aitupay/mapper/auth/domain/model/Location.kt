/*
 * Latitude and longitude, kept as strings, optionally attached to Device.
 */
package kz.valrinix.aitupay.mapper.auth.domain.model

data class Location(
    val lat: String,
    val lon: String
)
