/*
 * Parcelable Gson model that holds an optional IdCard under the JSON key ID_CARD.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DigitalIdDocuments (
    @SerializedName("ID_CARD")
    val idCard: IdCard?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else IdCard.CREATOR.createFromParcel(
            parcel
        )
    ) {}

    /**
     * Writes a presence flag first, 1 for an IdCard and 0 for null, then the card's own fields.
     * The Parcel constructor reads this flag to decide whether to call IdCard.CREATOR, so both
     * sides must keep this layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (idCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            idCard.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalIdDocuments> {
        override fun createFromParcel(parcel: Parcel): DigitalIdDocuments {
            return DigitalIdDocuments(parcel)
        }

        override fun newArray(size: Int): Array<DigitalIdDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
