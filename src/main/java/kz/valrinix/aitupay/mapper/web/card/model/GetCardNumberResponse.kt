/*
 * Gson-mapped payload holding a card number with its expiry month and year; any field may be null.
 */
package kz.valrinix.aitupay.mapper.web.card.model

import com.google.gson.annotations.SerializedName

class GetCardNumberResponse(
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("expirationMonth")
    val expirationMonth: String?,
    @SerializedName("expirationYear")
    val expirationYear: String?,
)
