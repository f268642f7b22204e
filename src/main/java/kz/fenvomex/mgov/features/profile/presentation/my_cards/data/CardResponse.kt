/*
 * Top-level reply that holds the userCards object and inherits whatever fields BaseResponse
 * declares.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.data

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse

data class CardResponse(
    @SerializedName("userCards") val  userCardsInfo: UserCardInfo
) : BaseResponse()
