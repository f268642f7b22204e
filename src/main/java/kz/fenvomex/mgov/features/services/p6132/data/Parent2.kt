/*
 * Holds one parent's identity fields, read from JSON by Gson, and passes them between Android
 * components through a Parcel. writeToParcel writes four strings and then the birth date, and
 * createFromParcel must read them back in that same order, because a Parcel stores no field names.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Parent2(
    @SerializedName("iin") val iin: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("birthDate") val birthDate: Long?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Parent2> {
        override fun createFromParcel(parcel: Parcel): Parent2 {
            return Parent2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<Parent2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        // An int 0 marks a null birth date and no long follows it, while 1 means the next long is
        // the date.
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }
    }

}
