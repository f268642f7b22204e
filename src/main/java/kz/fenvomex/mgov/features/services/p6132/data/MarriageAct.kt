/*
 * Carries a spouse's marriage and divorce acts, region code, name and two addresses, filled from
 * JSON by the serialized field names and passed between Android components as a Parcelable. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them. Each
 * nullable non-string field is preceded by a 0/1 presence flag.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarriageAct(
        @SerializedName("marriageAct") val marriageAct: SpouseAct?,
        @SerializedName("divorceAct") val divorceAct: SpouseAct?,
        @SerializedName("spouseRegionCode") val spouseRegionCode: Int?,
        @SerializedName("spouseFIO") val spouseFIO: String?,
        @SerializedName("spouseRegAddressRu") val spouseRegAddressRu: String?,
        @SerializedName("spouseRegAddressKz") val spouseRegAddressKz: String?
): GeneralChild(), Parcelable {
    /**
     * A flag of 0 means the field is null and no further data follows for it.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else SpouseAct.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SpouseAct.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (marriageAct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The act's own fields follow its flag, and SpouseAct.CREATOR reads them back in the
            // constructor.
            marriageAct.writeToParcel(parcel, flags)
        }

        if (divorceAct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            divorceAct.writeToParcel(parcel, flags)
        }

        // For example, a region code of 5 writes 1 then 5, while null writes only 0.
        if (spouseRegionCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(spouseRegionCode)
        }

        // Parcel strings carry null themselves, so these fields need no presence flag.
        writeString(spouseFIO)
        writeString(spouseRegAddressRu)
        writeString(spouseRegAddressKz)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarriageAct> {
        override fun createFromParcel(parcel: Parcel): MarriageAct = MarriageAct(parcel)
        override fun newArray(size: Int): Array<MarriageAct?> = arrayOfNulls(size)
    }
}
