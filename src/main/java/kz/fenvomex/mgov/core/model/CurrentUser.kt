/*
 * Wraps the current user's Person record so it can travel in a Parcel.
 */
package kz.fenvomex.mgov.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrentUser(
    @SerializedName("person")
    val person: Person
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header of its own is written, so the parcel holds only Person's fields and
        // createFromParcel hands the same parcel straight to Person.CREATOR.
        person.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentUser> {
        override fun createFromParcel(parcel: Parcel): CurrentUser {
            return CurrentUser(Person.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CurrentUser?> {
            return arrayOfNulls(size)
        }
    }
}
