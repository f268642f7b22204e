/*
 * Holds a linked document tied to payment history ids, filled by Gson from JSON, where the "name"
 * key lands in resourceName. It travels as a Parcelable or Serializable, and writeToParcel and the
 * parcel constructor share one field order. parsedDate turns createdDate into display text.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class PaymentDocument(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("name")
    val resourceName: Title? = null,
    @SerializedName("createdDate")
    val createdDate: Long = 0,
    @SerializedName("modifiedDate")
    val modifiedDate: Long = 0,
    @SerializedName("paymentMessageHistoryId")
    val paymentMessageHistoryId: Long = 0,
    @SerializedName("paymentHistoryId")
    val paymentHistoryId: Long = 0,
) : Serializable, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let {
            // A 0 marker means resourceName was null when written; any other value means Title's
            // fields follow and Title.CREATOR reads them.
            if (it == 0) null else Title.CREATOR.createFromParcel(parcel)
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
    )

    /**
     * Passes createdDate to TimeUtils as milliseconds, with a pattern of hour, minute, day, full
     * month name and year.
     */
    fun parsedDate(): String =
        TimeUtils.formatMillisecondsToTimestamp(createdDate, "HH:mm, dd MMMM yyyy")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the parcel constructor: id, link, a marker with an optional Title, then
     * the four longs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(link)
        if (resourceName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resourceName.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdDate)
        parcel.writeLong(modifiedDate)
        parcel.writeLong(paymentMessageHistoryId)
        parcel.writeLong(paymentHistoryId)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDocument> {
        override fun createFromParcel(parcel: Parcel): PaymentDocument {
            return PaymentDocument(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDocument?> {
            return arrayOfNulls(size)
        }
    }
}
