/*
 * Holds one medical insurance payment record, read from JSON through the Gson field names, and
 * lets it pass between Android components as a Parcelable. Two helpers turn the payment and
 * receipt timestamps into day, month and year text through TimeUtils. Parceling is written by
 * hand: writeToParcel emits the fields in a fixed order and CREATOR.createFromParcel reads them
 * back in that same order. Any field that is added, removed or reordered must change on both sides
 * together.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class MedicalInsurance(
    @SerializedName("status")
    val status: Title? = null,

    @SerializedName("lastAmount")
    val lastAmount: String? = null,

    @SerializedName("totalAmount")
    val totalAmount: String? = null,

    @SerializedName("senderUIN")
    val senderUIN: String? = null,

    @SerializedName("senderName")
    val senderName: String? = null,

    @SerializedName("transactionType")
    val transactionType: Title? = null,

    @SerializedName("payer")
    val payer: Title? = null,

    @SerializedName("payDate")
    val payDate: Long,

    @SerializedName("receiptDate")
    val receiptDate: Long,

    @SerializedName("payPeriod")
    val payPeriod: String? = null
) : Parcelable {

    /**
     * Passes the raw payDate milliseconds with the pattern dd MMMM yyyy, which gives a day number,
     * the full month name and a four-digit year; formattedReceiptDate below does the same for
     * receiptDate.
     */
    fun formattedPayDate(): String =
        TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(
            this.payDate,
            "dd MMMM yyyy"
        )

    fun formattedReceiptDate(): String =
        TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(
            this.receiptDate,
            "dd MMMM yyyy"
        )

    companion object CREATOR : Parcelable.Creator<MedicalInsurance> {
        override fun createFromParcel(parcel: Parcel): MedicalInsurance {
            // Each Title is read after the int marker that writeToParcel wrote. A 0 means null and
            // nothing more is read for that field; any other value means the Title's own data
            // follows. Strings are read directly, because Parcel records a null string by itself.
            return MedicalInsurance(
                if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedicalInsurance?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable titles are prefixed with a 0/1 presence marker
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastAmount)
        parcel.writeString(totalAmount)
        parcel.writeString(senderUIN)
        parcel.writeString(senderName)
        if (transactionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transactionType.writeToParcel(parcel, flags)
        }
        if (payer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payer.writeToParcel(parcel, flags)
        }
        // The two timestamps are plain longs with no marker, since they cannot be null.
        parcel.writeLong(payDate)
        parcel.writeLong(receiptDate)
        parcel.writeString(payPeriod)
    }
}
