/*
 * Gson model for one verification type name, with an optional registered flag that defaults to
 * null.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

data class VerificationType(
    @SerializedName("verificationType")
    val verificationType: String,
    @SerializedName("registered")
    val registered: Boolean? = null
)
