/*
 * Represents one payment history entry that Gson fills from JSON by the SerializedName keys, and
 * that can be passed between Android components either as Serializable or as Parcelable. The
 * parcel constructor reads the fields back in exactly the order writeToParcel writes them, so any
 * field added, removed or moved must change in both places at the same position. Strings are
 * written as they are, while nullable Titles, the price and both lists go behind a 0/1 presence
 * flag, and lists also carry a count. parsedDate turns createdDate into display text.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

data class PaymentHistoryInfo(
            @SerializedName(value = "id") val id: Long = 0,
            @SerializedName(value = "orderNumber") val orderNumber: String?,
            @SerializedName(value = "date") val date: Long = 0,
            @SerializedName(value = "serviceName") val serviceName: Title?,
            @SerializedName(value = "statusCode") val statusCode: String?,
            @SerializedName(value = "status") val status: Title?,
            @SerializedName(value = "unifiedStatus") val unifiedStatus: String?,
            @SerializedName(value = "beneficiaryName") val beneficiaryName: Title?,
            @SerializedName(value = "price") val price: Double?,
            @SerializedName(value = "currency") val currency: String?,
            @SerializedName(value = "paymentDocumentList") val paymentDocumentList: ArrayList<PaymentDocument>?,
            @SerializedName(value = "paymentMessageHistoryList") val paymentMessageHistoryList: ArrayList<PaymentMessageHistory>?,
            @SerializedName(value = "createdDate") val createdDate: Long = 0,
            @SerializedName(value = "modifiedDate") val modifiedDate: Long = 0,
            @SerializedName(value = "applicantFullname") val applicantFullname: String?,
            @SerializedName(value = "read") val read: Boolean
) : Serializable, Parcelable {

      // Nullable values are preceded by a 0/1 presence flag; lists additionally by their size.
      constructor(parcel: Parcel) : this(
                  parcel.readLong(),
                  parcel.readString(),
                  parcel.readLong(),
                  if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                  parcel.readString(),
                  if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                  parcel.readString(),
                  if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                  if (parcel.readInt() == 0) null else parcel.readDouble(),
                  parcel.readString(),
                  if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<PaymentDocument>(size).apply {
                              // Exactly size elements are read. A size of 0 gives an empty list,
                              // which stays distinct from a null list, because null was written as
                              // a single 0 flag with no count.
                              repeat(size) { add(PaymentDocument.CREATOR.createFromParcel(parcel)) }
                        }
                  },
                  if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<PaymentMessageHistory>(size).apply {
                              // This list comes after the documents list because the documents'
                              // elements must be fully consumed first, or the history flag would
                              // be read from document bytes.
                              repeat(size) { add(PaymentMessageHistory.CREATOR.createFromParcel(parcel)) }
                        }
                  },
                  parcel.readLong(),
                  parcel.readLong(),
                  parcel.readString(),
                  parcel.readInt() != 0) {
      }

      /**
       * A two-document list with a null history list, for example, is written as 1, 2, doc, doc,
       * 0, which is exactly what the constructor expects.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            // Parcel.writeString accepts null and readString returns it, so String fields need no
            // separate presence flag.
            parcel.writeString(orderNumber)
            parcel.writeLong(date)
            if (serviceName == null) {
                  parcel.writeInt(0)
            } else {
                  parcel.writeInt(1)
                  // The Title writes its own fields here, and the constructor rebuilds it through
                  // Title.CREATOR right after reading the flag 1.
                  serviceName.writeToParcel(parcel, flags)
            }
            parcel.writeString(statusCode)
            if (status == null) {
                  parcel.writeInt(0)
            } else {
                  parcel.writeInt(1)
                  status.writeToParcel(parcel, flags)
            }
            parcel.writeString(unifiedStatus)
            if (beneficiaryName == null) {
                  parcel.writeInt(0)
            } else {
                  parcel.writeInt(1)
                  beneficiaryName.writeToParcel(parcel, flags)
            }
            if (price == null) {
                  parcel.writeInt(0)
            } else {
                  parcel.writeInt(1)
                  // The double follows the flag only when present, so a null price takes just the
                  // one int.
                  parcel.writeDouble(price)
            }
            parcel.writeString(currency)
            if (paymentDocumentList == null) {
                  parcel.writeInt(0)
            } else {
                  parcel.writeInt(1)
                  // The count goes before the elements because the reader must size and loop over
                  // the list before it sees any element.
                  parcel.writeInt(paymentDocumentList.size)
                  for (document in paymentDocumentList) {
                        document.writeToParcel(parcel, flags)
                  }
            }
            if (paymentMessageHistoryList == null) {
                  parcel.writeInt(0)
            } else {
                  parcel.writeInt(1)
                  parcel.writeInt(paymentMessageHistoryList.size)
                  for (history in paymentMessageHistoryList) {
                        history.writeToParcel(parcel, flags)
                  }
            }
            parcel.writeLong(createdDate)
            parcel.writeLong(modifiedDate)
            parcel.writeString(applicantFullname)
            // The boolean is stored as an int, and the constructor treats any nonzero value as
            // true.
            parcel.writeInt(if (read) 1 else 0)
      }

      /**
       * 0 means the parcel holds no file descriptors.
       */
      override fun describeContents(): Int {
            return 0
      }

      fun parsedDate(): String {
            // The timestamp comes from createdDate, not the date field. The pattern gives hours
            // and minutes, then the day, the full month name and the year.
            return TimeUtils.formatMillisecondsToTimestamp(createdDate, "HH:mm, dd MMMM yyyy")
      }

      /**
       * The companion is named CREATOR so Android finds it as the static Parcelable creator.
       */
      companion object CREATOR : Parcelable.Creator<PaymentHistoryInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentHistoryInfo {
                  return PaymentHistoryInfo(parcel)
            }

            override fun newArray(size: Int): Array<PaymentHistoryInfo?> {
                  // The framework fills in the null slots afterwards.
                  return arrayOfNulls(size)
            }
      }
}
