/*
 * Holds one administrative penalty record that Gson reads from JSON, with each property bound to
 * its JSON key by SerializedName.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both amounts are Double, so fractional values from the JSON are kept.
 */
data class AdministrativePenaltyList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("offenceOrg")
    val offenceOrg: String,
    @SerializedName("actNum")
    val actNum: String,
    @SerializedName("qualification")
    val qualification: String,
    @SerializedName("penaltySize")
    val penaltySize: Double,
    @SerializedName("balanceSize")
    val balanceSize: Double
)
