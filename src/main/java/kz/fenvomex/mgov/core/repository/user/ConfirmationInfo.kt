/*
 * Records whether a confirmation happened and when, written to a Parcel as an int flag followed by
 * a long.
 */
package kz.fenvomex.mgov.core.repository.user

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationInfo(
    var isConfirmed: Boolean = false,
    var dateOfConfirmation: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isConfirmed) 1 else 0)
        // The default of 0 is written as is, so an unset date looks the same as a stored zero.
        parcel.writeLong(dateOfConfirmation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationInfo> {
        override fun createFromParcel(parcel: Parcel): ConfirmationInfo {
            return ConfirmationInfo(
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ConfirmationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
