/*
 * Holds one inbox entry read by Gson from the JSON keys id, inboxType, read, archived and content,
 * and lets it travel through both Java serialization and Android Parcels. As a main-page
 * notification it is sorted by the date inside its content. Parceling stores the fields in one
 * fixed order, booleans as ints 1 or 0, with the nested content written inline by its own methods
 * and read back by its CREATOR.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.features.notifications.data.MainPageNotification

data class InboxData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("inboxType")
    val inboxType: String,
    @SerializedName("read")
    var read: Boolean,
    @SerializedName("archived")
    val archived: Boolean,
    @SerializedName("content")
    val content: InboxContent
) : Serializable, Parcelable, MainPageNotification {

    override fun dateToSort(): Long {
        return content.date
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, inboxType, read, archived, then
     * content), so changing one side without the other misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        InboxContent.CREATOR.createFromParcel(parcel)
    )

    /**
     * Content is appended inline with no marker, so the reading constructor relies on it directly
     * following the archived flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(inboxType)
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeInt(if (archived) 1 else 0)
        content.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxData> {
        override fun createFromParcel(parcel: Parcel): InboxData {
            return InboxData(parcel)
        }

        override fun newArray(size: Int): Array<InboxData?> {
            return arrayOfNulls(size)
        }
    }
}
