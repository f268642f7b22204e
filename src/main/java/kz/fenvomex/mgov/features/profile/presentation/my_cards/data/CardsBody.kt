/*
 * Wraps the card list under JSON key item, which callers must null-check.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.data

import com.google.gson.annotations.SerializedName

data class CardsBody(
    @SerializedName("item") val cards: List<Card>?
)
