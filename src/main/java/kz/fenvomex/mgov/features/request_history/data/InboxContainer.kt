/*
 * Holds one page of inbox results as Gson maps them from JSON: a paging position, item counters, a
 * timestamp and an optional item list. The fields can also travel through Android Parcels.
 * writeToParcel writes them in a fixed order, and the Parcel constructor, reached through the
 * CREATOR companion, reads them back in that same order. Each item in the list is written and read
 * by InboxData's own parcel methods.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InboxContainer(
        @SerializedName("offset") val offset: String = "",
        @SerializedName("currentPage") val currentPage: Int = 0,
        @SerializedName("maxPage") val maxPage: Int = 0,
        @SerializedName("allItemCount") val allItemCount: Int = 0,
        @SerializedName("unreadItemCount") val unreadItemCount: Int = 0,
        @SerializedName("today") val today: Long = 0L,
        @SerializedName("inboxList") val list: List<InboxData>? = null
) : Serializable, Parcelable {
        /**
         * Reads must follow writeToParcel step for step. offset is forced non-null here, which
         * holds because writeToParcel always writes the non-null property.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                // presence flag, then item count followed by the items
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { InboxData.CREATOR.createFromParcel(parcel) })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(offset)
                parcel.writeInt(currentPage)
                parcel.writeInt(maxPage)
                parcel.writeInt(allItemCount)
                parcel.writeInt(unreadItemCount)
                parcel.writeLong(today)
                // An empty list writes 1 then 0 and comes back as an empty list, while null writes
                // only 0, so the two stay distinct after a round trip.
                if (list == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(list.size)
                        for (data in list) {
                                data.writeToParcel(parcel, flags)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<InboxContainer> {
                override fun createFromParcel(parcel: Parcel): InboxContainer {
                        return InboxContainer(parcel)
                }

                override fun newArray(size: Int): Array<InboxContainer?> {
                        return arrayOfNulls(size)
                }
        }

}
