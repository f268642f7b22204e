/*
 * Wraps a list of payment penalties parsed by Gson and makes it Parcelable by hand. writeToParcel
 * writes the list and CREATOR rebuilds it, so both sides must handle the same ints in the same
 * order. The parcel code for each element is left to PaymentPenalty.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayPenP1805(
    @SerializedName("paymentPenalty")
    var paymentPenalty: List<PaymentPenalty?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local val is needed because Kotlin cannot smart-cast a var property to non-null across
        // the loop.
        val paymentPenalty = paymentPenalty
        // Presence flag, then size, then a presence flag before each element
        if (paymentPenalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentPenalty.size)
            for (penalty in paymentPenalty) {
                if (penalty == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    penalty.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayPenP1805> {
            override fun createFromParcel(parcel: Parcel): PayPenP1805 {
                var list: ArrayList<PaymentPenalty?>? = null
                // A zero flag leaves list null, so a null list comes back null. An empty list is
                // written as flag 1 and size 0 and comes back empty.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        // For example, [a, null] is written as 1, 2, 1, a's two strings, 0, and
                        // this loop reads it back as [a, null].
                        list.add(if (parcel.readInt() == 0) null else PaymentPenalty.CREATOR.createFromParcel(parcel))
                    }
                }
                return PayPenP1805(list)
            }

            override fun newArray(size: Int): Array<PayPenP1805?> {
                return arrayOfNulls(size)
            }
        }
    }
}
