/*
 * Holds one record pairing husband and wife details with an act's number, date and office names.
 * Gson fills it from JSON through the serialized names, and Android passes it between components
 * as a Parcelable. writeToParcel flattens the fields in one fixed order, and the private Parcel
 * constructor reads them back in that same order, so the two must always change together. The
 * constructor is reached only through CREATOR. The three Int dates and the two IIN strings are
 * each preceded by a 0/1 presence flag.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null rather than
 * failing.
 */
data class SpouseAct(
    @SerializedName("husbandBirthDate") val husbandBirthDate: Int?,
    @SerializedName("husbandFio") val husbandFio: String?,
    @SerializedName("husbandIin") val husbandIin: String?,
    @SerializedName("husbandSurNameAfter") val husbandSurNameAfter: String?,
    @SerializedName("husbandSurNameBefore") val husbandSurNameBefore: String?,

    @SerializedName("wifeBirthDate") val wifeBirthDate: Int?,
    @SerializedName("wifeFio") val wifeFio: String?,
    @SerializedName("wifeIin") val wifeIin: String?,
    @SerializedName("wifeSurNameAfter") val wifeSurNameAfter: String?,
    @SerializedName("wifeSurNameBefore") val wifeSurNameBefore: String?,

    @SerializedName("zagsActDate") val zagsActDate: Int?,
    @SerializedName("zagsActNumber") val zagsActNumber: String?,
    @SerializedName("zagsName") val zagsName: String?,
    @SerializedName("zagsNameKz") val zagsNameKz: String?
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so each flag is read just before its value. A flag
     * of 0 yields null and consumes nothing more. For example, a null husbandBirthDate was written
     * as a lone 0, so the next read already belongs to husbandFio.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readInt()
        ,
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readString()
        ,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt()
        ,
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readString()
        ,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt()
        ,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt needs a non-null Int, so a null date is marked by a lone 0, while a present one
        // is written as 1 followed by the value.
        if (husbandBirthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(husbandBirthDate)
        }
        // Strings other than the IINs take no flag because writeString records null itself and
        // readString returns it.
        parcel.writeString(husbandFio)
        // This uses the same 0/1 layout as the dates, and the constructor reads it back with the
        // matching check.
        if (husbandIin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(husbandIin)
        }
        parcel.writeString(husbandSurNameAfter)
        parcel.writeString(husbandSurNameBefore)

        if (wifeBirthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wifeBirthDate)
        }
        parcel.writeString(wifeFio)
        if (wifeIin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(wifeIin)
        }
        parcel.writeString(wifeSurNameAfter)
        parcel.writeString(wifeSurNameBefore)

        if (zagsActDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zagsActDate)
        }
        parcel.writeString(zagsActNumber)
        parcel.writeString(zagsName)
        parcel.writeString(zagsNameKz)
    }

    /**
     * This returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpouseAct> = object : Parcelable.Creator<SpouseAct> {
            override fun createFromParcel(parcel: Parcel): SpouseAct {
                return SpouseAct(parcel)
            }

            // The returned slots are all null until the caller fills them.
            override fun newArray(size: Int): Array<SpouseAct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
