/*
 * Wraps an institute's BIN string so it can be parcelled on its own or inline inside FinInstitute.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

import android.os.Parcel
import android.os.Parcelable

data class FinInstituteBin(val value: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinInstituteBin> {
        override fun createFromParcel(parcel: Parcel): FinInstituteBin {
            // A null string in the parcel makes `!!` throw rather than build a BIN without a
            // value.
            return FinInstituteBin(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FinInstituteBin?> {
            return arrayOfNulls(size)
        }
    }
}
