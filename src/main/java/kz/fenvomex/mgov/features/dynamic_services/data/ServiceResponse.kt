/*
 * Response envelope pairing a nullable StatusInfo data block with a nullable ServiceError.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceResponse(
    @SerializedName("data")
    var data: StatusInfo?,
    @SerializedName("error")
    var error: ServiceError?
) : Serializable
