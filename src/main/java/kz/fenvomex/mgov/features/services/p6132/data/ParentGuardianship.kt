/*
 * Carries a guarded person's data as Gson deserializes it, and flattens it into a Parcel so it can
 * pass between Android components. writeToParcel writes the IIN string first. Each nullable field
 * after it gets an int presence flag, followed by the value only when the flag is 1.
 * createFromParcel reads the same sequence in the same order. Nested FullName and GeneralItem
 * values are written and read inline through their own Parcelable code.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ParentGuardianship(
    @SerializedName("iin") val iin: String?,
    @SerializedName("name") val name: FullName?,
    @SerializedName("birthDate") val birthDate: Long?,
    @SerializedName("capable") val capable: Boolean?,
    @SerializedName("nationality") val nationality: GeneralItem?,
    @SerializedName("citizenship") val citizenship: GeneralItem?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ParentGuardianship> {
        override fun createFromParcel(parcel: Parcel): ParentGuardianship {
            return ParentGuardianship(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested name is read inline from this same parcel, so FullName must read
                    // exactly what its writeToParcel wrote, or every later field here is misread.
                    FullName.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The Boolean is a second int after the presence flag: 1 for true and 0 for
                    // false. A present false is therefore flag 1 then value 0, and a null is a
                    // lone 0.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    GeneralItem.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    GeneralItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ParentGuardianship?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        if(name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }
        if (capable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (capable) 1 else 0)
        }
        if (nationality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nationality and citizenship use the same flag layout in this order, matching the two
            // GeneralItem reads in createFromParcel.
            nationality.writeToParcel(parcel, flags)
        }
        if (citizenship == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            citizenship.writeToParcel(parcel, flags)
        }
    }
}
