/*
 * Parcelable holder for an optional list of Rank values from Gson. It writes and reads the same
 * flag, size and elements layout, so a list round-trips in its original order.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemRank(
    @SerializedName("items") var items: List<Rank>?
) : Parcelable {
    // items is preceded by a presence flag: 0 = null, 1 = size followed by the elements
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The list is pre-sized from the parcelled count and filled by Rank.CREATOR. That
            // creator must consume exactly the bytes each Rank wrote.
            val list = ArrayList<Rank>(size)
            for (i in 0 until size) {
                list.add(Rank.CREATOR.createFromParcel(parcel))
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
            // The count goes before the elements so the reader knows how many Rank records to
            // pull. An empty list writes 1 and then 0.
            parcel.writeInt(items.size)
            for (rank in items) {
                rank.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemRank> {
        override fun createFromParcel(parcel: Parcel): ItemRank {
            return ItemRank(parcel)
        }

        override fun newArray(size: Int): Array<ItemRank?> {
            return arrayOfNulls(size)
        }
    }

}
