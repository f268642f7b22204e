/*
 * Wraps the list of OrderInfo records and parcels it as a count followed by each record in list
 * order.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Orders(
    @SerializedName("orderInfo")
    val orderInfo: List<OrderInfo>
) : Parcelable {

    /**
     * A list of two orders writes 2 and then the two OrderInfo blocks back to back, while an empty
     * list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderInfo.size)
        for(info in orderInfo) {
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Orders> {
        override fun createFromParcel(parcel: Parcel): Orders {
            // This count tells how many OrderInfo blocks follow, and it also presizes the
            // ArrayList.
            val listSize = parcel.readInt()
            val list = ArrayList<OrderInfo>(listSize)
            for(i in 0 until listSize) {
                list.add(OrderInfo.CREATOR.createFromParcel(parcel))
            }
            return Orders(list)
        }

        override fun newArray(size: Int): Array<Orders?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Orders> = Creator()
    }
}
