/*
 * Holds one payment history record whose fields map to JSON keys through Gson, and which can be
 * passed between Android components as a Parcel. writeToParcel flattens the fields in a fixed
 * order, and the nested Creator rebuilds the record by reading them back in that same order.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.Title

data class PaymentHistoryDetail(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("date")
    val date: Long = 0,
    @SerializedName("serviceName")
    val serviceName: Title?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("status")
    val status: Title?,
    @SerializedName("unifiedStatus")
    val unifiedStatus: String?,
    @SerializedName("beneficiaryName")
    val beneficiaryName: Title?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("paymentDocumentList")
    val paymentDocumentList: String?,
    @SerializedName("paymentMessageHistoryList")
    val paymentMessageHistoryList: String?,
    @SerializedName("createdDate")
    val createdDate: Long = 0,
    @SerializedName("modifiedDate")
    val modifiedDate: Long = 0
) : Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match the argument order in Creator.createFromParcel; adding or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // writeString accepts null itself, so nullable strings need no presence marker.
        parcel.writeString(orderNumber)
        parcel.writeLong(date)
        // Each nullable Title is written inline by its own writeToParcel, so a 0 or 1 int first
        // records whether it exists, and the reader skips the Title read on 0.
        if (serviceName == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            serviceName.writeToParcel(parcel, flags)
        }
        parcel.writeString(statusCode)
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        parcel.writeString(unifiedStatus)
        if (beneficiaryName == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            beneficiaryName.writeToParcel(parcel, flags)
        }
        // Double has no null form, so price uses the same marker: null writes just 0, while 12.5
        // writes 1 and then 12.5.
        if (price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(currency)
        parcel.writeString(paymentDocumentList)
        parcel.writeString(paymentMessageHistoryList)
        parcel.writeLong(createdDate)
        parcel.writeLong(modifiedDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentHistoryDetail> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentHistoryDetail> {
        /**
         * Each nullable Title or price read is guarded by the int marker written before it.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentHistoryDetail(
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null
            else Title.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else Title.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else Title.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentHistoryDetail?>(size)
    }
}
