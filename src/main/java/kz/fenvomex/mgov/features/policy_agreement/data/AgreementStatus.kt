/*
 * Describes one signed agreement, read by Gson, and can give its signing time as formatted text.
 * The Parcel layout is a flag int, then the long only if the flag is 1, then the four strings in
 * declared order.
 */
package kz.fenvomex.mgov.features.policy_agreement.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.utils.TimeUtils

data class AgreementStatus(
    @SerializedName("signedDate") val signedDate: Long? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("signer") val signer: String? = null,
    @SerializedName("iin") val iin: String? = null,
    @SerializedName("bin") val bin: String? = null
) : Parcelable {
    /**
     * Returns null when there is no signing time. Otherwise TimeUtils formats the milliseconds
     * with a pattern of day, full month name and year.
     */
    fun formattedSignedDate() = if (signedDate != null)
        TimeUtils.formatMillisecondsToTimestamp(
            signedDate,
            "dd MMMM yyyy"
        )
    else
        null

    /**
     * This must read in exactly the order writeToParcel writes. If any two string reads are
     * swapped, fields get mixed up with no error.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (signedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(signedDate)
        }
        parcel.writeString(version)
        parcel.writeString(signer)
        parcel.writeString(iin)
        parcel.writeString(bin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgreementStatus> {
        override fun createFromParcel(parcel: Parcel): AgreementStatus {
            return AgreementStatus(parcel)
        }

        override fun newArray(size: Int): Array<AgreementStatus?> {
            return arrayOfNulls(size)
        }
    }
}
