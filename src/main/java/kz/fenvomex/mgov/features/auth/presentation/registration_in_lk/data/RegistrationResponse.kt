/*
 * Holds an error or status body mapped by Gson from the six named JSON keys, all nullable. It is
 * Parcelable so it can travel in intents and bundles. writeToParcel and the Parcel constructor
 * must use the same order: timestamp, status, then four strings. Each nullable number is preceded
 * by an int flag, so a null status writes only 0 and the reader goes straight on to `error`.
 */
package kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("exception")
    val exception: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("path")
    val path: String?
) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any new field must be added at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            // For example, timestamp 1500 writes 1 and then 1500, and the reader sees the 1 and
            // reads a long.
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(error)
        parcel.writeString(exception)
        parcel.writeString(message)
        parcel.writeString(path)
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator by the static name CREATOR, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<RegistrationResponse> {
        override fun createFromParcel(parcel: Parcel): RegistrationResponse {
            return RegistrationResponse(parcel)
        }

        /**
         * Array slots start null for the framework to fill.
         */
        override fun newArray(size: Int): Array<RegistrationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
