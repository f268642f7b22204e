/*
 * A name/value pair of optional strings, read from JSON by Gson. It is parcelled as two strings,
 * name first.
 */
package kz.fenvomex.mgov.features.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
) : Parcelable {
    /**
     * Unlike File, nulls are kept here: readString returns null where writeString wrote null, so
     * no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel)
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
