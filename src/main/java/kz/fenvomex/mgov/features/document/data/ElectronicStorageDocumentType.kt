/*
 * Describes one document type by its code, its Title name and a hasChildren flag, parsed by Gson
 * and passed on as a Parcelable.
 */
package kz.fenvomex.mgov.features.document.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.Title

data class ElectronicStorageDocumentType(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: Title? = null,
    @SerializedName("hasChildren")
    var hasChildren: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString takes the nullable code directly and readString gives null back, so code
        // needs no presence flag, unlike name.
        parcel.writeString(code)
        if (name == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            name!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasChildren) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ElectronicStorageDocumentType> {
        override fun createFromParcel(parcel: Parcel): ElectronicStorageDocumentType {
            // Reads code, then the flagged name, then hasChildren, in the order writeToParcel
            // wrote them.
            return ElectronicStorageDocumentType(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ElectronicStorageDocumentType?> {
            return arrayOfNulls(size)
        }
    }
}
