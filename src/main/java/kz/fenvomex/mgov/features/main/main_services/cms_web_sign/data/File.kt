/*
 * Holds a MIME type and its data string, parsed by Gson from "mime" and "data". The Parcelable
 * code writes and reads the two strings in that order.
 */
package kz.fenvomex.mgov.features.main.main_services.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("mime")
    val mime: String,
    @SerializedName("data")
    var data: String
) : android.os.Parcelable {

    /**
     * The !! assertions throw NullPointerException if either string in the parcel is null;
     * writeToParcel only ever writes these non-null properties, so a parcel written by this class
     * gives two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mime)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            return File(parcel)
        }

        override fun newArray(size: Int): Array<File?> {
            return arrayOfNulls(size)
        }
    }
}
