/*
 * Carries an optional message and an availability flag, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package kz.fenvomex.mgov.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Availability(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("available")
    var available: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
            // The flag is stored as an int after the message; createFromParcel reads the same
            // order and treats any non-zero int as true.
            writeInt(if (available) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            return with(parcel) {
                Availability(readString(), readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<Availability?> = arrayOfNulls(size)
    }
}
