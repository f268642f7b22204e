/*
 * Describes one inbox entry as Gson maps it from JSON, taking its date from either the "date" key
 * or the "eventDate" key. Three helpers render that millisecond date through TimeUtils, each with
 * its own pattern. For Parcel transport, writeToParcel and the Parcel constructor, reached through
 * CREATOR, must handle the fields in one shared order. Strings go straight through writeString and
 * readString, while nullable objects and the nullable Int carry a leading presence flag.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils
import kotlinx.parcelize.parcelableCreator

data class InboxContent(

    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String?,
    @SerializedName("date", alternate = ["eventDate"]) val date: Long,

    @SerializedName("unifiedStatus") var unifiedStatus: String?,

    @SerializedName("serviceName") val serviceName: Title?,
    @SerializedName("status") val status: Title?,
    @SerializedName("sourceSystem") val sourceSystem: SourceSystem?,
    @SerializedName("govAgency") val govAgency: GovAgency?,

    @SerializedName("notificationTypeId") val notificationTypeId: Int?,
    @SerializedName("title") val title: Title?,
    @SerializedName("content") val content: Title?,
    @SerializedName("requiredLvl") val requiredLvl: String?,

    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("paymentSystemName") val paymentSystemName: Title?
) : Serializable, Parcelable {
    /**
     * Each helper formats the same date field and differs only in its pattern: full time and date,
     * month with year, or hour and minute alone.
     */
    fun parsedDate(): String = TimeUtils
        .formatMillisecondsToTimestamp(date, "HH:mm, dd MMM yyyy")

    fun getMonth(): String = TimeUtils
        .formatMillisecondsToTimestamp(date, "MMMM yyyy")

    fun shortenParsedDate(): String = TimeUtils
        .formatMillisecondsToTimestamp(date, "HH:mm")

    // nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<SourceSystem>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<GovAgency>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel)
    )

    /**
     * Any new field must be added at the same position here and in the Parcel constructor. Reads
     * carry no keys, so a shift would misread every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(number)
        parcel.writeLong(date)
        // Nullable strings need no flag because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(unifiedStatus)
        if (serviceName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceName.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // SourceSystem and GovAgency are read back with parcelableCreator, so what is written here
        // must match what those creators expect.
        if (sourceSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceSystem.writeToParcel(parcel, flags)
        }
        if (govAgency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            govAgency.writeToParcel(parcel, flags)
        }
        // For example, 5 is written as 1 then 5, and null as a single 0, which the constructor
        // turns back into null without reading a second int.
        if (notificationTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationTypeId)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        parcel.writeString(requiredLvl)
        parcel.writeString(orderNumber)
        if (paymentSystemName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentSystemName.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxContent> {
        override fun createFromParcel(parcel: Parcel): InboxContent {
            return InboxContent(parcel)
        }

        override fun newArray(size: Int): Array<InboxContent?> {
            return arrayOfNulls(size)
        }
    }
}
