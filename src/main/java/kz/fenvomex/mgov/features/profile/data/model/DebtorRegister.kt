package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

/**
 * An entry of the debtor register about the user.
 */
data class DebtorRegister(
    @SerializedName("iin") val iin: String?,
    @SerializedName("amount") val amount: Double?
)
