/*
 * Holds a named, categorized code and flattens it into an Android Parcel as three strings in the
 * fixed order name, category, code, which CREATOR reads back in that same order.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Mcc(
    val name: String,
    val category: String,
    val code: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mcc> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Each read must match a non-null string written by writeToParcel, or the !!
                // fails.
                Mcc(name = readString()!!, category = readString()!!, code = readString()!!)
            }

            override fun newArray(size: Int): Array<Mcc?> = Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(category)
        writeString(code)
    }
}
