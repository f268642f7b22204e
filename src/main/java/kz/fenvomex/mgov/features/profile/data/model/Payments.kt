/*
 * Gson wrapper pairing a non-null list of Payment records with an optional subtitle.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

data class Payments(
    @SerializedName("payment")
    val payment: List<Payment>,
    @SerializedName("subtitle")
    val subtitle: RestTitleP601?
)
