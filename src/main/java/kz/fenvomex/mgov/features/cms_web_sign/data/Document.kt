/*
 * Wraps a single File, deserialized by Gson under the "file" key. It is made Parcelable by
 * delegating entirely to File's own parcel format and writes nothing of its own.
 */
package kz.fenvomex.mgov.features.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("file") val file: File
) : Parcelable {
    /**
     * Reads exactly what writeToParcel wrote: File's two strings, in order.
     */
    constructor(parcel: Parcel) : this(
        File.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        file.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(parcel)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
