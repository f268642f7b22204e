/*
 * Models one stored document parsed by Gson from the SerializedName keys, and makes it Parcelable.
 * writeToParcel and the CREATOR companion must write and read the ten fields in the same order.
 * The optional title goes behind an int presence flag, and booleans go as 1/0 ints. Two helpers
 * turn the raw dateSaving and size values into display strings.
 */
package kz.fenvomex.mgov.features.document.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.DecimalFormat

import kotlin.math.log10
import kotlin.math.pow

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class DocumentRecord(
    @SerializedName("dateSaving")         val dateSaving: Long,
    @SerializedName("documentId")         val documentId: String,
    @SerializedName("documentName")       val documentName: String,
    @SerializedName("generated")          val generated: Boolean,
    @SerializedName("nameDocumentType")   val nameDocumentType: Title? = null,
    @SerializedName("size")               val size: Long,
    @SerializedName("uploadedByUser")     val uploadedByUser: Boolean,
    @SerializedName("url")                val url: String,
    @SerializedName("usedInService")      val usedInService: Boolean,
    @SerializedName("version")            val version: Int,
) : Parcelable {

    fun parsedSavingDate() : String {
        return TimeUtils.formatMillisecondsToTimestamp(dateSaving, "dd MMMM yyyy")
    }

    /**
     * Takes the base-1024 logarithm of size to pick the unit, then divides size by that power of
     * 1024. For size 1536 the logarithm is about 1.06, which truncates to 1, so 1536/1024 prints
     * as "1.5 KB"; a size of 500 stays "500 B". A zero or negative size returns a bare "0" with no
     * unit.
     */
    fun getFileSize(): String {
        if (size <= 0) {
            return "0"
        }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        val result = DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateSaving)
        parcel.writeString(documentId)
        parcel.writeString(documentName)
        parcel.writeInt(if (generated) 1 else 0)
        // A 0 or 1 flag comes before the title so the reader knows whether Title data follows.
        if (nameDocumentType == null){
           parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            nameDocumentType.writeToParcel(parcel, flags)
        }

        parcel.writeLong(size)
        parcel.writeInt(if (uploadedByUser) 1 else 0)
        parcel.writeString(url)
        parcel.writeInt(if (usedInService) 1 else 0)
        parcel.writeInt(version)
    }

    companion object CREATOR : Parcelable.Creator<DocumentRecord> {
        override fun createFromParcel(parcel: Parcel): DocumentRecord {
            // Reads the values back in exactly the order writeToParcel wrote them; the !! on each
            // string relies on the writer having stored non-null strings.
            return DocumentRecord(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DocumentRecord?> {
            return arrayOfNulls(size)
        }
    }

}
