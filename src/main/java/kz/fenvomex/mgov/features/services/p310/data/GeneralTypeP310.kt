/*
 * Carries a code and two names from JSON, and implements Parcelable so OrderDataP310 can nest it
 * inside its own parcel. Fields are written as code, nameRu, nameKz and are read back in that same
 * order.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeneralTypeP310(
    @SerializedName("code")
    val code: String?,

    @SerializedName("nameRu")
    val nameRu: String?,

    @SerializedName("nameKz")
    val nameKz: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralTypeP310> {
        /**
         * A null written by writeString comes back as null from readString, so absent JSON values
         * survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel): GeneralTypeP310 {
            return GeneralTypeP310(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeneralTypeP310?> {
            return arrayOfNulls(size)
        }
    }
}
