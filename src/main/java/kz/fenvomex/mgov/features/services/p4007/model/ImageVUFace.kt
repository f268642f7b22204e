/*
 * Pairs a data string with a document id and implements Parcelable by hand, so an instance can be
 * passed in a Bundle or Intent.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImageVUFace(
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

    companion object CREATOR : Parcelable.Creator<ImageVUFace> {
        override fun createFromParcel(parcel: Parcel): ImageVUFace {
            return ImageVUFace(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageVUFace?> {
            return arrayOfNulls(size)
        }
    }
}
