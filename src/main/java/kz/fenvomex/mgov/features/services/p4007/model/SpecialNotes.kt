/*
 * Models six nullable boolean flags that Gson reads by their serialized names and that Android
 * passes between components as a Parcelable. writeToParcel and CREATOR share one hand-written
 * layout. Any field that is added, removed or reordered must change in both the same way.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SpecialNotes(
    @SerializedName("specialNoteAkpp") val specialNoteAkpp: Boolean?=false,
    @SerializedName("specialNoteGlasses") val specialNoteGlasses: Boolean?=false,
    @SerializedName("specialNoteMed") val specialNoteMed: Boolean?=false,
    @SerializedName("specialNoteMkpp") val specialNoteMkpp: Boolean?=false,
    @SerializedName("specialNoteTb") val specialNoteTb: Boolean?=false,
    @SerializedName("specialNoteTm") val specialNoteTm: Boolean?=false
) : Parcelable {
    // Helper method to check if any special notes are active
    fun hasSpecialMarks(): Boolean {
        // Only an explicit true counts. Null and false both mean not set, so an instance with all
        // six flags null returns false.
        return specialNoteAkpp == true ||
               specialNoteGlasses == true ||
               specialNoteMed == true ||
               specialNoteMkpp == true ||
               specialNoteTb == true ||
               specialNoteTm == true
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialNotes> {
            // Kotlin evaluates arguments left to right, so the flags are read in the order
            // writeToParcel writes them. For each flag the first int is a presence marker, and the
            // second is read only when that marker is non-zero.
            override fun createFromParcel(parcel: Parcel) = SpecialNotes(
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
            override fun newArray(size: Int) = arrayOfNulls<SpecialNotes>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag writes 0 when null, or 1 followed by 1 or 0 for true or false. For example,
        // Akpp = true writes 1,1 and null writes only 0, so a parcel holds six to twelve ints.
        if (specialNoteAkpp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialNoteAkpp) 1 else 0)
        }

        if (specialNoteGlasses == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialNoteGlasses) 1 else 0)
        }

        if (specialNoteMed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialNoteMed) 1 else 0)
        }

        if (specialNoteMkpp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialNoteMkpp) 1 else 0)
        }

        if (specialNoteTb == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialNoteTb) 1 else 0)
        }

        if (specialNoteTm == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialNoteTm) 1 else 0)
        }
    }
}
