/*
 * Wraps a single File so it can be parsed from JSON by Gson under the key "file" and passed
 * between Android components as a Parcelable.
 */
package kz.fenvomex.mgov.features.main.main_services.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("file")
    val file: File
) : android.os.Parcelable {
    /**
     * No presence flag is read, so the parcel must hold a File at this spot; writeToParcel writes
     * the File's fields and nothing else, keeping both sides aligned.
     */
    constructor(parcel: Parcel) : this(
        File.CREATOR.createFromParcel(parcel)
    )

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
