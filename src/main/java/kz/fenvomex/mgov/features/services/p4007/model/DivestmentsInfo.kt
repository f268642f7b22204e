/*
 * Carries an errorMessage string and a tDivestment string that Gson maps from JSON, and implements
 * Parcelable so an instance can be written to and rebuilt from a Parcel.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DivestmentsInfo(
        @SerializedName("errorMessage") val errorMessage: String? = null,
        @SerializedName("tDivestment") val tDivestment: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        parcel.writeString(tDivestment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DivestmentsInfo> {
        override fun createFromParcel(parcel: Parcel): DivestmentsInfo {
            // Reads the two strings back in the order writeToParcel writes them, errorMessage
            // first; changing the order on one side only would swap the two fields.
            return DivestmentsInfo(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DivestmentsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
