/*
 * Holds the request number, transaction-completing URL and transaction number mapped from JSON by
 * Gson. It is Parcelable as three nullable strings written and read in the same fixed order.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentFinalNumber(

	@SerializedName("requestNumber")
	val requestNumber: String?,

	@SerializedName("transactionCompletingUrl")
	val transactionCompletingUrl: String?,

	@SerializedName("transactionNumber")
	val transactionNumber: String?
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null, so no presence markers are needed. The order here must match
		// the readString order in createFromParcel.
		parcel.writeString(requestNumber)
		parcel.writeString(transactionCompletingUrl)
		parcel.writeString(transactionNumber)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentFinalNumber> {
		override fun createFromParcel(parcel: Parcel): PaymentFinalNumber {
			return PaymentFinalNumber(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<PaymentFinalNumber?> {
			return arrayOfNulls(size)
		}
	}
}
