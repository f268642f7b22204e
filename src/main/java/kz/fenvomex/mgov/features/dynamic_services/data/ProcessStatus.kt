/*
 * Holds a code, status and message triple that Gson fills from the matching JSON keys and that can
 * be passed between Android components as a Parcelable. writeToParcel writes the three strings in
 * the same order that createFromParcel reads them back, so changing one order without the other
 * would swap fields.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProcessStatus(
    @SerializedName("code") val code: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessStatus> = object : Parcelable.Creator<ProcessStatus> {
            override fun createFromParcel(parcel: Parcel): ProcessStatus {
                return ProcessStatus(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProcessStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as null and come back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(status)
        parcel.writeString(message)
    }
}
