/*
 * Describes one document to sign, parsed from JSON by Gson, with optional XML, a wrapped Document,
 * an id, meta entries, a sign method and names in three languages. The parcel constructor and
 * writeToParcel must read and write the same fields in the same order, since Parcel has no field
 * names.
 */
package kz.fenvomex.mgov.features.main.main_services.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DocumentsToSign(
    @SerializedName("documentXml")
    var documentXml: String?,
    @SerializedName("document")
    var document: Document?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("meta")
    val meta: List<Meta>?,
    @SerializedName("signMethod")
    val signMethod: String?,
    @SerializedName("nameEn")
    val nameEn: String?,
    @SerializedName("nameKz")
    val nameKz: String?,
    @SerializedName("nameRu")
    val nameRu: String?
) : android.os.Parcelable {
    // Nullable values are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Document.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The list length is written just before the items, so this count says how many Meta
            // records follow; a non-null empty list gives size 0 and an empty ArrayList.
            val size = parcel.readInt()
            val list = ArrayList<Meta>(size)
            repeat(size) { list.add(Meta.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the constructor exactly: documentXml, document, id, meta, then
     * signMethod, nameEn, nameKz, nameRu; writeString copes with null strings itself, so those
     * need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentXml)
        // document is a var property, so a local copy is needed for Kotlin to smart cast it to
        // non-null after the check.
        val document = document
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            document.writeToParcel(parcel, flags)
        }
        // For example, id = 5 writes 1 then 5, and the constructor reads 1 and then 5; a null id
        // writes only 0, and the constructor reads 0 and gives null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With two meta entries this writes 1, then 2, then each Meta's name and value strings
            // in turn.
            parcel.writeInt(meta.size)
            for (item in meta) {
                item.writeToParcel(parcel, flags)
            }
        }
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
