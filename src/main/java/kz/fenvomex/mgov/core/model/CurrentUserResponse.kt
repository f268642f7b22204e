/*
 * Holds either the current user or a service error from a JSON response and writes both to a
 * Parcel. The user is preceded by a presence int, so a null user leaves only that int before the
 * error. The error goes through Java serialization.
 */
package kz.fenvomex.mgov.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceError

data class CurrentUserResponse(
    @SerializedName("data")
    var data: CurrentUser?,
    @SerializedName("error")
    var error: ServiceError?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the user itself
        val data = data
        // For example, a null user writes 0 and then the error; a present user writes 1, then its
        // Person fields.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(error)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CurrentUserResponse> {
        override fun createFromParcel(parcel: Parcel): CurrentUserResponse {
            // Reads in write order: the presence int, the user only if that int was non-zero, then
            // the error.
            return CurrentUserResponse(
                if (parcel.readInt() == 0) null else CurrentUser.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ServiceError?
            )
        }

        override fun newArray(size: Int): Array<CurrentUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
