/*
 * Wraps an optional list of P1805Category values parsed by Gson and makes it Parcelable. Each
 * element is written through its own writeToParcel and read back through its CREATOR.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemP1805(
    @SerializedName("items") var items: List<P1805Category>?
) : Parcelable {
    // items is preceded by a presence flag: 0 = null, 1 = size followed by the elements
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Size is read only when the flag is 1. An empty list arrives as flag 1 and size 0,
            // which stays distinct from null.
            val size = parcel.readInt()
            val list = ArrayList<P1805Category>(size)
            for (i in 0 until size) {
                list.add(P1805Category.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two categories the parcel holds 1, then 2, then both categories in list order,
            // and the constructor reads them back in that order.
            parcel.writeInt(items.size)
            for (category in items) {
                category.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemP1805> {
        override fun createFromParcel(parcel: Parcel): ItemP1805 {
            return ItemP1805(parcel)
        }

        override fun newArray(size: Int): Array<ItemP1805?> {
            return arrayOfNulls(size)
        }
    }

}
