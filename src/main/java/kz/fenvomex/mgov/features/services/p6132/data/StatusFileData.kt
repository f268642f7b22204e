/*
 * Describes a file by its Kazakh, Russian and English names, a URL, a language and a name. Gson
 * reads it from JSON, and Android passes it between components as a Parcelable. All six strings
 * are written and read back in one identical order, with no presence flags.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatusFileData(
    @SerializedName("nameKk") var nameKk: String,
    @SerializedName("nameRu") var nameRu: String,
    @SerializedName("nameEn") var nameEn: String,
    @SerializedName("url") var url: String,
    @SerializedName("language") var language: String,
    @SerializedName("name") var name: String
) : Parcelable {
    /**
     * Each property is a non-null String, so every read is asserted with !!, and a null at any
     * slot throws NullPointerException. The reads must stay in writeToParcel's order, or values
     * land in the wrong properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * No flags are written here because none of the properties can be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameKk)
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
        parcel.writeString(url)
        parcel.writeString(language)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusFileData> = object : Parcelable.Creator<StatusFileData> {
            override fun createFromParcel(parcel: Parcel): StatusFileData {
                return StatusFileData(parcel)
            }

            override fun newArray(size: Int): Array<StatusFileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
