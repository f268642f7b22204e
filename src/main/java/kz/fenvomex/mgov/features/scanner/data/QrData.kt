/*
 * Holds the data fetched for a scanned QR code: XML, a service name, optional start and end times
 * and a free text field. Gson fills it from JSON, and it can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must stay in step, because a parcel is
 * read back strictly in the order it was written.
 */
package kz.fenvomex.mgov.features.scanner.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * serviceName is filled from the JSON key pushToken, not from a key named serviceName.
 */
data class QrData(
    @SerializedName("xml")
    val xml: String?,
    @SerializedName("pushToken")
    val serviceName: String?,
    @SerializedName("dateStart")
    val dateStart: Long? = 0L,
    @SerializedName("dateEnd")
    val dateEnd: Long? = 0L,
    @Expose
    var text: String? = null,
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. Each date starts with an int flag: 0 gives null
     * and no long is read, while 1 means a long follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xml)
        parcel.writeString(serviceName)
        // Nullable longs are written as a presence flag followed by the value
        if (dateStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateStart)
        }
        if (dateEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateEnd)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrData> {
        override fun createFromParcel(parcel: Parcel): QrData {
            return QrData(parcel)
        }

        override fun newArray(size: Int): Array<QrData?> {
            return arrayOfNulls(size)
        }
    }
}
