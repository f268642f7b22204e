/*
 * Holds country, bank, currency and an integer balance for one account; Gson maps the BIK property
 * to the bankIdCode key.
 */
package kz.fenvomex.mgov.features.services.p250.data

import com.google.gson.annotations.SerializedName

data class CashInfoOutsideKZ(
    val country: String,
    @SerializedName("bankIdCode") val BIK: String,
    val currencyCode: String,
    val accountBalance: Int,
    val bankName: String
)
