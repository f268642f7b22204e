/*
 * Holds a user name and an optional points value read from JSON.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

data class BasePromoResponse(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("points")
    val points: Float? = null
)
