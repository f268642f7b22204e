/*
 * Models a financial institute as verified, carrying an isDefault flag, or unverified. Unlike
 * Account, the BIN is written inline by calling its own writeToParcel, with no class header in
 * front of it. That is why reading must call FinInstituteBin.CREATOR directly, and why writes and
 * reads must keep the same field order.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

import android.os.Parcel
import android.os.Parcelable

sealed class FinInstitute : Parcelable {
    abstract val bin: FinInstituteBin
    abstract val name: String
    abstract val photoUrl: String?

    data class Verified(
        override val bin: FinInstituteBin,
        override val name: String,
        override val photoUrl: String?,
        val isDefault: Boolean,
    ) : FinInstitute() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            bin.writeToParcel(parcel, flags)
            parcel.writeString(name)
            parcel.writeString(photoUrl)
            // A Parcel holds no booleans here, so the flag is stored as 1 or 0 and read back as
            // true for any non-zero int.
            parcel.writeInt(if (isDefault) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Verified> {
            override fun createFromParcel(parcel: Parcel): Verified {
                // The name must not be null, or `!!` throws, while photoUrl may be null and is
                // read as it comes.
                return Verified(
                    FinInstituteBin.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Verified?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Unverified(
        override val bin: FinInstituteBin,
        override val name: String,
        override val photoUrl: String?,
    ) : FinInstitute() {

        /**
         * The layout is the same as Verified's without the trailing int, so the two kinds cannot
         * be told apart from the bytes alone.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            bin.writeToParcel(parcel, flags)
            parcel.writeString(name)
            parcel.writeString(photoUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Unverified> {
            override fun createFromParcel(parcel: Parcel): Unverified {
                return Unverified(
                    FinInstituteBin.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Unverified?> {
                return arrayOfNulls(size)
            }
        }
    }
}
