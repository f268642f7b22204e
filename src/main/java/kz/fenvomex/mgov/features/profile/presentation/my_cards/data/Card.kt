/*
 * Holds one saved card as Gson reads it from the server, with every server field nullable, plus
 * two mutable display flags that no JSON key sets.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Card(
    @SerializedName("merchantID") val merchantID: String?,
    @SerializedName("hBID") val hBID: String?,
    @SerializedName("cardID") val cardID: String?,
    @SerializedName("cardMask") val cardMask: String?,
    @SerializedName("eMm") val eMm: String?,
    @SerializedName("eYy") val eYy: String?,
    @SerializedName("approve") val approve: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("cardKkb") val cardKkb: String?,
    var isBucketVisible :Boolean? = false,
    var isArrowVisible :Boolean? = false
) : Parcelable
