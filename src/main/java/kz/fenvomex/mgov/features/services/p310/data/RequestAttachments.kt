/*
 * Holds one attachment record (file id, file name, hash, document number and document date) under
 * Gson field names, and lets it travel between Android components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same five-string order.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestAttachments(
    @SerializedName("fileId")
    val fileId: String?,
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("docNumber")
    val docNumber: String?,
    @SerializedName("docDate")
    val docDate: String?
) : Parcelable {

    /**
     * Writes the strings in constructor order. writeString stores null itself, so no presence
     * flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        parcel.writeString(hash)
        parcel.writeString(docNumber)
        parcel.writeString(docDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestAttachments> {
        override fun createFromParcel(parcel: Parcel): RequestAttachments {
            // Reads in the write order. All fields are strings, so swapping two reads would
            // silently put values in the wrong fields.
            return RequestAttachments(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestAttachments?> {
            return arrayOfNulls(size)
        }
    }
}
