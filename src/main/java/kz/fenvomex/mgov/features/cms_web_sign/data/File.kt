/*
 * Holds a file's MIME type and its data as strings, read from JSON by Gson. It is parcelled as two
 * strings, mime first.
 */
package kz.fenvomex.mgov.features.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("mime") val mime: String,
    @SerializedName("data") var data: String
) : Parcelable {
    /**
     * The !! asserts that both strings are present; if either was written as null, reading throws.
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
