/*
 * Holds one person's queue record as Gson parses it from JSON, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in lockstep:
 * fields go in the same order, and each nullable number or nested pair is preceded by an int flag,
 * 0 for null and 1 for present. CREATOR is how Android rebuilds instances from a parcel.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WaitingInfo(
    @SerializedName("surName")
    val surName: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("dadName")
    val dadName: String?,
    @SerializedName("queueNumber")
    val queueNumber: Int?,
    @SerializedName("queueNumberAtStart")
    val queueNumberAtStart: Any?,
    @SerializedName("queuedDate")
    val queuedDate: Long?,
    @SerializedName("queueRegion")
    val queueRegion: ValueTextPair?,
    @SerializedName("queueCategory")
    val queueCategory: ValueTextPair?,
    @SerializedName("waitingStatus")
    val waitingStatus: ValueTextPair?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        surName = parcel.readString(),
        firstName = parcel.readString(),
        dadName = parcel.readString(),
        queueNumber = parcel.run { if (readInt() == 0) null else readInt() },
        queueNumberAtStart = parcel.readValue(WaitingInfo::class.java.classLoader),
        queuedDate = parcel.run { if (readInt() == 0) null else readLong() },
        queueRegion = parcel.run { if (readInt() == 0) null else ValueTextPair.CREATOR.createFromParcel(this) },
        queueCategory = parcel.run { if (readInt() == 0) null else ValueTextPair.CREATOR.createFromParcel(this) },
        waitingStatus = parcel.run { if (readInt() == 0) null else ValueTextPair.CREATOR.createFromParcel(this) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surName)
        parcel.writeString(firstName)
        parcel.writeString(dadName)
        // A queueNumber of 5 goes out as the ints 1 then 5, and null goes out as a lone 0; the
        // strings above need no flag because writeString encodes null itself.
        parcel.run {
            if (queueNumber == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(queueNumber)
            }
        }
        // writeValue stores a type tag before the untyped value, so readValue, given this class's
        // loader, can rebuild it with its type.
        parcel.writeValue(queueNumberAtStart)
        parcel.run {
            if (queuedDate == null)
                writeInt(0)
            else {
                writeInt(1)
                writeLong(queuedDate)
            }
        }
        // Each pair is written inline by its own writeToParcel after the flag and is read back at
        // this same spot by ValueTextPair.CREATOR.
        parcel.run {
            if (queueRegion == null)
                writeInt(0)
            else {
                writeInt(1)
                queueRegion.writeToParcel(this, flags)
            }
        }
        parcel.run {
            if (queueCategory == null)
                writeInt(0)
            else {
                writeInt(1)
                queueCategory.writeToParcel(this, flags)
            }
        }
        parcel.run {
            if (waitingStatus == null)
                writeInt(0)
            else {
                writeInt(1)
                waitingStatus.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaitingInfo> {
        override fun createFromParcel(parcel: Parcel): WaitingInfo = WaitingInfo(parcel)
        override fun newArray(size: Int): Array<WaitingInfo?> = arrayOfNulls(size)
    }
}
