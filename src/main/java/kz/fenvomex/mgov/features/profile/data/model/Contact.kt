/*
 * Holds one contact entry read by Gson; every field is nullable and defaults to null, so an absent
 * JSON key leaves it null.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    @SerializedName("tempValue")
    var tempValue: String? = null
)
