/*
 * Same envelope as ServiceResponse, except that its data block is a StatusInfo2 item.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceResponse2(
    @SerializedName("data")
    var data: StatusInfo2?,
    @SerializedName("error")
    var error: ServiceError?
) : Serializable
