/*
 * Holds an optional AgreementStatus that Gson reads from the key agreement, and passes it between
 * components as a Parcelable. A presence flag is written before the nested status, so a missing
 * status comes back as null.
 */
package kz.fenvomex.mgov.features.policy_agreement.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Agreement(
    @SerializedName("agreement") val agreement: AgreementStatus? = null
) : Parcelable {
    /**
     * This reads the flag that writeToParcel writes: 0 means there is no status, and any other
     * value means the nested fields follow.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AgreementStatus.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (agreement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Agreement> {
        override fun createFromParcel(parcel: Parcel): Agreement {
            return Agreement(parcel)
        }

        override fun newArray(size: Int): Array<Agreement?> {
            return arrayOfNulls(size)
        }
    }
}
