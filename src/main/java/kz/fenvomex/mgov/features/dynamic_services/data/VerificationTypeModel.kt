/*
 * Gson model holding a nullable verification type and a nullable Navigation. Serializable lets it
 * travel through Java serialization, for example in extras.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerificationTypeModel(
    @SerializedName("verificationType")
    var verificationType: String?,
    @SerializedName("navigation")
    var navigation: Navigation?
): Serializable
