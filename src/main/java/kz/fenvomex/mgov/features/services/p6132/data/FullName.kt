/*
 * Moves a person's name between screens. Gson fills the three parts from their JSON keys, and the
 * Parcelable methods write and read them in the same fixed order: first, last, then middle name.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A person's name parts as the registries return them.
 */
data class FullName(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("middleName") val middleName: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     * createFromParcel must read in the order writeToParcel wrote, or the name parts swap.
     */
    companion object CREATOR : Parcelable.Creator<FullName> {
        override fun createFromParcel(parcel: Parcel): FullName =
            FullName(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FullName?> = arrayOfNulls(size)
    }
}
