/*
 * Holds one request-history entry that Gson fills from JSON, where each @SerializedName key maps
 * to a property. The entry can be passed between Android components as a Parcelable or stored as a
 * java.io.Serializable. The parcel constructor and writeToParcel are a matched pair that must
 * handle all seventeen properties in the same order with the same types, and CREATOR hands
 * incoming parcels to that constructor.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Title
import kotlinx.parcelize.parcelableCreator

data class Participant(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("number")
    val number: String?,
    @SerializedName("date")
    val date: Long = 0,
    @SerializedName("serviceName")
    val serviceName: Title?,
    @SerializedName("applicantIinbin")
    val applicantIinbin: String?,
    @SerializedName("applicantFullname")
    val applicantFullname: String?,
    @SerializedName("warrantIinbin")
    val warrantIinbin: String?,
    @SerializedName("warrantFullname")
    val warrantFullname: String?,
    @SerializedName("operatorIin")
    val operatorIin: String?,
    @SerializedName("operatorFirstname")
    val operatorFirstname: String?,
    @SerializedName("operatorLastname")
    val operatorLastname: String?,
    @SerializedName("operatorPatronymic")
    val operatorPatronymic: String?,
    @SerializedName("sourceSystem")
    val sourceSystem: SourceSystem?,
    @SerializedName("createdDate")
    val createdDate: Long = 0,
    @SerializedName("modifiedDate")
    val modifiedDate: Long = 0,
    @SerializedName("displaySystem")
    val displaySystem: SourceSystem?,
    @SerializedName("unreadCount")
    val unreadCount: Int = 0
) : Serializable, Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them. Each nested object starts
     * with an int marker, and only a non-zero marker makes the reader consume that object's
     * fields, so a null serviceName takes up one int in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else Title.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<SourceSystem>().createFromParcel(parcel) },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<SourceSystem>().createFromParcel(parcel) },
        parcel.readInt()
    )

    /**
     * If a field is added, removed or reordered here, the parcel constructor must change the same
     * way, or every later read picks up bytes belonging to another field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(number)
        parcel.writeLong(date)
        // writeString accepts null, but a nested Parcelable here needs a marker: 0 stands for
        // null, and 1 comes before the object's own data. For example, a null serviceName writes
        // just 0, and the reader then returns null without calling Title.CREATOR.
        if (serviceName == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            serviceName.writeToParcel(parcel, flags)
        }
        parcel.writeString(applicantIinbin)
        parcel.writeString(applicantFullname)
        parcel.writeString(warrantIinbin)
        parcel.writeString(warrantFullname)
        parcel.writeString(operatorIin)
        parcel.writeString(operatorFirstname)
        parcel.writeString(operatorLastname)
        parcel.writeString(operatorPatronymic)
        // sourceSystem and displaySystem use the same marker scheme, and both are read back with
        // the creator of SourceSystem.
        if (sourceSystem == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sourceSystem.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdDate)
        parcel.writeLong(modifiedDate)
        if (displaySystem == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            displaySystem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unreadCount)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
            return Participant(parcel)
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }

}
