/*
 * Describes one registered device as Gson reads it, with every field nullable so keys missing from
 * the JSON come through as null.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * updatedAt is a ThreeTen backport ZonedDateTime, not a java.time type.
 */
data class RegistrationItem(
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("osVersion")
    val osVersion: String?,
    @SerializedName("registrationId")
    val registrationId: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("updatedAt")
    val updatedAt: ZonedDateTime?
)
