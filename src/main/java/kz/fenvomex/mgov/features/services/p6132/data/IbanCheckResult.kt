/*
 * Holds the status and orderNumber strings returned by an IBAN check and carries them as a
 * Parcelable. The two strings are written and read in a fixed order.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IbanCheckResult(
        @SerializedName("status")
        val status: String,
        @SerializedName("orderNumber")
        val orderNumber: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The non-null fields are written status first, then orderNumber, matching the order of
        // the two reads.
        parcel.writeString(status)
        parcel.writeString(orderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IbanCheckResult> {
            override fun createFromParcel(parcel: Parcel): IbanCheckResult {
                // The !! on each readString throws NullPointerException if the parcel holds null,
                // for example when the data was not written by this class.
                return IbanCheckResult(
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IbanCheckResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
