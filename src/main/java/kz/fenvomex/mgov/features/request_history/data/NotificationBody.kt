/*
 * Holds one notification as Gson reads it from JSON and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order. Each
 * nullable field is preceded by an int flag: 0 for null, or 1 followed by the value. The date is
 * also the sort key for MainPageNotification.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.notifications.data.MainPageNotification
import kotlinx.parcelize.parcelableCreator

data class NotificationBody(
    @SerializedName("id") val id: Int?,
    @SerializedName("date") val date: Long,
    @SerializedName("title") var title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("notificationTypeId") val notificationTypeId: Int?,
    @SerializedName("category") val category: CategoryNotif,
    @SerializedName("govAgency") val govAgency: GovAgencyNotif?,
    @SerializedName("read") var read: Boolean?,
    @SerializedName("archived") val archived: Boolean?
    ) : Parcelable, MainPageNotification {

    /**
     * Passes the date to TimeUtils with the HH:mm pattern, so the result holds only hours and
     * minutes.
     */
    fun parsedDate(): String = TimeUtils.formatMillisecondsToTimestamp(date, "HH:mm")

    override fun dateToSort() = date

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means a null id. A flag of 1 means the id follows.
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        }
        parcel.writeLong(date)
        parcel.writeString(title)
        parcel.writeString(content)
        if (notificationTypeId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.notificationTypeId)
        }
        // category is non-null, so it has no flag. It is written by its own writeToParcel so that
        // parcelableCreator<CategoryNotif> can read it back.
        category.writeToParcel(parcel, flags)
        if (govAgency == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            govAgency.writeToParcel(parcel, flags)
        }
        if (read == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Booleans are stored as ints. true becomes 1 then 1, false becomes 1 then 0, and null
            // becomes a single 0.
            parcel.writeInt(if (this.read!!) 1 else 0)
        }

        if (archived == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.archived!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationBody> {
        override fun createFromParcel(parcel: Parcel): NotificationBody {
            // Kotlin evaluates arguments left to right, so these reads run in the exact order
            // writeToParcel wrote them. Reordering either side shifts every later field.
            return NotificationBody(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcelableCreator<CategoryNotif>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<GovAgencyNotif>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationBody?> {
            return arrayOfNulls(size)
        }
    }
}
