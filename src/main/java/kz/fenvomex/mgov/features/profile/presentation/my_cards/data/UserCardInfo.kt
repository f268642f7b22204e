/*
 * Groups the error text, the request block and the cards wrapper; only request is declared
 * non-null.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.data

import com.google.gson.annotations.SerializedName

data class UserCardInfo(
    @SerializedName("error")val error:String?,
    @SerializedName("request") val  request: Request,
    @SerializedName("cards") val item: CardsBody?
)
