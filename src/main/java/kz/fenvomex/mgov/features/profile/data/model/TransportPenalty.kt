package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

/**
 * A traffic fine of the user.
 */
data class TransportPenalty(
    @SerializedName("number") val number: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("date") val date: Long?
)
