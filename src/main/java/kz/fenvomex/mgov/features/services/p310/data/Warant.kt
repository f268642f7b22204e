/*
 * Carries a warrant record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel and createFromParcel must handle the five strings in the same
 * order, because a Parcel is read back by position, not by name.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Warant(
    @SerializedName("warrantNumber")
    val warrantNumber: String?,
    @SerializedName("warrantDate")
    val warrantDate: String?,
    @SerializedName("brief")
    val brief: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("warrantIIN")
    val warrantIIN: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order, and writeString accepts null, so nullable fields
     * come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(warrantNumber)
        parcel.writeString(warrantDate)
        parcel.writeString(brief)
        parcel.writeString(status)
        parcel.writeString(warrantIIN)
    }

    /**
     * Zero because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it compiles to the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Warant> {
        override fun createFromParcel(parcel: Parcel): Warant {
            return Warant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<Warant?> {
            return arrayOfNulls(size)
        }
    }
}
