/*
 * Serializable Gson wrapper holding one optional P8002Object under the key p8002.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PensionSavingsEntity(
    @SerializedName("p8002")
    val p8002: P8002Object?
) : Serializable
