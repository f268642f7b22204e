/*
 * Holds one child's identity details, which Gson fills from the JSON keys named in the
 * annotations, and lets them travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, or every later value is
 * read from the wrong place. The nested FullName and BirthAddress are written inline by their own
 * writeToParcel and read back by their CREATORs. Strings go through writeString, which can carry
 * null itself, so they need no flag.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuardianShipChild(
        @SerializedName("iin")
        val iin: String?,
        @SerializedName("name")
        val name: FullName?,
        @SerializedName("birthDate")
        val birthDate: Long?,
        @SerializedName("birthAddress")
        val birthAddress: BirthAddress?,
        @SerializedName("sex")
        val sex: String?,
        @SerializedName("nationality")
        val nationality: String?,
        @SerializedName("citizenship")
        val citizenship: String?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no length prefix, so FullName.CREATOR must
            // consume exactly what this call writes, or birthDate and the fields after it are
            // misread.
            name.writeToParcel(parcel, flags)
        }
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present date is two values, the int 1 and then the long; a null date is the single
            // int 0.
            parcel.writeLong(birthDate)
        }
        if (birthAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            birthAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(sex)
        parcel.writeString(nationality)
        parcel.writeString(citizenship)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuardianShipChild> {
            override fun createFromParcel(parcel: Parcel): GuardianShipChild {
                // The arguments are read in write order: iin, then the flagged name, birthDate and
                // birthAddress, then sex, nationality and citizenship.
                return GuardianShipChild(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else FullName.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() != 0) BirthAddress.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GuardianShipChild?> {
                return arrayOfNulls(size)
            }
        }
    }
}
