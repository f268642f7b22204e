/*
 * Gson envelope of a service reply that pairs the data block with an error string, which may be
 * null.
 */
package kz.fenvomex.mgov.features.services.data

import com.google.gson.annotations.SerializedName

data class ServiceResponse(
        @SerializedName("data")
        val data: ServiceDataResponse,
        @SerializedName("error")
        val error: String?)
