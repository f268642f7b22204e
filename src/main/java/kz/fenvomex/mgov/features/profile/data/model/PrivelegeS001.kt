/*
 * Privilege entry with an optional code and an optional list of required CodeObject documents,
 * mapped from JSON by Gson and made Parcelable by hand. A null list and an empty list are written
 * differently, so reading restores whichever one was written.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PrivelegeS001(
    @SerializedName("code")
    var code: String?,
    @SerializedName("requiredDocuments")
    var requiredDocuments: List<CodeObject>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        val documents = requiredDocuments
        // Presence flag, then size and items
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            for (document in documents) {
                // Each CodeObject writes its fields inline, so createFromParcel must read them
                // back with CodeObject.CREATOR in the same order.
                document.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivelegeS001> {
        override fun createFromParcel(parcel: Parcel): PrivelegeS001 {
            // The code is read first because writeToParcel writes it before the presence flag.
            val code = parcel.readString()
            val documents: ArrayList<CodeObject>?
            if (parcel.readInt() == 0) {
                documents = null
            } else {
                val size = parcel.readInt()
                documents = ArrayList(size)
                for (i in 0 until size) {
                    documents.add(CodeObject.CREATOR.createFromParcel(parcel))
                }
            }
            return PrivelegeS001(code, documents)
        }

        override fun newArray(size: Int): Array<PrivelegeS001?> {
            return arrayOfNulls(size)
        }
    }
}
