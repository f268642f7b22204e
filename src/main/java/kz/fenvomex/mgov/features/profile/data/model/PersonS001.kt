/*
 * Person record mapped from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: iin, firstName,
 * lastName, middleName, birthDate.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonS001(
    @SerializedName("iin")
    val iin: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("birthDate")
    val birthDate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(birthDate)
    }

    override fun describeContents(): Int {
        // Zero because nothing written to the parcel is a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonS001> {
        override fun createFromParcel(parcel: Parcel): PersonS001 {
            // Reads the strings back in write order, where the !! calls throw if any field other
            // than middleName comes back null.
            return PersonS001(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PersonS001?> {
            return arrayOfNulls(size)
        }
    }
}
