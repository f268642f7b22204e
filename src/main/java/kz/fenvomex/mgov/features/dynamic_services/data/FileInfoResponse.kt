/*
 * Carries a document id and an optional process status parsed by Gson, and flattens both into an
 * Android Parcel so the object can be passed between components. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FileInfoResponse (

    @SerializedName("documentId") val documentId : String?,
    @SerializedName("processStatus") val processStatus : ProcessStatus?
) : Parcelable {
    // processStatus is preceded by a presence flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProcessStatus.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes documentId first, then the flag and the status, matching the read order in the Parcel
     * constructor. Changing only one side misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        val processStatus = this.processStatus
        if (processStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            processStatus.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator rebuilds the object through the Parcel constructor. newArray only allocates null
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<FileInfoResponse> {
        override fun createFromParcel(parcel: Parcel): FileInfoResponse {
            return FileInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<FileInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
