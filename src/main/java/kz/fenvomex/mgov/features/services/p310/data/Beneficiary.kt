/*
 * Holds ten nullable strings that Gson fills from the JSON keys named in the annotations, and lets
 * Android carry the record between components in a Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back by position in that same order.
 * The constructor order, the write sequence and the read list must therefore always change
 * together.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Beneficiary(
    @SerializedName("bin")
    val bin: String?,

    @SerializedName("rnn")
    val rnn: String?,

    @SerializedName("bik")
    val bik: String?,

    @SerializedName("bankNameRu")
    val bankNameRu: String?,

    @SerializedName("bankNameKz")
    val bankNameKz: String?,

    @SerializedName("iik")
    val iik: String?,

    @SerializedName("kbe")
    val kbe: String?,

    @SerializedName("knp")
    val knp: String?,

    @SerializedName("nameRu")
    val nameRu: String?,

    @SerializedName("nameKz")
    val nameKz: String?
) : Parcelable {
    /**
     * Parcel strings are stored by position, not by name. Moving or adding a field here without
     * the same change in createFromParcel would shift every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bin)
        parcel.writeString(rnn)
        parcel.writeString(bik)
        parcel.writeString(bankNameRu)
        parcel.writeString(bankNameKz)
        parcel.writeString(iik)
        parcel.writeString(kbe)
        parcel.writeString(knp)
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Beneficiary> {
        override fun createFromParcel(parcel: Parcel): Beneficiary {
            return Beneficiary(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Beneficiary?> {
            return arrayOfNulls(size)
        }
    }
}
