/*
 * Describes an organisation by its bin and its names in English, Kazakh and Russian, filled by
 * Gson and Parcelable for passing between components. getLocalizedOrganisation chooses the name to
 * display from the device's default language. The Russian name serves as both the required field
 * and the fallback.
 */
package kz.fenvomex.mgov.features.scanner.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Organisation(
    @SerializedName("bin") val bin: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("nameRu") val nameRu: String?
) : Parcelable {

    /**
     * nameRu acts as the gate: if it is null, the result is "" even when the other names are set.
     * For example, with language "kk" and nameKz "X" the result is "X", but with a blank nameKz it
     * is nameRu. The result is never null despite the String? type.
     */
    fun getLocalizedOrganisation(): String? {
        return if (nameRu == null) ""
        else {
            when (Locale.getDefault().language) {
                "en", "EN" -> if (nameEn.isNullOrBlank()) nameRu else nameEn
                "kk", "KK" -> if (nameKz.isNullOrBlank()) nameRu else nameKz
                else -> nameRu
            }
        }
    }

    /**
     * Four strings are written in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bin)
        parcel.writeString(nameEn)
        parcel.writeString(nameKz)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Organisation> {
        override fun createFromParcel(parcel: Parcel): Organisation {
            return Organisation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Organisation?> {
            return arrayOfNulls(size)
        }
    }
}
