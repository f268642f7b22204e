/*
 * Carries receiver details, read by Gson from JSON and passed between Android components as a
 * Parcelable.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so TaxOrgan and KbkInfo must be parcelable too.
 */
@Parcelize
data class ReceiverInfo(
    @SerializedName("uin")
    val uin: String?,
    @SerializedName("taxOrgan")
    val taxOrgan: TaxOrgan?,
    @SerializedName("paymentType")
    val paymentType: String?,
    @SerializedName("kbk")
    val kbk: KbkInfo?
) : Parcelable
