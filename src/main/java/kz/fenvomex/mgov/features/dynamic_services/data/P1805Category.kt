/*
 * Models a category read from JSON by Gson, plus an isChecked flag that defaults to false, and
 * makes it Parcelable. Nullable numbers and booleans are written as a presence flag followed by
 * the value, and createFromParcel reads them back in exactly the same order.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class P1805Category(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("nameRu")
    var nameRu: String?,
    @SerializedName("nameKz")
    var nameKz: String?,
    @SerializedName("markedToDelete")
    var markedToDelete: Boolean?,
    @SerializedName("code")
    var code: Int?,
    var isChecked: Boolean = false
) : Parcelable {

    /**
     * Picks nameKz only when the default locale language is Kazakh ("kk"); any other language,
     * English for example, gets nameRu.
     */
    val nameCategory: String?
        get() = when (Locale.getDefault().language) {
            "kk", "KK" -> nameKz
            else -> nameRu
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing only 0 for null, or 1 and then the value, lets the reader tell null from zero:
        // id 7 is written as 1,7 and null as 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
        if (markedToDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // When markedToDelete is present it takes two ints: 1 for presence, then 1 for true or
            // 0 for false.
            parcel.writeInt(if (markedToDelete == true) 1 else 0)
        }
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<P1805Category> {
        override fun createFromParcel(parcel: Parcel): P1805Category {
            // Each readInt() == 0 check consumes the presence flag, and the value is read only
            // when that flag was 1. This keeps the read position in step with writeToParcel.
            return P1805Category(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<P1805Category?> {
            return arrayOfNulls(size)
        }
    }
}
