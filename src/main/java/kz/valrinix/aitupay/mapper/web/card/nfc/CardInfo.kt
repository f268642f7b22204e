/*
 * Serializable card number and expiry, so it can travel as an Intent extra.
 */
package kz.valrinix.aitupay.mapper.web.card.nfc

import java.io.Serializable

data class CardInfo(
    val cardNumber: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
) : Serializable
