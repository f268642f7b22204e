/*
 * Gson-mapped error block whose title and description may each be null.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceError(
    @SerializedName("title")
    var title: String?,
    @SerializedName("description")
    var description: String?
) : Serializable
