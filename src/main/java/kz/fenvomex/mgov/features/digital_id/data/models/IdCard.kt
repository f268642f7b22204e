/*
 * Wraps the optional Digital ID data under the JSON key "data". It parcels that data as a presence
 * int followed, when set, by the data's own fields, which DigitalIdData.CREATOR reads back.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IdCard(
    @SerializedName("data")
    val digitalIdData: DigitalIdData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (digitalIdData == null) 0 else 1)
        digitalIdData?.run { writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdCard> = Creator()
    }

    class Creator : Parcelable.Creator<IdCard> {
        /**
         * The flag is read first, and a 0 yields null without reading further from the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = IdCard(
            if (parcel.readInt() == 0) null else DigitalIdData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<IdCard>(size)
    }
}
