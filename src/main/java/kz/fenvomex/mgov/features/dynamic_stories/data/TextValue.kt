/*
 * Wraps one optional string that Gson reads from the "value" key and makes it Parcelable by
 * writing and reading that single string, so a null value comes back as null.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextValue(
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextValue> {
        override fun createFromParcel(parcel: Parcel): TextValue {
            return TextValue(parcel)
        }

        override fun newArray(size: Int): Array<TextValue?> {
            return arrayOfNulls(size)
        }
    }
}
