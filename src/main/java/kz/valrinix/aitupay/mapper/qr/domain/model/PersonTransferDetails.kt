/*
 * Holds the transfer target for a person as an AccountNumber and a FinInstitute, both nested
 * Parcelables. The CREATOR companion restores them from the Parcel in the order that writeToParcel
 * writes them.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

import android.os.Parcel
import android.os.Parcelable

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute
import kz.valrinix.aitupay.mapper.user.model.AccountNumber

class PersonTransferDetails(
    val accountNumber: AccountNumber,
    val finInstitute: FinInstitute,
) : TransferDetails() {

    companion object CREATOR : Parcelable.Creator<PersonTransferDetails> {
        /**
         * Both fields are read with this class's classLoader, so the nested Parcelable classes can
         * be resolved. The !! makes a missing AccountNumber or FinInstitute throw rather than
         * produce an incomplete object.
         */
        override fun createFromParcel(parcel: Parcel) = PersonTransferDetails(
            parcel.readParcelable<AccountNumber>(PersonTransferDetails::class.java.classLoader)!!,
            parcel.readParcelable<FinInstitute>(PersonTransferDetails::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<PersonTransferDetails?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The AccountNumber must be written first and the FinInstitute second, to match the read
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(accountNumber, flags)
        writeParcelable(finInstitute, flags)
    }

}
