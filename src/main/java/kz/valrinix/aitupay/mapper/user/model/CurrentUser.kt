/*
 * Pairs a user with an IIN number and parcels them as two consecutive entries in one parcel.
 */
package kz.valrinix.aitupay.mapper.user.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentUser(
    val user: User,
    val iin: IinNumber
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel, user first and then IIN, because each creator
        // reads from the parcel's current position.
        user.writeToParcel(parcel, flags)
        iin.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CurrentUser> {
        override fun createFromParcel(parcel: Parcel): CurrentUser {
            return CurrentUser(
                user = User.CREATOR.createFromParcel(parcel),
                iin = IinNumber.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CurrentUser?> {
            return arrayOfNulls(size)
        }
    }
}
