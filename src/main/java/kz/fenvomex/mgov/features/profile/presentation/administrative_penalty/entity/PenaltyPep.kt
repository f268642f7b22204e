package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An administrative fine of the user, as listed by the penalty section. Dates are epoch
 * milliseconds.
 */
@Parcelize
data class PenaltyPep(
    @SerializedName("originalId") val originalId: Long?,
    @SerializedName("iin") val iin: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("offenceOrg") val offenceOrg: String?,
    @SerializedName("commissionDate") val commissionDate: Long?,
    @SerializedName("actNumber") val actNumber: String?,
    @SerializedName("protocolDate") val protocolDate: Long?,
    @SerializedName("protocolNumber") val protocolNumber: String?,
    @SerializedName("penaltySize") val penaltySize: Double?,
    @SerializedName("balanceSize") val balanceSize: Double?,
    @SerializedName("paymentSize") val paymentSize: Double?,
    @SerializedName("kno") val kno: String?,
    @SerializedName("knp") val knp: String?,
    @SerializedName("kbk") val kbk: String?
) : Parcelable
