/*
 * Holds one payment penalty's status and amount as nullable strings parsed by Gson, and writes
 * them to and reads them from a Parcel by hand.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentPenalty(
    @SerializedName("paymentStatus")
    var paymentStatus: String?,
    @SerializedName("paymentAmount")
    var paymentAmount: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentStatus)
        parcel.writeString(paymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentPenalty> {
            override fun createFromParcel(parcel: Parcel): PaymentPenalty {
                // Arguments are read in the order writeToParcel writes them, status first and then
                // amount. Changing the order on either side would swap the two fields.
                return PaymentPenalty(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PaymentPenalty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
