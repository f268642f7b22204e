/*
 * Holds one payment status-history entry, filled by Gson from the listed JSON keys and passed
 * between Android components as a Parcelable. The JSON key paymentHistoryId lands in
 * requestHistoryId. writeToParcel and CREATOR.createFromParcel must write and read the same fields
 * in the same order and with the same types, or every later field is misread.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class PaymentMessageHistory(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("date") val date: Long = 0,
    @SerializedName("statusCode") val statusCode: String?,
    @SerializedName("status") val status: Title?,
    @SerializedName("unifiedStatus") val unifiedStatus: String?,
    @SerializedName("paymentHistoryId") val requestHistoryId: Long = 0,
    @SerializedName("createdDate") val createdDate: Long = 0,
    @SerializedName("modifiedDate") val modifiedDate: Long = 0,
    @SerializedName("paymentMessageHistoryId") val paymentMessageHistoryId: Long = 0
) : Serializable, Parcelable {

    /**
     * Formats createdDate, not date, as hour:minute followed by day, full month name and year.
     */
    fun parsedDate() : String {
        return TimeUtils.formatMillisecondsToTimestamp(createdDate, "HH:mm, dd MMMM yyyy")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(date)
        parcel.writeString(statusCode)
        // A presence flag precedes the nullable status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Title writes its own fields here, and Title.CREATOR in createFromParcel reads them
            // back.
            status.writeToParcel(parcel, flags)
        }
        parcel.writeString(unifiedStatus)
        parcel.writeLong(requestHistoryId)
        parcel.writeLong(createdDate)
        parcel.writeLong(modifiedDate)
        parcel.writeLong(paymentMessageHistoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMessageHistory> {
            override fun createFromParcel(parcel: Parcel): PaymentMessageHistory {
                // Arguments are positional and read in write order; the fourth argument reads the
                // presence flag, so 0 gives a null status and 1 reads a Title.
                return PaymentMessageHistory(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            // Returns an array of nulls that the Parcel framework fills itself.
            override fun newArray(size: Int): Array<PaymentMessageHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
