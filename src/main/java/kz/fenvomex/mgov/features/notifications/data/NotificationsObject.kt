/*
 * Holds one page of notifications and a flag for whether it is the last page, and carries both
 * through a Parcel. The list is written as a count followed by each Notifications inline with no
 * per-item null flag. isLastPage follows as a presence flag plus a 0/1 value, and the Parcel
 * constructor reads everything back in that order.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsObject(
    @SerializedName("notifications")
    var notifications: MutableList<Notifications> = arrayListOf(),
    @SerializedName("isLastPage")
    var isLastPage: Boolean? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            // the count written by writeToParcel is both the capacity and the number of items
            ArrayList<Notifications>(count).also { list ->
                repeat(count) { list.add(Notifications.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    /**
     * An empty list writes just 0, which reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notifications.size)
        for (notification in notifications) {
            notification.writeToParcel(parcel, flags)
        }
        // Copied to a local so the smart cast to Boolean holds for the mutable property.
        val lastPage = isLastPage
        if (lastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lastPage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsObject> {
        override fun createFromParcel(parcel: Parcel): NotificationsObject {
            return NotificationsObject(parcel)
        }

        override fun newArray(size: Int): Array<NotificationsObject?> {
            return arrayOfNulls(size)
        }
    }
}
