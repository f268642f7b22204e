/*
 * Groups a child record with its mother and father records, a zags item, numberAkt, regDate and
 * two optional values, so they can be filled from JSON and passed as a Parcelable. The class
 * extends GeneralChild. Writing and reading follow one fixed field order, and each nested object
 * writes itself through its own writeToParcel.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuardinshipChildInfo constructor(
        @SerializedName("zags")
        val zags: GeneralItem?,
        @SerializedName("numberAkt")
        val numberAkt: String?,
        @SerializedName("regDate")
        val regDate: Long?,
        @SerializedName("child")
        val child: GuardianShipChild?,
        @SerializedName("mother")
        val mother: ParentGuardianship,
        @SerializedName("father")
        val father: ParentGuardianship,
        @SerializedName("motherAlone")
        val motherAlone: Boolean?,
        @SerializedName("durationOfMarriage")
        val durationOfMarriage: Int?
) : GeneralChild(), Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (zags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zags.writeToParcel(parcel, flags)
        }
        parcel.writeString(numberAkt)
        if (regDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(regDate)
        }
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            child.writeToParcel(parcel, flags)
        }
        // mother and father are non-null, so they are written without a flag. The reader calls
        // ParentGuardianship.CREATOR twice in the same order, so swapping these two lines would
        // swap the parents on read.
        mother.writeToParcel(parcel, flags)
        father.writeToParcel(parcel, flags)
        if (motherAlone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Parcel has no nullable Boolean, so this writes an int after the flag: true gives
            // 1,1, false gives 1,0, and null gives a single 0.
            parcel.writeInt(if (motherAlone) 1 else 0)
        }
        if (durationOfMarriage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag keeps 0 apart from null: 0 is written as 1,0 and null as a lone 0.
            parcel.writeInt(durationOfMarriage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuardinshipChildInfo> {
            override fun createFromParcel(parcel: Parcel): GuardinshipChildInfo {
                // Each argument consumes exactly the values its field wrote, in the same order as
                // writeToParcel.
                return GuardinshipChildInfo(
                        if (parcel.readInt() == 0) null else GeneralItem.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else GuardianShipChild.CREATOR.createFromParcel(parcel),
                        ParentGuardianship.CREATOR.createFromParcel(parcel),
                        ParentGuardianship.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GuardinshipChildInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
