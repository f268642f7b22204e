/*
 * Holds a QR transfer payload: an optional comment, amount and Mcc around a required
 * TransferDetails. It is Parcelable so it can be passed in a Parcel, with reads mirroring
 * writeToParcel field by field.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

import android.os.Parcel
import android.os.Parcelable

import kz.valrinix.aitupay.mapper.common.core.money.Amount
import kz.valrinix.aitupay.mapper.profile.domain.model.Mcc

data class QrTransferData(
    val comment: String?,
    val amount: Amount?,
    val transferDetails: TransferDetails,
    val mcc: Mcc?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QrTransferData> {
        /**
         * Fields are read in writeToParcel's order. Only transferDetails is asserted non-null, so
         * comment, amount and mcc come back as null whenever they were written as null.
         */
        override fun createFromParcel(parcel: Parcel) = QrTransferData(
            parcel.readString(),
            parcel.readParcelable<Amount>(QrTransferData::class.java.classLoader),
            parcel.readParcelable<TransferDetails>(QrTransferData::class.java.classLoader)!!,
            parcel.readParcelable<Mcc>(QrTransferData::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<QrTransferData?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(comment)
        writeParcelable(amount, flags)
        // writeParcelable records the concrete class name, so readParcelable can pick the matching
        // subclass CREATOR when this field is read back.
        writeParcelable(transferDetails, flags)
        writeParcelable(mcc, flags)
    }
}
