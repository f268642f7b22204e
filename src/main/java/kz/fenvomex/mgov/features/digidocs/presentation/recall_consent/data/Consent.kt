/*
 * Holds one consent record whose fields Gson fills from the JSON keys named in the annotations,
 * and chooses a display name from the device's default locale. The class implements Parcelable by
 * hand so a Consent can travel in an Android Bundle or Intent. writeToParcel and CREATOR must read
 * and write the six fields in the same order. The nullable number and flag each carry an extra
 * presence marker.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Consent(
    @SerializedName("bin")
    val bin: String? = null,

    @SerializedName("iin")
    val iin: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("nameRu")
    val nameRu: String? = null,

    @SerializedName("nameEn")
    val nameEn: String? = null
) : Parcelable {

    fun getLocalizedName(): String? {
        val currentLocale = Locale.getDefault()
        // Only an English default language picks nameEn. Every other language falls back to
        // nameRu, and the result is null when the chosen name is absent.
        val isEnglish = currentLocale.language == "en" || currentLocale.language == "EN"

        return if (isEnglish) nameEn else nameRu
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the exact order createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bin)
        parcel.writeString(iin)
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is stored as 1 for true and 0 for false, after its presence marker of 1.
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
    }

    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent {
            // Each argument reads in the written order. The presence int is read first, so a 0
            // marker skips the value read: a null id takes one int and a set id takes two.
            return Consent(
                bin = parcel.readString(),
                iin = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                nameRu = parcel.readString(),
                nameEn = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Consent?> {
            return arrayOfNulls(size)
        }
    }
}
