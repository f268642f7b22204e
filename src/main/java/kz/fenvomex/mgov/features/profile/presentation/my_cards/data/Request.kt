/*
 * Describes the request block nested in UserCardInfo: seven nullable strings, each bound to its
 * JSON key by SerializedName, so renaming a Kotlin property leaves the JSON name unchanged.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.data

import com.google.gson.annotations.SerializedName

data class Request (@SerializedName("recepient" ) val recepient  : String?,
                    @SerializedName("sessionid" ) val sessionid  : String?,
                    @SerializedName("id"        ) val id         : String?,
                    @SerializedName("abonentId" ) val abonentId  : String?,
                    @SerializedName("action"    ) val action     : String?,
                    @SerializedName("cardId"    ) val cardId     : String?,
                    @SerializedName("orderId"   ) val orderId    : String?
)
