/*
 * Holds one sending-bank record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. Because a Parcel stores no field names, both sequences must change
 * together; one mismatch shifts every later value.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import android.os.Parcel
import android.os.Parcelable

data class SendingBank(
    var iban: String,
    var orderDate: Long,
    var paymentAccountType: String,
    var creditingType: String,
    var orderNumber: String,
    var iic: String,
    var bic: String, // bank identification code
    var bin: String,
    var orgOrderNumber: String,
    var orgRNN: String,
    var status: String,
    var ibanRequestXMLBase64: String?,
    var ibanResponseXMLBase64: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        // orderDate goes in as a long between iban and paymentAccountType, and the reader expects
        // it at exactly that position.
        parcel.writeLong(orderDate)
        parcel.writeString(paymentAccountType)
        parcel.writeString(creditingType)
        parcel.writeString(orderNumber)
        parcel.writeString(iic)
        parcel.writeString(bic)
        parcel.writeString(bin)
        parcel.writeString(orgOrderNumber)
        parcel.writeString(orgRNN)
        parcel.writeString(status)
        parcel.writeString(ibanRequestXMLBase64)
        parcel.writeString(ibanResponseXMLBase64)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendingBank> {
        /**
         * The ten non-null strings are asserted with !!, so a null in any of those slots throws a
         * NullPointerException. Only the two Base64 XML fields may come back null.
         */
        override fun createFromParcel(parcel: Parcel): SendingBank {
            return SendingBank(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SendingBank?> {
            return arrayOfNulls(size)
        }
    }

}
