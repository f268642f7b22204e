/*
 * Holds the transfer target for a merchant: its name, account id and FinInstitute. It is carried
 * as Parcelable, and the CREATOR companion rebuilds it from what writeToParcel wrote.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

import android.os.Parcel
import android.os.Parcelable

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute

class MerchantTransferDetails(
    val name: String,
    val accountId: String,
    val finInstitute: FinInstitute,
) : TransferDetails() {

    companion object CREATOR : Parcelable.Creator<MerchantTransferDetails> {
        /**
         * Reads the fields in the same order that writeToParcel writes them. Each !! makes a null
         * name, account id or FinInstitute throw here instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel) = MerchantTransferDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<FinInstitute>(MerchantTransferDetails::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<MerchantTransferDetails?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: the name, then the account id, then the
     * FinInstitute.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(accountId)
        writeParcelable(finInstitute, flags)
    }

}
