/*
 * Gson model pairing a required type string with an optional navigation target.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Event(
        @SerializedName("type")
        val type: String,
        @SerializedName("navigation")
        val navigation: Navigation?
) : Serializable
