/*
 * Describes a signing request parsed by Gson: XML text, an optional document, an id, a metadata
 * list, a sign method and names in three languages. The object can cross Parcel boundaries. The
 * Parcel constructor and writeToParcel must handle fields in the same order. Nullable nested
 * values get a 0/1 presence flag before their content, while strings rely on Parcel's own null
 * support.
 */
package kz.fenvomex.mgov.features.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DocumentsToSign(
    @SerializedName("documentXml") var documentXml: String?,
    @SerializedName("document") var document: Document?,
    @SerializedName("id") val id: Int?,
    @SerializedName("meta") val meta: List<Meta>?,
    @SerializedName("signMethod") val signMethod: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("nameRu") val nameRu: String?
) : Parcelable {
    // Nullable fields are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Document.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The Meta list is stored as a count followed by each Meta in turn; an empty list
            // writes flag 1 and size 0 and reads back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<Meta>(size)
            repeat(size) {
                list.add(Meta.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentXml)
        // Copied into a local val because document is a var, which lets the null check smart-cast.
        val document = this.document
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            document.writeToParcel(parcel, flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, id 7 writes 1 then 7, while a null id writes only 0 and reads back as
            // null.
            parcel.writeInt(id)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            for (item in meta) {
                item.writeToParcel(parcel, flags)
            }
        }
        // These four strings must stay in this order to match the four trailing readString calls
        // in the constructor.
        parcel.writeString(signMethod)
        parcel.writeString(nameEn)
        parcel.writeString(nameKz)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentsToSign> {
        override fun createFromParcel(parcel: Parcel): DocumentsToSign {
            return DocumentsToSign(parcel)
        }

        override fun newArray(size: Int): Array<DocumentsToSign?> {
            return arrayOfNulls(size)
        }
    }
}
