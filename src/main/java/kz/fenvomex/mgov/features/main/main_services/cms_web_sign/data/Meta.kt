/*
 * Holds a single name and value pair of metadata, both nullable, parsed by Gson from "name" and
 * "value" and made Parcelable for use inside DocumentsToSign.
 */
package kz.fenvomex.mgov.features.main.main_services.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
) : android.os.Parcelable {

    /**
     * Reads name and then value, the same order that writeToParcel writes them. Null strings pass
     * through readString and writeString as null, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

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
