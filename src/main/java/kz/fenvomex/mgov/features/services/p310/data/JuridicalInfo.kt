/*
 * Holds a bin and two names from JSON, writes them into a Parcel and reads them back by position.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JuridicalInfo(
    @SerializedName("bin")
    val bin: String?,

    @SerializedName("nameKz")
    val nameKz: String?,

    @SerializedName("nameRu")
    val nameRu: String?
) : Parcelable {
    /**
     * The order here is bin, nameKz, nameRu, with nameKz before nameRu, unlike GeneralTypeP310.
     * createFromParcel relies on exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bin)
        parcel.writeString(nameKz)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JuridicalInfo> {
        override fun createFromParcel(parcel: Parcel): JuridicalInfo {
            return JuridicalInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JuridicalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
