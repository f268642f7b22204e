/*
 * Pairs a data string with a document id and implements Parcelable by hand, so an instance can be
 * passed in a Bundle or Intent.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImageVUSign(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("documentId")
    val documentId: String? = null,
) : Parcelable {

    /**
     * Writes data before documentId; createFromParcel reads them back in this same order, so any
     * change here must be made there too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(documentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageVUSign> {
        override fun createFromParcel(parcel: Parcel): ImageVUSign {
            return ImageVUSign(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageVUSign?> {
            return arrayOfNulls(size)
        }
    }
}
