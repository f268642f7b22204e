/*
 * Holds one page of notifications from a paged response, with its paging and unread counters, and
 * parcels it. The counters go first as plain ints. The list follows as a null flag, then a size,
 * then each NotificationBody written by that class's own writeToParcel. createFromParcel reads
 * everything back in the same order.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationResponseData(
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("currentPage") val currentPage: Int = 0,
    @SerializedName("maxPage") val maxPage: Int = 0,
    @SerializedName("allItemCount") val allItemCount: Int = 0,
    @SerializedName("unreadItemCount") val unreadItemCount: Int = 0,
    @SerializedName("data") val dataList: List<NotificationBody>?
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeInt(currentPage)
        parcel.writeInt(maxPage)
        parcel.writeInt(allItemCount)
        parcel.writeInt(unreadItemCount)
        if (dataList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For a two-item list the parcel gets 1, then 2, then the two bodies one after
            // another.
            parcel.writeInt(dataList.size)
            dataList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponseData> {
        override fun createFromParcel(parcel: Parcel): NotificationResponseData {
            val offset = parcel.readInt()
            val currentPage = parcel.readInt()
            val maxPage = parcel.readInt()
            val allItemCount = parcel.readInt()
            val unreadItemCount = parcel.readInt()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val dataList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read back presizes the list, and exactly that many bodies are read, so
                // it must match what was written.
                val list = ArrayList<NotificationBody>(size)
                repeat(size) {
                    // Each item is rebuilt by NotificationBody's CREATOR, which mirrors the
                    // writeToParcel call used when writing.
                    list.add(NotificationBody.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return NotificationResponseData(offset, currentPage, maxPage, allItemCount, unreadItemCount, dataList)
        }

        override fun newArray(size: Int): Array<NotificationResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
