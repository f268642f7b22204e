/*
 * Bank account details sent in the P2019 request. Every field is nullable because the generator
 * fills only the fields that the bank selection kind provides.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankInfo(
    @SerializedName("branchName") val branchName: String?,
    @SerializedName("iic") val iic: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("bic") val bic: BicInfo?,
    @SerializedName("bin") val bin: String?,
    @SerializedName("orgRNN") val orgRNN: String?,
) : Parcelable
