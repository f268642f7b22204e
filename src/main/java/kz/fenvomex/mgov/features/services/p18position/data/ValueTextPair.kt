/*
 * Value and text pair used for coded fields of OrderInfo, parcelled as two strings with value
 * first, then text.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValueTextPair(
    @SerializedName("value")
    val value: String,
    @SerializedName("text")
    val text: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ValueTextPair> {
        override fun createFromParcel(parcel: Parcel): ValueTextPair {
            // Reads the strings in the same order writeToParcel wrote them; !! throws
            // NullPointerException if either string was stored as null, because both properties
            // are non-null.
            return ValueTextPair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValueTextPair?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueTextPair> = Creator()
    }
}
