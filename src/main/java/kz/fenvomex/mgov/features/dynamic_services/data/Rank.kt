/*
 * A rank entry with Russian and Kazakh names that Gson reads from JSON and that is passed around
 * as a Parcelable. getName chooses which name to show from the device locale.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Rank(
    @SerializedName("id") var id: Int?,
    @SerializedName("nameRu") var nameRu: String?,
    @SerializedName("nameKz") var nameKz: String?,
    @SerializedName("markedToDelete") var markedToDelete: Boolean?
): Parcelable {
    /**
     * Returns nameKz only for the "kk" language and nameRu for every other language, including
     * null when the chosen name is missing even if the other one is set.
     */
    fun getName() = when (Locale.getDefault().language) {
        "kk", "KK" -> nameKz
        else -> nameRu
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a presence flag in front
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, id 7 is written as 1, 7 and a null id as a single 0, so a reader must
            // check the flag before reading a value.
            parcel.writeInt(id!!)
        }
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
        if (markedToDelete == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A Boolean goes out as 1 or 0 after its flag, so false gives 1, 0 and null gives only
            // 0.
            parcel.writeInt(if (markedToDelete!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rank> {
        /**
         * Reads each flag first and only reads the value when the flag is nonzero, in the same
         * field order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): Rank {
            return Rank(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<Rank?> {
            return arrayOfNulls(size)
        }
    }
}
